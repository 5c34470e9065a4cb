/*
 * A base activity whose one helper hides the title bar and sets the full-screen flag on the
 * activity's window.
 */
package selfie.camera.expert.filter.photoeditor.activities;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class QueShotBaseActivity extends Activity {

    /**
     * Must run before setContentView, since the title feature can only be dropped before the
     * content is set.
     */
    public void makeFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
