/*
 * Acts on the tapped item's label rather than its index, so the labels must match exactly. "Take
 * Photo" asks for camera permission and "Choose From Gallery" opens the gallery. Any other label,
 * such as Cancel, just dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** The pick dialog's items, in showPickOptions' order: Take Photo, Choose From Gallery, Cancel. */
public class OptionClickListener implements DialogInterface.OnClickListener {

    public final ImageMakerActivity activity;
    public final CharSequence[] items;

    public OptionClickListener(ImageMakerActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String item = items[which].toString();
        if (item.equals("Take Photo")) {
            activity.requestCameraPermission();
        } else if (item.equals("Choose From Gallery")) {
            activity.openGalleryIntent();
        } else {
            dialog.dismiss();
        }
    }
}
