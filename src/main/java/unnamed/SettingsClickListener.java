/*
 * Opens this app's details screen in the system settings; the package uri built from the app's own
 * package name selects which app that screen shows.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.StartActivity;

/** Opens this app's page of the system settings, where a permission denied for good is granted. */
public class SettingsClickListener implements DialogInterface.OnClickListener {

    public final StartActivity activity;

    public SettingsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
