/*
 * Reloads its fragment's album grid when a media scan finishes, posting the work to the main
 * looper and skipping it when the fragment is no longer added.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * The scan of a deleted file has dropped it from the media store: the album's grid is reloaded on
 * the main thread (the scanner calls back on another).
 */
public class FileScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final CreationFragment fragment;

    public FileScanListener(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The scan can end after the fragment has left its activity, and setupGrid is skipped
            // in that case.
            if (fragment.isAdded()) {
                fragment.setupGrid();
            }
        });
    }
}
