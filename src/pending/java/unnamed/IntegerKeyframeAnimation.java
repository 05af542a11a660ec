/*
 * Produces an interpolated integer colour for a keyframe animation. For the current keyframe, a
 * value callback, when set and returning non-null, overrides the result. Otherwise the start and
 * end colours are blended at the keyframe progress clamped to 0..1.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends BaseKeyframeAnimation2<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /** Returns the color for the current position of the animation. */
  public int getIntValue() {
    return getIntValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
  }

  public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends are required. A keyframe missing either one fails here with a clear message
    // instead of failing while unboxing null.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    int startColor = keyframe.startValue;
    int endColor = keyframe.endValue;

    if (valueCallback != null) {
      Integer value =
          valueCallback.getValueInternal(
              keyframe.startFrame,
              keyframe.endFrame,
              startColor,
              endColor,
              keyframeProgress,
              getLinearCurrentKeyframeProgress(),
              getProgress());
      if (value != null) {
        return value;
      }
    }

    // Clamping holds overshooting interpolators at the end colours. For example, progress 1.2 is
    // blended as 1.0 and yields endColor.
    return ColorUtils2.blendColors(
        MiscUtils.clamp(keyframeProgress, 0f, 1f), startColor, endColor);
  }

  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return getIntValue(keyframe, keyframeProgress);
  }
}
