/*
 * Draws a layer as a filled four-cornered path. getBounds maps the rectangle from (0,0) to (o(),
 * n()) through transformMatrix. drawLayer maps the same corners through parentMatrix and fills
 * them with contentPaint, whose colour comes from m(). Its alpha is recomputed on each draw from
 * the incoming alpha, the colour's own alpha and the transform opacity. A COLOR_FILTER value
 * callback installs a colour filter animation that each draw reads.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

public class ShapeLayer extends BaseLayer {
  public final RectF rect = new RectF();
  public final Paint contentPaint = new XfermodePaint();
  public final float[] points = new float[8];
  public final Path colorPath = new Path();
  public final com.airbnb.lottie.model.layer.Layer layerModel;

  @Nullable
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public ShapeLayer(LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.Layer layerModel) {
    super(lottieDrawable, layerModel);
    this.layerModel = layerModel;

    contentPaint.setAlpha(0);
    contentPaint.setStyle(Paint.Style.FILL);
    contentPaint.setColor(layerModel.m());
  }

  @Override
  public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);
    // Only the colour filter property is handled here; a null callback drops the animation.
    if (property == DisplayConstants.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>(callback);
      }
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    super.getBounds(outBounds, parentMatrix, applyParents);
    rect.set(0, 0, layerModel.o(), layerModel.n());
    transformMatrix.mapRect(rect);
    outBounds.set(rect);
  }

  @Override
  public void drawLayer(Canvas canvas, Matrix parentMatrix, int alpha) {
    int color = Color.alpha(layerModel.m());
    // A colour with zero alpha draws nothing and skips the alpha arithmetic.
    if (color == 0) {
      // Content is invisible.
      return;
    }
    float contentAlpha = (float) alpha / 255f;
    // A missing opacity animation counts as fully opaque (100).
    int opacity = transform.getOpacity() == null ? 100 : transform.getOpacity().getValue();
    // For example, incoming alpha 255, colour alpha 128 and opacity 50 give 128/255 × 0.5 ≈ 0.251,
    // so multipliedAlpha = (int)(0.251 × 255) = 64.
    float layerAlpha = color / 255f * opacity / 100f;
    int multipliedAlpha = (int) (contentAlpha * layerAlpha * 255);
    contentPaint.setAlpha(multipliedAlpha);
    if (colorFilterAnimation != null) {
      contentPaint.setColorFilter(colorFilterAnimation.getValue());
    }

    // When the product truncates to 0, no path is built or drawn.
    if (multipliedAlpha > 0) {
      points[0] = 0;
      points[1] = 0;
      points[2] = layerModel.o();
      points[3] = 0;
      points[4] = layerModel.o();
      points[5] = layerModel.n();
      points[6] = 0;
      points[7] = layerModel.n();
      // The corners go through parentMatrix, so rotation or skew yields a non-rectangular quad;
      // that is why a path is filled rather than a rect.
      parentMatrix.mapPoints(points);

      colorPath.reset();
      colorPath.moveTo(points[0], points[1]);
      colorPath.lineTo(points[2], points[3]);
      colorPath.lineTo(points[4], points[5]);
      colorPath.lineTo(points[6], points[7]);
      colorPath.lineTo(points[0], points[1]);
      colorPath.close();

      canvas.drawPath(colorPath, contentPaint);
    }
  }
}
