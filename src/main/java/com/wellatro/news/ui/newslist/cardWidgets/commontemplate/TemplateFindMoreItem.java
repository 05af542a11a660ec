package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;

import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdView;

/**
 * Filled shape whose left side bulges outward. The body starts moveDistance to the right of
 * the view's left edge, and a curve reaches back out to that edge.
 */
public class TemplateFindMoreItem extends YdView {
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public int moveDistance;

    public int leftTopCorner;
    public int leftBottomCorner;
    public int rightTopCorner;
    public int rightBottomCorner;


    public boolean useRoundRect;

    /**
     * In this constructor the corners stay 0, useRoundRect stays false and the paint keeps its
     * defaults, so onDraw takes the plain rectangle branch.
     */
    public TemplateFindMoreItem(Context context) {
        super(context);
    }

    public TemplateFindMoreItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint();
        setWillNotDraw(false);
    }

    public void setMoveDistance(int length) {
        this.moveDistance = length;
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateFindMoreItem);
            leftTopCorner = typedArray.getDimensionPixelOffset(R.styleable.TemplateFindMoreItem_left_top_corner, 0);
            leftBottomCorner = typedArray.getDimensionPixelOffset(R.styleable.TemplateFindMoreItem_left_bottom_corner, 0);
            rightTopCorner = typedArray.getDimensionPixelOffset(R.styleable.TemplateFindMoreItem_right_top_corner, 0);
            rightBottomCorner = typedArray.getDimensionPixelOffset(R.styleable.TemplateFindMoreItem_right_bottom_corner, 0);
            typedArray.recycle();
        }
    }

    public final void initPaint() {
        // The rounded branch needs the Path.addRoundRect overload with float bounds and a radii
        // array, which exists only from Lollipop on.
        useRoundRect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.round_rect_bg_color));
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }


    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * The argument order is left-top, left-bottom, right-top, right-bottom, which differs from the
     * clockwise order of the radii array in onDraw.
     */
    public void setCorner(int radius1, int radius2, int radius3, int radius4) {
        leftTopCorner = radius1;
        leftBottomCorner = radius2;
        rightTopCorner = radius3;
        rightBottomCorner = radius4;
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (useRoundRect) {
            path.reset();
            // The radii are x,y pairs going clockwise from top-left: top-left, top-right,
            // bottom-right, bottom-left.
            path.addRoundRect(moveDistance, 0, getWidth(), getHeight(),
                    new float[]{leftTopCorner, leftTopCorner, rightTopCorner, rightTopCorner, rightBottomCorner, rightBottomCorner, leftBottomCorner, leftBottomCorner}, Path.Direction.CW);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(moveDistance, leftTopCorner);
            // The control point sits moveDistance to the left of the left edge (0), so the curve's
            // midpoint lands exactly on 0. For example, with moveDistance 20, the body edge is at
            // 20, the control point at -20 and the tip at 0. The curve starts below the top-left
            // corner and ends above the bottom-left one, which keeps the bulge clear of the
            // rounded corners.
            path.quadTo(-moveDistance, getHeight() / 2, moveDistance, getHeight() - leftBottomCorner);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            path.reset();
            path.addRect(moveDistance, 0, getWidth(), getHeight(), Path.Direction.CW);
            canvas.drawPath(path, paint);

            path.reset();
            // This is the same bulge, but it runs from corner to corner because this rectangle has
            // no rounding.
            path.moveTo(moveDistance, 0);
            path.quadTo(-moveDistance, getHeight() / 2, moveDistance, getHeight());
            path.close();
            canvas.drawPath(path, paint);
        }

    }
}
