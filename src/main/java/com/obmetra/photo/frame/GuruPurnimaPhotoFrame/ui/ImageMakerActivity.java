/*
 * Runs the photo-frame editor screen: the user picks a photo from the camera or gallery, crops it,
 * applies a frame, a filter, stickers and text, then saves the composed view as a PNG. A picked
 * image goes to tempPhotoFile, then to ImageCutActivity through AppConstants.imagePath, and comes
 * back as AppConstants.croppedBitmap, which becomes both originalBitmap and currentBitmap. The
 * bottom tabs (frame, filter, sticker, text) are sibling layouts whose visibility this class
 * toggles, and the adapters call back through the listener interfaces it implements. Interstitial
 * and rewarded ads are set up in onCreate, and the rewarded ad follows the activity lifecycle.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.fabreveal.FABRevealLayout;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AppConstants;
import unnamed.AssetRepository;
import unnamed.ColorAdapter;
import unnamed.ColorClickListener;
import unnamed.ColorPalette;
import unnamed.DoneClickListener;
import unnamed.EmptyUri;
import unnamed.FabClickListener;
import unnamed.FilterAdapter;
import unnamed.FilterItem;
import unnamed.FilterProcessor;
import unnamed.FilterPreviewView;
import unnamed.FontAdapter;
import unnamed.FontClickListener;
import unnamed.FrameAdapter;
import unnamed.MediaScanListener;
import unnamed.MenuClickListener;
import unnamed.NetworkUtil;
import unnamed.OptionClickListener;
import unnamed.PickImageClickListener;
import unnamed.PostHideAdRunnable;
import unnamed.PostShowAdRunnable;
import unnamed.RevealChangeListener;
import unnamed.RewardAdListener;
import unnamed.SaveClickListener;
import unnamed.SaveDialogClickListener;
import unnamed.StickerAdapter;
import unnamed.StickerCategory;
import unnamed.StickerClickListener;
import unnamed.StickerDrawable;
import unnamed.StickerMenuAdapter;
import unnamed.StickerTouchListener;
import unnamed.TextClickListener;
import unnamed.TextTab;

/**
 * The click handling is split two ways. layClose, layTheme and layMagic go through onClick to
 * handleClick, while the other controls get their own listener objects in setupClickListeners.
 * Those listeners receive this activity and reach its public fields and methods.
 */
public class ImageMakerActivity extends AppCompatActivity implements View.OnClickListener, FrameAdapter.FrameSelectListener, FilterAdapter.FilterSelectListener, FontAdapter.FontSelectListener, StickerAdapter.StickerSelectListener, StickerMenuAdapter.StickerMenuListener, ColorAdapter.ColorSelectListener {

    public InterstitialAd interstitialAd;
    public Activity activity = this;

    public ImageView imageView, imgRate;
    public RelativeLayout relImage, layCapture;
    public FABRevealLayout fabRevealLayout;
    public LinearLayout layClose, layPickImage, layTheme, layMagic, laySticker, layText, laySaveImage;
    public LinearLayout layMenuTab;
    public FloatingActionButton fabSave;
    public File tempPhotoFile;
    public RelativeLayout border;

    // Reward Ad
    public RewardedVideoAd rewardAd;
    public AlertDialog alertDialog;

    //Frame
    public LinearLayout layFrameTab;
    public RecyclerView recyclerViewFrame;
    public FrameAdapter frameAdapter;

    //Filter Tab
    public LinearLayout layFilterTab;
    public RecyclerView recyclerViewFilter;
    public FilterAdapter filterAdapter;
    public FilterPreviewView filterView;

    //Sticker
    public LinearLayout layStickerTab;
    public StickerView stickerView;
    public RecyclerView recyclerViewStickerMenu;
    public StickerMenuAdapter stickerMenuAdapter;
    public RecyclerView recyclerViewSticker;
    public StickerAdapter stickerAdapter;

