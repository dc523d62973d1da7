/*
 * Holds Uri.EMPTY as one shared constant.
 */
package unnamed;

import android.net.Uri;

/** The camera's output uri when there is no external storage to write to. */
public class EmptyUri {
    public static final Uri URI = Uri.EMPTY;
}
