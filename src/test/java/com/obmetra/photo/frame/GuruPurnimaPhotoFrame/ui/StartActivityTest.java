/*
 * Robolectric tests of StartActivity, the launcher screen. One test checks that the launch intent
 * resolves to it, that it has three titled tabs, and that the start button opens the frame picker.
 * The other runs the storage permission flow: without the grant the pager gets no adapter, a
 * denial with rationale asks again, and a denial without rationale leads to the app's settings
 * page.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsHomeWithThreeTabsAndTheWayToTheFramePicker() {
        // The permission is granted up front so the home screen builds its pager and tabs instead
        // of asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        StartActivity home = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        TabLayout tabs = home.tabLayout;
        assertEquals(3, tabs.getTabCount());
        assertEquals("Start", tabs.getTabAt(0).getText());
        assertEquals("Creation", tabs.getTabAt(1).getText());
        assertEquals("Favourite", tabs.getTabAt(2).getText());
        home.findViewById(R.id.btnStart).performClick();
        assertEquals(ImageThemeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Denies the asked storage permission and presses the resulting dialog's positive button. */
    void denyAndAnswerYes(StartActivity home, boolean rationale) {
        // The rationale flag chooses the dialog that follows a denial. With true, its positive
        // button requests the permission again; with false, its positive button opens the app's
        // settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, rationale);
        // Robolectric records requestPermissions as a started activity with
        // ACTION_REQUEST_PERMISSIONS. Answering it with both requested permissions denied triggers
        // the denial handling.
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, AppConstants.permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedStoragePermissionAsksAgainOrLeadsToSettings() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No permission has been granted yet, so the pager has no adapter.
        assertNull(home.viewPager.getAdapter());
        denyAndAnswerYes(home, true);
        denyAndAnswerYes(home, false);
        // The second positive answer opens this app's details page, addressed by a package: URI.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
