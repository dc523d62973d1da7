/*
 * Opens the store listing for the app's own package name with a view intent, trying the market
 * scheme first and a web address second.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageSaveActivity;

/** Rate: opens this app's store page, in the store app or else in a browser. */
public class RateClickListener implements View.OnClickListener {

    public final ImageSaveActivity activity;

    public RateClickListener(ImageSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
