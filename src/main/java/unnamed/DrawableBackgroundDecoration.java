/*
 * Draws a drawable over a view's padded content area, optionally cut to a fraction of that height
 * anchored at the top or bottom edge. The chainable setters fill the fields that draw reads:
 * setAnimated sets the top anchor, setClickable sets the bottom anchor and setAlpha sets the
 * height fraction.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DrawableBackgroundDecoration implements ChainableViewConfig {

    public Drawable drawable;

    public boolean anchorTop;
    public boolean anchorBottom;
    public float ratio;


    public void draw(View view, Canvas canvas) {
        // A missing drawable or a ratio of zero skips drawing entirely.
        if (drawable != null && ratio != 0) {
            Rect rect = new Rect();
            rect.left = view.getPaddingLeft();
            rect.top = view.getPaddingTop();
            rect.right = view.getWidth() - view.getPaddingRight();
            rect.bottom = view.getHeight() - view.getPaddingBottom();
            // The top anchor wins if both anchors are set. For example, a padded height of 200 and
            // a ratio of 0.25 give a 50-pixel strip. With neither anchor the full padded rect is
            // used and ratio has no effect on size.
            if (anchorTop) {
                rect.bottom = (int) (rect.top + (rect.bottom - rect.top) * ratio);
            } else if (anchorBottom) {
                rect.top = (int) (rect.bottom - (rect.bottom - rect.top) * ratio);
            }
            drawable.setBounds(rect);
            drawable.draw(canvas);
        }
    }


    public ChainableViewConfig setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public ChainableViewConfig setAnimated(boolean anchorTop) {
        this.anchorTop = anchorTop;
        return this;
    }


    @Override
    public ChainableViewConfig setAlpha(float ratio) {
        this.ratio = ratio;
        return this;
    }


    @Override
    public ChainableViewConfig setClickable(boolean anchorBottom) {
        this.anchorBottom = anchorBottom;
        return this;
    }
}
