package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A clickable drawable span which extends {@link ImageSpan}.
 * 1. It draws its drawable vertically centered on the text line.
 * 2. It can handle click events.
 */
public abstract class ClickableImageSpan extends ImageSpan {

    public ClickableImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centres the drawable on the midpoint of ascent and descent. Example: y=100, ascent=-40,
        // descent=10 gives a midpoint of 85; with a drawable bottom of 30, transY is 70.
        int transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
        // save/restore keeps the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public String getSource() {
        return super.getSource();
    }

    /**
     * Click action to operate widgets.
     *
     * @param widget the clicked view.
     */
    public abstract void onClick(View widget);

}
