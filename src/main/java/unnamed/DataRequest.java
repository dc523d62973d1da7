/*
 * An immutable pair of the uri to read and an int of flags, passed to ByteDataSource.open.
 */
package unnamed;

import android.net.Uri;

public final class DataRequest {
    public final Uri uri;
    public final int flags;

    public DataRequest(Uri uri, int flags) {
        this.uri = uri;
        this.flags = flags;
    }
}
