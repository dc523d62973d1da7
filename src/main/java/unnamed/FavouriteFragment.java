/*
 * Keeps favourite image paths as a string set in a private SharedPreferences file and shows them
 * in a two-column grid. addFavourite and getFavourites are static so other screens can call them
 * without the fragment. The grid is rebuilt when the view is created, and again each time the tab
 * becomes visible once the view exists.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Home tab 2: the saved images marked favourite, kept in the app's preferences. */
public class FavouriteFragment extends Fragment {

    /**
     * Serves as both the preferences file name and the key of the set within it.
     */
    public static final String KEY = "favourites";

    public RecyclerView recyclerView;
    public TextView noImageText;

    public static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
    }

    public static void addFavourite(Context context, String path) {
        // The stored set is copied before it is changed, because Android does not allow editing
        // the instance getStringSet returns.
        Set<String> paths = new HashSet<>(preferences(context).getStringSet(KEY, new HashSet<String>()));
        paths.add(path);
        preferences(context).edit().putStringSet(KEY, paths).apply();
    }

    /** The favourite images that still exist, sorted by path. */
    public static ArrayList<String> getFavourites(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // Paths whose files no longer exist are skipped here but stay in the stored set.
        for (String path : preferences(context).getStringSet(KEY, new HashSet<String>())) {
            if (new File(path).exists()) {
                paths.add(path);
            }
        }
        Collections.sort(paths);
        return paths;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        noImageText = view.findViewById(R.id.noImage);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        showFavourites();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // recyclerView is null until onCreateView, and the visibility hint can arrive before that.
        if (isVisibleToUser && recyclerView != null) {
            showFavourites();
        }
    }

    public void showFavourites() {
        ArrayList<String> paths = getFavourites(getActivity());
        recyclerView.setAdapter(new ImageGridAdapter(getActivity(), paths, null));
        // The no-image text shows only when there are no favourites left to list.
        noImageText.setVisibility(paths.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
