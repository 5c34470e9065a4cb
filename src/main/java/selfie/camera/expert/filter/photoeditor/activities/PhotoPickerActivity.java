/*
 * Starts the system image chooser once on creation and collects the returned uris as strings. It
 * passes them to the editor under "SELECTED_PHOTOS", then finishes whatever the outcome.
 * Subclasses change only allowMultiple.
 */
package selfie.camera.expert.filter.photoeditor.activities;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Lets the user choose a photo with the system's image chooser and opens it in the editor.
 */
public class PhotoPickerActivity extends Activity {

    private static final int PICK = 1;

    protected boolean allowMultiple() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on the first creation, because after a recreation the chooser is already
        // pending and starting it again would open a second one.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple());
            startActivityForResult(intent, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = new ArrayList<>();
            ClipData clip = data.getClipData();
            // A multiple selection comes back as ClipData, while a single pick may arrive only as
            // the intent data. Both are read, with the clip taking precedence.
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    photos.add(clip.getItemAt(i).getUri().toString());
                }
            } else if (data.getData() != null) {
                photos.add(data.getData().toString());
            }
            if (!photos.isEmpty()) {
                Intent editor = new Intent(this, QueShotEditorActivity.class);
                editor.putExtra("SELECTED_PHOTOS", photos);
                startActivity(editor);
            }
        }
        // Runs for every result, including a cancel or an empty pick, so the picker does not stay
        // behind once the chooser returns.
        finish();
    }
}
