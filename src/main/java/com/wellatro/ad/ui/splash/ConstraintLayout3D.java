package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout drawn turned about the vertical axis through its left or right edge, for
 * the cube-like page turn of the splash pager.
 */
public class ConstraintLayout3D extends ConstraintLayout {
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private float rotateY;
    private boolean isLeftRotate;

    public ConstraintLayout3D(Context context) {
        super(context);
    }

    public ConstraintLayout3D(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout3D(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The turn in degrees.
     */
    public void setRotateY(float rotateY) {
        this.rotateY = rotateY;
        invalidate();
    }

    /**
     * True turns the page about its left edge, false about its right edge.
     */
    public void setIsLeftRotate(boolean isLeftRotate) {
        this.isLeftRotate = isLeftRotate;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (rotateY == 0f) {
            super.dispatchDraw(canvas);
            return;
        }
        float pivotX = isLeftRotate ? 0f : getWidth();
        float pivotY = getHeight() / 2f;
        camera.save();
        camera.rotateY(rotateY);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        canvas.save();
        canvas.concat(matrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
