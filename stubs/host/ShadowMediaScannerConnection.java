package host;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * Stand-in for the system's media scanner (see README), a Robolectric shadow: a scanned file that
 * exists is recorded in the host's media store with its path and its folder's name as bucket; a
 * scanned file that no longer exists loses its row. The callback then gets the row's uri (or null).
 */
@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        ContentResolver resolver = context.getContentResolver();
        Uri table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        for (String path : paths) {
            File file = new File(path);
            resolver.delete(table, MediaStore.Images.Media.DATA + " = ?", new String[]{path});
            Uri uri = null;
            if (file.isFile()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
                uri = resolver.insert(table, values);
            }
            if (callback != null) {
                callback.onScanCompleted(path, uri);
            }
        }
    }
}
