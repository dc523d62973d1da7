/*
 * Binds each FrameItem's image resource into the shared holder. On a tap it stores the position in
 * the static AppConstants.selectedFrame and then starts ImageMakerActivity. The intent carries no
 * extras, so the position has to be stored before the start.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

import java.util.ArrayList;

/** The frame picker's grid: a tap picks that frame and opens the editor. */
public class ThemeAdapter extends ItemAdapter {

    public final ArrayList<FrameItem> themes;

    public ThemeAdapter(final Activity activity, ArrayList<FrameItem> themes) {
        super(activity);
        this.themes = themes;
        clickHandler = position -> {
            AppConstants.selectedFrame = position;
            activity.startActivity(new Intent(activity, ImageMakerActivity.class));
        };
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.image.setImageResource(themes.get(position).getImageResource());
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }
}
