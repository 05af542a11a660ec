/*
 * Shape content that maps its bounds through a matrix and draws with an alpha.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShapeRenderer extends ShapeContent {

    void mapBounds(RectF bounds, Matrix shapeMatrix, boolean isForward);

    void drawShape(Canvas canvas, Matrix shapeMatrix, int alpha);
}
