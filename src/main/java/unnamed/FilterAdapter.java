/*
 * Feeds a filter row in which each adapter position is one more than the index into filters, so
 * the row has filters.size() + 1 items. Each bind renders the shared sample bitmap through
 * FilterProcessor with that item's matrix. Taps pass the raw adapter position, including 0, to the
 * hosting activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import java.util.ArrayList;

/**
 * The editor's filter row: each filter's name over a sample image it has been applied to.
 * Position 0 is a leading "Close" item.
 */
public class FilterAdapter extends ItemAdapter {

    public interface FilterSelectListener {
        void onFilterSelected(int position);
    }

    public final ArrayList<FilterItem> filters;
    /**
     * Decoded once in the constructor and reused as the input for every item's preview.
     */
    public final Bitmap sample;

    public FilterAdapter(final Activity activity, ArrayList<FilterItem> filters) {
        super(activity);
        this.filters = filters;
        sample = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.rate);
        // The activity must implement FilterSelectListener, or this cast fails on the first tap.
        clickHandler = position -> ((FilterSelectListener) activity).onFilterSelected(position);
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.label.setTextColor(Color.WHITE);
        if (position == 0) {
            holder.label.setText("Close");
            return;
        }
        // Position 3, for example, shows filters.get(2).
        FilterItem item = filters.get(position - 1);
        FilterProcessor processor = new FilterProcessor(activity);
        processor.setImage(sample);
        processor.setFilter(item.getFilter());
        holder.image.setImageBitmap(processor.getFilteredBitmap());
        holder.label.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return filters.size() + 1;
    }
}
