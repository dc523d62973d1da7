/*
 * Click handler for the editor's text button. It only reveals layTextTab, so hiding the tab and
 * reading the entered text happen elsewhere.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** layText: opens the text tab. */
public class TextClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public TextClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.layTextTab.setVisibility(View.VISIBLE);
    }
}
