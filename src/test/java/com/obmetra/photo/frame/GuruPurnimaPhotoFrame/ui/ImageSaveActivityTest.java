/*
 * Robolectric test of ImageSaveActivity's sharing. It writes a small PNG to external storage,
 * publishes the path through AppConstants.imagePath and checks the screen's path label. The share
 * button first shows a toast while the target package is absent. Once the shadow package manager
 * has that package installed, the button starts an ACTION_SEND aimed at it.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageSaveActivityTest {

    @Test
    public void sharesToAnInstalledAppAndToastsForAMissingOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File png = new File(Environment.getExternalStorageDirectory(), "saved.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This has to be set before the activity is built, because the screen takes its path from
        // this shared field.
        AppConstants.imagePath = png.getPath();
        ImageSaveActivity screen = Robolectric.buildActivity(ImageSaveActivity.class).setup().get();
        assertEquals(png.getPath(), screen.pathText.getText().toString());

        screen.findViewById(R.id.whatsapp_btn).performClick();
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(screen.getPackageManager()).installPackage(whatsapp);
        screen.findViewById(R.id.whatsapp_btn).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's file provider authority, not a file path.
        // Opening it yields exactly the PNG's byte length, which shows it maps to the same file.
        assertEquals(screen.getPackageName() + ".my.package.name.provider", stream.getAuthority());
        assertEquals(png.length(), screen.getContentResolver().openAssetFileDescriptor(stream, "r").getLength());
    }
}
