/*
 * Robolectric tests of the three photo entry points on the home screen: single pick, collage pick
 * and camera capture. Each test follows the intents by hand: it reads the next started activity,
 * builds it with that intent, then feeds a result back, so no real chooser or camera runs. The
 * helpers check the shape of each intent before returning it.
 */
package selfie.camera.expert.filter.photoeditor;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.karumi.dexter.DexterActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import selfie.camera.expert.filter.photoeditor.activities.GridPickerActivity;
import selfie.camera.expert.filter.photoeditor.activities.PhotoPickerActivity;
import selfie.camera.expert.filter.photoeditor.activities.QueShotEditorActivity;
import selfie.camera.expert.filter.photoeditor.activities.QueShotHomeActivity;
import xc.AdState;

@RunWith(RobolectricTestRunner.class)
public class PickTest {

    /**
     * Content uris handed back as picks. Only their strings are compared, except that the first
     * also gets an input stream for the editor.
     */
    private final Uri first = Uri.parse("content://photos/1");
    private final Uri second = Uri.parse("content://photos/2");

    @Before
    public void setUp() throws Exception {
        AdState.reset();
    }

    @Test
    public void editPhotoAsksPermissionsThenPicksOnePhotoIntoEditor() {
        QueShotHomeActivity home = Robolectric.buildActivity(QueShotHomeActivity.class).setup().get();
        home.findViewById(R.id.relative_layout_edit_photo).performClick();
        // Without granted permissions, the edit button first starts Dexter's permission activity
        // instead of the picker.
        Intent dexter = started(home, DexterActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // The permissions are granted before Dexter runs, so its check passes and the picker
        // starts once the looper drains.
        Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = started(home, PhotoPickerActivity.class);

        Activity pick = Robolectric.buildActivity(PhotoPickerActivity.class, picker).setup().get();
        Intent get = getContent(pick, false);
        // A single pick arrives as plain intent data, with no ClipData.
        shadowOf(pick).receiveResult(get, RESULT_OK, new Intent().setData(first));
        Intent editor = started(pick, QueShotEditorActivity.class);
        assertEquals(List.of(first.toString()), editor.getStringArrayListExtra("SELECTED_PHOTOS"));
        // The editor's setImageURI opens the uri through the content resolver, so a stream is
        // registered for it; zero bytes are enough for the child view to be added.
        shadowOf(pick.getContentResolver()).registerInputStream(first, new ByteArrayInputStream(new byte[0]));
        Activity edit = Robolectric.buildActivity(QueShotEditorActivity.class, editor).setup().get();
        ViewGroup photos = edit.findViewById(R.id.photo_container);
        assertEquals(1, photos.getChildCount());
        assertTrue(photos.getChildAt(0) instanceof ImageView);

        // A second button leads to the same picker, and this time the pick is cancelled.
        home.findViewById(R.id.relatve_layout_edit).performClick();
        pick = Robolectric.buildActivity(PhotoPickerActivity.class, started(home, PhotoPickerActivity.class)).setup().get();
        shadowOf(pick).receiveResult(getContent(pick, false), RESULT_CANCELED, null);
        // A cancel starts nothing but still finishes the picker.
        assertNull(shadowOf(pick).getNextStartedActivity());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void collagePicksSeveralPhotosIntoEditor() {
        // Granted before any click, so the buttons start the picker directly instead of Dexter's
        // activity.
        grant();
        QueShotHomeActivity home = Robolectric.buildActivity(QueShotHomeActivity.class).setup().get();
        home.findViewById(R.id.relatve_layout_collage).performClick();
        // Both collage buttons lead to the grid picker; the first intent is only checked.
        started(home, GridPickerActivity.class);
        home.findViewById(R.id.relative_layout_edit_collage).performClick();
        Intent grid = started(home, GridPickerActivity.class);
        Activity pick = Robolectric.buildActivity(GridPickerActivity.class, grid).setup().get();
        // The uris come back as two ClipData items, the form a multiple pick takes, and their
        // order has to carry through to the editor.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(pick).receiveResult(getContent(pick, true), RESULT_OK, data);
        Intent editor = started(pick, QueShotEditorActivity.class);
        assertEquals(List.of(first.toString(), second.toString()), editor.getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    @Test
    public void cameraCapturesIntoAppFileAndOpensEditorOnlyOnSuccess() {
        grant();
        QueShotHomeActivity home = Robolectric.buildActivity(QueShotHomeActivity.class).setup().get();
        home.findViewById(R.id.relatve_layout_camera).performClick();
        Intent capture = capture(home);
        // A cancelled capture must open nothing, even though a file was already created for it.
        shadowOf(home).receiveResult(capture, RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.relative_layout_edit_camera).performClick();
        capture = capture(home);
        // The last segment of the output uri is the file name, which is used to find the file in
        // the app's pictures folder.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // A successful result can carry no data, because the photo is at the uri the intent named.
        shadowOf(home).receiveResult(capture, RESULT_OK, null);
        File photo = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The file exists from the moment the capture intent was built, since nothing writes to it
        // in this test.
        assertTrue(photo.exists());
        Intent editor = started(home, QueShotEditorActivity.class);
        // The editor gets a file uri for the same file, not the content uri that was given to the
        // camera.
        assertEquals(List.of(Uri.fromFile(photo).toString()), editor.getStringArrayListExtra("SELECTED_PHOTOS"));
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    private static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent getContent(Activity pick, boolean multiple) {
        Intent get = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        // The default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(multiple, get.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, !multiple));
        return get;
    }

    private static Intent capture(QueShotHomeActivity home) {
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // The output must be a content uri under the app's FileProvider authority, not a file uri.
        assertEquals("content", output.getScheme());
        assertEquals(home.getPackageName() + ".fileprovider", output.getAuthority());
        return capture;
    }
}
