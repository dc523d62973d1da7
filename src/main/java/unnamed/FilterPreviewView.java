/*
 * Draws one bitmap scaled to fit and centred in the view. setPhoto and setFilterProgress swap the
 * bitmap and invalidate. Every draw also matches the optional border's visibility to the static
 * isSaving flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** Shows the (filtered) photo fit-centre and keeps the editing border hidden while saving. */
public class FilterPreviewView extends View {

    /**
     * Static, so one value covers every instance; while it is true, onDraw hides the border.
     */
    public static boolean isSaving;
    private final RelativeLayout border;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private Bitmap bitmap;

    public FilterPreviewView(Context context, AttributeSet attrs, RelativeLayout border) {
        super(context, attrs);
        this.border = border;
        // Gives a view that has no layout params yet full-size params, so it fills its parent when
        // added without any.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setPhoto(Context context, BitmapDrawable photo) {
        bitmap = photo.getBitmap();
        if (border != null) border.setVisibility(VISIBLE);
        invalidate();
    }

    public void setFilterProgress(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border is an editing outline and must stay out of the saved capture. Only change it
        // when needed, since setVisibility invalidates and would redraw in a loop.
        int vis = isSaving ? INVISIBLE : VISIBLE;
        if (border != null && border.getVisibility() != vis) border.setVisibility(vis);
        // A missing or empty bitmap is skipped, which keeps the scale below from dividing by zero.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        // The smaller ratio makes the whole bitmap fit: a 1000x800 view with a 500x500 bitmap
        // gives s = min(2, 1.6) = 1.6, so the image is drawn at 800x800 and dst is (100, 0, 900,
        // 800).
        float s = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * s, h = bitmap.getHeight() * s;
        dst.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }
}
