package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

/**
 * Draws a linear progress indicator.
 */
public final class LinearIndicatorDrawingDelegate extends BaseDrawer<LinearProgressIndicatorSpec> {

  // The width of the track along its X-axis.
  private float trackWidth = 300;
  // The height of the track along its Y-axis.
  private float trackHeight;
  private float trackCornerRadius;

  public LinearIndicatorDrawingDelegate(@NonNull LinearProgressIndicatorSpec spec) {
    super(spec);
  }

  /**
   * Must run before drawWithColor and drawIcon. It sets trackWidth from the clip bounds, and
   * trackHeight and trackCornerRadius scaled by trackAmount; those methods read them.
   */
  @Override
  public void drawTrack(@NonNull Canvas canvas, @FloatRange(from = 0f, to = 1f) float trackAmount) {
    Rect clipBounds = canvas.getClipBounds();
    trackWidth = clipBounds.width();
    float trackThickness = spec.a;
    // Moves the origin to the center of the clip bounds.
    canvas.translate(clipBounds.left + clipBounds.width() / 2f, clipBounds.top + clipBounds.height() / 2f + Math.max(0, (clipBounds.height() - spec.a) / 2f)
    );

    // Flips the canvas horizontally for right to left rendering.
    if (spec.i) {
      canvas.scale(-1, 1);
    }

    // Flips the canvas vertically and moves the y offset by trackAmount.
    if ((controller.isShowing() && spec.e == 1)
        || (controller.isHiding() && spec.f == 2)) {
      canvas.scale(1, -1);
    }
    // While showing or hiding, the track shifts by (trackAmount - 1) times half the thickness. For
    // example, thickness 8 with trackAmount 0.5 moves it by -2.
    if (controller.isShowing()
        || controller.isHiding()) {
      canvas.translate(0, (trackAmount - 1) * spec.a / 2f);
    }

    // Clip the area for all drawing content to be inside of it. If the clipping doesn't
    // applied, the content may be drawn outside.
    canvas.clipRect(
        -trackWidth / 2f,
        -trackThickness / 2f,
        trackWidth / 2f,
        trackThickness / 2f);

    trackHeight = trackAmount * spec.a;
    trackCornerRadius = trackAmount * spec.b;
  }

  @Override
  public void drawWithColor(
      @NonNull Canvas canvas,
      @NonNull Paint paint,
      @FloatRange(from = 0f, to = 1f) float start,
      @FloatRange(from = 0f, to = 1f) float end,
      @ColorInt int color) {

    if (start == end) {
      // Nothing to show.
      return;
    }

    float trackCornerRadiusVal = trackCornerRadius;

    // Prepare the paint.
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
    paint.setColor(color);

    // start and end are spread over the width minus two corner radii, and the right edge adds the
    // two radii back. For width 300 and radius 4, start 0 and end 1 give -150 to 150.
    RectF indicatorRect =
        new RectF(
            -trackWidth / 2f + start * (trackWidth - 2 * trackCornerRadiusVal),
            -trackHeight / 2f,
            -trackWidth / 2f + end * (trackWidth - 2 * trackCornerRadiusVal) + 2 * trackCornerRadiusVal,
            trackHeight / 2f);

    canvas.drawRoundRect(indicatorRect, trackCornerRadius, trackCornerRadius, paint);
  }

  @Override
  public void drawIcon(@NonNull Canvas canvas, @NonNull Paint icon) {
    int iconColor =
            ThemeColorUtils.setAlpha(spec.d, controller.getAlpha());

    // Prepare the paint.
    icon.setStyle(Paint.Style.FILL);
    icon.setAntiAlias(true);
    icon.setColor(iconColor);

    RectF indicatorRect =
            new RectF(
                    -trackWidth / 2f,
                    -trackHeight / 2f,
                    +trackWidth / 2f + 0,
                    trackHeight / 2f);

    canvas.drawRoundRect(indicatorRect, trackCornerRadius, trackCornerRadius, icon);
  }

  @Override
  public int getPreferredWidth() {
    return -1;
  }

  @Override
  public int getPreferredHeight() {
    return spec.a;
  }
}
