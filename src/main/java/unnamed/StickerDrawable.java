/*
 * Wraps a Drawable with its own transform Matrix, so that a sticker view can draw each sticker,
 * hit-test it and find its centre in view coordinates.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/** A drawable placed on a StickerView through its own matrix. */
public class StickerDrawable {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();
    public final int width, height;

    public StickerDrawable(Drawable drawable) {
        this.drawable = drawable;
        // A drawable with no intrinsic size reports -1. Clamping to 1 keeps the bounds non-empty
        // and the hit box at least one pixel wide.
        width = Math.max(1, drawable.getIntrinsicWidth());
        height = Math.max(1, drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, width, height);
    }

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restore();
    }

    /** True if the view point (x, y) falls on the sticker. */
    public boolean contains(float x, float y) {
        // Maps the touch point back into the drawable's own space, where the hit box is simply
        // 0..width by 0..height. A matrix that cannot be inverted, such as a scale of 0, matches
        // no point.
        Matrix inv = new Matrix();
        if (!matrix.invert(inv)) return false;
        float[] p = {x, y};
        inv.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= width && p[1] <= height;
    }

    /** Centre in view coordinates. */
    public float[] getCenter() {
        float[] p = {width / 2f, height / 2f};
        matrix.mapPoints(p);
        return p;
    }
}
