/*
 * Working replacement for the anti-addiction kit (served by no registry here): user types, play time
 * counted in front and limited by type, pay and chat limits, all answered through the callback. The
 * identity check behind openRealName is a sign-in service and is not rebuilt: it only answers that
 * real-name was asked for.
 */
package com.antiaddiction.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class AntiAddictionKit {
    public static final int USER_TYPE_GUEST = 0;
    public static final int USER_TYPE_MINOR = 1;
    public static final int USER_TYPE_ADULT = 2;

    public static final int CALLBACK_CODE_INIT_SUCCESS = 1000;
    public static final int CALLBACK_CODE_TIME_LIMIT = 1030;
    public static final int CALLBACK_CODE_PAY_NO_LIMIT = 1100;
    public static final int CALLBACK_CODE_PAY_LIMIT = 1110;
    public static final int CALLBACK_CODE_CHAT_NO_LIMIT = 1200;
    public static final int CALLBACK_CODE_CHAT_LIMIT = 1210;
    public static final int CALLBACK_CODE_OPEN_REAL_NAME = 1300;

    /** The largest single payment a minor may make, in the units the game passes. */
    public static final int MINOR_PAY_LIMIT = 5000;

    private static final CommonConfig commonConfig = new CommonConfig();
    private static final FunctionConfig functionConfig = new FunctionConfig();
    private static final Map<String, Integer> userTypes = new HashMap<>();
    private static final Map<String, Long> playedMillis = new HashMap<>();
    private static AntiAddictionCallback callback = null;
    private static Handler handler = null;
    private static String userId = null;
    private static boolean inFront = false;
    private static long frontSince = 0;

    private static final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            result(CALLBACK_CODE_TIME_LIMIT, "play time used up");
        }
    };

    public interface AntiAddictionCallback {
        void onAntiAddictionResult(int code, String message);
    }

    public static class CommonConfig {
        private int guestTime;
        private int childHolidayTime;
        private String dialogContentTextColor;

        public CommonConfig gusterTime(int seconds) {
            guestTime = seconds;
            return this;
        }

        public CommonConfig childHolidayTime(int seconds) {
            childHolidayTime = seconds;
            return this;
        }

        public CommonConfig dialogContentTextColor(String color) {
            dialogContentTextColor = color;
            return this;
        }
    }

    public static class FunctionConfig {
        private boolean useRealName = true;
        private boolean usePaymentLimit = true;
        private boolean useOnlineTimeLimit = true;
        private boolean showSwitchAccountButton = true;

        public FunctionConfig showSwitchAccountButton(boolean show) {
            showSwitchAccountButton = show;
            return this;
        }
    }

    public static void init(Activity activity, AntiAddictionCallback antiAddictionCallback) {
        callback = antiAddictionCallback;
        handler = new Handler(Looper.getMainLooper());
        result(CALLBACK_CODE_INIT_SUCCESS, "init success");
    }

    public static CommonConfig getCommonConfig() {
        return commonConfig;
    }

    public static FunctionConfig getFunctionConfig() {
        return functionConfig;
    }

    public static void resetFunctionConfig(boolean useRealName, boolean usePaymentLimit,
                                           boolean useOnlineTimeLimit) {
        pauseTiming();
        functionConfig.useRealName = useRealName;
        functionConfig.usePaymentLimit = usePaymentLimit;
        functionConfig.useOnlineTimeLimit = useOnlineTimeLimit;
        resumeTiming();
    }

    public static void login(String id, int type) {
        pauseTiming();
        userTypes.put(id, type);
        userId = id;
        resumeTiming();
    }

    public static void updateUserType(int type) {
        if (userId == null) {
            return;
        }
        pauseTiming();
        userTypes.put(userId, type);
        resumeTiming();
    }

    public static void logout() {
        pauseTiming();
        userId = null;
    }

    /** A user never seen is a guest. */
    public static int getUserType(String id) {
        Integer type = userTypes.get(id);
        return type == null ? USER_TYPE_GUEST : type;
    }

    public static void onResume() {
        pauseTiming();
        inFront = true;
        resumeTiming();
    }

    public static void onStop() {
        pauseTiming();
        inFront = false;
    }

    public static void checkPayLimit(int payMoney) {
        int type = getUserType(userId);
        if (!functionConfig.usePaymentLimit || type == USER_TYPE_ADULT
                || (type == USER_TYPE_MINOR && payMoney <= MINOR_PAY_LIMIT)) {
            result(CALLBACK_CODE_PAY_NO_LIMIT, "payment of " + payMoney + " allowed");
        } else {
            result(CALLBACK_CODE_PAY_LIMIT, "payment of " + payMoney + " not allowed");
        }
    }

    public static void checkChatLimit() {
        if (getUserType(userId) == USER_TYPE_GUEST) {
            result(CALLBACK_CODE_CHAT_LIMIT, "chat not allowed");
        } else {
            result(CALLBACK_CODE_CHAT_NO_LIMIT, "chat allowed");
        }
    }

    public static void openRealName() {
        if (functionConfig.useRealName) {
            result(CALLBACK_CODE_OPEN_REAL_NAME, "real-name check asked for");
        }
    }

    /** Play time counts while the game is in front and a user is logged in. */
    private static void pauseTiming() {
        if (inFront && userId != null) {
            playedMillis.put(userId, played() + SystemClock.uptimeMillis() - frontSince);
            handler.removeCallbacks(timeUp);
        }
    }

    private static void resumeTiming() {
        if (inFront && userId != null) {
            frontSince = SystemClock.uptimeMillis();
            int type = getUserType(userId);
            if (functionConfig.useOnlineTimeLimit && type != USER_TYPE_ADULT) {
                long limit = 1000L * (type == USER_TYPE_GUEST ? commonConfig.guestTime
                        : commonConfig.childHolidayTime);
                handler.postDelayed(timeUp, Math.max(0, limit - played()));
            }
        }
    }

    private static long played() {
        Long played = playedMillis.get(userId);
        return played == null ? 0 : played;
    }

    private static void result(int code, String message) {
        System.out.println("AntiAddictionKit: " + code + " " + message);
        callback.onAntiAddictionResult(code, message);
    }
}
