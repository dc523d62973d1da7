/*
 * Hosts the app's three main tabs and holds them back until a storage permission is granted.
 * onCreate marks the app as started, records this instance in appContext, builds the pager adapter
 * and links the tab strip to the pager. The adapter is attached only once AppConstants.permission
 * is granted, either at once or in onRequestPermissionsResult. A denial shows one of two dialogs:
 * a rationale whose buttons go to the rationale and deny listeners, or, when the system will no
 * longer prompt, one that offers the settings. Back must be pressed twice within two seconds to
 * leave.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import unnamed.AppConstants;
import unnamed.CreationFragment;
import unnamed.FavouriteFragment;
import unnamed.PermissionDenyListener;
import unnamed.PermissionRationaleListener;
import unnamed.SettingsClickListener;
import unnamed.StartFragment;

public class StartActivity extends AppCompatActivity {

    /**
     * Created in onCreate but set on viewPager only after the permission check passes, so the tabs
     * stay empty until then.
     */
    public PagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * Holds this activity instance; it is set in onCreate and cleared in onDestroy.
     */
    public static Context appContext;
    /**
     * Set by the first Back press and reset by a delayed task in onBackPressed.
     */
    public boolean backPressedOnce = false;

    public class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Makes a new fragment for each position, and any position other than 0 or 1 yields
         * FavouriteFragment. FragmentPagerAdapter keeps the fragments it has made in the fragment
         * manager, so this runs once per position while they are held.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) { // if the position is 0, we are returning the First Fragment
                return new StartFragment();
            } else if (position == 1) { // position 1 returns the second tab
                return new CreationFragment();
            } else { // else third tab
                return new FavouriteFragment();
            }

        }

        @Override
        public int getCount() {
            return 3;
        }

        // This method returns the title of the tab according to the position.
        @Override
        public CharSequence getPageTitle(int position) {

            // Titles follow the order of getItem; any other position has no title and returns
            // null.
            switch (position) {

                case 0:
                    return "Start";
                case 1:
                    return "Creation";
                case 2:
                    return "Favourite";

            }
            return null;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        AppConstants.appStarted = true;
        appContext = this;

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // The tab strip takes its tabs and titles from the pager's adapter once one is set.
        tabLayout.setupWithViewPager(viewPager);
        checkPermissionAndSetup();
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared only if it still points at this instance, so a newer
        // StartActivity that already set it keeps its value.
        if (appContext == this) {
            appContext = null;
        }
        super.onDestroy();
    }

    public void checkPermissionAndSetup() {

        // Only AppConstants.permission is checked, but the whole AppConstants.permissions array is
        // requested, with request code 102.
        if (ContextCompat.checkSelfPermission(StartActivity.this,
                AppConstants.permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(StartActivity.this, AppConstants.permissions, 102);
        } else {
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled. Nothing changes then, and the
        // pager stays without an adapter. Only the first result is read, and the request code is
        // not compared.
        if (grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            viewPager.setAdapter(pagerAdapter);
        } else {
            showPermissionDialog();
        }
    }

    public void showPermissionDialog() {
        // This returns false after a denial marked not to ask again. That case gets the settings
        // dialog, because asking again would show no prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(StartActivity.this,
                AppConstants.permission)) {

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(
                    StartActivity.this);
            alertBuilder.setTitle(getString(R.string.permission_denied));
            alertBuilder.setMessage(getString(R.string.permission_storage_save));
            alertBuilder.setPositiveButton(getString(R.string.yes),
                    new PermissionRationaleListener(this));
            alertBuilder.setNegativeButton(getString(R.string.no),
                    new PermissionDenyListener(this));
            alertBuilder.show();
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    StartActivity.this);
            alertDialog.setTitle(getString(R.string.permission_denied));
            alertDialog
                    .setMessage(getString(R.string.permission_storage_save_settings));
            alertDialog.setPositiveButton(getString(R.string.goToSettings),
                    new SettingsClickListener(this));
            // A null listener on Cancel just dismisses the dialog.
            alertDialog.setNegativeButton(getString(R.string.cancel), null);
            alertDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared again after two seconds, so only a second press within them exits.
        if (!backPressedOnce) {
            Toast.makeText(this, "Please click Back again to exit", Toast.LENGTH_SHORT).show();
            backPressedOnce = true;
            // The Handler uses the main thread's looper, so the reset runs on the UI thread, the
            // same thread that reads the flag.
            new Handler().postDelayed(() -> backPressedOnce = false, 2000);
        } else {
            super.onBackPressed();
        }
    }
}
