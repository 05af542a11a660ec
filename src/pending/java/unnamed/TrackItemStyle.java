/*
 * Reads an item style resource into insets, text, fill and stroke colors, a stroke width and a
 * shape appearance, and applies them to a TextView as its background. create reads every value
 * from the MaterialCalendarItem styleable, with defaults of zero, and recycles the attributes
 * before building the immutable style. styleItem can then be used on any number of views, and each
 * view gets new drawables. getTopInset and getBottomInset expose the vertical insets.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class TrackItemStyle {

    /**
     * The insets defined around the item's background, which offsets any following ripple.
     */
    @NonNull
    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList fillColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceFactory shapeAppearanceModel;

    public TrackItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceFactory shapeAppearanceModel,
            @NonNull Rect insets) {
        // Each inset must be zero or more, or IllegalArgumentException is thrown before any field
        // is set. The Rect is stored by reference, so a caller that later changes it also changes
        // this style.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    @NonNull
    public static TrackItemStyle create(@NonNull Context context, @StyleRes int itemStyle) {
        // A style id of zero is rejected with IllegalArgumentException before any attribute is
        // read.
        Preconditions.checkArgument(itemStyle != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");

        TypedArray itemStyleAttributes =
                context.obtainStyledAttributes(itemStyle, R.styleable.MaterialCalendarItem);

        // A missing inset defaults to 0 pixels. getDimensionPixelOffset truncates, so 2.7 becomes
        // 2, whereas the stroke width below uses getDimensionPixelSize, which rounds and keeps any
        // nonzero size at least 1 pixel.
        int insetLeft =
                itemStyleAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop =
                itemStyleAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int insetRight =
                itemStyleAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom =
                itemStyleAttributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);

        ColorStateList textColor =
                ColorResolver.getColorStateList(
                        context, itemStyleAttributes, R.styleable.MaterialCalendarItem_itemTextColor);

        ColorStateList fillColor =
                ColorResolver.getColorStateList(
                        context, itemStyleAttributes, R.styleable.MaterialCalendarItem_itemFillColor);

        ColorStateList strokeColor =
                ColorResolver.getColorStateList(
                        context, itemStyleAttributes, R.styleable.MaterialCalendarItem_itemStrokeColor);

        int strokeWidth =
                itemStyleAttributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);

        int shapeAppearanceResId =
                itemStyleAttributes.getResourceId(R.styleable.MaterialCalendarItem_itemShapeAppearance, 0);
        int shapeAppearanceOverlayResId =
                itemStyleAttributes.getResourceId(
                        R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0);
        ShapeAppearanceFactory shapeAppearanceModel =
                ShapeAppearanceFactory.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId)
                        .build();

        // recycle returns the TypedArray to the system, so it must come after the last read.
        itemStyleAttributes.recycle();
        // The constructor takes fill before text, the reverse of the order in which they are read
        // above.
        return new TrackItemStyle(fillColor, textColor, strokeColor, strokeWidth,
                shapeAppearanceModel, insets);
    }

    public int getBottomInset() {
        return insets.bottom;
    }

    public int getTopInset() {
        return insets.top;
    }

    public void styleItem(@NonNull TextView view) {
        // The two drawables share the shape model. The first gets fillColor through b0 and the
        // stroke through l0; the second gets neither and becomes the ripple's mask layer.
        MaterialShapeDrawable defaultStateDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable cellStateDrawable = new MaterialShapeDrawable();
        defaultStateDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        cellStateDrawable.setShapeAppearanceModel(shapeAppearanceModel);

        defaultStateDrawable.b0(fillColor);
        defaultStateDrawable.l0(strokeWidth, strokeColor);
        view.setTextColor(textColor);
        Drawable background = defaultStateDrawable;
        // Below API 21 RippleDrawable does not exist, so the background is the plain shape with no
        // ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The ripple color is the text color at alpha 30 out of 255, about 12 percent opacity.
            background = new RippleDrawable(textColor.withAlpha(30), defaultStateDrawable, cellStateDrawable);
        }

        // InsetDrawable pulls the background in from each edge of the view by the matching inset.
        ViewCompat.setBackground(
                view,
                new InsetDrawable(background, insets.left, insets.top, insets.right, insets.bottom));
    }
}
