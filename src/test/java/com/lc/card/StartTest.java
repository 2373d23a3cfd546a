/*
 * Walks the app's start screen by screen under Robolectric: each test sets up WelcomeActivity,
 * reads the intent it started from the shadow's queue, and builds the next screen from that same
 * intent, so each screen sees the extras its caller sent. The first test goes through the guide
 * pager to its login link. The other two run under native graphics on a 360x640dp xhdpi screen and
 * log in member 1 with Stub.loginAs before the start, so WelcomeActivity goes to
 * AdvertisingActivity. In the second test the splash picture comes from a login screen's requests;
 * in the third it is a file written here. Screens left open are closed after every test.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;

import com.lc.card.ui.WelcomeActivity;
import com.lc.card.ui.activity.AdvertisingActivity;
import com.lc.card.ui.activity.GuideActivity;
import com.lc.card.ui.activity.LoginActivity;
import com.lc.card.ui.activity.LoginNewActivity;
import com.lc.card.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

/** The start: launcher, guide, splash ad and routing by the saved user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs after every test, whether it passed or failed, so the next test does not start with the
     * previous test's screens still open.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * Removes and returns the oldest intent the activity started that has not yet been read.
     * Returns null once the shadow's queue is empty, and the loop in the splash test stops on that
     * null.
     */
    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideWhoseLastPageLeadsToLogin() {
        // setupActivity takes the screen through create, start, resume and visible. With no guide
        // flag saved yet, the test expects the welcome screen to start the guide.
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent toGuide = next(welcome);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        // The guide is built from the very intent the welcome screen started, not from a new one.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Only the last page's button is clicked, so the pager is moved there first. getCount() -
        // 1 is the last index, for example 3 for a four-page adapter.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.iv_guide).performClick();
        assertEquals(LoginNewActivity.class.getName(), next(guide).getComponent().getClassName());
        // The guide flag is saved in basePreferences by the time the guide hands over to login.
        assertTrue(BaseApplication.basePreferences.getIsGuide());
    }

    /**
     * A login screen stores the splash picture that fits its screen; a later start with the saved member, under
     * native graphics, shows that picture and then goes on to the main screen.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void laterStartShowsTheSplashPictureThatLoginStoredAndReachesMain() {
        // The splash picture comes from the answers this server gives the login screen.
        StubServer server = Stub.server();
        synchronized (server.store()) { // the answers wait for the first layout, as on a phone's network
            Robolectric.setupActivity(LoginActivity.class);
        }
        // Login saves the picture's path in basePreferences. The test waits until a file exists at
        // that path, and only then starts the app again, because the later start reads that file.
        Stub.idleUntil(() -> new File(BaseApplication.basePreferences.getOnePic()).exists());
        // A saved member is what the test relies on to send the welcome screen to the splash
        // rather than to the guide.
        Stub.loginAs("1");
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent toSplash = next(welcome);
        assertEquals(AdvertisingActivity.class.getName(), toSplash.getComponent().getClassName());

        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class, toSplash).setup().get();
        assertFalse(splash.isFinishing());
        // A non-null background means the stored picture was turned into a drawable. Decoding it
        // needs the native graphics mode set on this test.
        assertNotNull(splash.findViewById(R.id.advertising_img_pic).getBackground());
        Stub.idleUntil(splash::isFinishing); // after the splash's count-down
        List<String> screens = new ArrayList<>(); // beside the permission request
        // Reads every intent the splash started. Intents with no component, such as the permission
        // request, are skipped, so only named screens are compared.
        for (Intent started = next(splash); started != null; started = next(splash)) {
            if (started.getComponent() != null) {
                screens.add(started.getComponent().getClassName());
            }
        }
        // Exactly one named screen must follow, the main one; a second screen, such as a login
        // screen, would fail the check.
        assertEquals(Collections.singletonList(MainActivity.class.getName()), screens);
    }

    /** A splash picture wider than the screen's shape, fitted to its width, still shows and the start goes on. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void wideSplashPictureShowsAndTheSplashEnds() throws Exception {
        // 720x300 pixels is wider in shape than the screen: at xhdpi (2x) the 360x640dp screen is
        // 720x1280 pixels. Fitted to the 720-pixel width, the picture keeps its 300-pixel height.
        File wide = new File(RuntimeEnvironment.getApplication().getFilesDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(wide)) {
            Bitmap.createBitmap(720, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The path is written straight into basePreferences instead of coming from login, so only
        // the fitting of this picture is under test.
        BaseApplication.basePreferences.setOnePic(wide.getPath());
        Stub.loginAs("1");
        Intent toSplash = next(Robolectric.setupActivity(WelcomeActivity.class));
        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class, toSplash).setup().get();
        assertNotNull(splash.findViewById(R.id.advertising_img_pic).getBackground());
        // After showing the wide picture, the splash must still reach the end of its count-down
        // and finish.
        Stub.idleUntil(splash::isFinishing);
    }
}
