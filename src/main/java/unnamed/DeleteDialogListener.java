/*
 * On the positive button, deletes the file at CreationFragment.imagePath and passes that file to
 * the fragment's onFileDeleted. The call is made whatever delete returned.
 */
package unnamed;

import android.content.DialogInterface;

import java.io.File;

/** "Yes" deletes the image the album shows. */
public class DeleteDialogListener implements DialogInterface.OnClickListener {

    public final CreationFragment fragment;

    public DeleteDialogListener(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            File file = new File(CreationFragment.imagePath);
            file.delete();
            fragment.onFileDeleted(file);
        }
    }
}
