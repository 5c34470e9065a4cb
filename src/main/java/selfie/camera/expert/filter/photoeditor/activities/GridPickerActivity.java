/*
 * Reuses the photo picker with multiple selection switched on in the chooser intent.
 */
package selfie.camera.expert.filter.photoeditor.activities;

/**
 * The photo picker for a collage: several photos at once.
 */
public class GridPickerActivity extends PhotoPickerActivity {

    @Override
    protected boolean allowMultiple() {
        return true;
    }
}
