/*
 * Shows a full-window overlay that dims the screen and cuts a transparent hole over one target
 * view, with tip views placed around that hole. The usual order is: Builder sets the target,
 * shape, radius and tip views; build installs the click handler; show attaches the layer to the
 * activity's decor view. On the first layout, the hole centre is taken from the target's position
 * in the window, and the radius is computed unless one was set. The centre and radius are then
 * used both to place each tip view and to draw the hole. hide detaches the layer and unregisters
 * it from back-press handling, optionally after a fade.
 */
package com.wellatro.customwidgets.view.guidelayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.widget.FrameLayout;

import androidx.core.util.Pair;

import com.wellatro.customwidgets.R;
import com.wellatro.customwidgets.utils.OnBackPressDispatcher;
import com.wellatro.customwidgets.utils.OnBackPressListener;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 在蒙板上镂空显示目标控件，并可在其周围添加自定义提示视图。
 */

public class GuideLayer extends FrameLayout implements OnBackPressListener {
    public Paint circlePaint;
    public Bitmap bitmap;
    public PorterDuffXfermode porterDuffXfermode;
    /**
     * -1 means not set; onLayout then computes the radius once from the target's size.
     */
    public int radius = -1;

    public View targetView;

    /**
     * A null shape is handled as CIRCULAR both when drawing and when placing tips.
     */
    public Shape shape;

    public int[] location;
    /**
     * Hole centre in window coordinates, computed on the first layout unless setCenter supplied
     * one; it is not recomputed if the target moves later.
     */
    public int[] center;

    /**
     * 获取圆形radius的方式，默认radius实用对角线获取;
     * 否则使用短边;
     * 如果radius和直接手动设置，就按设置生效
     */
    public boolean minRadius;

    /**
     * 点击按钮是否退出
     */
    public boolean clickExit;

    /**
     * 自定义的提示框Pair对象
     */
    public final Collection<Pair<View, LayerParams>> customGuideLayers = new LinkedList<>();

    /**
     * 0 means unset and selects the widget_shadow colour, so a fully transparent 0 colour cannot
     * be chosen here.
     */
    public int bgColor;
    /**
     * Receives both clicks and back presses, because setOnClickListener stores it here instead of
     * installing it.
     */
    public OnClickListener exitListener;

    public final Context context;

