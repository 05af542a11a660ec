/*
 * Resets the path at (0, alpha*ay) with angles 180 and 180 - ax, then adds a line to (r·sin ax,
 * r·cos ax), where r is alpha times ay.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ArcShape extends RectDrawer {
    public float radius = -1;

    @Override
    public void drawAtPoint(@NonNull CornerPath p, float ax, float ay, float alpha) {
        p.reset(0, alpha * ay, 180, 180 - ax);
        p.lineTo((float) (Math.sin(Math.toRadians(ax)) * alpha * ay),
                (float) (Math.sin(Math.toRadians(90 - ax)) * alpha * ay));
    }

}
