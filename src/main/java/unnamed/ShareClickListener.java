/*
 * Forwards every tap to CreationFragment's static onShareClick, ignoring the tapped view.
 */
package unnamed;

import android.view.View;

/** The album's Share button. */
public class ShareClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        CreationFragment.onShareClick();
    }
}
