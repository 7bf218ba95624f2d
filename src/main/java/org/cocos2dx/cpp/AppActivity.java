/*
 * Hosts the game on Android: each lifecycle callback first runs the Cocos2dxActivity base and then
 * hands the event to the AppPlatform singleton, and resume and stop also go to
 * AntiAddictionKitMgr. onCreate gives both this activity, so it has to run before the other
 * callbacks. The kit manager also gets a callback that passes a reached play-time limit on to
 * AppPlatform.nativeTimeLimit.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.pridelio.antiaddictionkit.AntiAddictionKitMgr;
import com.pridelio.platform.AppPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPlatform.getAppPlatform().init(this);
        AntiAddictionKitMgr.initSkd(this, new AntiAddictionKitMgr.TimeLimitCallBack() {
            @Override
            public void onTimeLimit() {
                AppPlatform.nativeTimeLimit();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppPlatform.getAppPlatform().onResume();
        // Only resume and stop reach the kit manager; onPause and onStart go to the platform
        // alone.
        AntiAddictionKitMgr.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppPlatform.getAppPlatform().onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppPlatform.getAppPlatform().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppPlatform.getAppPlatform().onStop();
        AntiAddictionKitMgr.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppPlatform.getAppPlatform().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppPlatform.getAppPlatform().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The platform's answer is never checked. super.onBackPressed always runs afterwards and
        // finishes the activity, as lifecycleReachesAnalyticsAndAds expects.
        AppPlatform.getAppPlatform().onBackPressed();
        super.onBackPressed();
    }
}
