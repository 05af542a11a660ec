package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.MaterialShapeDrawable;

/** @hide */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MaterialButtonHelper {

  @ChecksSdkIntAtLeast(api = 21)
  public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= 21;
  /**
   * On API 21 and 22 a shape change rebuilds the whole background instead of updating the existing
   * drawables.
   */
  public static final boolean IS_API_21_TO_22 = Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22;

  public final MaterialButton materialButton;
  @NonNull
  public ShapeAppearanceFactory shapeAppearanceModel;

  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;

  public int cornerRadius;

  public int strokeWidth;

  @Nullable
  public ColorStateList backgroundTintList;
  @Nullable
  public Mode backgroundTintMode;

  @Nullable
  public ColorStateList strokeColor;

  @Nullable
  public ColorStateList rippleColor;

  @Nullable
  public Drawable outerDrawable;

  public boolean checkable;

  public boolean preventCornerOverlap = false;
  public boolean backgroundOverwritten = false;

  /**
   * Sets whether the inner shape is stroked with the surface color to keep the background from
   * overlapping the rounded corners.
   *
   * @param preventCornerOverlap {@code true} to prevent overlapping corners, otherwise {@code false}
   */
  public void setPreventCornerOverlap(boolean preventCornerOverlap) {
    // The stroke drawables are updated in place; the background is not rebuilt.
    this.preventCornerOverlap = preventCornerOverlap;
    updateDrawableProperties();
  }

  public LayerDrawable layerDrawable;
  public int elevation;
  public boolean cornerRadiusSet = false;

  public MaterialButtonHelper(MaterialButton materialButton, @NonNull ShapeAppearanceFactory shapeAppearanceModel) {
    this.materialButton = materialButton;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * Sets the stroke color of the background shape.
   *
   * @param strokeColor the stroke color of the background shape
   * @attr ref com.google.android.material.R.styleable#MaterialButton_strokeColor
   */
  public void setStrokeColor(@Nullable ColorStateList strokeColor) {
    // The check compares references, so a new but equal ColorStateList still updates the
    // drawables.
    if (this.strokeColor != strokeColor) {
      this.strokeColor = strokeColor;
      updateDrawableProperties();
    }
  }

  /**
   * Sets the stroke width of the background shape.
   *
   * @param strokeWidth the stroke width of the background shape
   * @attr ref com.google.android.material.R.styleable#MaterialButton_strokeWidth
   */
  public void setStrokeWidth(int strokeWidth) {
    if (this.strokeWidth != strokeWidth) {
      this.strokeWidth = strokeWidth;
      updateDrawableProperties();
    }
  }

  /**
   * Sets the tints used to tint the background shape of the button.
   *
   * @param backgroundTintList a {@link ColorStateList} with the tints
   * @attr ref com.google.android.material.R.styleable#MaterialButton_backgroundTint
   */
  public void setBackgroundTintList(@Nullable ColorStateList backgroundTintList) {
    if (this.backgroundTintList != backgroundTintList) {
      this.backgroundTintList = backgroundTintList;

      // Only the main shape is retinted. If no background exists yet, the value is kept for the
      // next build.
      if (getMaterialShapeDrawable() != null) {
        DrawableCompat.setTintList(getMaterialShapeDrawable(), backgroundTintList);
      }
    }
  }

  /**
   * Sets the blending mode used to apply the background tint of the button.
   *
   * @param backgroundTintMode a {@link Mode} used to apply the background tint
   * @attr ref com.google.android.material.R.styleable#MaterialButton_backgroundTintMode
   */
  public void setBackgroundTintMode(@Nullable Mode backgroundTintMode) {
    if (this.backgroundTintMode != backgroundTintMode) {
      this.backgroundTintMode = backgroundTintMode;

      // A null mode is stored but not pushed to the drawable, so the drawable keeps its previous
      // mode.
      if (getMaterialShapeDrawable() != null && backgroundTintMode != null) {
        DrawableCompat.setTintMode(getMaterialShapeDrawable(), backgroundTintMode);
      }
    }
  }

  /**
   * Sets the top inset of this helper's button. The padding will be applied on the button to
   * match the inset, and the inset will be used to update the background shape.
   *
   * @param insetTop the top inset to set
   * @attr ref com.google.android.material.R.styleable#MaterialButton_android_insetTop
   */
  public void setInsetTop(@Dimension int insetTop) {
    // The bottom inset is passed back unchanged so that only the top inset moves.
    updateInsets(insetTop, insetBottom);
  }

  /**
   * Sets the bottom inset of this helper's button. The padding will be applied on the button to
   * match the inset, and the inset will be used to update the background shape.
   *
   * @param insetBottom the bottom inset to set
   * @attr ref com.google.android.material.R.styleable#MaterialButton_android_insetBottom
   */
  public void setInsetBottom(@Dimension int insetBottom) {
    updateInsets(insetTop, insetBottom);
  }

  /**
   * Sets the corner radius of the background shape.
   *
   * @param cornerRadius the corner radius of the background shape
   * @attr ref com.google.android.material.R.styleable#MaterialButton_cornerRadius
   */
  public void setCornerRadius(int cornerRadius) {
    // The flag makes the first call always apply, even when the radius equals the field's default
    // of 0.
    if (!cornerRadiusSet || this.cornerRadius != cornerRadius) {
      this.cornerRadius = cornerRadius;
      cornerRadiusSet = true;

      // This replaces the stored shape model, so later rebuilds use the new corner size.
      setShapeAppearanceModel2(shapeAppearanceModel.withCornerSize(cornerRadius));
    }
  }

  /**
   * Sets the color of the background shape's ripple effect.
   *
   * @param rippleColor a {@link ColorStateList} with the ripple color
   * @attr ref com.google.android.material.R.styleable#MaterialButton_rippleColor
   */
  public void setRippleColor(@Nullable ColorStateList rippleColor) {
    // If the background is neither kind checked below (for example after it was overwritten), the
    // color is only stored.
    if (this.rippleColor != rippleColor) {
      this.rippleColor = rippleColor;

      // Setting the ripple color on the MaterialButton will update the RippleDrawable if the
      // background drawable used by the view is a RippleDrawable.
      if (IS_LOLLIPOP_OR_LATER && (materialButton.getBackground() instanceof RippleDrawable)) {
        ((RippleDrawable) materialButton.getBackground()).setColor(ColorStateHelper.ensureNonNull(rippleColor));
      } else if (!IS_LOLLIPOP_OR_LATER && (materialButton.getBackground() instanceof CompatShapeDrawable)) {
        ((CompatShapeDrawable) materialButton.getBackground()).setTintList(ColorStateHelper.ensureNonNull(rippleColor));
      }
    }
  }

  /**
   * Sets checkable state of material button.
   *
   * @param checkable a {@link Boolean} click state
   * @attr ref com.google.android.material.R.styleable#MaterialButton_android_checkable
   */
  public void setCheckable(boolean checkable) {
    this.checkable = checkable;
  }

  /**
   * Returns whether the button is checkable.
   */
  public boolean isCheckable() {
    return checkable;
  }

  /**
   * Returns if background overwriting is enabled for the button.
   */
  public boolean isBackgroundOverwritten() {
    return backgroundOverwritten;
  }

  /**
   * Returns the tints used to tint the background shape of the button.
   */
  public ColorStateList getBackgroundTintList() {
    return backgroundTintList;
  }

  /**
   * Returns the blending mode used to apply the background tint of the button.
   */
  public Mode getBackgroundTintMode() {
    return backgroundTintMode;
  }

  /**
   * Returns the stroke color of the background shape.
   */
  @Nullable
  public ColorStateList getStrokeColor() {
    return strokeColor;
  }

  /**
   * Returns the stroke width of the background shape.
   */
  public int getStrokeWidth() {
    return strokeWidth;
  }

  /**
   * Returns the top inset of this helper's button.
   */
  public int getInsetTop() {
    return insetTop;
  }

  /**
   * Returns the bottom inset of this helper's button.
   */
  public int getInsetBottom() {
    return insetBottom;
  }

  /**
   * Returns the corner radius of the background shape.
   */
  public int getCornerRadius() {
    return cornerRadius;
  }

  /**
   * Returns a {@link ShapeAppearanceFactory} with the shape properties of the button's background shape.
   */
  @NonNull
  public ShapeAppearanceFactory getShapeAppearanceModel() {
    return shapeAppearanceModel;
  }

  /**
   * Sets a {@link ShapeAppearanceFactory} that should be used to determine the shape of the
   * button's background shape.
   *
   * @param shapeAppearanceModel the {@link ShapeAppearanceFactory} to apply to the button's background shape
   */
  public void setShapeAppearanceModel2(@NonNull ShapeAppearanceFactory shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;
    updateShapeAppearance(shapeAppearanceModel);
  }

  /**
   * Returns the color of the button's background shape's ripple effect.
   */
  @Nullable
  public ColorStateList getRippleColor() {
    return rippleColor;
  }

  /**
   * Returns the {@link MaterialShapeDrawable} that represents the button's background shape, or
   * null if the background has not been created yet.
   */
  @Nullable
  public MaterialShapeDrawable getMaterialShapeDrawable() {
    return getShapeDrawable(false);
  }

  /**
   * Returns the inner {@link MaterialShapeDrawable}, which is stroked with the surface color when
   * corner overlap is prevented.
   */
  @Nullable
  public final MaterialShapeDrawable getInnerShapeDrawable() {
    return getShapeDrawable(true);
  }

  /**
   * Returns the outer layer of the background drawable, or null if the background has not been
   * created yet.
   */
  @Nullable
  public InnerShapeDrawable getStrokeDrawable() {
    // With three or more layers the third layer is returned, with exactly two the second, and with
    // fewer null.
    return (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1)
        ? (layerDrawable.getNumberOfLayers() > 2
        ? (InnerShapeDrawable) layerDrawable.getDrawable(2)
        : (InnerShapeDrawable) layerDrawable.getDrawable(1))
        : null;
  }

  /**
   * Returns either the {@link MaterialShapeDrawable} that represents the button's background shape
   * or, when the {@code inner} parameter is {@code true}, the button's inner shape. Returns null if
   * the background has not been created yet.
   *
   * @param getInnerMaterialShape Whether or not the inner shape should be returned instead of the
   *                              regular button shape.
   */
  @Nullable
  public final MaterialShapeDrawable getShapeDrawable(boolean getInnerMaterialShape) {
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      // On API 21+ layer 0 is the inset wrapper around the two-shape LayerDrawable. Index 0 is the
      // inner shape and index 1 the main shape.
      if (IS_LOLLIPOP_OR_LATER) {
        return (MaterialShapeDrawable)
            ((LayerDrawable) ((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable())
                .getDrawable(getInnerMaterialShape ? 0 : 1);
      }

      // Before API 21 the inset wraps the LayerDrawable from outside, so the shapes sit directly
      // at layers 0 and 1.
      return (MaterialShapeDrawable) layerDrawable.getDrawable(getInnerMaterialShape ? 0 : 1);
    }

    return null;
  }

  /**
   * Sets the tint color of the background shape.
   *
   * @param drawable the tint color
   */
  public void setTint2(int drawable) {
    if (getMaterialShapeDrawable() != null) {
      getMaterialShapeDrawable().setTint(drawable);
    }
  }

  /**
   * Marks the background as overwritten and applies the background tint list and mode to the
   * button.
   */
  public void setBackgroundOverwritten() {
    backgroundOverwritten = true;
    materialButton.setSupportBackgroundTintList(this.backgroundTintList);
    materialButton.setSupportBackgroundTintMode(this.backgroundTintMode);
  }

  /**
   * Sets the bounds of the outer drawable to the button's size minus the insets.
   *
   * @param height the height of the {@link MaterialButton} from which this helper is called
   * @param width  the width of the {@link MaterialButton} from which this helper is called
   */
  public void setDrawableBounds(int height, int width) {
    if (outerDrawable != null) {
      // Arguments arrive as height then width. Example: 200x48 with insets 0/6/0/6 gives bounds
      // (0, 6, 200, 42).
      outerDrawable.setBounds(insetLeft, insetTop, width - insetRight, height - insetBottom);
    }
  }

  /**
   * Parses the attributes given to the button and constructs the background for it.
   */
  public void loadFromAttributes(@NonNull TypedArray attributes) {
    insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0);
    insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0);
    insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0);
    insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0);

    if (attributes.hasValue(R.styleable.MaterialButton_cornerRadius)) {
      // The -1 default is never used, because the attribute is known to be present here.
      cornerRadius = attributes.getDimensionPixelSize(R.styleable.MaterialButton_cornerRadius, -1);
      setShapeAppearanceModel2(shapeAppearanceModel.withCornerSize(cornerRadius));
      cornerRadiusSet = true;
    }

    strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0);
    // The raw value is -1 when the attribute is absent, and SRC_IN is passed as the fallback.
    backgroundTintMode = ViewUtils.parseTintMode(attributes.getInt(R.styleable.MaterialButton_backgroundTintMode, -1), PorterDuff.Mode.SRC_IN);
    backgroundTintList = ColorResolver.getColorStateList(materialButton.getContext(), attributes, R.styleable.MaterialButton_backgroundTint);
    strokeColor = ColorResolver.getColorStateList(materialButton.getContext(), attributes, R.styleable.MaterialButton_strokeColor);
    rippleColor = ColorResolver.getColorStateList(materialButton.getContext(), attributes, R.styleable.MaterialButton_rippleColor);

    checkable = attributes.getBoolean(R.styleable.MaterialButton_android_checkable, false);

    elevation = attributes.getDimensionPixelSize(R.styleable.MaterialButton_elevation, 0);

    // Padding is read before the background changes and written back with the insets added.
    // Example: paddingTop 12 plus insetTop 6 gives 18.
    int paddingStart = ViewCompat.getPaddingStart(materialButton);
    int paddingTop = materialButton.getPaddingTop();
    int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
    int paddingBottom = materialButton.getPaddingBottom();

    // An explicit android:background skips building the shape background. backgroundOverwritten
    // then stops later inset and shape changes from rebuilding it.
    if (!attributes.hasValue(R.styleable.MaterialButton_android_background)) {
      updateBackground();
    } else {
      setBackgroundOverwritten();
    }

    ViewCompat.setPaddingRelative(
        materialButton,
        paddingStart + insetLeft,
        paddingTop + insetTop,
        paddingEnd + insetRight,
        paddingBottom + insetBottom);
  }

  /**
   * Start and end padding and insets stay unchanged; only top and bottom move.
   */
  public final void updateInsets(@Dimension int insetTop, @Dimension int insetBottom) {
    int materialButtonStart = ViewCompat.getPaddingStart(materialButton);
    int materialButtonTop = materialButton.getPaddingTop();
    int materialButtonEnd = ViewCompat.getPaddingEnd(materialButton);
    int materialButtonBottom = materialButton.getPaddingBottom();
    int oldInsetTop = this.insetTop;
    int oldInsetBottom = this.insetBottom;
    // The fields must be set before updateBackground, because insetDrawable reads them while the
    // background is built.
    this.insetBottom = insetBottom;
    this.insetTop = insetTop;

    if (!backgroundOverwritten) {
      updateBackground();
    }

    // Ensures that old insets are subtracted and new insets are added correctly.
    // Note that the button itself has the full padding and the shape of the background is inset by
    // the same amount via background inset.
    ViewCompat.setPaddingRelative(
        materialButton,
        materialButtonStart,
        materialButtonTop + insetTop - oldInsetTop,
        materialButtonEnd,
        materialButtonBottom + insetBottom - oldInsetBottom);
  }

  @NonNull
  public final InsetDrawable insetDrawable(Drawable drawable) {
    // Uses the current inset fields, so callers must update them before building.
    return new InsetDrawable(drawable, insetLeft, insetTop, insetRight, insetBottom);
  }

  /**
   * Updates the background drawable for the button.
   */
  public final void updateBackground() {
    // This replaces layerDrawable, so the lookup below returns the newly built shape.
    materialButton.setInternalBackground(createBackgroundDrawable());

    MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();

    if (materialShapeDrawable != null) {
      // Ensure that the newly created MaterialShapeDrawable has the correct elevation set on it.
      materialShapeDrawable.a0(elevation);
    }
  }

  /**
   * Updates the shape of the background drawable of the button whenever this setter is called.
   */
  public final void updateShapeAppearance(@NonNull ShapeAppearanceFactory shapeAppearance) {
    // Padding is saved and restored around the rebuild so that replacing the background leaves the
    // button's padding unchanged.
    if (IS_API_21_TO_22 && !backgroundOverwritten) {
      // First get padding attrs, then recreating background and restore padding
      int paddingStart = ViewCompat.getPaddingStart(materialButton);
      int paddingTop = materialButton.getPaddingTop();
      int paddingEnd = ViewCompat.getPaddingEnd(materialButton);
      int paddingBottom = materialButton.getPaddingBottom();
      updateBackground();
      ViewCompat.setPaddingRelative(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
      return;
    }

    // Each lookup may be null when no background was built, for example when it was overwritten.
    if (getMaterialShapeDrawable() != null) {
      getMaterialShapeDrawable().setShapeAppearanceModel(shapeAppearance);
    }

    if (getInnerShapeDrawable() != null) {
      getInnerShapeDrawable().setShapeAppearanceModel(shapeAppearance);
    }

    if (getStrokeDrawable() != null) {
      getStrokeDrawable().setShapeAppearanceModel(shapeAppearance);
    }
  }

  /**
   * Sets the stroke color and stroke width on the {@link MaterialShapeDrawable}s that are used as
   * part of the layered drawable that makes up the button background.
   */
  public final void updateDrawableProperties() {
    MaterialShapeDrawable materialShapeDrawable = getMaterialShapeDrawable();
    MaterialShapeDrawable innerMaterialShapeDrawable = getInnerShapeDrawable();

    // The inner shape is only updated when the main shape exists.
    if (materialShapeDrawable != null) {
      materialShapeDrawable.l0(strokeWidth, strokeColor);

      if (innerMaterialShapeDrawable != null) {
        // The surface color is used only while preventCornerOverlap is set; otherwise the color is
        // transparent.
        innerMaterialShapeDrawable.k0(strokeWidth,
            preventCornerOverlap ? ColorUtils2.getViewThemeColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);
      }
    }
  }

  /**
   * Builds the layered background: the inner and main shapes inset by the button's insets, plus
   * the ripple mask or compat ripple layer.
   */
  public final Drawable createBackgroundDrawable() {
    // Main shape, carrying the background tint and stroke. It must stay at index 1 of the shape
    // layer for getShapeDrawable.
    MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    maskDrawable.Q(materialButton.getContext());
    DrawableCompat.setTintList(maskDrawable, backgroundTintList);

    if (backgroundTintMode != null) {
      DrawableCompat.setTintMode(maskDrawable, backgroundTintMode);
    }

    maskDrawable.l0(strokeWidth, strokeColor);

    // Inner shape with a transparent fill, at index 0. It uses the surface color only when
    // preventCornerOverlap is set.
    MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    rippleDrawable.setTint(Color.TRANSPARENT);
    rippleDrawable.k0(strokeWidth,
        preventCornerOverlap ? ColorUtils2.getViewThemeColor(materialButton, R.attr.colorSurface) : Color.TRANSPARENT);

    if (IS_LOLLIPOP_OR_LATER) {
      // White shape passed to RippleDrawable as its mask, so the ripple is clipped to the button
      // shape.
      outerDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
      DrawableCompat.setTint(outerDrawable, Color.WHITE);
      // rippleColor may be null, so it goes through ColorStateHelper.ensureNonNull first. The
      // inset applies inside the ripple here, and layerDrawable is the returned drawable.
      layerDrawable = new RippleDrawable(ColorStateHelper.ensureNonNull(rippleColor),
          insetDrawable(new LayerDrawable(new Drawable[]{rippleDrawable, maskDrawable})),
          outerDrawable);
      return layerDrawable;
    } else {
      // Before API 21 the compat shape is tinted with the ripple color and drawn on top as layer
      // 2.
      outerDrawable = new CompatShapeDrawable(shapeAppearanceModel);
      DrawableCompat.setTintList(outerDrawable, ColorStateHelper.ensureNonNull(rippleColor));
      layerDrawable = new LayerDrawable(new Drawable[]{rippleDrawable, maskDrawable, outerDrawable});
      // Here the inset wraps layerDrawable, so the returned drawable is not layerDrawable itself.
      return insetDrawable(layerDrawable);
    }
  }
}
