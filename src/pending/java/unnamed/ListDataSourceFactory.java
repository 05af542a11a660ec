package unnamed;

import java.util.List;

/**
 * Animates from an Integer value to another Integer value
 */
public class ListDataSourceFactory extends AbstractPageKeyedBase<Integer, Integer> {

    /**
     * Each instance only wraps the keyframe list and passes it to the base class.
     */
    public ListDataSourceFactory(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        // Every call returns a new animation over the same keyframe list.
        return new IntegerKeyframeAnimation(keyframes);
    }
}
