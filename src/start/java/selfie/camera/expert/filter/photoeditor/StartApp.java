/*
 * A Robolectric run used as a launcher rather than a check, so it asserts nothing. It resolves the
 * launcher activity and drains the main looper so posted work and dialogs appear. It then prints
 * the visible texts from the window and from showing dialogs, and renders the decor view to a PNG.
 */
package selfie.camera.expert.filter.photoeditor;

import android.app.Activity;
import android.app.Dialog;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as Android would: the launcher activity is
 * resolved from the manifest, created and resumed under the Bcam application. It prints the texts
 * on the screen, and in the dialogs over it, and saves the screen as target/home.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        // The class comes from the launcher intent in the manifest, so the run follows whichever
        // activity the manifest names. A manifest without one leaves launch null, and this line
        // throws.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the activity is on screen
        // before its texts are read.
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Activity: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        printTexts(screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that were already dismissed, so only the ones
            // still showing are printed.
            if (dialog.isShowing()) {
                System.out.println("Dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        // The bitmap takes its size from the screen after setup, and drawing into it relies on the
        // native graphics mode set on the class.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/home.png");
    }

    private static void printTexts(View view) {
        // A hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
