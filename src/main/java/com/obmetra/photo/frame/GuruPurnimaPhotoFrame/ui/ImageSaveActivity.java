/*
 * Shows the image saved at AppConstants.imagePath and lets the user share it. onCreate binds the
 * views, parses the path into imageUri, asks the media scanner to index the file, shows a blurred
 * copy behind the sharp original, then wires the rate and back listeners and loads a banner ad
 * when online. Share buttons go through handleClick to shareToApp, which checks that the target
 * package is installed before shareImage sends the file through an ACTION_SEND intent with a
 * FileProvider content Uri. The ad view is paused, resumed and destroyed in step with the activity
 * lifecycle.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import java.io.File;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AppConstants;
import unnamed.BackClickListener;
import unnamed.ImageSaveScanListener;
import unnamed.NetworkUtil;
import unnamed.RateClickListener;

public class ImageSaveActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts as this instance and is passed where an Activity is needed, such as
     * NetworkUtil.isOnline and buildShareText.
     */
    public Activity activity = this;

    public ImageView shareImage, blurImage;
    public Uri imageUri;
    public TextView pathText;
    public String appName;
    public CardView shareButton;
    public CardView instagramButton;
    public CardView whatsappButton;
    public CardView facebookButton;
    public LinearLayout backLayout, homeLayout;
    public GifView rateGif;
    /**
     * Starts empty and is rebuilt by buildShareText at the start of each shareImage call.
     */
    public String shareText = "";
    public AdView adView;

    @Override
    public void onPause() {
        // adView is null until setupAds runs at the end of onCreate, so each lifecycle hook checks
        // it before use.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_save);

        // The order matters: loadImage writes into pathText and the image views that bindViews
        // looks up, and setupListeners uses rateGif and backLayout from bindViews.
        bindViews();
        loadImage();
        setupListeners();
        setupAds();
    }

    public final void bindViews() {
        shareButton = findViewById(R.id.sharebtn);
        instagramButton = findViewById(R.id.instagram_btn);
        whatsappButton = findViewById(R.id.whatsapp_btn);
        facebookButton = findViewById(R.id.fb_btn);

        shareImage = findViewById(R.id.shareImg);
        blurImage = findViewById(R.id.blurImg);
        backLayout = findViewById(R.id.imgBack);
        homeLayout = findViewById(R.id.imgHome);
        rateGif = findViewById(R.id.gifView);

        pathText = findViewById(R.id.txtPath);

        // The four share cards and the home layout all use this activity as listener, and
        // handleClick tells them apart by view id; back gets its own listener in setupListeners.
        shareButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        homeLayout.setOnClickListener(this);
    }

    public final void setupListeners() {
        rateGif.setImageResource(R.mipmap.rate);
        rateGif.setOnClickListener(new RateClickListener(this));
        backLayout.setOnClickListener(new BackClickListener(this));
    }

    public final void setupAds() {
        adView = findViewById(R.id.mAdView);
        // When offline, the ad view is set to GONE, so it takes no layout space and no request is
        // made.
        if (NetworkUtil.isOnline(this.activity)) {
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    public final void loadImage() {

        // The path has no scheme, and Uri.parse keeps the string as given, so
        // String.valueOf(imageUri) below hands decodeFile the same path.
        imageUri = Uri.parse(AppConstants.imagePath);

        // The scan reads imageUri, so it must come after the assignment above.
        scanMediaFile();

        pathText.setText(AppConstants.imagePath);

        appName = getString(R.string.app_name);

        Bitmap image = BitmapFactory.decodeFile(String.valueOf(imageUri));
        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 24 is close to the strongest
        // blur it allows.
        blurImage.setImageBitmap(blurBitmap(image, 24));
        // The sharp original is loaded from the Uri by the view itself, separately from the bitmap
        // decoded for the blur.
        shareImage.setImageURI(imageUri);
    }

    /**
     * Queries the content resolver for the row behind the Uri and reads its MediaStore DATA
     * column, which holds a file path. Only the first row is read. When the resolver returns no
     * cursor, it falls back to the Uri's own path, which for a scheme-less file path is the path
     * itself.
     */
    public final String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(android.provider.MediaStore.Images.ImageColumns.DATA);
            String fileName = cursor.getString(idx);
            cursor.close();
            return fileName;
        }
    }

    /**
     * Runs only when imageUri is set. It hands the file to the media scanner; the result goes to
     * ImageSaveScanListener.
     */
    public void scanMediaFile() {

        if (imageUri != null) {
            String scanPath = getPathFromUri(imageUri);

            File file = new File(scanPath);
            String[] paths = new String[]{file.toString()};
            // No MIME types are passed, so the scanner guesses the type from the file extension.
            MediaScannerConnection.scanFile(this, paths, null, new ImageSaveScanListener(this));
        }
    }

    @SuppressLint("NewApi")
    public final Bitmap blurBitmap(Bitmap bitmap, int radius) {

        try {
            // The blur runs on a fresh ARGB_8888 copy; if copying throws, the original bitmap is
            // used instead.
            bitmap = copyBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The output has the same size as the input, and both bitmaps are bound to the
        // RenderScript context through allocations.
        Bitmap outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(getApplicationContext());
        Allocation allocationIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation allocationOut = Allocation.createFromBitmap(rs, outBitmap);

        // U8_4 means four unsigned bytes per pixel, which matches the ARGB_8888 layout of both
        // bitmaps.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(allocationIn);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(allocationOut);

        // A new RenderScript context is created on each call, so it is destroyed here once the
        // blurred pixels are copied back into outBitmap.
        allocationOut.copyTo(outBitmap);
        rs.destroy();
        return outBitmap;
    }

    /**
     * Copies through an int array of width times height entries. For example, 1080 by 1920 gives
     * 2,073,600 ints, about 8.3 MB. The result is a mutable ARGB_8888 bitmap whatever the source
     * config.
     */
    public final Bitmap copyBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Bitmap copybitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        copybitmap.setPixels(pixels, 0, copybitmap.getWidth(), 0, 0, copybitmap.getWidth(), copybitmap.getHeight());
        return copybitmap;
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed. In that case
     * no share starts, and false tells shareToApp to show its toast.
     */
    public boolean shareToPackage(String packageName) {
        try {
            getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            shareImage(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each code picks a target: 1 to 5 and 7 name specific app packages, 6 sends with no package
     * so the system lets the user pick an app, and any other value does nothing. handleClick only
     * passes 1, 2, 3 and 6.
     */
    public void shareToApp(int shareOption) {
        switch (shareOption) {
            case 1: {
                if (!shareToPackage("com.whatsapp")) {
                    Toast.makeText(ImageSaveActivity.this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();

                }
            }
            break;
            case 2: {
                if (!shareToPackage("com.instagram.android")) {
                    Toast.makeText(ImageSaveActivity.this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 3: {
                if (!shareToPackage("com.facebook.katana")) {
                    Toast.makeText(ImageSaveActivity.this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 4: {
                if (!shareToPackage("com.facebook.orca")) {
                    Toast.makeText(ImageSaveActivity.this, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 5: {
                if (!shareToPackage("com.bsb.hike")) {
                    Toast.makeText(ImageSaveActivity.this, "Install Hike first", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case 6: {
                shareImage("");
            }
            break;
            case 7: {
                if (!shareToPackage("com.twitter.android")) {
                    Toast.makeText(ImageSaveActivity.this, "Install Twitter first", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            default: {
                // do nothing
            }
        }
    }

    /**
     * An empty appPackage leaves the intent open to any matching app; any other value limits it to
     * that package.
     */
    public final void shareImage(String appPackage) {

        buildShareText();

        String storeLink = "https://play.google.com/store/apps/details?id=" + this.getPackageName();

        File f = new File(AppConstants.imagePath);

        // The authority is the app's package name plus a fixed suffix. It must match the
        // FileProvider declared in the manifest, or getUriForFile throws.
        Uri imageUri = FileProvider.getUriForFile(ImageSaveActivity.this, getApplicationContext().getPackageName() + ".my.package.name.provider", f);

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

        sharingIntent.setType("*/*");
        if (!appPackage.equals("")) {
            sharingIntent.setPackage(appPackage);
        }
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // A second EXTRA_TEXT replaces the first, so receivers get this text with the https store
        // link.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "Created by :- " + getResources().getString(R.string.app_name) + "\n" + storeLink);
        startActivity(sharingIntent);
    }

    public void buildShareText() {
        String url = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        shareText = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + url;
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    /**
     * imgHome starts StartActivity with CLEAR_TOP, which removes any activities above an existing
     * StartActivity in the task, and finish closes this screen as well.
     */
    public final void handleClick(View v) {
        switch (v.getId()) {
            case R.id.imgHome: {
                Intent mainActivity = new Intent(getApplicationContext(), StartActivity.class);
                mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainActivity);
                finish();
                break;
            }
            case R.id.sharebtn: {
                shareToApp(6);
                break;
            }
            case R.id.instagram_btn: {
                shareToApp(2);
                break;
            }
            case R.id.fb_btn: {
                shareToApp(3);
                break;
            }
            case R.id.whatsapp_btn: {
                shareToApp(1);
                break;
            }
        }
    }
}
