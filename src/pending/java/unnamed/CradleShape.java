/*
 * Draws a cradle notch into an edge path between the current point and nextVertex, all at y 0: a
 * line to the left end, a small arc sized by depth, the main arc around the cradle center (or,
 * with a custom shift, two offset arcs joined by a line), a mirrored small arc, then a line to
 * nextVertex. drawCradle reads the fields on every call, so setters take effect on the next draw.
 * edgeGap scales depth, shift and vertical offset; at 0 (with r above 0) the main arc only touches
 * the edge and a straight line is drawn instead.
 */
package unnamed;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

public class CradleShape extends ShapeEdgeHelper implements Cloneable {
    public float radius;
    /**
     * Multiplied by edgeGap to size the small blending arcs at each end of the cradle.
     */
    public float depth;
    public float cradleVerticalOffset;
    /**
     * -1 means no custom shift, which selects the single circular main arc.
     */
    public float cradleShift = -1;
    /**
     * Stays 0 until setCradleWidth is called, and 0 makes drawCradle emit only a straight line.
     */
    public float cradleWidth;
    /**
     * Added to bottom to place the cradle center along the edge.
     */
    public float offset;

    /**
     * Goes through the setter, so a negative vertical offset throws here too.
     */
    public CradleShape(float radius, float depth, float cradleVerticalOffset) {
        this.radius = radius;
        this.depth = depth;
        setCradleVerticalOffset(cradleVerticalOffset);
        this.offset = 0;
    }

    @Override
    public void drawCradle(float nextVertex, float bottom, float edgeGap, @NonNull EdgePath cradlePath) {
        //不画 cradle
        if (cradleWidth == 0) {
            cradlePath.lineTo(nextVertex, 0);
            return;
        }

        // r is half the cradle width plus the radius, e.g. radius 10 and cradleWidth 40 give r =
        // 30.
        float r = (radius * 2 + cradleWidth) / 2;
        float scaleDepth = edgeGap * depth;
        float center = bottom + offset;

        // Blends the configured offset at edgeGap 1 with r at edgeGap 0, e.g. r 30, offset 5,
        // edgeGap 0.5 gives 2.5 + 15 = 17.5.
        float verticalOffset = edgeGap * cradleVerticalOffset + (1 - edgeGap) * r;

        //不够产生一个交点
        if (verticalOffset / r >= 1) {
            // e.g. with r 30, any verticalOffset of 30 or more leaves no crossing with the edge.
            cradlePath.lineTo(nextVertex, 0);
            return;
        }

        float scaledCradleShift = edgeGap * cradleShift;
        // A shift of -1, or one within 0.05 of half the width, counts as circular, e.g. width 40
        // with shift 20.
        boolean circleMod = cradleShift == -1 || Math.abs(cradleShift * 2 - cradleWidth) < 0.1f;
        float errorAngle = 0;
        if (!circleMod) {
            errorAngle = 1.75f;
            verticalOffset = 0;
        }

        float radiusLeft = r + scaleDepth;
        float verticalLeft = verticalOffset + scaleDepth;
        // Half the chord where the enlarged circle crosses the edge, by Pythagoras, e.g.
        // radiusLeft 34 and verticalLeft 16 give sqrt(1156 - 256) = 30.
        float bottomHalf = (float) Math.sqrt(radiusLeft * radiusLeft - verticalLeft * verticalLeft);
        float leftCirclePointX = center - bottomHalf;
        float rightCirclePointX = center + bottomHalf;

        //左侧空心圆中间断点 右侧空心圆的开始点的角度
        float angleCharacter = (float) Math.toDegrees(Math.atan(bottomHalf / verticalLeft));
        //得到的顺时针起始 角度
        float circleAngle = 90 - angleCharacter + errorAngle;

        cradlePath.lineTo(leftCirclePointX, 0);

        //起始点
        cradlePath.addArc(leftCirclePointX - scaleDepth, 0, leftCirclePointX + scaleDepth, scaleDepth * 2, 270, angleCharacter);

        if (circleMod) {

            // The circle's center sits verticalOffset above the edge; the arc runs from 180 -
            // circleAngle back to circleAngle, e.g. 151.9 to 28.1 degrees, symmetric about 90.
            cradlePath.addArc(center - r, -r - verticalOffset, center + r, r - verticalOffset, 180 - circleAngle, 2 * circleAngle - 180);
        } else {
            // Covers only half the circular sweep, on an oval whose height grows with the scaled
            // shift.
            cradlePath.addArc(center - r, -(scaledCradleShift + radius), center - r + (radius + scaledCradleShift * 2), radius + scaledCradleShift, 180 - circleAngle, (2 * circleAngle - 180) / 2);

            //右侧中间圆圈 line
            cradlePath.lineTo(center + r - (radius / 2 + scaledCradleShift), radius + scaledCradleShift);
            //右侧 spiral 第二个圆圈。
            cradlePath.addArc(center + r - (radius + 2 * scaledCradleShift), -(radius + scaledCradleShift), center + r, radius + scaledCradleShift, 90, -90 + circleAngle);
        }

        //右侧空心圆的开始点 圆
        cradlePath.addArc(rightCirclePointX - scaleDepth, 0, rightCirclePointX + scaleDepth, scaleDepth * 2, 270 - angleCharacter, angleCharacter);

        //直线连接结束点
        cradlePath.lineTo(nextVertex, 0);
    }

    public float getCradleVerticalOffset() {
        return cradleVerticalOffset;
    }

    public float getCradleShift() {
        return cradleShift;
    }

    public float getRadius() {
        return radius;
    }

    public float getDepth() {
        return depth;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getCradleWidth() {
        return cradleWidth;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public float getOffset() {
        return offset;
    }

    public void setCradleVerticalOffset(@FloatRange(from = 0) float cradleVerticalOffset) {
        // Zero is accepted; only negative values throw.
        if (cradleVerticalOffset < 0) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        } else {
            this.cradleVerticalOffset = cradleVerticalOffset;
        }
    }

    /**
     * Stored unchecked; -1 restores the circular cradle.
     */
    public void setCradleShift(float cradleShift) {
        this.cradleShift = cradleShift;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setDepth(float depth) {
        this.depth = depth;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void setCradleWidth(float cradleWidth) {
        this.cradleWidth = cradleWidth;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

}
