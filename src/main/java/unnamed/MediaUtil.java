/*
 * Two static helpers: a close that accepts null and swallows only IOException, and a null-tolerant
 * equality check in which two nulls count as equal.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class MediaUtil {
    private MediaUtil() {
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
            // Nothing useful to do.
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
