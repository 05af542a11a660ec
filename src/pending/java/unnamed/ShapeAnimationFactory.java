/*
 * Keyframe container for Size values whose createAnimation wraps the stored keyframes in a new
 * ShapeValueAnimation on each call.
 */
package unnamed;

import java.util.List;

public class ShapeAnimationFactory extends AbstractPageKeyedBase<Size, Size> {

    public ShapeAnimationFactory(List<Keyframe<Size>> keyframes) {
        super(keyframes);
    }

    @Override public KeyframeAnimation<Size, Size> createAnimation() {
        return new ShapeValueAnimation(keyframes);
    }

}
