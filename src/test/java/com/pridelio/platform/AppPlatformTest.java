/*
 * Drives AppPlatform's static entry points against the launched activity. It checks what the stub
 * SDKs print and the intents that Robolectric's shadow activity records as started. Launching
 * comes first in every test, because the platform works through that activity. Sharing may finish
 * on another thread, so those tests wait for new threads or poll for the chooser rather than
 * reading it at once.
 */
package com.pridelio.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppPlatformTest extends AppTestBase {

    @Test
    public void launcherStartsTheGame() throws Exception {
        // launch() resolves the manifest's launcher, so this also proves AppActivity is the
        // launcher. "AntiAddictionKit: 1000" is the kit's init-success code.
        assertTrue(launch().get() instanceof AppActivity);
        assertTrue(printed().contains("native game: config loaded"));
        assertTrue(printed().contains("Chartboost: session started"));
        assertTrue(printed().contains("Chartboost: interstitial cached"));
        assertTrue(printed().contains("AntiAddictionKit: 1000"));
        assertTrue(printed().contains("MobclickAgent: onResume"));
    }

    @Test
    public void lifecycleReachesAnalyticsAndAds() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        // The Chartboost stub returns false and AppActivity calls super regardless, so the
        // activity finishes.
        controller.get().onBackPressed();
        assertTrue(printed().contains("Chartboost: onBackPressed"));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertTrue(printed().contains("MobclickAgent: onPause"));
    }

    @Test
    public void interstitialIsShownAndAnotherCached() throws Exception {
        launch();
        // Marks where the output stands so that only what this call prints is compared. The exact
        // string also fixes the order: shown first, then cached again.
        int start = printed().length();
        AppPlatform.getAppPlatform().showWithChartBoostAD();
        assertEquals("Chartboost: interstitial shown\nChartboost: interstitial cached\n",
                printed().substring(start));
    }

    @Test
    public void shareCopiesTheNamedImageElseTheFirstFile() throws Exception {
        Activity activity = launch().get();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Exceptions thrown on threads that shareMsg may start would otherwise be lost, so they
        // are gathered here and asserted on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Threads alive before the call; any thread not in this set is joined for up to 5 s.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        AppPlatform.shareMsg("Share with", "My score", "I won", "none.png");
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!running.contains(thread)) {
                thread.join(5000);
            }
        }
        // Restored before any assert, so a failure cannot leave the handler swapped for later
        // tests.
        Thread.setDefaultUncaughtExceptionHandler(handler);
        // Comparing the list's text puts any crash into the failure message. With an empty files
        // folder, nothing is shared and no chooser starts.
        assertEquals("[]", crashes.toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Files.write(new File(activity.getFilesDir(), "a.png").toPath(), "image a".getBytes());
        Files.write(new File(activity.getFilesDir(), "b.png").toPath(), "image b".getBytes());
        // The order of listFiles is not guaranteed, so the expected fallback content is read
        // rather than assumed to be "image a".
        String first = new String(Files.readAllBytes(activity.getFilesDir().listFiles()[0].toPath()));

        // A named file that exists is copied; an unknown name falls back to the first file listed.
        assertEquals("image b", share(activity, "b.png"));
        assertEquals(first, share(activity, "missing.png"));
    }

    /** Shares imgName, checks the chooser and returns what was copied to external storage. */
    private String share(Activity activity, String imgName) throws Exception {
        AppPlatform.shareMsg("Share with", "My score", "I won", imgName);
        Intent chooser = null;
        // The chooser may start from another thread, so this polls up to 500 × 10 ms = 5 s before
        // giving up.
        for (int i = 0; i < 500 && chooser == null; i++) {
            Thread.sleep(10);
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The copy is expected at the root of external storage under the requested name, and the
        // send intent points at it through a file Uri.
        File copy = new File(Environment.getExternalStorageDirectory(), imgName);
        assertEquals(Uri.fromFile(copy), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("My score", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I won", send.getStringExtra(Intent.EXTRA_TEXT));
        // The text is carried a second time under the extra named Kdescription.
        assertEquals("I won", send.getStringExtra("Kdescription"));
        // Returning the copied bytes lets the caller tell which source file was picked.
        return new String(Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void openUrlStartsView() throws Exception {
        Activity activity = launch().get();
        // No polling here, because openUrl is expected to start the view before it returns.
        AppPlatform.openUrl("https://example.com/game");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/game"), view.getData());
    }

    @Test
    public void emailUsStartsChooserForSend() throws Exception {
        Activity activity = launch().get();
        AppPlatform.emailUs("Feedback", "support@example.com", "Hello");
        // The send intent is wrapped in a chooser. The address goes in as a one-element array,
        // because EXTRA_EMAIL takes an array.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertArrayEquals(new String[]{"support@example.com"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void isInstallAppAsksThePackageManager() throws Exception {
        Activity activity = launch().get();
        // The app's own package is installed under Robolectric's package manager; an unknown
        // package is not.
        assertTrue(AppPlatform.isInstallApp(activity.getPackageName()));
        assertFalse(AppPlatform.isInstallApp("com.example.absent"));
    }

    @Test
    public void umengAnalysisSendsTheEvent() throws Exception {
        launch();
        AppPlatform.umengAnalysis("level_clear");
        assertTrue(printed().contains("MobclickAgent: onEvent level_clear"));
    }
}
