/*
 * Holds the placeholder, error drawable and scale type for one image load, with day and night
 * variants chosen by the night-mode setting. Resource ids are read once from the image loader's
 * settings when the class loads. Each Builder loads all four drawables up front and lets callers
 * override them. build() then copies the variant matching the current mode into a new
 * DrawableOptions.
 */
package unnamed;

import com.wellatro.news.YdImageLoader;
import com.wellatro.news.helper.util.ImageContextUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class DrawableOptions {

  /**
   * Filled by the static block below from the loader settings, so the image loader must already be
   * configured when this class is first used.
   */
  public static final int nightErrorResId;
  public static final int dayErrorResId;
  public static final int dayPlaceholderResId;
  public static final int nightPlaceholderResId;

  static {
    nightErrorResId = YdImageLoader.getSettings().getPlaceHolderBgNt();
    dayErrorResId = YdImageLoader.getSettings().getPlaceHolderBg();
    dayPlaceholderResId = YdImageLoader.getSettings().getPlaceHolderImage();
    nightPlaceholderResId = YdImageLoader.getSettings().getPlaceHolderImageNt();
  }

  public Drawable placeholder;
  public Drawable error;
  public ImageView.ScaleType scaleType;

  public DrawableOptions(Builder builder) {
    this.scaleType = builder.scaleType;
    this.placeholder = builder.placeholder;
    this.error = builder.error;
  }

  public Drawable getError() {
    return error;
  }

  public Drawable getPlaceholder() {
    return placeholder;
  }

  public ImageView.ScaleType getScaleType() {
    return scaleType;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    public Drawable placeholder;
    public Drawable error;
    public Drawable dayPlaceholder;
    public Drawable nightPlaceholder;
    public Drawable dayError;
    public Drawable nightError;
    public ImageView.ScaleType scaleType;

    public Builder() {
      // CENTER_INSIDE stays the scale type unless setScaleType changes it.
      scaleType = ImageView.ScaleType.CENTER_INSIDE;
      dayPlaceholder = ImageContextUtil.getApplicationContext().getResources().getDrawable(dayPlaceholderResId);
      nightPlaceholder = ImageContextUtil.getApplicationContext().getResources().getDrawable(nightPlaceholderResId);
      dayError = ImageContextUtil.getApplicationContext().getResources().getDrawable(dayErrorResId);
      nightError = ImageContextUtil.getApplicationContext().getResources().getDrawable(nightErrorResId);

      // Fills the builder's public placeholder and error fields from the current mode even if
      // build() is never called.
      resolveThemeDefaults();
    }

    public Builder setDayError(Drawable drawable) {
      // Passing null reloads the loader's default drawable, so this setter cannot clear it; the
      // three setters below behave the same for their variants.
      if (drawable == null) {
        this.dayError = ImageContextUtil.getApplicationContext().getResources().getDrawable(dayErrorResId);
      } else {
        this.dayError = drawable;
      }
      return this;
    }

    public Builder setNightError(Drawable drawable) {
      if (drawable == null) {
        this.nightError = ImageContextUtil.getApplicationContext().getResources().getDrawable(nightErrorResId);
      } else {
        this.nightError = drawable;
      }
      return this;
    }

    public Builder setDayPlaceholder(Drawable drawable) {
      if (drawable == null) {
        this.dayPlaceholder = ImageContextUtil.getApplicationContext().getResources().getDrawable(dayPlaceholderResId);
      } else {
        this.dayPlaceholder = drawable;
      }
      return this;
    }

    public Builder setNightPlaceholder(Drawable drawable) {
      if (drawable == null) {
        this.nightPlaceholder = ImageContextUtil.getApplicationContext().getResources().getDrawable(nightPlaceholderResId);
      } else {
        this.nightPlaceholder = drawable;
      }
      return this;
    }

    public Builder setScaleType(ImageView.ScaleType scaleType) {
      this.scaleType = scaleType;
      return this;
    }

    public DrawableOptions build() {
      // The mode is read again at build time, so a switch to night mode after the builder was
      // created still yields the night drawables. Overrides set for the other mode are kept in the
      // builder but not used.
      if (!NightModeConfig.getInstance().getNightMode()) {
        this.placeholder = dayPlaceholder;
        this.error = dayError;
      } else {
        this.placeholder = nightPlaceholder;
        this.error = nightError;
      }

      return new DrawableOptions(this);
    }

    /**
     * The same selection as build(), run from the constructor.
     */
    public final void resolveThemeDefaults() {
      if (!NightModeConfig.getInstance().getNightMode()) {
        this.placeholder = dayPlaceholder;
        this.error = dayError;
      } else {
        this.placeholder = nightPlaceholder;
        this.error = nightError;
      }
    }
  }
}
