/*
 * Draws the span's drawable so that its bounds' bottom edge sits 9 pixels below the text baseline.
 * It is never placed lower than the line's bottom, and it is drawn by translating the canvas
 * first.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class AlignedImageSpan extends ImageSpan {

    public AlignedImageSpan(Drawable d) {
        super(d);
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        int transY = y - b.getBounds().bottom + 9;
        int bY = bottom - b.getBounds().bottom;
        // Clamp example: y=40, bounds bottom=30 and bottom=45 give transY=19 and bY=15, so 15 is
        // used and the image ends exactly at the line bottom.
        transY = transY > bY ? bY : transY;
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
