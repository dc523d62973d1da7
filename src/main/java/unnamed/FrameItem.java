/*
 * Wraps one drawable resource id; FrameAdapter shows the item at index i in position i + 1.
 */
package unnamed;

/** A frame: its drawable, transparent where the photo shows through. */
public class FrameItem {

    public final int imageResource;

    public FrameItem(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getImageResource() {
        return imageResource;
    }
}
