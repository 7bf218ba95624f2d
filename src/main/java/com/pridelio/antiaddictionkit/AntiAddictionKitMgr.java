/*
 * Static wrapper that passes the game's anti-addiction calls straight to AntiAddictionKit and
 * turns the kit's time-limit result into a call on a game-supplied callback. initSkd is the entry
 * point: it hides the switch-account button, stores the callback in the shared static field,
 * starts the kit with a result listener and then applies the common timing and colour settings.
 * The other methods each forward one call to the kit with the same arguments and return value.
 */
package com.pridelio.antiaddictionkit;

import android.app.Activity;

import com.antiaddiction.sdk.AntiAddictionKit;

public class AntiAddictionKitMgr {

    /**
     * Shared between initSkd, which sets it, and the result listener, which reads it. Each initSkd
     * call replaces the previous callback.
     */
    private static TimeLimitCallBack onTimeLimitCallBack = null;

    /**
     * 重新设置功能配置
     *
     * @param isUseSdkRealName        是否使用SDK实名认证功能
     * @param isUseSdkPaymentLimit    是否使用SDK防沉迷支付限制控制功能
     * @param isUseSdkOnlineTimeLimit 是否使用SDK防沉迷在线时长限制
     */
    public static void resetFunctionConfig(boolean isUseSdkRealName, boolean isUseSdkPaymentLimit,
                                           boolean isUseSdkOnlineTimeLimit) {
        AntiAddictionKit.resetFunctionConfig(isUseSdkRealName,
                isUseSdkPaymentLimit, isUseSdkOnlineTimeLimit);
    }

    /**
     * 是否显示切换账号按钮
     */
    public static void setIsShowSwitchAccountButton(boolean isShowSwitchAccountButton) {
        // Changes the kit's function config object in place. initSkd calls this before the kit is
        // initialised.
        AntiAddictionKit.getFunctionConfig().showSwitchAccountButton(isShowSwitchAccountButton);
    }

    /**
     * 设置配置
     */
    public static void setCommonConfig() {
        // 通用配置项
        AntiAddictionKit.getCommonConfig()
                // 游客时间(180秒)
                .gusterTime(180)
                // 未成年人节假日时间(90分钟)
                .childHolidayTime(60 * 90)
                // 弹出框文字颜色
                .dialogContentTextColor("#00ff00");
    }

    /**
     * 初始化SDK
     *
     * @param activity 首个游戏activity
     */
    public static void initSkd(Activity activity, TimeLimitCallBack timeLimitCallBack) {
        // 隐藏 切换用户按钮
        setIsShowSwitchAccountButton(false);
        // Stored before AntiAddictionKit.init, so a time-limit result delivered after that call
        // can reach the game.
        onTimeLimitCallBack = timeLimitCallBack;
        AntiAddictionKit.init(activity, new AntiAddictionKit.AntiAddictionCallback() {
            @Override
            public void onAntiAddictionResult(int code, String message) {
                // Only the time-limit code reaches the game. Init success and any other code fall
                // out of the switch with no action.
                switch (code) {
                    // 初始化成功
                    case AntiAddictionKit.CALLBACK_CODE_INIT_SUCCESS:
                        break;
                    // 时间限制，通知游戏
                    case AntiAddictionKit.CALLBACK_CODE_TIME_LIMIT:
                        onTimeLimitCallBack.onTimeLimit();
                        break;
                }
            }
        });
        // The common config is applied only after init has been called, so a later initSkd call
        // sets these values again.
        setCommonConfig();
    }

    /**
     * 登录
     *
     * @param userID 用户账号
     * @param type   用户类型
     */
    public static void login(String userID, int type) {
        AntiAddictionKit.login(userID, type);

    }

    /**
     * 更新用户类型
     *
     * @param type 用户类型
     */
    public static void updateUserType(int type) {
        AntiAddictionKit.updateUserType(type);
    }

    /**
     * 登出
     */
    public static void logout() {
        AntiAddictionKit.logout();
    }

    /**
     * 支付限制
     *
     * @param payMoney 此次充值金额
     */
    public static void checkPayLimit(int payMoney) {
        AntiAddictionKit.checkPayLimit(payMoney);
    }

    /**
     * 聊天限制
     */
    public static void checkChatLimit() {
        AntiAddictionKit.checkChatLimit();
    }

    /**
     * 进入游戏继续防沉迷
     */
    public static void onResume() {
        AntiAddictionKit.onResume();
    }

    /**
     * 离开游戏暂停防沉迷
     */
    public static void onStop() {
        AntiAddictionKit.onStop();
    }

    /**
     * 获取用户类型
     *
     * @param userId 用户账号
     * @return 用户类型
     */
    public static int getUserType(String userId) {
        return AntiAddictionKit.getUserType(userId);
    }

    /**
     * 打开实名窗口
     */
    public static void openRealName() {
        AntiAddictionKit.openRealName();
    }

    /**
     * The game implements this to learn that the kit has reported a time limit. onTimeLimit runs
     * on whatever thread the kit uses to deliver its result.
     */
    public interface TimeLimitCallBack {
        void onTimeLimit();
    }
}
