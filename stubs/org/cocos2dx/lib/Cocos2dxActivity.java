/*
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine is not in this repository): an
 * Activity that loads the game's native library and keeps the context that getContext() returns.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("cocos2dcpp");
        sContext = this;
    }
}
