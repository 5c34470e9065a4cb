/*
 * Inflates the editor layout and adds one ImageView per uri string to the photo container, in the
 * order the strings were handed over.
 */
package selfie.camera.expert.filter.photoeditor.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import selfie.camera.expert.filter.photoeditor.R;

/**
 * Shows each photo handed over under "SELECTED_PHOTOS".
 */
public class QueShotEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        LinearLayout container = findViewById(R.id.photo_container);
        ArrayList<String> photos = getIntent().getStringArrayListExtra("SELECTED_PHOTOS");
        // A launch without the extra shows an empty container instead of failing.
        if (photos != null) {
            for (String photo : photos) {
                ImageView view = new ImageView(this);
                // Keeps each image's aspect ratio while the container sizes the view.
                view.setAdjustViewBounds(true);
                view.setImageURI(Uri.parse(photo));
                container.addView(view);
            }
        }
    }
}
