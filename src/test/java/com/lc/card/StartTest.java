package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lc.card.ui.WelcomeActivity;
import com.lc.card.ui.activity.AdvertisingActivity;
import com.lc.card.ui.activity.GuideActivity;
import com.lc.card.ui.activity.LoginNewActivity;
import com.lc.card.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launcher, guide, splash ad and routing by the saved user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideWhoseLastPageLeadsToLogin() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent toGuide = next(welcome);
        assertEquals(GuideActivity.class.getName(), toGuide.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, toGuide).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        guide.findViewById(R.id.iv_guide).performClick();
        assertEquals(LoginNewActivity.class.getName(), next(guide).getComponent().getClassName());
        assertTrue(BaseApplication.basePreferences.getIsGuide());
    }

    @Test
    public void laterStartWithLoggedInMemberReachesMainThroughSplash() {
        BaseApplication.basePreferences.setIsGuide(true);
        BaseApplication.basePreferences.setUserId("1");
        BaseApplication.basePreferences.setUserName("张明");
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        Intent toSplash = next(welcome);
        assertEquals(AdvertisingActivity.class.getName(), toSplash.getComponent().getClassName());

        AdvertisingActivity splash = Robolectric.buildActivity(AdvertisingActivity.class, toSplash).setup().get();
        Stub.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }
}
