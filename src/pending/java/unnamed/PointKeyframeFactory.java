/*
 * Wraps a list of point keyframes and builds their animation. createAnimatableValue chooses by
 * whether the first keyframe is static: a PointKeyframeAnimation if so, otherwise a
 * StaticKeyframe. isStatic is true only for exactly one static keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeFactory implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public PointKeyframeFactory(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimatableValue() {
    // An empty list throws IndexOutOfBoundsException here.
    if (keyframes.get(0).isStatic()) {
      return new PointKeyframeAnimation(keyframes);
    } else {
      return new StaticKeyframe(keyframes);
    }
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
