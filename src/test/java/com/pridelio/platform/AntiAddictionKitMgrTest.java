/*
 * Checks AntiAddictionKitMgr against the working kit replacement under Robolectric, where time
 * moves only when a test moves it. play() advances the main looper's clock, so timers posted with
 * postDelayed fire at exact seconds. Each callback is counted through the lines printed to the
 * captured output. The kit keeps its state in statics, so AppTestBase logs out after each test and
 * resetFunctions switches every function back on.
 */
package com.pridelio.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.antiaddiction.sdk.AntiAddictionKit;
import com.pridelio.antiaddictionkit.AntiAddictionKitMgr;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class AntiAddictionKitMgrTest extends AppTestBase {
    /**
     * The line the game prints once a play-time limit reaches it through AppActivity's callback.
     */
    private static final String TIME_LIMIT = "native game: play time limit reached";

    @After
    public void resetFunctions() {
        AntiAddictionKitMgr.resetFunctionConfig(true, true, true);
    }

    private static void play(long seconds) {
        // idleFor moves SystemClock.uptimeMillis forward with the looper and runs every message
        // that falls due. The kit's counted play time therefore grows by exactly these seconds
        // while the game is in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void guestIsStoppedAfterGuestTimeInFront() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        AntiAddictionKitMgr.login("guest", AntiAddictionKit.USER_TYPE_GUEST);
        play(100);
        controller.pause().stop();
        play(1000);
        controller.restart().resume();
        play(79);
        assertEquals(0, count(TIME_LIMIT));
        play(1);
        assertEquals(1, count(TIME_LIMIT));
    }

    @Test
    public void limitFollowsTheUserType() throws Exception {
        launch();
        AntiAddictionKitMgr.login("adult", AntiAddictionKit.USER_TYPE_ADULT);
        play(36000);
        assertEquals(0, count(TIME_LIMIT));
        AntiAddictionKitMgr.login("minor", AntiAddictionKit.USER_TYPE_MINOR);
        play(5399);
        assertEquals(0, count(TIME_LIMIT));
        play(1);
        assertEquals(1, count(TIME_LIMIT));

        AntiAddictionKitMgr.login("adult", AntiAddictionKit.USER_TYPE_ADULT);
        AntiAddictionKitMgr.updateUserType(AntiAddictionKit.USER_TYPE_MINOR);
        play(0);
        assertEquals(2, count(TIME_LIMIT));
        assertEquals(AntiAddictionKit.USER_TYPE_MINOR, AntiAddictionKitMgr.getUserType("adult"));
        assertEquals(AntiAddictionKit.USER_TYPE_MINOR, AntiAddictionKitMgr.getUserType("minor"));
        assertEquals(AntiAddictionKit.USER_TYPE_GUEST, AntiAddictionKitMgr.getUserType("never seen"));
    }

    @Test
    public void noLimitAfterLogoutOrWithTheTimeLimitOff() throws Exception {
        launch();
        AntiAddictionKitMgr.login("guest", AntiAddictionKit.USER_TYPE_GUEST);
        AntiAddictionKitMgr.logout();
        play(1000);
        AntiAddictionKitMgr.resetFunctionConfig(true, true, false);
        AntiAddictionKitMgr.login("guest", AntiAddictionKit.USER_TYPE_GUEST);
        play(1000);
        assertEquals(0, count(TIME_LIMIT));
    }

    @Test
    public void payAndChatFollowTypeCapAndSwitch() throws Exception {
        launch();
        AntiAddictionKitMgr.login("guest", AntiAddictionKit.USER_TYPE_GUEST);
        AntiAddictionKitMgr.checkPayLimit(1);
        AntiAddictionKitMgr.checkChatLimit();
        AntiAddictionKitMgr.updateUserType(AntiAddictionKit.USER_TYPE_MINOR);
        AntiAddictionKitMgr.checkPayLimit(AntiAddictionKit.MINOR_PAY_LIMIT);
        AntiAddictionKitMgr.checkPayLimit(AntiAddictionKit.MINOR_PAY_LIMIT + 1);
        AntiAddictionKitMgr.checkChatLimit();
        AntiAddictionKitMgr.resetFunctionConfig(true, false, true);
        AntiAddictionKitMgr.checkPayLimit(AntiAddictionKit.MINOR_PAY_LIMIT + 1);
        AntiAddictionKitMgr.login("adult", AntiAddictionKit.USER_TYPE_ADULT);
        AntiAddictionKitMgr.resetFunctionConfig(true, true, true);
        AntiAddictionKitMgr.checkPayLimit(100000);
        assertEquals(2, count("AntiAddictionKit: " + AntiAddictionKit.CALLBACK_CODE_PAY_LIMIT));
        assertEquals(3, count("AntiAddictionKit: " + AntiAddictionKit.CALLBACK_CODE_PAY_NO_LIMIT));
        assertEquals(1, count("AntiAddictionKit: " + AntiAddictionKit.CALLBACK_CODE_CHAT_LIMIT));
        assertEquals(1, count("AntiAddictionKit: " + AntiAddictionKit.CALLBACK_CODE_CHAT_NO_LIMIT));
    }

    @Test
    public void openRealNameAnswersWhileRealNameIsOn() throws Exception {
        launch();
        AntiAddictionKitMgr.openRealName();
        AntiAddictionKitMgr.resetFunctionConfig(false, true, true);
        AntiAddictionKitMgr.openRealName();
        assertEquals(1, count("AntiAddictionKit: " + AntiAddictionKit.CALLBACK_CODE_OPEN_REAL_NAME));
    }
}
