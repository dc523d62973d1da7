/*
 * Confirmation-dialog handler: only the positive button acts, deleting through the fragment and
 * then calling CreationFragment's static showNoImage. Any other button does nothing.
 */
package unnamed;

import android.content.DialogInterface;

/** "Yes" deletes every image of the app's folder. */
public class DeleteAllDialogListener implements DialogInterface.OnClickListener {

    public final CreationFragment fragment;

    public DeleteAllDialogListener(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            fragment.deleteAllImages();
            CreationFragment.showNoImage();
        }
    }
}
