/*
 * Builds the launch intent that the home screen would use, loads the activity class it names,
 * drives that activity through Robolectric's lifecycle, and then lets delayed work run on the
 * paused main looper. print walks the resulting decor view depth-first and writes one line per
 * visible view. The view is then rendered into an ARGB bitmap and saved as a PNG. Nothing is
 * asserted, so the method passes whenever every step completes.
 */
package com.prilalia.icecuter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, on Robolectric: the manifest's MAIN/LAUNCHER activity is created
 * and resumed, the main looper runs 11 s of the app's clock, then the screen is printed and drawn
 * to target/start-screen.png. Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; with no such entry this is null and the
        // next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, post-create and resume and makes the window visible, so the
        // view tree is attached before it is printed or drawn.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        // Robolectric's main looper is paused, so posted and delayed work runs only here; 11 s
        // covers anything scheduled up to 10 s after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + main.getName() + ":");
        print(root, "  ");
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // Relative to the working directory; if the target folder does not exist, opening the
        // stream fails.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        // Buttons are TextViews too, so a line reads like: Button #buttonPlay "Play".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
