/*
 * Builds a compound widget from a main image, a corner-tag image and a text label, and places the
 * image relative to the text. Construction reads styled attributes, or uses fixed defaults in the
 * Context-only constructor. It wraps each child view in a helper, lets the combiner join the main
 * image with its corner tag, and then hands this layout, the image side and the text to the
 * position helper. After that, every public setter only forwards to the helper that owns the
 * affected view, so all helpers must exist before any setter or setTheme call.
 */
package com.wellatro.customwidgets.imagetextview;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.widget.ImageView.ScaleType.FIT_CENTER;
import static android.widget.ImageView.ScaleType.FIT_XY;
import static com.wellatro.customwidgets.imagetextview.ImagePosition.LEFT;
import static com.wellatro.nightmode.util.ViewAttributeUtil.getAttributeValue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class TextWithImageView extends YdFrameLayout {

    /**
     * Helpers are public and assigned only in the constructors; each wraps one child view created
     * here, and getImageView/getTextView return those views.
     */
    public ImageViewHelper imageViewHelper;
    public ImageViewHelper imageCornerTagHelper;
    public TextViewHelper textViewHelper;
    public ImageAndCornerTagCombiner imageAndCornerTagCombiner;
    public ImagePositionHelper imagePositionHelper;

    public TextWithImageView(@NonNull Context context) {
        super(context);
        // The Context-only path reads no attributes: the main image is centered, both images wrap
        // content, there is no padding or drawable, and -1 stands for the absent night value.
        imageViewHelper = new ImageViewHelper(new ImageView(getContext()), FIT_CENTER, WRAP_CONTENT, WRAP_CONTENT, 0, 0, null, -1);
        // The corner tag always uses FIT_XY, here and in initAttributes, because no scale-type
        // attribute is read for it.
        imageCornerTagHelper = new ImageViewHelper(new ImageView(getContext()), FIT_XY, WRAP_CONTENT, WRAP_CONTENT, 0, 0, null, -1);
        // Text starts empty at size 16 in opaque black.
        textViewHelper = new TextViewHelper(new TextView(getContext()), "", WRAP_CONTENT, WRAP_CONTENT, 16, 0xFF000000, -1);
        imageAndCornerTagCombiner = new ImageAndCornerTagCombiner();
        imageAndCornerTagCombiner.combine(imageViewHelper.getImageView(), imageCornerTagHelper.getImageView());
        // In this path the position helper gets the bare main image view, with the image on the
        // left and a gap of 0.
        imagePositionHelper = new ImagePositionHelper(this, imageViewHelper.getImageView(), textViewHelper.getTextView(), LEFT, 0);
    }

    public TextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both attribute-aware constructors build every helper through initAttributes instead of
        // the defaults above.
        initAttributes(context, attrs, 0);
    }

    public TextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads the attributes in the order image, corner tag, text, then position, and creates each
     * helper as its values are read, so later helpers can take views from earlier ones.
     */
    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        final int[] attrsArray = R.styleable.TextWithImageView;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray, defStyleAttr, 0);
        // The enum attribute is stored as an ordinal; FIT_CENTER.ordinal() is the fallback and is
        // mapped back through WidgetImageScaleType.
        ImageView.ScaleType scaleType = WidgetImageScaleType.getScaleType(typedArray.getInt(R.styleable.TextWithImageView_widgetImageScaleType, FIT_CENTER.ordinal()));
        // Unset sizes fall back to WRAP_CONTENT (-2), so a missing dimension attribute becomes a
        // wrap-content layout size.
        int imageWidth = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageWidth, WRAP_CONTENT);
        int imageHeight = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageHeight, WRAP_CONTENT);
        int imagePaddingRight = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImagePaddingRight, 0);
        int imagePaddingBottom = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImagePaddingBottom, 0);
        int imageSrcIndex = R.styleable.TextWithImageView_widgetImageSrc;
        Drawable imageSrc = typedArray.getDrawable(imageSrcIndex);
        // Alongside the resolved drawable, getAttributeValue is queried for the same styleable
        // entry, and its int is passed to the helper as the night value; the text color is handled
        // the same way.
        int nightImageSrc = getAttributeValue(getContext(), attrs, attrsArray[imageSrcIndex]);
        imageViewHelper = new ImageViewHelper(new ImageView(getContext()), scaleType, imageWidth, imageHeight, imagePaddingRight, imagePaddingBottom, imageSrc, nightImageSrc);
        int imageCornerTagWidth = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageCornerTagWidth, WRAP_CONTENT);
        int imageCornerTagHeight = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageCornerTagHeight, WRAP_CONTENT);
        int imageCornerTagSrcIndex = R.styleable.TextWithImageView_widgetImageCornerTagSrc;
        Drawable imageCornerTagSrc = typedArray.getDrawable(imageCornerTagSrcIndex);
        int nightImageCornerTagSrc = getAttributeValue(getContext(), attrs, attrsArray[imageCornerTagSrcIndex]);
        imageCornerTagHelper = new ImageViewHelper(new ImageView(getContext()), FIT_XY, imageCornerTagWidth, imageCornerTagHeight, 0, 0, imageCornerTagSrc, nightImageCornerTagSrc);
        imageAndCornerTagCombiner = new ImageAndCornerTagCombiner();
        imageAndCornerTagCombiner.combine(imageViewHelper.getImageView(), imageCornerTagHelper.getImageView());
        String mainText = typedArray.getString(R.styleable.TextWithImageView_widgetMainText);
        int textWidth = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetMainTextWidth, WRAP_CONTENT);
        int textHeight = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetMainTextHeight, WRAP_CONTENT);
        // getDimensionPixelSize yields whole pixels, so the fallback 16 is a pixel count rather
        // than sp.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.TextWithImageView_widgetMainTextSize, 16);
        int mainTextColorIndex = R.styleable.TextWithImageView_widgetMainTextColor;
        // A missing color falls back to opaque black 0xFF000000.
        int mainTextColor = typedArray.getColor(mainTextColorIndex, 0xFF000000);
        int nightTextColor = getAttributeValue(getContext(), attrs, attrsArray[mainTextColorIndex]);
        textViewHelper = new TextViewHelper(new TextView(getContext()), mainText, textWidth, textHeight, textSize, mainTextColor, nightTextColor);
        ImagePosition imagePosition = ImagePosition.getPosition(typedArray.getInt(R.styleable.TextWithImageView_widgetImagePosition, LEFT.ordinal()));
        int imageTextPadding = typedArray.getDimensionPixelOffset(R.styleable.TextWithImageView_widgetImageTextPadding, 0);
        // Unlike the Context-only constructor, this path gives the position helper the combiner's
        // container, which was built from both image views.
        imagePositionHelper = new ImagePositionHelper(this, imageAndCornerTagCombiner.getImageViewContainer(), textViewHelper.getTextView(), imagePosition, imageTextPadding);
        // Recycled only after the last read, because a recycled TypedArray must not be accessed
        // again.
        typedArray.recycle();
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        super.setTheme(themeId);
        textViewHelper.setTheme(themeId);
        imageViewHelper.setTheme(themeId);
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        imageViewHelper.setImageScaleType(imageScaleType);
    }

    public void setImageWidth(int imageWidth) {
        imageViewHelper.setImageWidth(imageWidth);
    }

    public void setImageHeight(int imageHeight) {
        imageViewHelper.setImageHeight(imageHeight);
    }

    public void setImageResource(@DrawableRes int imageResId) {
        imageViewHelper.setImageResource(imageResId);
    }

    public void setImageDrawable(Drawable imageSrc) {
        imageViewHelper.setImageDrawable(imageSrc);
    }

    public void setText(String text) {
        textViewHelper.setText(text);
    }

    public void setText(@StringRes int textResId) {
        textViewHelper.setText(textResId);
    }

    public void setTextWidth(int width) {
        textViewHelper.setTextWidth(width);
    }

    public void setTextHeight(int height) {
        textViewHelper.setTextHeight(height);
    }

    public void setTextSize(int textSize) {
        textViewHelper.setTextSize(textSize);
    }

    public void setTextColor(@ColorInt int textColor) {
        textViewHelper.setTextColor(textColor);
    }

    /**
     * Position and gap go to the position helper, which owns the arrangement of image and text.
     */
    public void setImagePosition(ImagePosition imagePosition) {
        imagePositionHelper.setImagePosition(imagePosition);
    }

    public void setImagePadding(int imageTextPadding) {
        imagePositionHelper.setImagePadding(imageTextPadding);
    }

    /**
     * These return the child views held by the helpers, so callers can adjust them directly.
     */
    public ImageView getImageView() {
        return imageViewHelper.getImageView();
    }

    public TextView getTextView() {
        return textViewHelper.getTextView();
    }

}
