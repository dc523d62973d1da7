/*
 * Shows an image fitted and centred in the view, zooms it between 1x and 4x about the fingers on a
 * pinch, and pans it with one finger while zoomed. One matrix, m, holds the whole transform. fit()
 * resets m whenever the image or the size changes. The scale listener and the drag add their
 * changes to m, and fix() then pulls the image back so it covers the view or is centred in it.
 * scale tracks the zoom relative to the fitted size.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** ImageView with pinch zoom (1x to 4x) and panning while zoomed. */
public class TouchImageView extends ImageView {

    // Fields may still be null when the super constructor sets an image from XML.
    private Matrix m;
    private ScaleGestureDetector detector;
    /**
     * scale is the zoom relative to the fitted size, which fit() resets to 1; lastX and lastY hold
     * the previous touch position for panning.
     */
    private float scale = 1f, lastX, lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new Matrix();
        setScaleType(ScaleType.MATRIX);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the new total zoom: at scale 3.5 a factor of 1.5 gives 5.25, clamped to
                // 4, so the matrix is scaled by 4 / 3.5.
                float s = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                m.postScale(s / scale, s / scale, d.getFocusX(), d.getFocusY());
                scale = s;
                fix();
                return true;
            }
        });
        // Fits any image that XML set during the super constructor, now that m exists.
        fit();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private float viewW() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float viewH() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Fit-centre at scale 1. */
    private void fit() {
        Drawable d = getDrawable();
        // Waits until there is a drawable and a laid-out size; a drawable with no intrinsic size
        // is never fitted.
        if (m == null || d == null || viewW() <= 0 || viewH() <= 0
                || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, viewW(), viewH()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(m);
    }

    /** Centres the image on an axis where it is smaller than the view, else closes any gap. */
    private void fix() {
        Drawable d = getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(r);
        m.postTranslate(shift(r.left, r.right, viewW()), shift(r.top, r.bottom, viewH()));
        setImageMatrix(m);
    }

    private static float shift(float lo, float hi, float size) {
        // An image no larger than the view on this axis is centred: lo = 0, hi = 60, size = 100
        // shifts it by 20 to 20..80. A larger image has a gap on the low side closed by moving it
        // back, and a gap on the high side by moving it forward.
        if (hi - lo <= size) return (size - lo - hi) / 2f;
        if (lo > 0) return -lo;
        return hi < size ? size - hi : 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        detector.onTouchEvent(e);
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The parent may intercept, for example to page, only while the image is not
                // zoomed.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(scale > 1f);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the remaining finger becomes the drag baseline, so the
                // image does not jump.
                int keep = e.getActionIndex() == 0 ? 1 : 0;
                x = e.getX(keep);
                y = e.getY(keep);
                break;
            case MotionEvent.ACTION_MOVE:
                // One-finger moves pan only while zoomed and with no pinch under way, so a pinch's
                // focus movement is not also applied as a drag.
                if (scale > 1f && e.getPointerCount() == 1 && !detector.isInProgress()) {
                    m.postTranslate(x - lastX, y - lastY);
                    fix();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
