/*
 * Static fields through which the app's screens pass values to each other. They last as long as
 * the process and are read and written directly, with no synchronisation.
 */
package unnamed;

import android.Manifest;
import android.graphics.Bitmap;

/**
 * State shared between the app's screens.
 */
public class AppConstants {

    public static boolean appStarted = false;
    /** The permission StartActivity checks; permissions is what it requests, this one first. */
    public static String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /** Index into AssetRepository.getFrames() of the frame picked in ImageThemeActivity. */
    public static int selectedFrame = 0;
    /** 0 while the editor's menu (FABRevealLayout's secondary view) shows, 1 once it is closed. */
    public static int revealState = 0;
    /** The photo handed to ImageCutActivity, then the last saved PNG. */
    public static String imagePath;
    /**
     * Set by ImageCutActivity's Crop button to the cropped part of the photo.
     */
    public static Bitmap croppedBitmap;
    /** Media-store uri of the last saved image that was scanned. */
    public static String shareImageUri = "";
}
