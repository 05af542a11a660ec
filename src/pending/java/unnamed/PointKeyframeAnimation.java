/*
 * Animates a point between keyframes, letting a value callback override the result and otherwise
 * interpolating each axis linearly with its own progress.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation<PointF> {
  /**
   * One point shared by all calls; callers that keep a result must copy it before the next frame
   * overwrites it.
   */
  public final PointF reusablePoint = new PointF();

  public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
  }

  @Override
  public PointF interpolateValue(Keyframe<PointF> keyframe, float keyframeProgress, float xKeyframeProgress, float yKeyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    PointF startPoint = keyframe.startValue;
    PointF endPoint = keyframe.endValue;

    // A non-null callback value wins; null falls back to the built-in interpolation.
    if (valueCallback != null) {
      PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint,
          keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
      if (value != null) {
        return value;
      }
    }

    // E.g. start (0,10), end (100,30) and progress 0.25 on both axes give (25,15).
    reusablePoint.set(startPoint.x + (xKeyframeProgress * (endPoint.x - startPoint.x)),
        startPoint.y + (yKeyframeProgress * (endPoint.y - startPoint.y)));
    return reusablePoint;
  }
}
