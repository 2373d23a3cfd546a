package com.lc.card.view.guide;

import android.app.Activity;

/**
 * Transition animations of the guide.
 */
public class AnimationUtil {

    /**
     * Leaving the guide: the next screen fades in as the guide fades out.
     */
    public static void finishActivityAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
