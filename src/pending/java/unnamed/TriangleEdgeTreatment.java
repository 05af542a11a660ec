/*
 * Draws a right-angled triangle centred on the edge, with each side edgeSize long at 45 degrees.
 * The half-width w is edgeSize times the square root of 2, over 2, and the base sits w below the
 * apex.
 */
package unnamed;

import androidx.annotation.NonNull;

// 画上方三角形的
public final class TriangleEdgeTreatment extends ShapeEdgeHelper {

    public final float edgeSize;

    public TriangleEdgeTreatment(float edgeSize) {
        super();
        this.edgeSize = edgeSize - 0.001f;
    }

    @Override
    public void applyEdge(
            float left,
            float center,
            float right,
            @NonNull ShapePathBuilder shapePath) {

        // With a stored size of 10, w is about 7.07, the apex y is about -4.14 and the base y is
        // about 2.93, so the base spans from center - 7.07 to center + 7.07.
        float halfWidth = (float) (edgeSize * Math.sqrt(2) / 2);
        float leftStartY = (float)(-(edgeSize * Math.sqrt(2) - edgeSize));
        float leftEndY = leftStartY + (float)Math.sqrt(Math.pow(edgeSize, 2) - Math.pow(halfWidth, 2));

        shapePath.moveTo(center - halfWidth, leftEndY);
        shapePath.lineTo(center, leftStartY);
        shapePath.lineTo(center + halfWidth, leftEndY);
    }

    @Override
    public boolean isEdgeSupported() {
        return true;
    }
}
