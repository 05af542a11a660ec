/*
 * Draws a cover drawable over a view's content area inside its padding, optionally limited to a
 * strip whose height is a ratio of that area, anchored at the top or bottom. The fluent setters
 * return ICoverDrawableAttribute for chaining, and the owning view calls drawCover with its canvas
 * when drawing.
 */
package com.wellatro.news.helper.image;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CoverDrawable implements ICoverDrawableAttribute {

    public Drawable coverDrawable;
    public float coverDrawableHeightRatio;
    public boolean coverStartFromTop;
    public boolean coverStartFromBottom;


    public void drawCover(View v, Canvas canvas) {
        // Nothing is drawn when there is no drawable or the ratio is zero.
        if (coverDrawable != null && coverDrawableHeightRatio != 0) {
            // Bounds start as the full padded content area and are rebuilt on every draw, so size
            // changes are picked up.
            Rect bounds = new Rect();
            bounds.left = v.getPaddingLeft();
            bounds.top = v.getPaddingTop();
            bounds.right = v.getWidth() - v.getPaddingRight();
            bounds.bottom = v.getHeight() - v.getPaddingBottom();

            //设置cover的绘制位置
            if (coverStartFromTop) {
                // E.g. top padding 10, content height 200, ratio 0.25 gives bottom 10 + 50 = 60;
                // top wins if both flags are set, and with neither set the whole area is covered
                // whatever the ratio.
                bounds.bottom = (int) (bounds.top + (bounds.bottom - bounds.top) * coverDrawableHeightRatio);
            } else if (coverStartFromBottom) {
                bounds.top = (int) (bounds.bottom - (bounds.bottom - bounds.top) * coverDrawableHeightRatio);
            }

            coverDrawable.setBounds(bounds);
            coverDrawable.draw(canvas);
        }
    }


    /**
     * 设置遮盖
     */
    public ICoverDrawableAttribute setCoverDrawable(Drawable drawable) {
        // Not declared by ICoverDrawableAttribute, so it can only be called through a
        // CoverDrawable reference.
        this.coverDrawable = drawable;
        return this;
    }

    @Override
    public ICoverDrawableAttribute setCoverDrawableHeightRatio(float ratio) {
        this.coverDrawableHeightRatio = ratio;
        return this;
    }

    @Override
    public ICoverDrawableAttribute setCoverStartFromTop(boolean start) {
        this.coverStartFromTop = start;
        return this;
    }

    @Override
    public ICoverDrawableAttribute setCoverStartFromBottom(boolean start) {
        this.coverStartFromBottom = start;
        return this;
    }
}
