/*
 * Acts only when the reveal layout shows its secondary view: it sets the shared static
 * AppConstants.revealState to 0 and hides the activity's save button. The main-view callback does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.fabreveal.FABRevealLayout;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/**
 * Keeps the editor's reveal state with the menu: while the menu (secondary view) shows, the state
 * is 0 and the save button is hidden. Closing it is handled where it is closed.
 */
public class RevealChangeListener implements FABRevealLayout.OnRevealChangeListener {

    public final ImageMakerActivity activity;

    public RevealChangeListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMainViewAppeared(FABRevealLayout layout, View mainView) {
    }

    @Override
    public void onSecondaryViewAppeared(FABRevealLayout layout, View secondaryView) {
        // Static, so this state is shared by every editor instance.
        AppConstants.revealState = 0;
        activity.fabSave.setVisibility(View.GONE);
    }
}
