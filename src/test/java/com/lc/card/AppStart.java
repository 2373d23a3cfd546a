/*
 * Boots Stub.server(), asks the package manager for the launch intent of com.lc.card and builds
 * that activity through Robolectric. While the current activity is finishing, it opens whatever
 * activity that one started, so a chain of pass-through screens is followed to the first screen
 * that stays. That screen's decor view is drawn into an ARGB_8888 bitmap and written as start.png.
 * A depth-first walk of the same view tree then prints every visible, non-empty text.
 */
package com.lc.card;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The start command (see README): starts the stand-in server and opens the app from its launcher as a user does,
 * follows the screens it opens by itself, saves a PNG of the screen it reaches and prints that screen's texts.
 * Not part of the test run (excluded in the pom); run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Stub.server();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.lc.card");
        // open resolves the class from the intent's explicit component, so the launch intent must
        // name one; getLaunchIntentForPackage returns null when no launcher activity is declared,
        // and open would then fail on it.
        Activity activity = open(intent);
        // A screen that called finish during setup counts as a pass-through; the loop ends when
        // that screen started nothing, and the finishing screen is then the one captured.
        while (activity.isFinishing()) {
            // The main looper gets to run before the check, so a start posted from a handler
            // during setup is recorded by the time getNextStartedActivity is read.
            Stub.idleUntil(() -> true);
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed at most once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = open(next);
        }
        // Lets work queued after setup run, so content that fills in later is part of the picture.
        Stub.idleUntil(() -> true);
        View decor = activity.getWindow().getDecorView();
        // The size comes from the layout pass done by setup under the configured qualifiers;
        // createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screenshot.dir system property chooses the folder, and the default is resolved
        // against the working directory.
        File png = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        // Creates the folder on the first run; an existing folder is left as it is.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("picture: " + png.getAbsolutePath());
        printTexts(decor);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The cast is unchecked, which is why the method suppresses the warning; an intent with no
        // component makes getComponent() return null.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible, so the returned activity is
        // laid out and in the foreground.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, because
        // none of it is on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextView subclasses, so their labels and input print as well;
        // views whose text is empty are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
