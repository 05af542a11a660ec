/*
 * Holds a name, position and size values of type t3, a corner radius of type i3 and a flag, all
 * final and set once in the constructor. a passes the drawable, the layer and this object to a new
 * c2 and returns it.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements w3 {
  public final String name;
  public final t3<PointF, PointF> position;
  public final t3<PointF, PointF> size;
  public final i3 cornerRadius;
  public final boolean e;

  public RectangleShape(
      String name,
      t3<PointF, PointF> position,
      t3<PointF, PointF> size,
      i3 cornerRadius,
      boolean e) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.e = e;
  }


  public i3 getCornerRadius() {
    return cornerRadius;
  }

  public String getName() {
    return name;
  }

  public t3<PointF, PointF> getPosition() {
    return position;
  }

  public t3<PointF, PointF> getSize() {
    return size;
  }

  public boolean f() {
    return e;
  }

  @Override
  public String toString() {
    // Only position and size appear; name, corner radius and flag are left out.
    return "RectangleShape{" +
        "position=" + position +
        ", size=" + size +
        '}';
  }

  @Override
  public q1 a(LottieDrawable drawable, g4 layer) {
    return new c2(drawable, layer, this);
  }
}
