/*
 * Runnable that calls the editor's showAdDialog each time it runs, with no checks of its own.
 */
package unnamed;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/** Shows the editor's ad wait dialog. */
public class PostShowAdRunnable implements Runnable {

    public final ImageMakerActivity activity;

    public PostShowAdRunnable(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showAdDialog();
    }
}
