/*
 * Integer keyframe animation. getCurrentValue evaluates the current keyframe at its interpolated
 * progress. getValueAtProgress requires both start and end values, prefers a non-null value from
 * valueCallback, and otherwise interpolates linearly between start and end.
 */
package unnamed;

import java.util.List;

public class IntKeyframeAnimation extends BaseKeyframeAnimation2<Integer> {
  public IntKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getCurrentValue() {
    return getValueAtProgress(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  public int getValueAtProgress(Keyframe<Integer> keyframe, float keyframeProgress) {
    // A keyframe missing either value throws instead of interpolating.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // The callback gets both frames and values, the interpolated and linear keyframe progress, and
    // overall progress; a null return falls through to interpolation.
    if (valueCallback != null) {
      Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
          keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(),
          getOverallProgress());
      if (value != null) {
        return value;
      }
    }

    // For example, start 10, end 20 at progress 0.5 gives 15.
    return MiscUtils.lerp(
        keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
  }

  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return getValueAtProgress(keyframe, keyframeProgress);
  }
}
