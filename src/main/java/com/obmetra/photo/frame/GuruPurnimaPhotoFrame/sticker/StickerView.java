/*
 * Draws a list of stickers on top of the child views and lets the user pick the topmost sticker
 * under a finger, then drag, pinch-scale or twist it. Each sticker has its own matrix: the touch
 * handlers change it in place and dispatchDraw applies it. The last sticker in the list is drawn
 * last and hit-tested first. The selected sticker gets a blue outline unless the view is locked.
 * Stickers added before the view has a size wait in pending until onSizeChanged.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.StickerDrawable;

/** Holds the photo and frame as children and draws movable stickers over them. */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerTouched(StickerDrawable sticker);
    }

    /**
     * Draw order: index 0 is drawn first, so it lies at the bottom.
     */
    public final List<StickerDrawable> stickers = new ArrayList<>();
    private final List<StickerDrawable> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /**
     * The sticker that gestures act on and that gets the outline; addSticker and a touch down on a
     * sticker both set it.
     */
    private StickerDrawable current;
    private boolean locked, constrained;
    private OnStickerOperationListener listener;
    /**
     * Carried from one touch event to the next; a lastDist of -1 makes the next two-finger move
     * only record the distance and angle, without scaling.
     */
    private float lastX, lastY, lastDist, lastAngle;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        // 2 dp converted to pixels through the screen density.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public void addSticker(StickerDrawable sticker) {
        stickers.add(sticker);
        current = sticker;
        // Without a size yet, place it in onSizeChanged.
        if (getWidth() > 0 && getHeight() > 0) place(sticker);
        else pending.add(sticker);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Centres the sticker, scaled down to fit half the smaller side. */
    private void place(StickerDrawable s) {
        // The scale is capped at 1, so small stickers are never enlarged; a 1080x1920 view and an
        // 800x400 sticker give k = min(1, 540 / 800) = 0.675.
        float k = Math.min(1f, Math.min(getWidth(), getHeight()) / 2f / Math.max(s.width, s.height));
        s.matrix.setScale(k, k);
        // The translation uses the scaled size, so the sticker's centre lands on the view's
        // centre; in the example above the left edge goes to (1080 - 540) / 2 = 270.
        s.matrix.postTranslate((getWidth() - s.width * k) / 2f, (getHeight() - s.height * k) / 2f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (StickerDrawable s : pending) place(s);
            pending.clear();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerDrawable s : stickers) s.draw(canvas);
        // The contains check skips the outline when current has been taken out of the public list.
        if (!locked && current != null && stickers.contains(current)) {
            // The sticker's four corners in its own coordinates, mapped through its matrix so the
            // outline follows rotation and scale.
            float[] p = {0, 0, current.width, 0, current.width, current.height, 0, current.height};
            current.matrix.mapPoints(p);
            path.reset();
            path.moveTo(p[0], p[1]);
            for (int i = 2; i < 8; i += 2) path.lineTo(p[i], p[i + 1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    private StickerDrawable find(float x, float y) {
        // Searches from the end, so where stickers overlap the one drawn on top wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) return stickers.get(i);
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Takes the gesture from the child views only when a down lands on a sticker, so touches
        // elsewhere still reach the photo beneath.
        return !locked && ev.getActionMasked() == MotionEvent.ACTION_DOWN && find(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) return false;
        float x = ev.getX(), y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                StickerDrawable s = find(x, y);
                // Returning false on a down that hits no sticker means the rest of that gesture is
                // not delivered here.
                if (s == null) return false;
                current = s;
                // Stops ancestors such as scrolling parents from taking over a drag that started
                // on a sticker.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStickerTouched(s);
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger resets the pinch baseline, so the first two-finger move does not
                // scale by the jump from an old distance.
                lastDist = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Keep dragging with a finger that stays down.
                int keep = ev.getActionIndex() == 0 ? 1 : 0;
                x = ev.getX(keep);
                y = ev.getY(keep);
                lastDist = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                if (ev.getPointerCount() > 1) {
                    // Pointers 0 and 1 define the pinch: their distance drives the scale and the
                    // angle of the line between them drives the rotation, both about the sticker's
                    // centre.
                    float dx = ev.getX(1) - ev.getX(0), dy = ev.getY(1) - ev.getY(0);
                    float d = (float) Math.hypot(dx, dy);
                    float a = (float) Math.toDegrees(Math.atan2(dy, dx));
                    // Requiring both distances to exceed 1 px avoids dividing by zero and huge
                    // ratios; fingers that go from 100 to 150 px apart scale the sticker by 1.5.
                    if (lastDist > 1 && d > 1) {
                        float[] c = current.getCenter();
                        current.matrix.postScale(d / lastDist, d / lastDist, c[0], c[1]);
                        current.matrix.postRotate(a - lastAngle, c[0], c[1]);
                    }
                    lastDist = d;
                    lastAngle = a;
                } else {
                    // A one-finger drag moves the sticker by the change since the previous event,
                    // which is why lastX and lastY are updated after every case.
                    current.matrix.postTranslate(x - lastX, y - lastY);
                }
                if (constrained) {
                    float[] c = current.getCenter();
                    // Moves the sticker so its centre stays within 0..width and 0..height; a
                    // centre at x = -20 is shifted right by 20.
                    current.matrix.postTranslate(clamp(c[0], getWidth()) - c[0], clamp(c[1], getHeight()) - c[1]);
                }
                invalidate();
                break;
        }
        // These are also stored after a pointer goes up, so dragging resumes from the remaining
        // finger without a jump.
        lastX = x;
        lastY = y;
        return true;
    }

    private static float clamp(float v, float max) {
        return Math.max(0, Math.min(max, v));
    }
}
