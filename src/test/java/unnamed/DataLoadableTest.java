/*
 * Runs a DataLoadable over an in-memory source and checks three things: the parser's result is
 * kept, bytesLoaded counts what the parser read, and the source is closed exactly once, even when
 * parsing throws.
 */
package unnamed;

import static org.junit.Assert.*;

import android.net.Uri;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import org.junit.Test;

public class DataLoadableTest {
    /**
     * Serves the five bytes of "hello", reports length 5 from open, and counts close calls so each
     * test can assert exactly one close.
     */
    static class Source implements ByteDataSource {
        final ByteArrayInputStream in = new ByteArrayInputStream("hello".getBytes());
        int closes;

        public long open(DataRequest r) {
            return 5;
        }

        public int read(byte[] b, int off, int len) {
            return in.read(b, off, len);
        }

        public Uri getUri() {
            return null;
        }

        public void close() {
            closes++;
        }
    }

    @Test
    public void loadParsesWholeSourceAndCountsBytes() throws IOException {
        Source s = new Source();
        DataLoadable<String> task = new DataLoadable<>(s, null, 0, (uri, in) -> {
            StringBuilder sb = new StringBuilder();
            for (int c; (c = in.read()) != -1; ) {
                sb.append((char) c);
            }
            return sb.toString();
        });
        task.load();
        assertEquals("hello", task.getResult());
        // bytesLoaded must equal what the parser pulled through the stream, here all five bytes,
        // the same as open reported.
        assertEquals(5, task.bytesLoaded());
        assertEquals(1, s.closes);
    }

    @Test
    public void loadClosesSourceWhenParserThrows() {
        Source s = new Source();
        DataLoadable<String> task = new DataLoadable<>(s, null, 0, (uri, in) -> {
            in.read(new byte[2]);
            throw new IOException("bad");
        });
        try {
            task.load();
            fail();
        } catch (IOException expected) {
            // The parser read two bytes before throwing, so bytesLoaded is 2, and the IOException
            // must still leave the source closed once.
            assertEquals(2, task.bytesLoaded());
            assertEquals(1, s.closes);
        }
    }
}
