/*
 * Float animation whose value comes from the current keyframe and its interpolated progress. An
 * installed value callback supplies the value first, and MiscUtils.lerp between the keyframe's
 * start and end values is the fallback.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends BaseKeyframeAnimation2<Float> {

  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  /**
   * Returns the value for the current keyframe at the current interpolated progress.
   */
  public float getFloatValue() {
    return getInterpolatedValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  public float getInterpolatedValue(Keyframe<Float> keyframe, float interpolatedProgress) {
    // Both ends must be present even when a callback would supply the value, because this check
    // runs first.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // A callback that returns null falls through to the default interpolation.
    if (valueCallback != null) {
      Float value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue, interpolatedProgress, getLinearCurrentKeyframeProgress(),
          getOverallProgress());
      if (value != null) {
        return value;
      }
    }

    return MiscUtils.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(),
        interpolatedProgress);
  }

  /**
   * The given progress is used as the interpolated progress, while the callback still gets the
   * animation's own linear and overall progress.
   */
  @Override public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
    return getInterpolatedValue(keyframe, keyframeProgress);
  }
}
