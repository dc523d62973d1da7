/*
 * Supplies a View, reports whether it is empty, and exposes an asProvider conversion.
 */
package unnamed;

import android.view.View;

public interface ViewProvider {
    boolean isEmpty();

    View getView();

    ViewProvider asProvider();
}
