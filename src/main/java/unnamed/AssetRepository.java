/*
 * Builds fresh lists of the editor's frames, colour filters, sticker categories and font files on
 * every call, and decodes sticker images from the assets. Frames come from four drawable resources
 * in a fixed order, so an index such as AppConstants.selectedFrame means the same frame between
 * calls.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor's frames, filters, sticker categories and fonts.
 */
public class AssetRepository {

    public static ArrayList<FrameItem> getFrames() {
        ArrayList<FrameItem> frames = new ArrayList<>();
        for (int resource : new int[]{R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4}) {
            frames.add(new FrameItem(resource));
        }
        return frames;
    }

    /** The frame picker's themes are the frames themselves. */
    public static ArrayList<FrameItem> getThemes() {
        return getFrames();
    }

    public static ArrayList<FilterItem> getFilters(Context context) {
        ArrayList<FilterItem> filters = new ArrayList<>();
        // Each array holds 20 values: four rows of five, one row per output channel R, G, B, A,
        // giving weights for the input R, G, B, A plus an offset. Grey gives every channel the
        // same weighted sum, and its weights add to 1.
        filters.add(new FilterItem("Grey", new float[]{
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0.299f, 0.587f, 0.114f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new FilterItem("Sepia", new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
        // Each channel becomes 255 minus itself, so 200 becomes 55; alpha is kept.
        filters.add(new FilterItem("Invert", new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
        return filters;
    }

    public static ArrayList<StickerCategory> getStickerCategories() {
        ArrayList<StickerCategory> categories = new ArrayList<>();
        categories.add(new StickerCategory("Hearts", "sticker/hearts"));
        categories.add(new StickerCategory("Stars", "sticker/stars"));
        return categories;
    }

    /** Decodes every image of the assets folder, in file-name order. */
    public static ArrayList<Bitmap> getStickerBitmaps(Context context, String folder) {
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        try {
            // An IOException from list or open ends the loop, and the bitmaps decoded so far are
            // still returned.
            String[] names = context.getAssets().list(folder);
            // Sorting keeps the sticker order stable, since the listing order is not guaranteed.
            Arrays.sort(names);
            for (String name : names) {
                InputStream in = context.getAssets().open(folder + "/" + name);
                // decodeStream returns null for a file that is not an image, and that null is
                // added to the list as well.
                bitmaps.add(BitmapFactory.decodeStream(in));
                in.close();
            }
        } catch (IOException ignored) {
        }
        return bitmaps;
    }

    public static ArrayList<FontItem> getFonts() {
        ArrayList<FontItem> fonts = new ArrayList<>();
        // Only the file names; FontItem receives them as given.
        for (String file : new String[]{"DejaVuSerif-Bold.ttf", "DejaVuSansMono.ttf", "DejaVuSans-Oblique.ttf"}) {
            fonts.add(new FontItem(file));
        }
        return fonts;
    }
}
