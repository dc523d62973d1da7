package host;

import android.app.Application;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/**
 * The application object that Robolectric makes for the app (robolectric.properties), standing in
 * for the device: it puts the media-store stand-in in place before any screen queries it.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Media-store calls then reach MediaStoreProvider's in-memory table.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }
}
