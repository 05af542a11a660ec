/*
 * Wraps another ws0 and forwards both calls to it, subtracting the stored offset from left in b.
 * For example, left 10 with offset 4 becomes 6.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 此类用于偏移Path
 */
public final class zs0 extends ws0 {

  public final float b;
  public final ws0 a;

  public zs0(@NonNull ws0 delegate, float offset) {
    this.a = delegate;
    this.b = offset;
  }

  @Override
  public boolean a() {
    return a.a();
  }

  @Override
  public void b(float width, float left, float top, @NonNull et0 shapePath) {
    a.b(width, left - b, top, shapePath);
  }
}
