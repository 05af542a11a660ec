package unnamed;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

/**
 * Value class storing the size associated with a video.
 */
public final class VideoSize implements Bundleable {

  /** An instance with zero width and height. */
  public static final VideoSize ZERO = new VideoSize(/* width= */ 0, /* height= */ 0);

  /**
   * The width of the video, in pixels.
   */
  @IntRange(from = 0)
  public final int width;

  /**
   * The height of the video, in pixels.
   */
  @IntRange(from = 0)
  public final int height;

  /**
   * The clockwise rotation that should be applied to the video for it to be rendered in the correct
   * orientation, in degrees.
   */
  @IntRange(from = 0, to = 359)
  public final int rotationDegrees;

  /**
   * The width to height ratio of pixels in the video, or 1.0 if unknown.
   */
  @FloatRange(from = 0, fromInclusive = false)
  public final float pixelWidthHeightRatio;

  /**
   * Creates an instance with the given dimensions, 0 rotation, and square pixels,
   *
   * @param width See {@link #width}.
   * @param height See {@link #height}.
   */
  public VideoSize(@IntRange(from = 0) int width, @IntRange(from = 0) int height) {
    // Rotation 0 and ratio 1.0 mean no rotation and square pixels.
    this(width, height, /* rotationDegrees= */ 0, /* pixelWidthHeightRatio= */ 1.0f);
  }

  /**
   * Creates an instance with the given values.
   *
   * @param width See {@link #width}.
   * @param height See {@link #height}.
   * @param rotationDegrees See {@link #rotationDegrees}.
   * @param pixelWidthHeightRatio See {@link #pixelWidthHeightRatio}.
   */
  public VideoSize(
      @IntRange(from = 0) int width,
      @IntRange(from = 0) int height,
      @IntRange(from = 0, to = 359) int rotationDegrees,
      @FloatRange(from = 0, fromInclusive = false) float pixelWidthHeightRatio) {
    // The range annotations are lint hints only; values are stored without checks.
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
    this.pixelWidthHeightRatio = pixelWidthHeightRatio;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof VideoSize)) {
      return false;
    }
    VideoSize other = (VideoSize) obj;
    // All four fields must match; the ratio is compared with ==, not with a tolerance.
    return this.width == other.width
        && this.height == other.height
        && this.rotationDegrees == other.rotationDegrees
        && this.pixelWidthHeightRatio == other.pixelWidthHeightRatio;
  }

  @Override
  public int hashCode() {
    int result = 7;
    result = 31 * result + width;
    result = 31 * result + height;
    result = 31 * result + rotationDegrees;
    // The ratio's raw bits feed the hash, so equal bit patterns hash the same.
    result = 31 * result + Float.floatToRawIntBits(pixelWidthHeightRatio);
    return result;
  }

  // Bundleable implementation.

  public static final String FIELD_WIDTH = ByteUtil.intToKey(0);
  public static final String FIELD_HEIGHT = ByteUtil.intToKey(1);
  public static final String FIELD_ROTATION = ByteUtil.intToKey(2);
  public static final String FIELD_PIXEL_RATIO = ByteUtil.intToKey(3);

  @Override
  public Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putInt(FIELD_WIDTH, width);
    bundle.putInt(FIELD_HEIGHT, height);
    bundle.putInt(FIELD_ROTATION, rotationDegrees);
    bundle.putFloat(FIELD_PIXEL_RATIO, pixelWidthHeightRatio);
    return bundle;
  }

  /** Object that can restore {@code VideoSize} from a {@link Bundle}. */
  public static final Bundleable.Creator<VideoSize> CREATOR =
      bundle -> {
        // Missing keys fall back to zero size, no rotation and square pixels.
        int width = bundle.getInt(FIELD_WIDTH, 0);
        int height = bundle.getInt(FIELD_HEIGHT, 0);
        int rotationDegrees = bundle.getInt(FIELD_ROTATION, 0);
        float pixelWidthHeightRatio = bundle.getFloat(FIELD_PIXEL_RATIO, 1);
        return new VideoSize(width, height, rotationDegrees, pixelWidthHeightRatio);
      };
}
