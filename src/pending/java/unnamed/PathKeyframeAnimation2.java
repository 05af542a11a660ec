package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Animatable path value built from a list of keyframes.
 */
public class PathKeyframeAnimation2 extends AbstractPageKeyedBase<PathKeyframe, Path>{

  public PathKeyframeAnimation2(List<Keyframe<PathKeyframe>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<PathKeyframe, Path> createAnimation() {
    // Each call builds a new animation over the same keyframe list.
    return new PathKeyframeValue(keyframes);
  }
}
