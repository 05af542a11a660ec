/*
 * Holds the fixed description of a gradient stroke for Lottie drawing. It covers the name,
 * gradient type and color, start and end points, highlight length, width, cap and join types,
 * miter limit, dash pattern with optional offset, and a hidden flag. fetchBitmap turns it into a
 * GradientStrokeContent bound to the given drawable and layer and passes this object along. Every
 * value is final and set once in the constructor, and the getters return the stored references
 * unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

public class GradientStroke implements ImageAssetFactory {
  public final String name;
  public final GradientType gradientType;
  public final PathKeyframeAnimation startPoint;
  public final IntegerKeyframeAnimation2 gradientColor;
  public final AnimatableSizeValue endPoint;
  public final AnimatableSizeValue highlightLength;
  public final ShapeStroke.LineCapType capType;
  public final ShapeStroke.LineJoinType joinType;
  public final float miterLimit;
  public final List<AnimatableFloatValue> dashPatterns;
  /**
   * The only value annotated as nullable; getDashOffset returns it as is, so callers must handle
   * null.
   */
  @Nullable public final AnimatableFloatValue dashOffset;
  public final AnimatableFloatValue width;
  public final boolean hidden;

  /**
   * The parameter order differs from the field order. Width comes right after highlightLength and
   * before the cap and join types, so callers must pass it in that position, or two values of the
   * same type could silently swap.
   */
  public GradientStroke(String name, GradientType gradientType, PathKeyframeAnimation startPoint,
                 IntegerKeyframeAnimation2 gradientColor, AnimatableSizeValue endPoint, AnimatableSizeValue highlightLength,
                 AnimatableFloatValue width,
                 ShapeStroke.LineCapType capType, ShapeStroke.LineJoinType joinType, float miterLimit,
                 List<AnimatableFloatValue> dashPatterns,@Nullable AnimatableFloatValue dashOffset, boolean hidden) {
    this.name = name;
    this.gradientType = gradientType;
    this.startPoint = startPoint;
    this.gradientColor = gradientColor;
    this.endPoint = endPoint;
    this.highlightLength = highlightLength;
    this.width = width;
    this.capType = capType;
    this.joinType = joinType;
    this.miterLimit = miterLimit;
    this.dashPatterns = dashPatterns;
    this.dashOffset = dashOffset;
    this.hidden = hidden;
  }


  /**
   * Builds a new content object on every call, bound to this stroke and to the given drawable and
   * layer.
   */
  @Override
  public DependencyNode fetchBitmap(LottieDrawable lottieDrawable, BaseLayer layer) {
      return new GradientStrokeContent(lottieDrawable, layer, this);
  }

  public ShapeStroke.LineCapType getCapType() {
    return capType;
  }

  @Nullable
  public AnimatableFloatValue getDashOffset() {
    return dashOffset;
  }

  public AnimatableSizeValue getHighlightLength() {
    return highlightLength;
  }

  public PathKeyframeAnimation getStartPoint() {
    return startPoint;
  }

  public GradientType getGradientType() {
    return gradientType;
  }

  public ShapeStroke.LineJoinType getJoinType() {
    return joinType;
  }

  public List<AnimatableFloatValue> getDashPatterns() {
    return dashPatterns;
  }

  public float getMiterLimit() {
    return miterLimit;
  }

  public String getName() {
    return name;
  }

  public IntegerKeyframeAnimation2 getGradientColor() {
    return gradientColor;
  }

  public AnimatableSizeValue getEndPoint() {
    return endPoint;
  }

  public AnimatableFloatValue getWidth() {
    return width;
  }

  public boolean isHidden() {
    return hidden;
  }
}
