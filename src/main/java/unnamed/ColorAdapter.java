/*
 * Grid adapter over a ColorPalette: each cell is the base holder's image, cut to a third of its
 * height, made square and filled with a palette colour. The activity passed in must implement
 * ColorSelectListener, because the click handler casts it and passes the tapped colour.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/** The colour grid; a tap hands the colour itself to the listener. */
public class ColorAdapter extends ItemAdapter {

    public interface ColorSelectListener {
        void onColorSelected(int color);
    }

    public final ColorPalette palette;

    public ColorAdapter(final Activity activity, final ColorPalette palette) {
        super(activity);
        this.palette = palette;
        clickHandler = position -> ((ColorSelectListener) activity).onColorSelected(palette.colors[position]);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = super.onCreateViewHolder(parent, viewType);
        holder.image.getLayoutParams().height /= 3;
        holder.image.getLayoutParams().width = holder.image.getLayoutParams().height;
        return holder;
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.image.setBackgroundColor(palette.colors[position]);
    }

    @Override
    public int getItemCount() {
        return palette.colors.length;
    }
}
