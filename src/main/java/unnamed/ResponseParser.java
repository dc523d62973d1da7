/*
 * Turns a stream read from the given uri into a T, or fails with IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseParser<T> {
    T parse(Uri uri, InputStream stream) throws IOException;
}
