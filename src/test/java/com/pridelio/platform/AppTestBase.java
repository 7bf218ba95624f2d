/*
 * Base for the Robolectric tests. It tees System.out into a buffer so tests can assert on what the
 * game and the stub SDKs print, and it starts the manifest's launcher activity. It also logs the
 * kit out after each test. Subclasses call launch() first and then read printed() or count().
 */
package com.pridelio.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pridelio.antiaddictionkit.AntiAddictionKitMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

/** Starts the app as Android does and keeps what the parts print, while still printing it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * JUnit makes a new instance for each test, so each test sees only its own output.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private PrintStream original;

    @Before
    public void capturePrinted() {
        original = System.out;
        // Every byte goes both to the buffer and to the real stream. Autoflush keeps the console
        // in step.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                original.write(b);
            }
        }, true));
    }

    @After
    public void restore() {
        // The kit keeps its user and timer in statics, so without this logout a logged-in user
        // would carry into the next test.
        AntiAddictionKitMgr.logout();
        System.setOut(original);
    }

    /** The launcher activity of the manifest, taken through create, start and resume. */
    protected ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    protected String printed() {
        return printed.toString();
    }

    protected int count(String text) {
        // The limit of −1 keeps trailing empty pieces, so a match at the very end still counts.
        // For example, "a x a" split on "a" gives three pieces, which is 2 matches; overlapping
        // matches are not counted.
        return printed().split(Pattern.quote(text), -1).length - 1;
    }
}
