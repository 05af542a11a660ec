package unnamed;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import com.wellatro.news.util.DensityUtil;

/**
 * An animation that rotates the view on the Y axis between two specified
 * angles. This animation also adds a translation on the Z axis (depth).
 */
public class Rotate3dAnimation extends Animation {
    public Context context;
    public final float fromDegrees;
    public final float toDegrees;
    public final float centerX;
    public final float centerY;
    public final float depthZ;
    public final boolean reverse;
    public Camera camera;

    /**
     *
     *
     * @param context The context
     *
     * @param fromDegrees
     *            The degrees of rotation at which the animation should
     *            begin.
     * @param toDegrees
     *            The degrees of rotation at which the animation should
     *            end.
     * @param centerX
     *            The X center of the animation (i.e. the axis of
     *            rotation).
     * @param centerY
     *            The Y center of the animation (i.e. the axis of
     *            rotation).
     * @param depthZ
     *            The depth of the Z translation.
     * @param reverse
     *            Whether the Z translation grows with the animation
     *            instead of shrinking.
     */
    public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depthZ, boolean reverse) {
        this.context = context;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height,
                           int parentWidth, int parentHeight) {
        // The Camera is created here, so applyTransformation must not run before initialize.
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // This is linear in interpolated time. For example, from 0 to 90 degrees at time 0.5 gives
        // 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from piling up on the shared
        // Camera.
        camera.save();
        // With reverse set, the Z offset goes from 0 up to depthZ. Otherwise it goes from depthZ
        // down to 0.
        if (reverse) {
            camera.translate(0.0f, 0.0f, depthZ * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depthZ * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Entries 6 and 7 are the matrix's perspective terms. Scaling them by screen density makes
        // the strength of the depth effect depend on the density.
        float[] values = new float[9];
        matrix.getValues(values); //获取数值
        values[6] = values[6] * DensityUtil.getDensity();
        values[7] = values[7] * DensityUtil.getDensity();
        matrix.setValues(values); //重新赋值

        // The Camera rotates about the origin. Moving the pivot to the origin first and back
        // afterwards makes the view turn around (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
