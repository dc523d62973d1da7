/*
 * Adapts a ViewSource that may be null to ViewProvider: it reports empty when the source is null,
 * and getView then returns null.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper implements ViewProvider {
    public ViewSource source;

    public ViewWrapper(ViewSource payload) {
        this.source = payload;
    }

    @Override
    public final boolean isEmpty() {
        return source == null;
    }

    @Override
    public final View getView() {
        return source != null ? source.getView() : null;
    }

    @Override
    public final ViewProvider asProvider() {
        return this;
    }
}
