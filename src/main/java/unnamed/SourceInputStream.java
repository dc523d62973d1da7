/*
 * Adapts a ByteDataSource to an InputStream. The source is opened on the first non-empty read or
 * by an explicit open, reads pass straight through, and close shuts the source once.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceInputStream extends InputStream {
    private final ByteDataSource source;
    private final DataRequest request;
    private final byte[] oneByte = new byte[1];
    private boolean opened;
    private boolean closed;
    /**
     * Counts only the bytes returned to callers; reaching the end of the stream adds nothing.
     */
    private long bytesRead;

    public SourceInputStream(ByteDataSource source, DataRequest request) {
        this.source = source;
        this.request = request;
    }

    public long bytesRead() {
        return bytesRead;
    }

    public void open() throws IOException {
        // Repeat calls are ignored, so the source's open runs at most once.
        if (!opened) {
            source.open(request);
            opened = true;
        }
    }

    @Override
    public int read() throws IOException {
        // Masks the byte to 0..255, so a byte of 0xFF comes back as 255 and is not mistaken for
        // the end-of-stream -1.
        return read(oneByte, 0, 1) == -1 ? -1 : oneByte[0] & 0xFF;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (closed) {
            throw new IOException("Stream closed");
        }
        // A zero-length read returns 0 without opening the source.
        if (length == 0) {
            return 0;
        }
        open();
        int count = source.read(buffer, offset, length);
        if (count == -1) {
            return -1;
        }
        bytesRead += count;
        return count;
    }

    @Override
    public void close() throws IOException {
        if (!closed) {
            closed = true;
            source.close();
        }
    }
}
