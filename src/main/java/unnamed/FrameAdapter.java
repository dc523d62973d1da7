/*
 * Shows frame drawables one position after their index in frames, following a text-only Close
 * item. Every tap reports the raw position to the activity, and a tap on position 0 also hides the
 * frame tab.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

import java.util.ArrayList;

/** The editor's frame row. Position 0 is a leading "Close" item that closes the tab. */
public class FrameAdapter extends ItemAdapter {

    public interface FrameSelectListener {
        void onFrameSelected(int position);
    }

    public final ArrayList<FrameItem> frames;

    public FrameAdapter(final Activity activity, ArrayList<FrameItem> frames) {
        super(activity);
        this.frames = frames;
        // The activity must both implement FrameSelectListener and be an ImageMakerActivity for
        // these casts to hold.
        clickHandler = position -> {
            ((FrameSelectListener) activity).onFrameSelected(position);
            // onFrameSelected(0) still runs before the tab closes.
            if (position == 0) {
                ((ImageMakerActivity) activity).hideFrameTab();
            }
        };
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.label.setTextColor(Color.WHITE);
        if (position == 0) {
            holder.label.setText("Close");
        } else {
            holder.image.setImageResource(frames.get(position - 1).getImageResource());
        }
    }

    @Override
    public int getItemCount() {
        return frames.size() + 1;
    }
}
