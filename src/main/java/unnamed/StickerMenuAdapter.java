/*
 * Shows the sticker categories as text-only rows, highlights the row at selectedPosition and
 * forwards taps to the hosting activity, which has to implement StickerMenuListener. A tap does
 * not move the highlight by itself; the listener has to call setSelectedPosition.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import java.util.ArrayList;

/** The sticker categories; the selected one is marked. */
public class StickerMenuAdapter extends ItemAdapter {

    public interface StickerMenuListener {
        void onStickerMenuSelected(int position);
    }

    public final ArrayList<StickerCategory> categories;
    public int selectedPosition = 0;

    public StickerMenuAdapter(final Activity activity, ArrayList<StickerCategory> categories) {
        super(activity);
        this.categories = categories;
        clickHandler = position -> ((StickerMenuListener) activity).onStickerMenuSelected(position);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row because both the old and the new highlighted row change colour. A
        // position outside the list simply leaves no row highlighted.
        notifyDataSetChanged();
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.image.setVisibility(View.GONE);
        holder.label.setText(categories.get(position).name);
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? activity.getResources().getColor(R.color.selected) : Color.TRANSPARENT);
        holder.label.setTextColor(position == selectedPosition ? Color.BLACK : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
