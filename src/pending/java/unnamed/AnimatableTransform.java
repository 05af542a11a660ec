package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

/**
 * Optional animatable parts of a layer transform; any field may be null, and the fields are final
 * once constructed.
 */
public class AnimatableTransform implements ImageAssetFactory {
    /**
     * 中心点变幻动画
     */
    @Nullable public final PointKeyframeFactory anchorPoint;
    /**
     * 位置变幻动画
     */
    @Nullable public final AnimatableValue<PointF, PointF> position;
    /**
     * 缩放变幻动画
     */
    @Nullable public final ShapeAnimationFactory scale;
    /**
     * 旋转变幻动画
     */
    @Nullable public final FloatKeyframeAnimation rotation;
    /**
     * 透明度变幻动画
     */
    @Nullable public final IntegerKeyframeAnimation2 opacity;
    /**
     * 倾斜变幻动画
     */
    @Nullable public final FloatKeyframeAnimation skew;
    /**
     * 倾斜角度变幻
     */
    @Nullable public final FloatKeyframeAnimation skewAngle;
    /**
     * 开始位置透明度
     */
    @Nullable public final FloatKeyframeAnimation startOpacity;
    /**
     * 结束位置透明度
     */
    @Nullable public final FloatKeyframeAnimation endOpacity;

    /**
     * 默认对象，不包含任何动画
     */
    public AnimatableTransform() {
        // Every part is null, so this instance carries no animation.
        this(null, null, null, null, null, null, null, null, null);
    }

    public TransformKeyframeAnimation createAnimation() {
        // Each call creates a new animation backed by this transform's fields.
        return new TransformKeyframeAnimation(this);
    }

    @Nullable
    public PointKeyframeFactory getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public FloatKeyframeAnimation getSkewAngle() {
        return skewAngle;
    }

    @Nullable
    public IntegerKeyframeAnimation2 getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public FloatKeyframeAnimation getRotation() {
        return rotation;
    }

    // 缩放变幻动画
    @Nullable
    public ShapeAnimationFactory getScale() {
        return scale;
    }

    @Nullable
    public FloatKeyframeAnimation getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public FloatKeyframeAnimation getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public FloatKeyframeAnimation getSkew() {
        return skew;
    }

    /**
     * The given references are stored as they are, in the same order as the field declarations.
     */
    public AnimatableTransform(@Nullable PointKeyframeFactory anchorPoint,
                               @Nullable AnimatableValue<PointF, PointF> position,
                               @Nullable ShapeAnimationFactory scale,
                               @Nullable FloatKeyframeAnimation rotation,
                               @Nullable IntegerKeyframeAnimation2 opacity,
                               @Nullable FloatKeyframeAnimation skew,
                               @Nullable FloatKeyframeAnimation skewAngle,
                               @Nullable FloatKeyframeAnimation startOpacity,
                               @Nullable FloatKeyframeAnimation endOpacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.opacity = opacity;
        this.skew = skew;
        this.skewAngle = skewAngle;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
    }

    @Nullable
    @Override
    public DependencyNode fetchBitmap(LottieDrawable drawable, BaseLayer layer) {
        // A transform supplies no bitmap, so this always returns null.
        return null;
    }
}
