/*
 * A byte source that is opened with a DataRequest, read until read returns -1, then closed.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface ByteDataSource {
    long open(DataRequest request) throws IOException;

    /** Returns the number of bytes read, or -1 at the end of the data. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;
}
