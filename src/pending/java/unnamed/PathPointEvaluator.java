/*
 * Moves a point along an Android Path as a tween progresses. create measures the path once and
 * stores its length; interpolate maps the fraction t to a distance along the path and writes the
 * position at that distance into the caller's PointF.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@TargetApi(14)
public class PathPointEvaluator extends BasePathTween {
    public PathMeasure pathMeasure;
    public float pathLength;

    @NonNull
    public float[] currentPosition = new float[2];

    @Nullable
    public static <T> PathPointEvaluator create(@Nullable T target,
                                                @Nullable PropertyProxy<T> propertyProxy,
                                                @Nullable Path path) {
        // Returns null rather than throwing when any input is missing, so callers must check the
        // result.
        if (target == null || propertyProxy == null || path == null) {
            return null;
        }
        PathPointEvaluator pathPointEvaluator = new PathPointEvaluator(target, propertyProxy);
        // forceClosed false measures the path as drawn, without adding a closing segment to its
        // length.
        pathPointEvaluator.pathMeasure = new PathMeasure(path, false);
        pathPointEvaluator.pathLength = pathPointEvaluator.pathMeasure.getLength();
        return pathPointEvaluator;
    }

    public PathPointEvaluator(@NonNull Object target, @NonNull PropertyProxy property) {
        super(target, property);
    }

    @Override
    public void interpolate(@NonNull PointF out, float t) {
        // t is clamped to [0,1]; for a path of length 200, t = 0.25 gives distance 50 and t = 1.3
        // gives 200, the end point.
        if (t < 0) {
            t = 0;
        }
        if (t > 1) {
            t = 1;
        }
        // The tangent is not needed, so null is passed; the position array is reused on every
        // call, so out gets its previous contents, initially (0,0), if nothing is written.
        pathMeasure.getPosTan(t * pathLength, currentPosition, null);
        out.set(currentPosition[0], currentPosition[1]);
    }
}
