/*
 * Passes the click to CreationFragment's static refreshBottomBar along with the fragment, and does
 * nothing else.
 */
package unnamed;

import android.view.View;

/** Delete: asks to delete the shown image, or all images when none is shown. */
public class DeleteClickListener implements View.OnClickListener {

    public final CreationFragment fragment;

    public DeleteClickListener(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CreationFragment.refreshBottomBar(fragment);
    }
}
