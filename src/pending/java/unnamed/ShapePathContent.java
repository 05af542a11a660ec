/*
 * Describes one named shape path in a Lottie animation: its index, its keyframed path and whether
 * it is hidden. fetchBitmap wraps this description together with the drawable and layer in a
 * ShapeDependencyNode.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePathContent implements ImageAssetFactory {
  public final String name;
  public final int index;
  public final PathKeyframeAnimation2 shape;
  public final boolean hidden;

  public ShapePathContent(String name, int index, PathKeyframeAnimation2 shape, boolean hidden) {
    this.name = name;
    this.index = index;
    this.shape = shape;
    this.hidden = hidden;
  }

  @Override
  public DependencyNode fetchBitmap(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeDependencyNode(drawable, layer, this);
  }

  public String getName() {
    return name;
  }

  public PathKeyframeAnimation2 getShape() {
    return shape;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override public String toString() {
    // Only name and index appear; the shape and hidden flag are left out.
    return "ShapePath{" +
        "name=" + name +
        ", index=" + index +
        '}';
  }
}
