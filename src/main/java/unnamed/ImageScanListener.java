/*
 * Stores a completed scan's uri in CreationFragment's static shareUri; a null uri leaves the
 * previous value in place.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

/** The scan of the image the album shows: its media-store uri is what the album shares. */
public class ImageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        if (uri != null) {
            CreationFragment.shareUri = uri;
        }
    }
}
