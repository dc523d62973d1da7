/*
 * Runs each filter from AssetRepository.getFilters over a two-pixel bitmap through
 * FilterProcessor. It compares both output pixels with fixed expected colours. The calls go
 * setImage, then setFilter, then getFilteredBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FilterProcessorTest {

    /** Filters a red pixel and a half-transparent (10, 20, 30) one with the filter at `index`. */
    static int[] filter(int index) {
        FilterProcessor processor = new FilterProcessor(null);
        processor.setImage(Bitmap.createBitmap(new int[]{Color.RED, Color.argb(128, 10, 20, 30)}, 2, 1, Bitmap.Config.ARGB_8888));
        processor.setFilter(AssetRepository.getFilters(null).get(index).getFilter());
        Bitmap out = processor.getFilteredBitmap();
        return new int[]{out.getPixel(0, 0), out.getPixel(1, 0)};
    }

    @Test
    public void eachFilterFollowsItsRule() {
        // Every expected second pixel keeps alpha 128, so each filter must leave alpha as it was.
        assertEquals(Color.rgb(76, 76, 76), filter(0)[0]);
        assertEquals(Color.argb(128, 18, 18, 18), filter(0)[1]);
        assertEquals(Color.rgb(100, 89, 69), filter(1)[0]);
        assertEquals(Color.argb(128, 25, 22, 17), filter(1)[1]);
        // Index 2 expects each colour channel replaced by 255 minus it: red becomes cyan, and 10,
        // 20, 30 become 245, 235, 225.
        assertEquals(Color.CYAN, filter(2)[0]);
        assertEquals(Color.argb(128, 245, 235, 225), filter(2)[1]);
    }
}
