/*
 * Shows the app's saved images as a two-column grid and switches to a single-image view with share
 * and delete actions. Once the view is created, bindViews stores the views in static fields,
 * setupGrid fills the grid from a MediaStore query, and setClickListeners wires the bars. That
 * order matters because each later step reads those fields. The static showImage and share methods
 * work through that static state, chiefly shareUri and shareText, and through StartActivity's
 * context, so they can run without a fragment instance. Whether the bottom bar is visible tells
 * single-image mode from album mode, and that choice drives delete and the bar layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.StartActivity;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.util.TouchImageView;

import java.io.File;
import java.util.ArrayList;

public class CreationFragment extends Fragment {
    /**
     * Only the bucket name, display name and data columns are requested; loadImagePaths reads the
     * path from the data column.
     */
    public String projection[] = {"",
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA};
    /**
     * The single placeholder is bound to the app name, so only images in the bucket named after
     * the app match.
     */
    public String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
    public static Intent shared_Intent;
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public ImageGridAdapter adapter;
    public static String imagePath;
    public static Uri imageUri;
    public RecyclerView recyclerView;
    /**
     * Static so that the static showImage, showNoImage and setDeleteVisibility can reach them;
     * every call to bindViews overwrites them with the newest view's widgets.
     */
    public static LinearLayout backLayout, favLayout, deleteLayout;
    public static RelativeLayout bottomLayout;
    public static TouchImageView fullImageView;
    public static TextView noImageText;
    public static int position = 0;
    public AdView adView;
    public static TextView titleText;
    public CreationFragment instance;
    public static CardView instagramButton, whatsappButton, facebookButton, shareButton;
    public static String shareText;
    public static Uri shareUri;
    public static String subject;

    /**
     * Static entry point that routes to confirmDelete on the given fragment.
     */
    public static void refreshBottomBar(CreationFragment creationFragment) {
        creationFragment.confirmDelete();
    }

    //region Life Cycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        // Ads are set up during inflation, before bindViews, and read only the ad view.
        setupAds(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Must run before setupGrid and setClickListeners, which use the fields it fills.
        bindViews(view);
        setupGrid();
        setClickListeners();

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // recyclerView is non-null only after bindViews, so this rebuilds the grid only once the
        // view exists, which refreshes the list each time the page becomes visible.
        if (isVisibleToUser && recyclerView != null) {
            // here you can access the initialize view and perform the required opreation.
            setupGrid();
        }
    }

    //endregion


    //region Set up and SerListner And binding

    /**
     * Bind all views
     *
     * @param view
     */
    public final void bindViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerView);
        noImageText = view.findViewById(R.id.noImage);
        bottomLayout = view.findViewById(R.id.layBottom);
        backLayout = view.findViewById(R.id.layBack);
        favLayout = view.findViewById(R.id.layFav);
        deleteLayout = view.findViewById(R.id.layDelete);
        titleText = view.findViewById(R.id.txtTitle);
        fullImageView = view.findViewById(R.id.imgFull);
        instagramButton = view.findViewById(R.id.instagram_btn);
        whatsappButton = view.findViewById(R.id.whatsapp_btn);
        facebookButton = view.findViewById(R.id.fb_btn);
        shareButton = view.findViewById(R.id.sharebtn);
        // Starts sharing from the fixed app image URI until showImage replaces it with the chosen
        // image.
        shareUri = Uri.parse(AppConstants.shareImageUri);
        scanImage();
        subject = getString(R.string.app_name);
        // Fills shareText for all the share methods; it needs StartActivity.appContext to be set
        // already.
        buildShareText();
    }

    /**
     * Setup Ads.
     *
     * @param view
     */
    public final void setupAds(View view) {
        adView = view.findViewById(R.id.mAdView);
        // When there is no connection the ad view is hidden with GONE, so it takes no layout
        // space.
        if (NetworkUtil.isOnline(getActivity())) {//check internet
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Set click listner.
     */
    public final void setClickListeners() {
        backLayout.setOnClickListener(new BackClickListener(this));
        favLayout.setOnClickListener(new FavClickListener(this));
        deleteLayout.setOnClickListener(new DeleteClickListener(this));
    }

    //endregion

    //region Load image from Path ang grid view show

    public void onFileDeleted(File file) {
        // On KitKat and above only the single deleted file is rescanned; older releases broadcast
        // a media-mounted intent for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(getActivity(), new String[]{file.toString()}, null, new FileScanListener(this));

        } else {
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // The whole list is cleared, not just this file, and the empty text is shown with delete
        // hidden; deleteAllImages calls this once per file.
        imagePaths.clear();
        adapter.notifyDataSetChanged();
        noImageText.setVisibility(View.VISIBLE);
        setDeleteVisibility(0);
    }

    public final void loadImagePaths() {
        // Cleared first so repeated calls from setupGrid do not add the same paths twice.
        imagePaths.clear();
        String[] args = {getResources().getString(R.string.app_name)};
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, args,
                null);
        // A null cursor leaves the list empty, which setupGrid then shows as the no-image state.
        if (cursor != null) {

            int i = 0;
            cursor.moveToFirst();
            // Walks exactly getCount rows from the first one, adding one path per row; a count of
            // 0 adds nothing.
            while (i < cursor.getCount()) {

                final String data = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                imagePaths.add(data);
                cursor.moveToNext();
                i++;
            }
            cursor.close();

        }

    }

    public final void setupGrid() {
        loadImagePaths();
        instance = new CreationFragment();
        adapter = new ImageGridAdapter(getActivity(), imagePaths, instance);
        // Two columns, with a new adapter on each call, so the grid always shows the freshly
        // loaded list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);

        if (imagePaths.size() == 0) {
            noImageText.setVisibility(View.VISIBLE);
        } else {
            noImageText.setVisibility(View.GONE);
        }

        // Returns the screen to album mode, which also makes confirmDelete choose delete-all.
        hideViews();

        // Hides delete when the list is empty, for example a size of 0 gives INVISIBLE.
        setDeleteVisibility(imagePaths.size());
        titleText.setText(getString(R.string.Album));
    }

    //endregion

    //region Touch image and Back press show-hide view and share action handle

    public static void showImage(Uri uri, String name, int pos, String path) {
        // Showing the bottom bar marks single-image mode; confirmDelete reads that state.
        backLayout.setVisibility(View.VISIBLE);
        favLayout.setVisibility(View.VISIBLE);
        titleText.setText(name);
        bottomLayout.setVisibility(View.VISIBLE);

        // Kept in static fields so the delete flow can use the selected image later.
        imageUri = uri;
        position = pos;
        imagePath = path;
        Log.e("hello", imagePath);
        fullImageView.setImageURI(uri);

        // Points every share method at this image, then rescans its file.
        shareUri = uri;
        scanImage();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        shared_Intent = intent; // Update the intent.

        // Listeners are set again on every call; each one leads to the static share method of its
        // name.
        instagramButton.setOnClickListener(new InstagramClickListener());
        whatsappButton.setOnClickListener(new WhatsappClickListener());
        facebookButton.setOnClickListener(new FacebookClickListener());
        shareButton.setOnClickListener(new ShareClickListener());
    }

    public static void onInstagramClick() {
        shareToInstagram();
    }

    public static void onWhatsappClick() {
        shareToWhatsapp();
    }

    public static void onFacebookClick() {
        shareToFacebook();
    }

    public static void onShareClick() {
        shareGeneric();
    }

    /**
     * An app counts as installed when the package manager knows its package; the lookup throws
     * NameNotFoundException otherwise.
     */
    public static boolean isFacebookInstalled() {
        try {
            StartActivity.appContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareGeneric() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        // With a non-null subject it is sent both as an SMS body and as the standard subject.
        if (subject != null) {
            intent.putExtra("sms_body", subject);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.setType("image/text");

        // The read-URI grant is added only on Marshmallow and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        intent.putExtra(Intent.EXTRA_TEXT, shareText);

        intent.putExtra(Intent.EXTRA_STREAM, shareUri);

        // Goes through a chooser, so the user picks the target app.
        StartActivity.appContext.startActivity(Intent.createChooser(intent, "Share image by..."));
    }

    public static void shareToFacebook() {
        // Checks for the fixed target package first and shows a toast instead of starting anything
        // if it is absent.
        boolean isFacebookInstalled = isFacebookInstalled();
        if (isFacebookInstalled){
            Intent intent = new Intent(Intent.ACTION_SEND);

            intent.setType("image/text");
            intent.setPackage("com.facebook.katana");

            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);

            StartActivity.appContext.startActivity(intent);
        } else {
            Toast.makeText(StartActivity.appContext, "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
        }

    }

    public static void shareToWhatsapp() {
        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.setType("image/text");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, shareUri);
        // Unlike the other targeted shares, this one has no pre-check; it relies on startActivity
        // throwing ActivityNotFoundException when no app takes the package.
        try {
            StartActivity.appContext.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(StartActivity.appContext, "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint("WrongConstant")
    public static void shareToInstagram() {
        // Same install check as shareToFacebook, but it also adds the read-URI grant on
        // Marshmallow and above.
        boolean isInstagramInstalled = isInstagramInstalled();
        if (isInstagramInstalled) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/text");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.putExtra(Intent.EXTRA_STREAM, shareUri);
            intent.setPackage("com.instagram.android");
            StartActivity.appContext.startActivity(intent);
        } else {
            Toast.makeText(StartActivity.appContext, "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isInstagramInstalled(){
        try {
            StartActivity.appContext.getPackageManager().getApplicationInfo("com.instagram.android", 0);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return  false;
        }
    }

    public static void scanImage() {
        // A null shareUri skips the scan.
        if (shareUri != null) {
            File file = new File(getRealPath(shareUri));
            MediaScannerConnection.scanFile(StartActivity.appContext, new String[]{file.toString()}, null, new ImageScanListener());
        }
    }

    public static String getRealPath(Uri uri) {
        ContentResolver contentResolver = StartActivity.appContext.getContentResolver();
        // When there is no cursor the URI's own path is used, for example a file URI of
        // /sdcard/a.jpg gives /sdcard/a.jpg.
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor == null){
            return uri.getPath();
        }

        // Reads the data column from the first row only.
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String result = cursor.getString(idx);
        cursor.close();

        return result;
    }

    public static void buildShareText() {
        String link = "http://play.google.com/store/apps/details?id=" + StartActivity.appContext.getPackageName();
        // Joins the app name and a store link built from the package name, split by a newline.
        shareText = "Created by :- " + StartActivity.appContext.getResources().getString(R.string.app_name) + "\n" + link;
    }

    public static void showNoImage() {
        noImageText.setVisibility(View.VISIBLE);
    }

    //endregion

    //region Show Image

    public void hideViews() {
        // INVISIBLE keeps the favourite button's space in the layout, while back and the bottom
        // bar use GONE and free theirs.
        favLayout.setVisibility(View.INVISIBLE);
        backLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        titleText.setText(getString(R.string.Album));
    }

    //endregion

    //region Delete image path wise image delete and  

    public final void showDeleteAllDialog() {

        // One listener object receives the clicks of both buttons.
        DeleteAllDialogListener dialogClickListener = new DeleteAllDialogListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure to delete all images?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("", dialogClickListener).show();

    }

    public void deleteAllImages() {
        String externalStoragePath = Environment.getExternalStorageDirectory().toString();

        String targetPath = externalStoragePath + File.separator + getResources().getString(R.string.app_name);

        File targetDirectory = new File(targetPath);

        // A missing path or a path to a plain file deletes nothing.
        if (targetDirectory.isDirectory()) {
            String[] children = targetDirectory.list();
            for (int i = 0; i < children.length; i++) {
                final File file = new File(targetDirectory, children[i]);

                file.delete();
                // Each file is removed and then handed to onFileDeleted for rescanning and list
                // reset.
                onFileDeleted(file);
            }
        }
    }

    public final void showDeleteConfirm() {

        DeleteDialogListener dialogClickListener = new DeleteDialogListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure to delete?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("", dialogClickListener).show();
    }

    public final void confirmDelete() {
        // A visible bottom bar means one image is open, so only that image is offered for
        // deletion; otherwise all images are.
        if (bottomLayout.getVisibility() == View.VISIBLE) {
            showDeleteConfirm();
        } else {
            showDeleteAllDialog();
        }

    }

    public static void setDeleteVisibility(int number) {
        // Only an exact 0 hides the button; any other count, negative included, shows it.
        if (number == 0) {
            deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            deleteLayout.setVisibility(View.VISIBLE);
        }
    }

    //endregion
}
