// Stand-in for the image picker library (com.jaiky.imagespickers).
// Opens the picker screen (ImageSelectorActivity) for a result under the config's request code;
// the chosen file paths come back as a String ArrayList extra "select_result".
package com.jaiky.imagespickers;

import android.app.Activity;
import android.content.Intent;

public class ImageSelector {

    private ImageSelector() {
    }

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_CONFIG, config);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
