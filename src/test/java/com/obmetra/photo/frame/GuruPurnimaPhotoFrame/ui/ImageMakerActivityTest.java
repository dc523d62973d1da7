/*
 * Robolectric tests that drive ImageMakerActivity through its public views. They cover taking a
 * photo from the camera or gallery and cropping it in ImageCutActivity, switching frames, applying
 * filters, adding image and text stickers, saving a PNG, and the rate icon's video ad. The tap and
 * label helpers here are also used by AlbumTest and ImageThemeActivityTest.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.content.Context;
import android.view.MotionEvent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import unnamed.AppConstants;
import unnamed.AssetRepository;
import unnamed.ItemAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageMakerActivityTest {

    ImageMakerActivity editor;

    @Before
    public void openEditor() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The field is static and ThemeAdapter writes it, so it is reset before every editor is
        // built.
        AppConstants.selectedFrame = 0;
        editor = Robolectric.buildActivity(ImageMakerActivity.class).setup().get();
    }

    /** 200 x 100: the left half red, the right half blue. */
    static byte[] photoPng() {
        // The pixels are row-major and i % 200 is the column. For example, index 250 is column 50
        // of row 1 and red, while index 150 is column 150 and blue.
        int[] pixels = new int[200 * 100];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 200 < 100 ? Color.RED : Color.BLUE;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, 200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks dialog item `option`, then answers the started camera or gallery with `data`. */
    ShadowActivity.IntentForResult pick(int option) {
        // Clicking the dialog row at position option chooses the source. Option 0 leads to the
        // camera and option 1 to the gallery, as the two tests assert from the started intent's
        // action.
        editor.layPickImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Answers the request with a photo, then crops it in ImageCutActivity. */
    Rect cropFrom(ShadowActivity.IntentForResult request, Intent data) {
        // Delivering RESULT_OK makes the editor start the cropper. The test expects request code 4
        // for that step, the same code givePhoto passes to onActivityResult.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, data);
        ShadowActivity.IntentForResult cut = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(4, cut.requestCode);
        ImageCutActivity cutter = Robolectric.buildActivity(ImageCutActivity.class, cut.intent).setup().get();
        Rect rect = new Rect();
        // The crop rectangle is read before the crop button is pressed and rounded to whole
        // pixels; it is the region the shown bitmap has to match.
        cutter.cropImageView.getActualCropRect().round(rect);
        cutter.findViewById(R.id.btnCrop).performClick();
        // The cropper's result code is handed back with no data. The cropped image travels through
        // AppConstants.croppedBitmap, which assertShowsCropOfPhoto checks by identity.
        shadowOf(editor).receiveResult(cut.intent, shadowOf(cutter).getResultCode(), null);
        return rect;
    }

    void assertShowsCropOfPhoto(Rect rect) {
        Bitmap shown = editor.filterView.getBitmap();
        assertSame(AppConstants.croppedBitmap, shown);
        assertEquals(rect.width(), shown.getWidth(), 1);
        assertEquals(rect.height(), shown.getHeight(), 1);
        Bitmap photo = BitmapFactory.decodeByteArray(photoPng(), 0, photoPng().length);
        // Samples every tenth column along row 5 of the crop. For example, shown column 20 has to
        // equal photo pixel (rect.left + 20, rect.top + 5).
        for (int x = 0; x < shown.getWidth(); x += 10) {
            assertEquals(photo.getPixel(rect.left + x, rect.top + 5), shown.getPixel(x, 5));
        }
        assertSame(editor.filterView, editor.relImage.getChildAt(0));
    }

    @Test
    public void cameraPhotoIsCroppedAndShownUnderTheFrame() throws Exception {
        ShadowActivity.IntentForResult camera = pick(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // For the camera path the test writes the photo into editor.tempPhotoFile itself and then
        // answers with null data.
        try (FileOutputStream out = new FileOutputStream(editor.tempPhotoFile)) {
            out.write(photoPng());
        }
        assertShowsCropOfPhoto(cropFrom(camera, null));
    }

    @Test
    public void galleryPhotoIsCroppedAndShown() {
        ShadowActivity.IntentForResult gallery = pick(1);
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Uri uri = Uri.parse("content://gallery/images/1");
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(photoPng()));
        assertShowsCropOfPhoto(cropFrom(gallery, new Intent().setData(uri)));
    }

    @Test
    public void menuClosesAndTheSaveButtonBringsItBack() {
        // The menu starts open with fabSave hidden. Closing the menu swaps the two, and fabSave
        // reopens the menu and resets revealState to 0.
        assertEquals(View.GONE, editor.fabSave.getVisibility());
        editor.layClose.performClick();
        assertEquals(View.VISIBLE, editor.fabSave.getVisibility());
        assertEquals(View.GONE, editor.layMenuTab.getVisibility());
        editor.fabSave.performClick();
        assertEquals(View.VISIBLE, editor.layMenuTab.getVisibility());
        assertEquals(View.GONE, editor.fabSave.getVisibility());
        assertEquals(0, AppConstants.revealState);
    }

    public static void tap(RecyclerView list, int position) {
        // A detached RecyclerView has no view holders until it is measured and laid out. Without
        // this exact 2000 by 2000 pass, findViewHolderForAdapterPosition returns null and the
        // click throws NullPointerException.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static TextView label(RecyclerView list, int position) {
        return ((ItemAdapter.Holder) list.findViewHolderForAdapterPosition(position)).label;
    }

    @Test
    public void frameTapChangesTheFrame() {
        editor.layTheme.performClick();
        // Row 3 selects frame index 2 of AssetRepository.getFrames, so the rows are offset by one.
        // Row 0 is the one that closes the tab, as the final step shows, and its label stays white
        // because it is not selected.
        tap(editor.recyclerViewFrame, 3);
        assertEquals(Color.WHITE, label(editor.recyclerViewFrame, 0).getCurrentTextColor());
        assertEquals(shadowOf(editor.imageView.getDrawable()).getCreatedFromResId(),
                AssetRepository.getFrames().get(2).getImageResource());
        tap(editor.recyclerViewFrame, 0);
        assertEquals(View.GONE, editor.layFrameTab.getVisibility());
    }

    void givePhoto() {
        // Skips the camera and the cropper: it puts the bitmap in the shared field and sends
        // request code 4 with RESULT_OK, then idles so posted UI work finishes.
        AppConstants.croppedBitmap = BitmapFactory.decodeByteArray(photoPng(), 0, photoPng().length);
        editor.onActivityResult(4, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filtersApplyToTheOriginalPhoto() {
        editor.layMagic.performClick();
        assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        givePhoto();
        editor.layMagic.performClick();
        tap(editor.recyclerViewFilter, 1);
        assertEquals(Color.WHITE, label(editor.recyclerViewFilter, 1).getCurrentTextColor());
        // Pixel (0, 0) lies in the red half of the source, so each expected colour is what that
        // filter gives for pure red. The tapped row's label turns white.
        assertEquals(Color.rgb(76, 76, 76), editor.currentBitmap.getPixel(0, 0));
        tap(editor.recyclerViewFilter, 3);
        assertEquals(Color.CYAN, editor.currentBitmap.getPixel(0, 0));
        assertSame(editor.currentBitmap, editor.filterView.getBitmap());
    }

    static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    void drag(float x, float y, float dx) {
        // All three events share one timestamp. The down event lands at x, and the move and up
        // events land at x + dx on the same row, giving one straight drag on stickerView.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            float at = action == MotionEvent.ACTION_DOWN ? x : x + dx;
            editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at, y, 0));
        }
    }

    @Test
    public void stickersFromTwoCategoriesAreDrawnAndDragged() {
        editor.laySticker.performClick();
        tap(editor.recyclerViewSticker, 0);
        assertEquals(View.GONE, editor.layStickerTab.getVisibility());
        editor.laySticker.performClick();
        tap(editor.recyclerViewStickerMenu, 1);
        tap(editor.recyclerViewSticker, 1);
        int x = editor.stickerView.getWidth() / 2, y = editor.stickerView.getHeight() / 2;
        // Drags whatever sticker lies at the centre 100 pixels right. Afterwards the centre and
        // the point 100 to its right show two different sticker colours, and once the view is
        // locked the reverse drag changes nothing.
        drag(x, y, 100);
        Bitmap drawn = draw(editor.stickerView);
        assertEquals(0xFFEC407A, drawn.getPixel(x, y));
        assertEquals(0xFFFBC02D, drawn.getPixel(x + 100, y));
        editor.stickerView.setLocked(true);
        drag(x + 100, y, -100);
        assertEquals(0xFFFBC02D, draw(editor.stickerView).getPixel(x + 100, y));
    }

    @Test
    public void doneDrawsTheTextInTheChosenColourAsASticker() {
        editor.layText.performClick();
        // Pressing Done with empty text only shows a toast. After the text, a font and colour row
        // 2 are chosen, Done adds the text as a bitmap sticker and closes the tab.
        editor.layDone.performClick();
        assertEquals("Please enter text", ShadowToast.getTextOfLatestToast());
        editor.editText.setText("Guru");
        editor.layFontType.performClick();
        tap(editor.recyclerViewFont, 0);
        editor.layColor.performClick();
        tap(editor.recyclerViewColor, 2);
        editor.layDone.performClick();
        assertEquals(View.GONE, editor.layTextTab.getVisibility());
        Bitmap text = ((BitmapDrawable) editor.stickerView.stickers.get(0).drawable).getBitmap();
        int[] pixels = new int[text.getWidth() * text.getHeight()];
        text.getPixels(pixels, 0, text.getWidth(), 0, 0, text.getWidth(), text.getHeight());
        // Antialiasing blends the edge pixels, so the test only asks that some pixel has exactly
        // the chosen colour.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == 0xFFF44336));
    }

    @Test
    public void saveWritesThePictureAndOpensTheSavedImageScreen() throws Exception {
        givePhoto();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File folder = new File(Environment.getExternalStorageDirectory(), "Guru Purnima Photo Frame");
        // A plain file where the picture folder belongs makes the first save fail, with a toast
        // and no dialog left showing. Deleting that file lets the second save create the folder.
        assertTrue(folder.createNewFile());
        editor.laySaveImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(folder.delete());
        editor.laySaveImage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap png = BitmapFactory.decodeFile(AppConstants.imagePath);
        assertTrue(AppConstants.imagePath.startsWith(Environment.getExternalStorageDirectory() + "/Guru Purnima Photo Frame/"));
        int y = png.getHeight() / 2;
        // At mid-height, the quarter and three-quarter points show the photo's red and blue
        // halves. x = 5, near the left edge, has to show a different fixed colour, so the saved
        // picture is not the photo alone.
        assertEquals(0xFFE65100, png.getPixel(5, y));
        assertEquals(Color.RED, png.getPixel(png.getWidth() / 4, y));
        assertEquals(Color.BLUE, png.getPixel(png.getWidth() * 3 / 4, y));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        assertEquals(ImageSaveActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateIconOffersAVideoAd() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        // With no active network the icon only shows a toast. Online but with no ad loaded, it
        // shows a toast starting with No video available.
        editor.imgRate.performClick();
        assertEquals("Connect to Internet", ShadowToast.getTextOfLatestToast());
        network.setActiveNetworkInfo(online);
        editor.imgRate.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No video available"));
        // Once an ad is loaded, the click shows it instead of a toast. The ad is consumed, so
        // isLoaded turns false, and the editor's alert dialog is closed.
        editor.rewardAd.adLoadedForTest();
        ShadowToast.reset();
        editor.imgRate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, ShadowToast.getLatestToast());
        assertFalse(editor.rewardAd.isLoaded());
        assertFalse(editor.alertDialog.isShowing());
    }
}
