/*
 * Interpolates gradient keyframes into one reused GradientColor, so each getValue returns the same
 * mutated object.
 */
package unnamed;

import java.util.List;

public class GradientColorKeyframeAnimation extends KeyframeAnimation<GradientColor> {

    public final GradientColor gradientColor;

    public GradientColorKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
        // The color count comes from the first keyframe's start value, or 0 if that is null. An
        // empty list makes get(0) throw.
        int numColors = keyframes.get(0).startValue == null ? 0 : keyframes.get(0).startValue.getSize();
        gradientColor = new GradientColor(new float[numColors], new int[numColors]);
    }

    @Override
    public GradientColor getValue(Keyframe<GradientColor> keyframe, float keyframeProgress) {
        gradientColor.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        return gradientColor;
    }
}
