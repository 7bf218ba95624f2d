/*
 * Stand-in for the Umeng analytics SDK (served by no registry here): it sends nothing and prints each
 * call it gets.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
        System.out.println("MobclickAgent: onResume " + context);
    }

    public static void onPause(Context context) {
        System.out.println("MobclickAgent: onPause " + context);
    }

    public static void onEvent(Context context, String eventId) {
        System.out.println("MobclickAgent: onEvent " + eventId);
    }
}
