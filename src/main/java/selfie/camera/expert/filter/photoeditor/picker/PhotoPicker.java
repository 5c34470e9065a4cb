/*
 * Handles a camera capture for an activity. createCameraIntent makes the target file and remembers
 * it, and the caller starts the returned intent. Afterwards getSelectedPhotos and refresh both
 * work on that same file. Until an intent has been created, they return an empty list or do
 * nothing.
 */
package selfie.camera.expert.filter.photoeditor.picker;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PhotoPicker {

    private final Activity activity;
    /**
     * Null until createCameraIntent runs; each later call replaces it with a new file.
     */
    private File photoFile;

    public PhotoPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes a new image file in the app's pictures folder and returns a capture intent that
     * writes to it through the app's FileProvider.
     */
    public Intent createCameraIntent() throws IOException {
        File folder = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The timestamp is only a prefix, because createTempFile adds its own unique part, so two
        // calls in the same millisecond still get distinct files.
        photoFile = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", folder);
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // The camera app writes through the content uri, so it is granted read and write access to
        // that uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * The chosen photos as uri strings: after the camera, its file.
     */
    public ArrayList<String> getSelectedPhotos() {
        ArrayList<String> photos = new ArrayList<>();
        if (photoFile != null) {
            photos.add(Uri.fromFile(photoFile).toString());
        }
        return photos;
    }

    /**
     * Has the media scanner pick up the new photo.
     */
    public void refresh() {
        if (photoFile != null) {
            MediaScannerConnection.scanFile(activity, new String[]{photoFile.getPath()}, null, null);
        }
    }
}
