package unnamed;

import android.annotation.TargetApi;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tween that moves a PointF by interpolating x and y separately between the stored start and end
 * coordinates.
 */
@TargetApi(14)
public class PointFTween extends BasePathTween {

	public float startX;
	public float startY;
	public float endX;
	public float endY;

	public PointFTween(@NonNull Object target, @NonNull PropertyProxy property) {
		super(target, property);
	}

	/**
	 * Returns null when target or property is null, so callers must check the result before using
	 * it.
	 */
	@Nullable
	public static <T>  PointFTween create(@Nullable T target, @Nullable PropertyProxy<T> property, float x1, float y1, float x2, float y2) {
		PointFTween tween = null;
		if(target != null && property != null) {
			tween = new PointFTween(target, property);
			tween.startX = x1;
			tween.startY = y1;
			tween.endX = x2;
			tween.endY = y2;
		}

		return tween;
	}

	/**
	 * Interpolates the current point between a start value and end value according to the specified progress value.
	 * The result is written to the x and y properties of the {@code outputPoint} parameter. This must never be null.
	 *
	 * @param outputPoint a reference to the PointF in which to store the output interpolated value.
	 * @param progress    the current progress.
	 */
	@Override
	public void interpolatePoint(@NonNull PointF outputPoint, float progress) {
		outputPoint.x = lerp(progress, this.startX, this.endX);
		outputPoint.y = lerp(progress, this.startY, this.endY);
	}

	/**
	 * Unclamped: t=0 gives v0, t=1 gives v1, and t=0.5 with v0=10, v1=30 gives 20; t outside 0..1
	 * extrapolates.
	 */
	public static float lerp(float t, float v0, float v1) {
		return v0 + (v1 - v0) * t;
	}
}
