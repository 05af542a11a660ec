/*
 * Draws a circular progress indicator from a spec, and the calls must come in order. drawTrack
 * moves the origin to the indicator's center, rotates so angle 0 points up, clips to the square
 * bounds, and computes the stroke width, cap size, radius and direction. drawWithColor, drawCap
 * and drawIcon then read those values. The preferred width and height are equal.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public final class CircularIndicatorDelegate extends BaseDrawer<CircularProgressIndicatorSpec> {
  public float strokeWidth;
  public float capSize;

  public float radius;
  public int direction = 1;

  public CircularIndicatorDelegate(@NonNull CircularProgressIndicatorSpec spec) {
    super(spec);
  }

  @Override
  public void drawTrack(@NonNull Canvas canvas, @FloatRange(from = 0f, to = 1f) float displayedFraction) {
    // Translate the canvas origin to the center of the indicator.
    float outerRadius = spec.g / 2f + spec.h;
    canvas.translate(outerRadius, outerRadius);
    // Rotate canvas -90 degree to start drawing in the top.
    canvas.rotate(-90f);
    // Clip the drawing area to the indicator's square bounds.
    float negativeOuterRadius = -outerRadius;
    canvas.clipRect(negativeOuterRadius, negativeOuterRadius, outerRadius, outerRadius);

    // direction is 1 or -1 and multiplies every angle in drawWithColor, so -1 draws arcs
    // counter-clockwise.
    direction = spec.i == 0 ? 1 : -1;
    // Both values scale with displayedFraction: at 0.5 each is half its spec value, and at 0
    // nothing visible is stroked.
    strokeWidth = spec.a * displayedFraction;
    capSize = spec.b * displayedFraction;
    radius = (spec.g - spec.a) / 2f;
    // Adjust the radius while the indicator is showing or hiding.
    if ((controller.j() && spec.e == 2)
        || (controller.i() && spec.f == 1)) {
      // While the fraction is below 1, this branch grows the radius by half the unused stroke
      // width; for example spec.g = 48, spec.a = 4 and fraction 0.5 give 22 + 1 = 23. The else
      // branch shrinks it by the same amount, and other cases leave it unchanged.
      radius += ((1f - displayedFraction) * spec.a) / 2f;
    } else if ((controller.j() && spec.e == 1)
        || (controller.i() && spec.f == 2)) {
      radius -= ((1f - displayedFraction) * spec.a) / 2f;
    }
  }

  @Override
  public void drawWithColor(@NonNull Canvas canvas, @NonNull Paint paint, @FloatRange(from = 0f, to = 1f) float startFraction, @FloatRange(from = 0f, to = 1f) float endFraction, @ColorInt int color) {

      // Equal fractions mean a zero sweep.
      if (startFraction == endFraction) {
          return;
      }
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.BUTT);
      paint.setAntiAlias(true);
      paint.setColor(color);
      // Set up stroke width.
      paint.setStrokeWidth(strokeWidth);

      float startAngle = startFraction * 360f * direction;
      // An end below the start wraps past the top: start 0.75 and end 0.25 give a sweep of 0.5,
      // which is 180 degrees.
      float sweep = endFraction >= startFraction
              ? endFraction - startFraction
              : 1 + endFraction - startFraction;
      float sweepAngle = sweep * 360f * direction;

      // Draw arc.
      canvas.drawArc(
              new RectF(-radius, -radius, radius, radius), startAngle, sweepAngle, false, paint);

      // Caps are skipped for a full circle, where both ends would meet, and when capSize is zero.
      if (capSize > 0 && Math.abs(sweepAngle) < 360f) {
          paint.setStyle(Paint.Style.FILL);

          // Draw rounded caps at both ends of the arc.
          drawCap(canvas, paint, strokeWidth, capSize, startAngle);
          drawCap(canvas, paint, strokeWidth, capSize, startAngle + sweepAngle);
      }
  }

  public final void drawCap(
      Canvas canvas, Paint paint, float strokeWidth, float capSize, float rotateDegree) {
    canvas.save();
    // Rotating to the arc end lets the cap be drawn as a rounded rect centered on the radius along
    // the x axis; save and restore keep that rotation out of later drawing.
    canvas.rotate(rotateDegree);
    canvas.drawRoundRect(
        new RectF(radius - strokeWidth / 2f, capSize, radius + strokeWidth / 2f, -capSize),
        capSize,
        capSize,
        paint);
    canvas.restore();
  }

  @Override
  public void drawIcon(@NonNull Canvas canvas, @NonNull Paint paint) {
      // Always strokes a full 360-degree ring, using the stroke width and radius from the last
      // drawTrack.
      int color = ColorAlphaHelper.combineAlpha(spec.d, controller.getAlpha());
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.BUTT);
      paint.setAntiAlias(true);
      paint.setColor(color);
      // Set up stroke width.
      paint.setStrokeWidth(strokeWidth);

      float sweep = 1F;
      float sweepAngle = sweep * 360f ;

      // Draw arc.
      canvas.drawArc(
              new RectF(-radius, -radius, radius, radius), 0F, sweepAngle, false, paint);
  }

  @Override
  public int getPreferredWidth() {
    return getPreferredSize();
  }

  @Override
  public int getPreferredHeight() {
    return getPreferredSize();
  }

  public final int getPreferredSize() {
    // Equals spec.g plus twice spec.h, the same span as the 2 * outerRadius square that drawTrack
    // clips to.
    return spec.g + spec.h * 2;
  }
}
