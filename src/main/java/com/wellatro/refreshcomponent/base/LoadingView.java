/*
 * A TextView that hosts a LoadingAnimate and has it draw over the normal text rendering. On
 * construction, it creates the animator, gives it the primary color, centers the content, and
 * fixes its width and height. Refresh-state calls, the pull length and size changes are all
 * forwarded to the animator, which this view owns.
 */
package com.wellatro.refreshcomponent.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.wellatro.refreshcomponent.RefreshComponent;

@SuppressLint("AppCompatCustomView")
public class LoadingView extends TextView {
    public LoadingAnimate ydAnimate;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // Must come before setPaintColor, which dereferences ydAnimate without a null check.
        ydAnimate = new LoadingAnimate(context, this);
        int regularColor = getResources().getColor(RefreshComponent.primaryColor);
        setPaintColor(regularColor);
        setGravity(Gravity.CENTER);
        setDesiredSize();

    }

    /**
     * Width is the shorter display side, so it is the same in portrait and landscape. Height is 68
     * design pixels converted for this screen.
     */
    public final void setDesiredSize() {
        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int desiredLength;
        desiredLength = width >= height ? height : width;
        setWidth(desiredLength);
        setHeight(getPxForDifferentScreen(68));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ydAnimate != null) {
            ydAnimate.draw(canvas);
        }
    }


    /**
     * The three state setters rely on init having created ydAnimate.
     */
    public void setRefreshing() {
        ydAnimate.setRefreshing();
    }

    public void setPullToRefresh() {
        ydAnimate.setPullToRefresh();
    }

    public void setReset() {
        ydAnimate.setReset();
    }

    public void setPaintColor(int color) {
        ydAnimate.setColor(color);
    }

    public void setPullLength(float pullLength) {
        if (ydAnimate != null) {
            ydAnimate.setLength(pullLength);
        }
    }

    /**
     * Halves the design value with integer division, then multiplies by density: 68 gives 34 * 3.0
     * = 102 px. Odd inputs lose the half, so 67 gives 33 * density.
     */
    public int getPxForDifferentScreen(int designPxNumberOnXxhdpiScreen) {
        final WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return (int) ((designPxNumberOnXxhdpiScreen / 2) * displayMetrics.density);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passes the measured size so the animator can lay out its drawing for the new dimensions.
        ydAnimate.onSizeChanged(getMeasuredWidth(), getMeasuredHeight());
    }
}
