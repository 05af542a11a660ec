/*
 * Animation that rotates its target around the Y axis between two angles with a Camera, while
 * moving the camera along Z, pivoting on a given center point. The Camera is created in
 * initialize, so applyTransformation relies on the framework calling initialize before the first
 * frame. Each frame interpolates the angle and depth, turns the camera state into the
 * transformation matrix, and scales the perspective terms by the value from
 * DensityUtil.getDensity(). It then shifts the pivot to the given center.
 */
package com.wellatro.ad.ui.splash;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.wellatro.news.util.DensityUtil;

/**
 * 描述：启动图翻转动画
 */

public class Rotate3DAnimation extends Animation {
    public Context context;
    public final float mFromDegrees;
    public final float mToDegrees;
    public final float mCenterX;
    public final float mCenterY;
    public final float mDepthZ;
    public final boolean mReverse;
    public Camera mCamera;

    public Rotate3DAnimation(Context context, float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depthZ, boolean reverse) {
        this.context = context;
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        // Linear interpolation: from -25 to 25 gives 0 at interpolatedTime 0.5 and 12.5 at 0.75.
        float degrees = fromDegrees + ((mToDegrees - fromDegrees)
                * interpolatedTime);

        final float centerX = mCenterX;
        final float centerY = mCenterY;

        final Camera camera = mCamera;

        final Matrix matrix = t.getMatrix();
        // Saving and restoring around the changes stops translations and rotations from piling up
        // across frames on the shared Camera.
        camera.save();
        // With mReverse the depth grows from 0 to mDepthZ; otherwise it shrinks from mDepthZ back
        // to 0.
        if (mReverse) {
            camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }

        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        float[] mValues = new float[9];
        matrix.getValues(mValues); // 获取数值
        // Entries 6 and 7 are the perspective terms in the bottom row of the 3x3 matrix; scaling
        // them changes how strong the 3D foreshortening looks.
        mValues[6] = mValues[6] * DensityUtil.getDensity();
        mValues[7] = mValues[7] * DensityUtil.getDensity();
        matrix.setValues(mValues); // 重新赋值
        // Pre-translating by the negative center and post-translating back makes the rotation turn
        // around (centerX, centerY) instead of the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
