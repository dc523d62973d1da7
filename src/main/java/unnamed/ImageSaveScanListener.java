/*
 * Receives the completion of a scan started from ImageSaveActivity and returns without using the
 * path or the uri, so nothing here reacts to the scan's result.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageSaveActivity;

/** The saved-image screen's scan; the scan itself lists the image in the media store. */
public class ImageSaveScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ImageSaveActivity activity;

    public ImageSaveScanListener(ImageSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