    public GuideLayer(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Example: a target at window position (100, 200) that is 80x40 gives the centre (140,
        // 220).
        if (center == null) {
            location = new int[2];
            targetView.getLocationInWindow(location);

            center = new int[2];
            center[0] = location[0] + targetView.getWidth() / 2;
            center[1] = location[1] + targetView.getHeight() / 2;
        }

        if (radius == -1) {
            radius = getTargetViewRadius();
        }
        // super.onLayout is not called, so tip views get only the positions computed in
        // layoutGuideLayer.
        layoutGuideLayer(changed, left, top, right, bottom);
    }

    /**
     * 获取圆形的半径
     *
     * @return 使用控件对角线的 1/2 作为半径或者控件最小边的 1/2 作为半径
     */
    private int getTargetViewRadius() {
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // For 80x40, the diagonal gives sqrt(8000)/2 ≈ 44.7, so the radius is 44; the short side
        // gives 40/2 = 20. The short-side branch uses integer division before widening to double.
        double radius = minRadius ? Math.min(width, height) / 2 : Math.sqrt(width * width + height * height) / 2.0;
        return (int) radius;
    }

    public final void layoutGuideLayer(boolean changed, int left, int top, int right, int bottom) {
        for (Pair<View, LayerParams> customGuideLayer : this.customGuideLayers) {
            View view = customGuideLayer.first;
            LayerParams params = customGuideLayer.second;
            addCustomView(view, params, changed, left, top, right, bottom);
        }
    }

    /**
     * Uses the sizes measured in onMeasure, so it needs a finished measure pass and the centre and
     * radius from onLayout.
     */
    public final void addCustomView(View child, LayerParams params, boolean changed, int left, int top, int right, int bottom) {
        LayerParams.Direction direction = params.getDirection();
        // A tip without a direction is placed below the hole.
        LayerParams.Direction gravity = direction == null ? LayerParams.Direction.BOTTOM : direction;
        int tipWidth = child.getMeasuredWidth();
        int tipHeight = child.getMeasuredHeight();
        int offsetX = params.getOffsetX();
        int offsetY = params.getOffsetY();
        int childLeft = 0;
        int childTop = 0;
        int targetWidth = targetView.getWidth();
        int targetHeight = targetView.getHeight();
        int targetLeft = 0;
        int targetTop = 0;
        int targetRight = 0;
        int targetBottom = 0;
        // 未设置形状时按圆形处理，与绘制时一致
        switch (shape == null ? Shape.CIRCULAR : shape) {
            case CIRCULAR:
                // For a circle, the hole's bounds are the square of side 2·radius around the
                // centre; other shapes use the target's own width and height.
                targetLeft = center[0] - radius;
                targetRight = center[0] + radius;
                targetTop = center[1] - radius;
                targetBottom = center[1] + radius;
                break;
            default:
                targetLeft = center[0] - targetWidth / 2;
                targetRight = center[0] + targetWidth / 2;
                targetTop = center[1] - targetHeight / 2;
                targetBottom = center[1] + targetHeight / 2;
                break;
        }
        switch (gravity) {
            case TOP:
                childLeft = center[0] - tipWidth / 2;
                childTop = targetTop - tipHeight;
                break;
            case LEFT:
                childLeft = targetLeft - tipWidth;
                childTop = center[1] - tipHeight / 2;
                break;
            case BOTTOM:
                childLeft = center[0] - tipWidth / 2;
                // Example BOTTOM with centre (140, 220), radius 44 and a 100x30 tip: left = 140 -
                // 50 = 90 and top = 220 + 44 = 264, before offsets.
                childTop = targetBottom;
                break;
            case RIGHT:
                childLeft = targetRight;
                childTop = center[1] - tipHeight / 2;
                break;
            case LEFT_TOP:
                childLeft = targetLeft - tipWidth;
                childTop = targetTop - tipHeight;
                break;
            case LEFT_BOTTOM:
                childLeft = targetLeft - tipWidth;
                childTop = targetBottom;
                break;

            case RIGHT_TOP:
                childLeft = targetRight;
                childTop = targetTop - tipHeight;
                break;

            case RIGHT_BOTTOM:
                childLeft = targetRight;
                childTop = targetBottom;
                break;
            case CENTER:
                childLeft = center[0] - tipWidth / 2;
                childTop = center[1] - tipHeight / 2;
                break;
            default:
                // Any direction not listed above is placed like TOP, centred above the hole.
                childLeft = center[0] - tipWidth / 2;
                childTop = targetTop - tipHeight;
                break;
        }
        childLeft += offsetX;
        childTop += offsetY;

        child.layout(
                left + childLeft,
                top + childTop,
                left + childLeft + tipWidth,
                top + childTop + tipHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
    }

    public final void drawBackground(Canvas canvas) {
        //先绘制背景图片
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 宽或高为0时不绘制
        if (width <= 0 || height <= 0) {
            return;
        }

        // A new full-size ARGB bitmap is created and recycled on every draw, so no bitmap is kept
        // between frames.
        bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);

        Paint paint = new Paint();

        if (bgColor != 0) {
            paint.setColor(bgColor);
        } else {
            paint.setColor(getResources().getColor(R.color.widget_shadow));
        }

        bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(), bitmapCanvas.getHeight(), paint);

        if (circlePaint == null) {
            circlePaint = new Paint();
        }
        // CLEAR erases the pixels the shape covers, which leaves a transparent hole in the dimmed
        // bitmap.
        porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        circlePaint.setXfermode(porterDuffXfermode);
        circlePaint.setAntiAlias(true);
        if (shape != null) {
            RectF oval = new RectF();
            switch (shape) {
                case CIRCULAR:
                    bitmapCanvas.drawCircle(center[0], center[1], radius, circlePaint);
                    break;
                case ELLIPSE:
                    oval.left = center[0] - targetView.getWidth() / 2;
                    oval.top = center[1] - targetView.getHeight() / 2;
                    oval.right = center[0] + targetView.getWidth() / 2;
                    oval.bottom = center[1] + targetView.getHeight() / 2;
                    bitmapCanvas.drawOval(oval, circlePaint);
                    break;
                case RECTANGULAR:
                    oval.left = center[0] - targetView.getWidth() / 2;
                    oval.top = center[1] - targetView.getHeight() / 2;
                    oval.right = center[0] + targetView.getWidth() / 2;
                    oval.bottom = center[1] + targetView.getHeight() / 2;
                    // The rectangle's corners are rounded using radius, the same value the
                    // circular hole would use.
                    bitmapCanvas.drawRoundRect(oval, radius, radius, circlePaint);
                    break;
            }
        } else {
            // With no shape set, the hole is drawn as a circle.
            bitmapCanvas.drawCircle(center[0], center[1], radius, circlePaint);
        }

        // The bitmap is drawn before being recycled, so it is not used again after this call.
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
    }

