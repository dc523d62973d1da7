/*
 * Forwards the click to CreationFragment's static onFacebookClick and keeps no state.
 */
package unnamed;

import android.view.View;

/** The album's Facebook button. */
public class FacebookClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        CreationFragment.onFacebookClick();
    }
}
