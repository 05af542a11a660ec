package unnamed;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Both options are memory-only in Glide, so they do not take part in disk cache keys.
 */
public final class GifOptions {
  /**
   * Preferred decode format for GIF frames, defaults to {@link DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /**
   * Whether GIF animation is disabled, defaults to false.
   */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", false);
}
