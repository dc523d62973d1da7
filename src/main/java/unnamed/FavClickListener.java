/*
 * Adds CreationFragment.imagePath to the favourites set, then shows a toast; adding a path that is
 * already there leaves the set unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/** Favourite: marks the image the album shows as a favourite. */
public class FavClickListener implements View.OnClickListener {

    public final CreationFragment fragment;

    public FavClickListener(CreationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        FavouriteFragment.addFavourite(fragment.getActivity(), CreationFragment.imagePath);
        Toast.makeText(fragment.getActivity(), "Added to favourites", Toast.LENGTH_SHORT).show();
    }
}
