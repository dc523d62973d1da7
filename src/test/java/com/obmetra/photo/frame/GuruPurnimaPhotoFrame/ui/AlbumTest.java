/*
 * Robolectric tests for the album tab, the second page of StartActivity's pager, which is backed
 * by CreationFragment. Each test starts with two 4 by 4 PNGs written into the app's picture folder
 * on mounted external storage. The tests cover listing, deleting one image, deleting all images,
 * and marking a favourite that then appears in the third tab. Several assertions reach views
 * through CreationFragment's static fields rather than through the instance.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CreationFragment;
import unnamed.FavouriteFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    StartActivity home;
    File first, second;

    @Before
    public void saveTwoImagesAndOpenTheAlbum() throws Exception {
        // Storage is reported as mounted so the folder can be written. The write permission is
        // granted so that StartActivity builds its pager instead of asking for permission and
        // leaving the pager without an adapter.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File folder = new File(Environment.getExternalStorageDirectory(), "Guru Purnima Photo Frame");
        folder.mkdir();
        first = new File(folder, "1.png");
        second = new File(folder, "2.png");
        for (File file : new File[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            MediaScannerConnection.scanFile(RuntimeEnvironment.getApplication(), new String[]{file.getPath()}, null, null);
        }
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Page 1 is the Creation tab. Idling the main looper lets the pager create and attach that
        // fragment before the tests look it up.
        home.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    CreationFragment album() {
        return (CreationFragment) fragment(CreationFragment.class);
    }

    Fragment fragment(Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Clicks the album's delete control, accepts the confirmation dialog through its positive
     * button, and idles the looper so work posted by the deletion runs before the assertions.
     */
    void confirmDelete() {
        CreationFragment.deleteLayout.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheSavedImages() {
        assertEquals(2, album().adapter.getItemCount());
        assertEquals(View.GONE, CreationFragment.noImageText.getVisibility());
        assertEquals(View.VISIBLE, CreationFragment.deleteLayout.getVisibility());
    }

    @Test
    public void albumMarkedVisibleBeforeItsViewListsOnceShown() {
        // getItem builds a new fragment. Marking it visible before it has a view checks that its
        // list is still filled once commitNow creates the view.
        CreationFragment fresh = (CreationFragment) home.pagerAdapter.getItem(1);
        fresh.setUserVisibleHint(true);
        home.getSupportFragmentManager().beginTransaction().add(fresh, null).commitNow();
        assertEquals(2, fresh.adapter.getItemCount());
    }

    @Test
    public void deletesTheShownImage() {
        // Tapping the first image opens it and shows the bottom action bar. Deleting then removes
        // only that file and leaves the second path first in imagePaths.
        ImageMakerActivityTest.tap(album().recyclerView, 0);
        assertEquals(View.VISIBLE, CreationFragment.bottomLayout.getVisibility());
        confirmDelete();
        assertFalse(first.exists());
        assertEquals(1, album().adapter.getItemCount());
        assertEquals(second.getPath(), album().imagePaths.get(0));
    }

    @Test
    public void deletesAllImages() {
        // With no image opened, delete applies to every listed file, and the emptied list brings
        // back the no-image text.
        confirmDelete();
        assertFalse(first.exists() || second.exists());
        assertEquals(0, album().adapter.getItemCount());
        assertEquals(View.VISIBLE, CreationFragment.noImageText.getVisibility());
    }

    @Test
    public void favouriteShowsInTheFavouriteTab() {
        // Marks the second image as a favourite, then switches to tab 2 and idles so that
        // FavouriteFragment is created and reads the stored favourites.
        ImageMakerActivityTest.tap(album().recyclerView, 1);
        CreationFragment.favLayout.performClick();
        home.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        FavouriteFragment favourites = (FavouriteFragment) fragment(FavouriteFragment.class);
        assertEquals(1, favourites.recyclerView.getAdapter().getItemCount());
        assertEquals(second.getPath(), FavouriteFragment.getFavourites(home).get(0));
    }
}
