/*
 * Toggles which of two children is visible and tells a listener which one appeared. Children are
 * counted in layout order, skipping any ImageButton, so the first other child is the main view and
 * the second is the secondary view. Each reveal makes one VISIBLE and the other GONE, then calls
 * the matching listener method.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.fabreveal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * Switches between a main and a secondary child view. The FloatingActionButton child (an
 * ImageButton) is left alone. The switch is instant: there is no reveal animation.
 */
public class FABRevealLayout extends RelativeLayout {

    public interface OnRevealChangeListener {
        void onMainViewAppeared(FABRevealLayout layout, View mainView);

        void onSecondaryViewAppeared(FABRevealLayout layout, View secondaryView);
    }

    private OnRevealChangeListener listener;

    public FABRevealLayout(Context context) {
        super(context);
    }

    public FABRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRevealChangeListener(OnRevealChangeListener listener) {
        this.listener = listener;
    }

    public void revealMainView() {
        View main = child(0);
        show(main, child(1));
        if (listener != null) listener.onMainViewAppeared(this, main);
    }

    public void revealSecondaryView() {
        View secondary = child(1);
        show(secondary, child(0));
        if (listener != null) listener.onSecondaryViewAppeared(this, secondary);
    }

    private static void show(View shown, View hidden) {
        if (shown != null) shown.setVisibility(VISIBLE);
        if (hidden != null) hidden.setVisibility(GONE);
    }

    /** The n-th child that is not the FAB, looked up at call time. */
    private View child(int n) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // n counts down only past non-ImageButton children: for [ImageButton, A, B], child(1)
            // skips the button, passes A as n goes from 1 to 0, and returns B. A missing child
            // gives null, which show() skips.
            if (!(v instanceof ImageButton) && n-- == 0) return v;
        }
        return null;
    }
}
