package com.lc.card;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A look at the screens (see README): opens each activity of the manifest with a logged-in member, as the host opens
 * it from its manifest entry, and saves a PNG of it in target/screenshots/screens. -Dscreens=Name1,Name2 takes only
 * those (simple class names); -Dextras=key=value;key2=value2 hands those string extras to each screen, as a caller
 * does. Not part of the test run; run it with -Dtest=Screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Screens {

    @Test
    public void screens() throws Exception {
        Stub.server();
        Stub.loginAs("1");
        String only = "," + System.getProperty("screens", "") + ",";
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"), "screens");
        dir.mkdirs();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.lc.card", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            if (only.length() > 2 && !only.contains("," + name + ",")) {
                continue;
            }
            try {
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
                for (String extra : System.getProperty("extras", "").split(";")) {
                    if (extra.contains("=")) {
                        intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                    }
                }
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Stub.settle();
                View decor = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screen: " + name);
            } catch (Throwable e) {
                System.out.println("screen: " + name + " failed: " + e);
                e.printStackTrace(System.out);
            }
        }
    }
}