    public int[] getLocation() {
        return location;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setShape(Shape shape) {
        this.shape = shape;
    }

    public void addCustomGuideView(View view, LayerParams params) {
        // Tips are measured as wrap_content by FrameLayout, and that size is then used in
        // addCustomView.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.addView(view, lp);
        customGuideLayers.add(new Pair<>(view, params));
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public View getTarget() {
        return targetView;
    }

    public void setTarget(View target) {
        this.targetView = target;
    }

    public int[] getCenter() {
        return center;
    }

    public void setCenter(int[] center) {
        this.center = center;
    }

    /**
     * Without a target there is no hole to draw, so nothing is shown.
     */
    public void show() {
        if (targetView == null) {
            return;
        }
        // A ViewGroup skips onDraw when it has no background; setting a transparent one makes
        // drawBackground run.
        setBackgroundColor(Color.TRANSPARENT);
        ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(this);
        if (context instanceof OnBackPressDispatcher) {
            ((OnBackPressDispatcher) context).addOnBackPressListener(this);
        }
    }

    public void hide() {
        hide(false);
    }

    public void hide(boolean withAnim) {
        if (targetView == null) {
            return;
        }
        // The fade lasts 200 ms, and removal runs whether the animation ends or is cancelled.
        if (withAnim) {
            clearAnimation();
            animate()
                    .alpha(0.f)
                    .setDuration(200)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            hideInner();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            hideInner();
                        }
                    })
                    .start();
        } else {
            hideInner();
        }
    }

    public final void hideInner() {
        // Clears all views, detaches this layer if attached, and stops listening for back presses,
        // so the layer is fully undone.
        removeAllViews();
        if (getParent() != null) {
            ((ViewManager) getParent()).removeView(this);
        }

        if (context instanceof OnBackPressDispatcher) {
            ((OnBackPressDispatcher) context).removeOnBackPressListener(this);
        }
    }

    public void setClickExit(boolean clickExit) {
        this.clickExit = clickExit;
    }

    @Override
    public void setOnClickListener(OnClickListener onclickListener) {
        this.exitListener = onclickListener;
    }

    /**
     * The real click handler is installed through super, because this class's setOnClickListener
     * only stores the exit callback; build calls this method.
     */
    public final void setClickInfo() {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onClick(GuideLayer.this);
                }
                if (clickExit) {
                    hide();
                }
            }
        });
    }

    /**
     * 蒙板镂空区域的形状，可以是一个圆形，矩形，椭圆
     */
    public enum Shape {
        /**
         * 圆形
         */
        CIRCULAR,
        /**
         * 椭圆
         */
        ELLIPSE,
        /**
         * 矩形(默认圆角)
         */
        RECTANGULAR
    }

    public static class Builder {
        /**
         * Each Builder wraps a single GuideLayer, and build returns that same instance.
         */
        public final GuideLayer guiderView;

        public Builder(Context context) {
            guiderView = new GuideLayer(context);
        }

        public Builder target(View target) {
            guiderView.setTarget(target);
            return this;
        }

        public Builder shape(Shape shape) {
            guiderView.setShape(shape);
            return this;
        }

        public Builder radius(int radius) {
            guiderView.setRadius(radius);
            return this;
        }

        public Builder addCustomGuideView(View customGuideView, LayerParams params) {
            guiderView.addCustomGuideView(customGuideView, params);
            return this;
        }

        public Builder clickExit(boolean ClickExit) {
            guiderView.setClickExit(ClickExit);
            return this;
        }

        public Builder exitListener(OnClickListener callback) {
            guiderView.setOnClickListener(callback);
            return this;
        }

        public GuideLayer build() {
            guiderView.setClickInfo();
            return guiderView;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (exitListener != null) {
            exitListener.onClick(this);
        }
        if (clickExit) {
            hide();
        }
        return true;
    }
}
