/*
 * Callback that receives updated bounds as a RectF.
 */
package unnamed;

import android.graphics.RectF;

public interface RectListener {
  void onBoundsChanged(RectF bounds);
}