    /**
     * currentBitmap stays null until a cropped image returns with request code 4, and
     * onMenuSelected refuses to act while it is null. originalBitmap keeps the unfiltered crop so
     * that each filter starts from it.
     */
    public Bitmap currentBitmap = null, originalBitmap;
    /**
     * Holds the bitmaps of the sticker category loaded last; applyStickerBitmap indexes into this
     * list.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();


    //Text
    public LinearLayout layTextTab;
    public EditText editText;
    public RelativeLayout relColor;
    public TextTab tabView, tabView2;
    public LinearLayout layFontType, layColor, layDone;
    public RecyclerView recyclerViewFont;
    public FontAdapter fontAdapter;
    /**
     * Stays null until onFontSelected succeeds with non-empty text.
     */
    public Typeface selectedTypeface = null;
    /**
     * Stays 0 until onColorSelected succeeds; it then holds the int that was passed in.
     */
    public int textColor = 0;

    //Color
    public RecyclerView recyclerViewColor;
    public ColorAdapter colorAdapter;
    public int colorPosition = 0;

    public int pendingAction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_maker);

        // The order matters: resetEditor and setupClickListeners use views that bindViews looks
        // up, and loadRewardAd needs the instance that setupRewardAd creates.
        bindViews();
        resetEditor();
        setupClickListeners();
        loadInterstitialAd();
        setupRewardAd();
        loadRewardAd();

        // Default VM policy, so file:// URIs can be handed to the camera app
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }

    /**
     * Puts the editor in its start state: the frame from AppConstants.selectedFrame, the secondary
     * reveal view showing with revealState 0, the save FAB hidden, and every tool tab closed.
     */
    public final void resetEditor() {
        imageView.setImageResource(AssetRepository.getFrames().get(AppConstants.selectedFrame).getImageResource());
        // The reveal listener is attached before revealSecondaryView so that it sees the change.
        setupRevealLayout(fabRevealLayout);
        fabRevealLayout.revealSecondaryView();
        fabSave.setVisibility(View.GONE);
        AppConstants.revealState = 0;

        // The shared temp file is placed on external storage when that is mounted, and in the
        // app's private files directory otherwise. Both camera capture and gallery copy write to
        // this file.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
        }

        layFilterTab.setVisibility(View.GONE);
        layStickerTab.setVisibility(View.GONE);
        layTextTab.setVisibility(View.GONE);
        layFrameTab.setVisibility(View.GONE);

        // Stickers start unlocked and constrained on a white background; SaveImageTask locks them
        // only while it captures.
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    public final void setupClickListeners() {
        // Starts the frame animation on the rate icon; the background has to be set before it can
        // be cast to AnimationDrawable.
        imgRate.setBackgroundResource(R.drawable.xml_anim_rate);
        AnimationDrawable rateAnim = (AnimationDrawable) imgRate.getBackground();
        rateAnim.start();

        imgRate.setOnClickListener(new MenuClickListener(this));
        fabSave.setOnClickListener(new FabClickListener(this));
        layPickImage.setOnClickListener(new PickImageClickListener(this));
        laySaveImage.setOnClickListener(new SaveClickListener(this));
        stickerView.setOnStickerOperationListener(new StickerTouchListener(this));
        layDone.setOnClickListener(new DoneClickListener(this));
        layFontType.setOnClickListener(new FontClickListener(this));
        layColor.setOnClickListener(new ColorClickListener(this));
        laySticker.setOnClickListener(new StickerClickListener(this));
        layText.setOnClickListener(new TextClickListener(this));
    }

    @Override
    public void onResume() {
        // The rewarded ad is passed each lifecycle event before the superclass call, and every
        // call is skipped if setup never created it.
        if (rewardAd != null)
            rewardAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (rewardAd != null)
            rewardAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (rewardAd != null)
            rewardAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Each post goes through a new Handler on the calling thread's looper, so the runnable runs
     * after the current message finishes instead of inline.
     */
    public void postHideAd() {
        new Handler().post(new PostHideAdRunnable(this));
    }

    public void postShowAd() {
        new Handler().post(new PostShowAdRunnable(this));
    }

    /**
     * When offline, only a toast is shown. When online without a loaded video, it shows a toast
     * and starts a new load, so a later tap can succeed.
     */
    public final void showVideoAd() {
        if (!NetworkUtil.isOnline(activity)) {
            Toast.makeText(activity, "Connect to Internet", Toast.LENGTH_SHORT).show();
        } else {
            if (rewardAd != null && rewardAd.isLoaded()) {
                if (rewardAd.isLoaded()) {
                    rewardAd.show();
                }
            } else {
                Toast.makeText(activity, "No video available right now. Please come back after sometime.",
                        Toast.LENGTH_SHORT).show();
                loadRewardAd();
            }
        }

    }

    /**
     * Creates a new InterstitialAd on every call and starts loading it with a fresh request.
     */
    public final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Expects setupRewardAd to have run first, because rewardAd is dereferenced without a null
     * check.
     */
    public final void loadRewardAd() {
        rewardAd.loadAd(getString(R.string.rewarded_ad_unit_id), new AdRequest.Builder().build());
    }

    /**
     * Gets the shared rewarded video instance and attaches the listener that reports ad events
     * back to this activity.
     */
    public final void setupRewardAd() {
        rewardAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardAd.setRewardedVideoAdListener(new RewardAdListener(this));
    }

    //    RecyclerView Click Listeners
    @Override
    public void onFrameSelected(int position) {
        // Adapter position 0 does nothing. Any other position is shifted down by one into the
        // frame list, so position 3 shows frame index 2.
        if (position != 0) {
            imageView.setImageResource(AssetRepository.getFrames().get(position - 1).getImageResource());
        }
    }

    @Override
    public void onFilterSelected(int position) {
        // Each filter starts from originalBitmap, not currentBitmap, so filters do not stack.
        // Picking position 2 and then position 5 yields only filter index 4 applied to the crop.
        // Position 0 just closes the filter tab.
        if (position != 0) {
            FilterProcessor filterProcessor = new FilterProcessor(activity);
            filterProcessor.setImage(originalBitmap);
            FilterItem item = AssetRepository.getFilters(activity).get(position - 1);
            filterProcessor.setFilter(item.getFilter());
            currentBitmap = filterProcessor.getFilteredBitmap();
            filterView.setFilterProgress(currentBitmap);
        } else {
            layFilterTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerSelected(int position) {
        applyStickerBitmap(position);
    }

    @Override
    public void onStickerMenuSelected(int position) {
        loadStickerCategory(position);
    }

    @Override
    public void onFontSelected(int position) {
        // Both font and color choices are refused while the text box is empty. Unlike frames and
        // filters, the font position indexes the font list directly, with no offset.
        if (editText.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            // Fonts are loaded from the assets subfolder "font", using each entry's file name.
            Typeface customFont = Typeface.createFromAsset(activity.getAssets(), "font" + File.separator + AssetRepository.getFonts().get(position).getFileName());
            editText.setTypeface(customFont);
            selectedTypeface = customFont;
        }
    }

    @Override
    public void onColorSelected(int position) {
        if (editText.getText().toString().equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
        } else {
            // The int received is applied as the text color as given and also stored in textColor.
            editText.setTextColor(position);
            textColor = position;
        }
    }


    /**
     * Hands the temp file path to the crop screen through the shared AppConstants.imagePath. The
     * crop result comes back through onActivityResult with request code 4.
     */
    public final void openCutActivity() {
        AppConstants.imagePath = tempPhotoFile.getPath();
        startActivityForResult(new Intent(activity, ImageCutActivity.class), 4);
    }

    /**
     * The position indexes the current stickerBitmaps, that is, the category loaded last (category
     * 0 until another is chosen). The tab closes after one sticker is added.
     */
    public final void applyStickerBitmap(int position) {
        Bitmap stickerBitmap = stickerBitmaps.get(position);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), stickerBitmap);
        StickerDrawable stickerDrawable = new StickerDrawable(drawable);
        stickerView.addSticker(stickerDrawable);
        layStickerTab.setVisibility(View.GONE);
    }

    /**
     * Swaps in the bitmaps of the chosen category and builds a new StickerAdapter over them,
     * because the old adapter still holds the previous list. It then marks the chosen row in the
     * category menu.
     */
    public final void loadStickerCategory(int position) {
        StickerCategory item = AssetRepository.getStickerCategories().get(position);
        String folder = item.getFolder();

        stickerBitmaps.clear();
        stickerBitmaps = AssetRepository.getStickerBitmaps(activity, folder);

        stickerAdapter = new StickerAdapter(activity, stickerBitmaps);
        recyclerViewSticker.setAdapter(stickerAdapter);
        stickerMenuAdapter.setSelectedPosition(position);
    }

    /**
     * Nothing runs until an image has been cropped. Id 0 opens the filter tab and id 3 starts the
     * save. Any other id is accepted but does nothing.
     */
    public final void onMenuSelected(int id) {
        if (currentBitmap == null) {
            Toast.makeText(activity, "Choose Image First", Toast.LENGTH_SHORT).show();
            return;
        }

        switch (id) {
            case 0:
                layFilterTab.setVisibility(View.VISIBLE);
                break;

            case 3:
                new SaveImageTask().execute();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    /**
     * Captures layCapture as it is drawn on screen, so the saved PNG contains the photo, frame,
     * filter, stickers and text together. A null result means nothing was written.
     */
    public class SaveImageTask extends AsyncTask<File, String, File> {

        public ProgressDialog progressDialog;

        public SaveImageTask() {

        }

        @Override
        public void onPreExecute() {
            // The progress dialog cannot be cancelled, so it stays up until onPostExecute
            // dismisses it.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // FilterPreviewView.isSaving and the sticker lock are raised before the drawing cache
            // is built, and onPostExecute lowers them again in every case.
            FilterPreviewView.isSaving = true;
            stickerView.setLocked(true);
            layCapture.buildDrawingCache();
        }

        @Override
        public File doInBackground(File... params) {
            // Reads the cache built in onPreExecute. The file goes to a folder named after the app
            // string, directly under external storage.
            Bitmap bitmap = layCapture.getDrawingCache();
            String root = Environment.getExternalStorageDirectory().toString();
            String myDir = root + File.separator + getResources().getString(R.string.app_name) + File.separator;
            // The timestamp has one-second resolution, so a save at that moment would be named
            // like 20240101_093015.png.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String fileName = timeStamp + ".png";
            File file = new File(myDir, fileName);
            File myFile = new File(myDir);
            // Only the last folder level is created here, and its parent is the external storage
            // root.
            if (!myFile.exists()) {
                myFile.mkdir();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A failed compress and any exception from opening or writing the stream both
                // return null. The try-with-resources closes the stream on every path.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }

                out.flush();

            } catch (Exception e) {
                return null;
            }
            // On success, AppConstants.imagePath is overwritten with the saved PNG's path, and
            // showSaveImageDialog reads it for its preview.
            AppConstants.imagePath = file.getAbsolutePath();
            return file;

        }

        @Override
        public void onPostExecute(File file) {
            // Disables the drawing cache and restores the sticker and preview state before
            // checking the result, so a failed save still leaves the editor usable.
            progressDialog.dismiss();
            layCapture.setDrawingCacheEnabled(false);
            stickerView.setLocked(false);
            FilterPreviewView.isSaving = false;
            // A null file means the PNG could not be written.
            if (file == null) {
                Toast.makeText(activity, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asks the media scanner to index the new PNG so that gallery apps can list it; the
            // listener gets this task.
            MediaScannerConnection.scanFile(activity, new String[]{file.toString()},
                    null, new MediaScanListener(this));
            showSaveImageDialog();
        }
    }

    public void hideFrameTab() {
        layFrameTab.setVisibility(View.GONE);
    }

    /**
     * Looks up every view and attaches each RecyclerView's layout manager and adapter, loading
     * frames, filters, sticker categories, fonts and colors from AssetRepository.
     */
    public final void bindViews() {
        imageView = findViewById(R.id.imageView);
        imgRate = findViewById(R.id.imgRate);
        relImage = findViewById(R.id.relImage);
        layCapture = findViewById(R.id.layCapture);
        fabRevealLayout = findViewById(R.id.fab_reveal_layout);
        layClose = findViewById(R.id.layClose);
        layPickImage = findViewById(R.id.layPickImage);
        layTheme = findViewById(R.id.layTheme);
        laySaveImage = findViewById(R.id.laySaveImage);
        layMagic = findViewById(R.id.layMagic);
        laySticker = findViewById(R.id.laySticker);
        layText = findViewById(R.id.layText);
        layMenuTab = findViewById(R.id.layMenuTab);
        fabSave = findViewById(R.id.fabSave);
        border = findViewById(R.id.border);

        // These three controls route through this activity's onClick to handleClick; the other
        // controls get dedicated listeners in setupClickListeners.
        layClose.setOnClickListener(this);
        layTheme.setOnClickListener(this);
        layMagic.setOnClickListener(this);

        //Frame Tab
        layFrameTab = findViewById(R.id.layFrameTab);
        recyclerViewFrame = findViewById(R.id.recyclerViewFrame);
        recyclerViewFrame.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        frameAdapter = new FrameAdapter(activity, AssetRepository.getFrames());
        recyclerViewFrame.setAdapter(frameAdapter);

        // Filter Tab
        layFilterTab = findViewById(R.id.layFilterTab);
        recyclerViewFilter = findViewById(R.id.recyclerViewFilter);
        recyclerViewFilter.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new FilterAdapter(activity, AssetRepository.getFilters(activity));
        recyclerViewFilter.setAdapter(filterAdapter);

        // Sticker Tab
        layStickerTab = findViewById(R.id.layStickerTab);
        stickerView = findViewById(R.id.stickerView);
        recyclerViewStickerMenu = findViewById(R.id.recyclerViewStickerMenu);
        recyclerViewStickerMenu.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        stickerMenuAdapter = new StickerMenuAdapter(activity, AssetRepository.getStickerCategories());
        recyclerViewStickerMenu.setAdapter(stickerMenuAdapter);
        recyclerViewSticker = findViewById(R.id.recyclerViewSticker);
        recyclerViewSticker.setLayoutManager(new GridLayoutManager(activity, 4));
        // Preloads the first sticker category so that the grid has content before the user picks a
        // category.
        stickerBitmaps.clear();
        stickerBitmaps = AssetRepository.getStickerBitmaps(activity, AssetRepository.getStickerCategories().get(0).getFolder());
        stickerAdapter = new StickerAdapter(activity, stickerBitmaps);
        recyclerViewSticker.setAdapter(stickerAdapter);

        // Text Tab
        relColor = findViewById(R.id.relColor);
        layTextTab = findViewById(R.id.layTextTab);
        editText = findViewById(R.id.editText);
        layFontType = findViewById(R.id.layFontType);
        layColor = findViewById(R.id.layColor);
        layDone = findViewById(R.id.layDone);
        recyclerViewFont = findViewById(R.id.recyclerViewFont);
        recyclerViewFont.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        fontAdapter = new FontAdapter(activity, AssetRepository.getFonts());
        recyclerViewFont.setAdapter(fontAdapter);

        // Color
        recyclerViewColor = findViewById(R.id.recyclerViewColor);
        // Colors are shown in a 10-column grid, and the sticker grid above uses 4 columns.
        recyclerViewColor.setLayoutManager(new GridLayoutManager(activity, 10));
        colorAdapter = new ColorAdapter(activity, new ColorPalette());
        recyclerViewColor.setAdapter(colorAdapter);
    }

    public final void setupRevealLayout(FABRevealLayout fabRevealLayout) {
        RevealChangeListener listener = new RevealChangeListener(this);
        fabRevealLayout.setOnRevealChangeListener(listener);
    }

    /**
     * layClose reveals the main view, marks revealState as 1 and shows the save FAB. layMagic
     * takes the same path as menu id 0, so it is also gated on a cropped image. layTheme just
     * opens the frame tab.
     */
    public final void handleClick(View view) {
        int id = view.getId();

        if (R.id.layClose == id) {
            fabRevealLayout.revealMainView();
            AppConstants.revealState = 1;
            fabSave.setVisibility(View.VISIBLE);
        } else if (R.id.layMagic == id) {
            onMenuSelected(0);
        } else if (R.id.layTheme == id) {
            layFrameTab.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Acts only while revealState is 0, so repeated calls do not re-run the reveal once the main
     * view is showing.
     */
    public void showFrameMenu() {
        if (AppConstants.revealState == 0) {
            fabRevealLayout.revealMainView();
            AppConstants.revealState = 1;
            fabSave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a non-cancelable dialog from dialog_ad that shows an animated GIF. It is kept in
     * alertDialog because the back key cannot close it.
     */
    public void showAdDialog() {
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);

            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_ad, null);
            alert.setView(view);
            alert.setCancelable(false);

            GifView gifView = view.findViewById(R.id.gifView);
            gifView.setImageResource(R.mipmap.ad);

            alertDialog = alert.create();
            // The transparent window background lets the inflated layout define the dialog's
            // visible shape.
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.show();
        }
    }

    //    Pick Image
    public void requestCameraPermission() {
        // The camera opens directly only when permission is already granted; otherwise request
        // code 102 is sent to onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 102);
        } else {
            openCamera();
        }
    }

    /**
     * Uses request code 3. The capture app writes into tempPhotoFile through EXTRA_OUTPUT, which
     * is why onActivityResult can go straight to cropping.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri uri;
            // Only mounted external storage gets a file URI for tempPhotoFile; otherwise
            // EmptyUri.URI is passed as the output.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                uri = Uri.fromFile(tempPhotoFile);
            } else {
                uri = EmptyUri.URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // When no app can handle image capture, ActivityNotFoundException is caught and the
            // tap has no visible effect.
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * Uses request code 2; the chosen content URI is copied into tempPhotoFile in
     * onActivityResult.
     */
    public final void openGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    //    Activity Results
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so a cancelled pick or crop leaves the
        // current image unchanged.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 2:
                    // The gallery image is copied into tempPhotoFile so that the crop screen gets
                    // the same file path as for a camera shot. If the copy fails, it shows a toast
                    // and stops before cropping.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                         OutputStream outputStream = new FileOutputStream(tempPhotoFile)) {
                        copyStream(inputStream, outputStream);
                    } catch (Exception e) {
                        Toast.makeText(activity, "Image could not be opened", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    openCutActivity();
                    break;

                case 3:
                    openCutActivity();
                    break;

                case 4:
                    // The cropped bitmap becomes both the working image and the unfiltered source,
                    // so earlier filters and the previous photo are dropped.
                    originalBitmap = currentBitmap = AppConstants.croppedBitmap;
                    // Clears relImage so that only the new preview view is left, then places a new
                    // FilterPreviewView tied to the border layout.
                    relImage.removeAllViews();

                    filterView = new FilterPreviewView(activity, null, border);
                    relImage.addView(filterView);

                    BitmapDrawable background = new BitmapDrawable(getResources(), currentBitmap);
                    filterView.setPhoto(getApplicationContext(), background);
                    break;

                default:
                    break;
            }
        }
    }

    //    Utils
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        // Copies in chunks of up to 1024 bytes until read returns -1; for example, 2500 bytes are
        // written as 1024, 1024 and 452. It does not close either stream; the caller's
        // try-with-resources does that.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @Override
    public void onBackPressed() {
        // Each back press closes one open tab, checked in the order filter, sticker, text, frame.
        // The activity closes only when no tab is open.
        if (layFilterTab.getVisibility() == View.VISIBLE) {
            layFilterTab.setVisibility(View.GONE);
        } else if (layStickerTab.getVisibility() == View.VISIBLE) {
            layStickerTab.setVisibility(View.GONE);
        } else if (layTextTab.getVisibility() == View.VISIBLE) {
            layTextTab.setVisibility(View.GONE);
        } else if (layFrameTab.getVisibility() == View.VISIBLE) {
            layFrameTab.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The three labels are passed along with the listener so that it can tell which option was
     * tapped.
     */
    public final void showPickOptions() {
        final CharSequence[] items = {"Take Photo", "Choose From Gallery", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select Option");
        builder.setItems(items, new OptionClickListener(this, items));
        builder.show();
    }

    /**
     * Shows the last saved image in a dialog that can be cancelled; its button gets both this
     * activity and the dialog.
     */
    public final void showSaveImageDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_image);
        dialog.setCancelable(true);

        ImageView imageView = dialog.findViewById(R.id.imageView);
        Button button = dialog.findViewById(R.id.btn_save);

        // Uses the path that SaveImageTask set on success; this dialog is shown only after a
        // successful save.
        imageView.setImageURI(Uri.parse(AppConstants.imagePath));

        button.setOnClickListener(new SaveDialogClickListener(this, dialog));

        dialog.show();
    }
}
