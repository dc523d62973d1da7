/*
 * Builds the first home tab. Its layout holds one start button, and a tap on it opens
 * ImageThemeActivity, the frame picker, from the hosting activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.R;
import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageThemeActivity;

/** Home tab 0: the way into the frame picker. */
public class StartFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here as well would add the view twice.
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        view.findViewById(R.id.btnStart).setOnClickListener(
                v -> startActivity(new Intent(getActivity(), ImageThemeActivity.class)));
        return view;
    }
}
