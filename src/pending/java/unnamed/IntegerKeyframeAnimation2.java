/*
 * Keeps integer keyframes, and each createValue call builds a new IntKeyframeAnimation over them.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends AbstractPageKeyedBase<Integer, Integer> {

    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createValue() {
        return new IntKeyframeAnimation(keyframes);
    }
}
