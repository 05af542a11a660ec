/*
 * Reports edges as unsupported; when asked to apply one, it passes only edgeLeft and zero to the
 * edge's m and ignores the other arguments.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ShapeEdgeHelper {
  public boolean isEdgeSupported() {
    return false;
  }

  public void applyEdge(
      float edgeLeft, float edgeTop, float edgeRight, @NonNull et0 edge) {
    edge.m(edgeLeft, 0);
  }
}
