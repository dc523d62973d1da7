/*
 * Turns the editor's typed text into a sticker image and then clears the text field; empty input
 * only shows a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui.ImageMakerActivity;

/**
 * layDone: draws the typed text, in the chosen font and the field's colour, into a bitmap and adds
 * it to the picture as a sticker; the text tab closes.
 */
public class DoneClickListener implements View.OnClickListener {

    public final ImageMakerActivity activity;

    public DoneClickListener(ImageMakerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.editText.getText().toString();
        if (text.equals("")) {
            Toast.makeText(activity, "Please enter text", Toast.LENGTH_SHORT).show();
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(64);
        paint.setColor(activity.editText.getCurrentTextColor());
        paint.setTypeface(activity.selectedTypeface != null ? activity.selectedTypeface : Typeface.DEFAULT);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // The width is the measured text width rounded up plus 8, leaving 4 px on each side. The
        // height spans the font's top to bottom: top = -68 and bottom = 18 give 86 px.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 8,
                metrics.bottom - metrics.top, Bitmap.Config.ARGB_8888);
        // x = 4 is the left margin; placing the baseline at -top, which is positive because top is
        // negative, puts the tallest glyph at the bitmap's top edge.
        new Canvas(bitmap).drawText(text, 4, -metrics.top, paint);
        activity.stickerView.addSticker(new StickerDrawable(new BitmapDrawable(activity.getResources(), bitmap)));
        activity.editText.setText("");
        activity.layTextTab.setVisibility(View.GONE);
    }
}
