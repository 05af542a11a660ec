/*
 * A FrameLayout that fades chosen edges of its children to transparent. Each child is drawn into
 * an offscreen layer, then a black-to-transparent strip drawn with DST_OUT erases the child's
 * alpha near each chosen edge. One top-edge strip is reused for every edge by rotating the canvas.
 * onSizeChanged must run before drawing, since it builds the shader and records the size the
 * strips use.
 */
package com.wellatro.news.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.R;

import com.wellatro.news.util.DensityUtil;

/**
 * 实现界面边缘指定区域的渐变
 */
public class EdgeTransparentView extends FrameLayout {

    /**
     * Distinct bits, so the edges can be combined in edgeMask with bitwise OR.
     */
    private final static int EDGE_TOP = 0x01;
    private final static int EDGE_BOTTOM = 0x01 << 1;
    private final static int EDGE_LEFT = 0x01 << 2;
    private final static int EDGE_RIGHT = 0x01 << 3;

    private Paint gradientPaint;
    /**
     * Read from the ytv_mask attribute; 0 fades all four edges, otherwise only the edges whose
     * bits are set.
     */
    private int edgeMask = 0x0;

    /**
     * indicates posible edges which could be faded
     */
    private int edgeTop = EDGE_TOP, edgeBottom = EDGE_BOTTOM, edgeLeft = EDGE_LEFT, edgeRight = EDGE_RIGHT;

    /**
     * Depth in pixels of each faded strip; the attribute default converts 20dp.
     */
    private float gradientSize;
    private int gradientColors[] = new int[]{Color.BLACK, Color.TRANSPARENT};
    // for gradient拉伸
    private float[] gradientPositions = new float[]{0.0f, 1.0f};

    /**
     * Both stay 0 until onSizeChanged runs, and the strip rectangles take their lengths from them.
     */
    private int viewWidth;
    private int viewHeight;

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.FILL);
        // 实现透明的处理
        gradientPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // DST_OUT keeps the destination scaled by one minus the source alpha. Opaque black
        // therefore clears the child completely, and transparent leaves it unchanged.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.YdEdgeTransparentView);
        // 取哪些边作为渐变分量
        edgeMask = a.getInt(R.styleable.YdEdgeTransparentView_ytv_mask, 0);
        // 渐变区域的大小，默认20dp
        gradientSize = a.getDimension(R.styleable.YdEdgeTransparentView_ytv_transparentSize, DensityUtil.dp2px(20.0f));
        a.recycle();
    }

    private void updateShader() {
        // A vertical gradient from y=0 to gradientSize; CLAMP leaves it transparent past the
        // strip, so nothing deeper is erased.
        Shader shader = new LinearGradient(0, 0, 0, gradientSize, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
        gradientPaint.setShader(shader);
    }

    /**
     * 绘制子View
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // 新建一个透明图层(Alpha值分别保存下来)
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // The child must already be in the layer, or DST_OUT would have no pixels to erase.
        boolean more = super.drawChild(canvas, child, drawingTime);

        // Each save/restore pair undoes that edge's rotation before the next edge is drawn.
        canvas.save();
        // 顶部渐变
        if (edgeMask == 0 || (edgeMask & edgeTop) != 0) {
            canvas.drawRect(0, 0, viewWidth, gradientSize, gradientPaint);
        }
        canvas.restore();

        canvas.save();
        // 底部渐变
        if (edgeMask == 0 || (edgeMask & edgeBottom) != 0) {
            // 旋转180度后，顶部的矩形落到底部
            canvas.rotate(180, viewWidth / 2, viewHeight / 2);
            canvas.drawRect(0, 0, viewWidth, gradientSize, gradientPaint);
        }
        canvas.restore();

        // The strip must cover the full height once rotated. With width 400 and height 800 the
        // offset is 200, so the rectangle spans -200 to 600 (800 long). Shifting it down 200 then
        // makes the 270° turn about (200,400) place it at x 0 to gradientSize along the whole left
        // side.
        int verticalOffset = (viewHeight - viewWidth) / 2;
        canvas.save();
        // 顺时针旋转270度，顶部的矩形落到左边
        if (edgeMask == 0 || (edgeMask & edgeLeft) != 0) {
            canvas.rotate(270, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, verticalOffset);
            canvas.drawRect(0 - verticalOffset, 0, viewWidth + verticalOffset, gradientSize, gradientPaint);
        }
        canvas.restore();

        canvas.save();
        // 顺时针旋转90度，顶部的矩形落到右边
        if (edgeMask == 0 || (edgeMask & edgeRight) != 0) {
            canvas.rotate(90, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, verticalOffset);
            canvas.drawRect(0 - verticalOffset, 0, viewWidth + verticalOffset, gradientSize, gradientPaint);
        }
        canvas.restore();

        // canvas的叠加方式，统一图层为相同Alpha值
        canvas.restoreToCount(layer);
        return more;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader depends only on gradientSize, so it is rebuilt here rather than on every
        // draw.
        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
