/*
 * Lists the chosen category's sticker bitmaps in the shared ItemAdapter holder layout. A tapped
 * position is reported to the hosting activity, which has to implement StickerSelectListener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;

/** The stickers of the selected category. */
public class StickerAdapter extends ItemAdapter {

    public interface StickerSelectListener {
        void onStickerSelected(int position);
    }

    public final ArrayList<Bitmap> stickers;

    public StickerAdapter(final Activity activity, ArrayList<Bitmap> stickers) {
        super(activity);
        this.stickers = stickers;
        // The cast runs at click time. An activity that lacks StickerSelectListener is accepted by
        // the constructor and throws ClassCastException only on the first tap.
        clickHandler = position -> ((StickerSelectListener) activity).onStickerSelected(position);
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.image.setImageBitmap(stickers.get(position));
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
