/*
 * Lists font files by name, each label drawn in its own typeface, which is loaded from assets at
 * bind time, with the item's image hidden. Taps pass the position, which indexes fonts directly,
 * to the activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;

/** The fonts, each name shown in its own font. */
public class FontAdapter extends ItemAdapter {

    public interface FontSelectListener {
        void onFontSelected(int position);
    }

    public final ArrayList<FontItem> fonts;

    public FontAdapter(final Activity activity, ArrayList<FontItem> fonts) {
        super(activity);
        this.fonts = fonts;
        // The activity must implement FontSelectListener, or this cast fails on the first tap.
        clickHandler = position -> ((FontSelectListener) activity).onFontSelected(position);
    }

    @Override
    public void bind(Holder holder, int position) {
        String file = fonts.get(position).getFileName();
        holder.image.setVisibility(View.GONE);
        // Drops everything from the last dot on, so "Title.ttf" shows as "Title"; every file name
        // must contain a dot.
        holder.label.setText(file.substring(0, file.lastIndexOf('.')));
        holder.label.setTextColor(Color.WHITE);
        holder.label.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + file));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
