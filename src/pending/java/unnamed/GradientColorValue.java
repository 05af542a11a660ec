/*
 * Holds gradient-color keyframes, and each createAnimation call returns a new
 * GradientColorKeyframeAnimation over the same keyframes list.
 */
package unnamed;

import java.util.List;

public class GradientColorValue extends AbstractPageKeyedBase<GradientColor, GradientColor> {

  public GradientColorValue(List<Keyframe<GradientColor>> keyframes) {
    super(keyframes);
  }

  /**
   * Create a GradientColorKeyframeAnimation based on the keyframe values.
   */
  @Override
  public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
    return new GradientColorKeyframeAnimation(keyframes);
  }
}
