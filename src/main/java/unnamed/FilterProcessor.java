/*
 * Runs a 4x5 colour matrix over every pixel of the set image and returns the result as a new
 * ARGB_8888 bitmap, leaving the source bitmap unchanged. setImage and setFilter must both be
 * called before getFilteredBitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Applies a FilterItem's colour matrix to every pixel of a bitmap, giving a new ARGB_8888 bitmap.
 */
public class FilterProcessor {

    public Bitmap image;
    public float[] filter;

    public FilterProcessor(Context context) {
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setFilter(float[] filter) {
        this.filter = filter;
    }

    public Bitmap getFilteredBitmap() {
        int width = image.getWidth(), height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Channels are unpacked in R, G, B, A order to match the matrix columns; >>> keeps
            // alpha non-negative.
            int[] in = {(p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF, p >>> 24};
            int[] out = new int[4];
            for (int row = 0; row < 4; row++) {
                // Each output channel starts at its row's offset column: a red row of {0.5, 0, 0,
                // 0, 10} maps red 200 to 0.5 * 200 + 10 = 110.
                float v = filter[row * 5 + 4];
                for (int col = 0; col < 4; col++) {
                    v += filter[row * 5 + col] * in[col];
                }
                // Rounded and clamped, so a result outside 0..255 saturates instead of spilling
                // into the neighbouring channel when repacked.
                out[row] = Math.max(0, Math.min(255, Math.round(v)));
            }
            pixels[i] = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
