/*
 * Named, optionally hidden group of child ImageAssetFactory shapes; fetchBitmap turns it into a
 * ShapeGroupNode bound to the drawable and layer, passing the group itself.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ImageAssetFactory {
  public final String name;
  public final List<ImageAssetFactory> shapes;
  public final boolean hidden;

  public ShapeGroup(String name, List<ImageAssetFactory> shapes, boolean hidden) {
    this.name = name;
    this.shapes = shapes;
    this.hidden = hidden;
  }

  @Override public DependencyNode fetchBitmap(LottieDrawable d, BaseLayer layer) {
    return new ShapeGroupNode(d, layer, this);
  }

  /**
   * Returns the list given to the constructor, not a copy.
   */
  public List<ImageAssetFactory> getShapes() {
    return shapes;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * shapes must be non-null here, since toArray is called on it.
   */
  @Override public String toString() {
    return "ShapeGroup{" + "name='" + name + "'" + " Shapes: " + Arrays.toString(
        shapes.toArray()) + '}';
  }
}
