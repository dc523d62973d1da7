/*
 * Binds each saved image by loading its path into the item's image as a file uri, with one item
 * per path.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

/**
 * A grid of saved images. With a fragment given, a tap shows the image full size through
 * CreationFragment.showImage.
 */
public class ImageGridAdapter extends ItemAdapter {

    public final ArrayList<String> imagePaths;
    public final CreationFragment fragment;

    public ImageGridAdapter(Activity activity, final ArrayList<String> imagePaths, CreationFragment fragment) {
        super(activity);
        this.imagePaths = imagePaths;
        this.fragment = fragment;
        clickHandler = position -> {
            // Without a fragment, taps do nothing.
            if (this.fragment != null) {
                File file = new File(imagePaths.get(position));
                // The position passed is the index into imagePaths, along with the file's name and
                // full path.
                CreationFragment.showImage(Uri.fromFile(file), file.getName(), position, file.getPath());
            }
        };
    }

    @Override
    public void bind(Holder holder, int position) {
        holder.image.setImageURI(Uri.fromFile(new File(imagePaths.get(position))));
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }
}
