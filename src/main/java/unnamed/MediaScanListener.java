/*
 * Completion callback for a scan started by ImageMakerActivity.SaveImageTask; it returns without
 * using the path or the uri, so nothing here depends on the scan's outcome.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** The scan of a newly saved PNG; the scan itself lists it in the media store, nothing waits. */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ImageMakerActivity.SaveImageTask task;

    public MediaScanListener(ImageMakerActivity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
