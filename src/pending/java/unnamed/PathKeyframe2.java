/*
 * Wraps a PointF keyframe by copying its values and timing, and precomputes a curved Path from
 * start to end using the source keyframe's startPoint and endPoint. The path stays null when
 * either end value is missing or both ends are the same point.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe2 extends Keyframe<PointF> {
    public final Keyframe<PointF> sourceKeyframe;
    @Nullable public Path path;

    public PathKeyframe2(LottieComposition composition, Keyframe<PointF> kfp) {
        super(composition, kfp.startValue, kfp.endValue, kfp.interpolator, kfp.interpolatorX, kfp.interpolatorY,
                kfp.startFrame, kfp.endFrame);
        sourceKeyframe = kfp;
        // sourceKeyframe is assigned first because createPath reads it.
        createPath();
    }

    @SuppressWarnings("ConstantConditions")
    public void createPath() {
        boolean endPointsSame = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        if (startValue == null || endValue == null || endPointsSame) {
            return;
        }

        final PointF pointF = startValue;
        final PointF pointF2 = endValue;
        Keyframe<PointF> keyframe = sourceKeyframe;

        this.path = CurveUtils.createCurvePath(pointF, pointF2, keyframe.startPoint, keyframe.endPoint);
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
