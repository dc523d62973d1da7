/*
 * Loads the photo at AppConstants.imagePath into a crop view, reduced by a power of two if it is
 * large. The Crop button stores the cropped part in AppConstants.croppedBitmap, sets RESULT_OK and
 * closes. If the file cannot be decoded, the activity closes at once without setting a result.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.edmodo.cropper.CropImageView;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import unnamed.AppConstants;

/**
 * Crops the photo at AppConstants.imagePath: the user moves the crop window over the part to keep
 * and taps Crop; that part goes back to the editor in AppConstants.croppedBitmap.
 */
public class ImageCutActivity extends AppCompatActivity {

    public static final int MAX_SIDE = 2048;

    public CropImageView cropImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cut);
        cropImageView = findViewById(R.id.cropImageView);

        // Large camera photos are decoded at a power-of-two fraction of their size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only pass reads the image's size without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AppConstants.imagePath, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side is at most MAX_SIDE: for a 4000x3000
        // photo, 4000 / 1 exceeds 2048 but 4000 / 2 = 2000 does not, so inSampleSize is 2. A
        // failed bounds pass leaves the size negative, so the loop never runs.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(AppConstants.imagePath, options);
        // Null means the file is missing or is not an image; with no result set, the caller
        // receives RESULT_CANCELED.
        if (photo == null) {
            finish();
            return;
        }
        cropImageView.setImageBitmap(photo);
        findViewById(R.id.btnCrop).setOnClickListener(view -> {
            AppConstants.croppedBitmap = cropImageView.getCroppedImage();
            setResult(Activity.RESULT_OK);
            finish();
        });
    }
}
