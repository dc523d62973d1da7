/*
 * Forwards every tap to CreationFragment's static onInstagramClick, ignoring which view was
 * tapped.
 */
package unnamed;

import android.view.View;

/** The album's Instagram button. */
public class InstagramClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        CreationFragment.onInstagramClick();
    }
}
