/*
 * Builds a compound view with an image, a bottom-right corner tag on it, and a vertical stack of a
 * main text and a sub text. Construction reads XML attributes, or uses fixed defaults for the
 * one-argument constructor. It then builds the helpers in a required order: both image helpers,
 * then ImageAndCornerTagCombiner, then both text helpers, then the text stack, and finally
 * ImagePositionHelper. ImagePositionHelper places the combined image container and the text stack
 * into this view. The public setters forward to the matching helper, and setTheme passes the theme
 * to all four helpers so that theme-attribute colours and drawables are re-resolved.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.util.ViewAttributeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

/**
 * 由一个ImageView+两个textView(主标题+副标题)组成的View
 */
public class MainAndSubTextWithImageView extends YdFrameLayout {

    public ImageViewHelper imageViewHelper;
    public ImageViewHelper imageCornerTagHelper;

    /**
     * This is filled by combineTextView and handed to ImagePositionHelper as its text container.
     */
    public LinearLayout textViewContainer;
    public TextViewHelper mainTextViewHelper;
    public TextViewHelper subTextViewHelper;

    public ImageAndCornerTagCombiner imageAndCornerTagCombiner;

    public ImagePositionHelper imagePositionHelper;

    /**
     * The defaults are a FIT_CENTER image, a FIT_XY tag, wrap-content sizes, empty strings, 16px
     * black text, -1 for no theme attributes, and the image at the left with no gap.
     */
    public MainAndSubTextWithImageView(@NonNull Context context) {
        super(context);
        imageViewHelper = new ImageViewHelper(
                new ImageView(getContext()),
                ImageView.ScaleType.FIT_CENTER,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                0,
                0,
                null,
                -1
        );
        imageCornerTagHelper = new ImageViewHelper(
                new ImageView(getContext()),
                ImageView.ScaleType.FIT_XY,
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                0,
                0,
                null,
                -1
        );
        mainTextViewHelper = new TextViewHelper(
                new TextView(getContext()),
                "",
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                16,
                Color.BLACK,
                -1
        );
        subTextViewHelper = new TextViewHelper(
                new TextView(getContext()),
                "",
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                16,
                Color.BLACK,
                -1
        );
        // The text stack and the combined image container must both exist before
        // ImagePositionHelper, which adds the two into this view.
        combineTextView(
                mainTextViewHelper.getTextView(),
                subTextViewHelper.getTextView(),
                0
        );
        imageAndCornerTagCombiner = new ImageAndCornerTagCombiner();
        imageAndCornerTagCombiner.combine(imageViewHelper.getImageView(), imageCornerTagHelper.getImageView());
        imagePositionHelper = new ImagePositionHelper(
                this,
                imageAndCornerTagCombiner.getImageViewContainer(),
                textViewContainer,
                ImagePosition.LEFT,
                0
        );
    }

    /**
     * The XML constructors do all of their setup in initAttributes.
     */
    public MainAndSubTextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public MainAndSubTextWithImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Every value is read from this array before the single recycle at the end.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainAndSubTextWithImageView, defStyleAttr, 0);
        // The scale type is stored as an int and mapped by WidgetImageScaleType. When the
        // attribute is absent, the default is FIT_CENTER's ordinal.
        ImageView.ScaleType scaleType = WidgetImageScaleType.getScaleType(
                a.getInt(
                        R.styleable.MainAndSubTextWithImageView_widgetImageScaleType,
                        ImageView.ScaleType.FIT_CENTER.ordinal()
                )
        );
        // Missing sizes fall back to WRAP_CONTENT, so an image with no size attribute wraps its
        // drawable.
        int imageWidth = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageWidth,
                LayoutParams.WRAP_CONTENT
        );
        int imageHeight = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageHeight,
                LayoutParams.WRAP_CONTENT
        );
        // These padding attributes become the image's right and bottom margins. The combiner keeps
        // those margins inside the container, which leaves room at the bottom-right where the tag
        // sits.
        int imageRightMargin = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImagePaddingRight,
                0
        );
        int imageBottomMargin = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImagePaddingBottom,
                0
        );
        Drawable imageDrawable = a.getDrawable(R.styleable.MainAndSubTextWithImageView_widgetImageSrc);
        // The attribute value read here goes to the helper. The helper treats -1 as no theme
        // attribute and otherwise resolves the value against the theme, ahead of imageDrawable.
        int attr_imageDrawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetImageSrc]);
        imageViewHelper = new ImageViewHelper(
                new ImageView(getContext()),
                scaleType,
                imageWidth,
                imageHeight,
                imageRightMargin,
                imageBottomMargin,
                imageDrawable,
                attr_imageDrawable
        );
        int cornerTagWidth = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagWidth,
                LayoutParams.WRAP_CONTENT
        );
        int cornerTagHeight = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagHeight,
                LayoutParams.WRAP_CONTENT
        );
        Drawable imageCornerTagDrawable = a.getDrawable(R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagSrc);
        int attr_imageCornerTagDrawable = ViewAttributeUtil.getAttributeValue(getContext(), attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetImageCornerTagSrc]);
        // The tag uses a fixed FIT_XY scale and zero margins. Only its size and drawable come from
        // attributes.
        imageCornerTagHelper = new ImageViewHelper(
                new ImageView(getContext()),
                ImageView.ScaleType.FIT_XY,
                cornerTagWidth,
                cornerTagHeight,
                0,
                0,
                imageCornerTagDrawable,
                attr_imageCornerTagDrawable
        );
        imageAndCornerTagCombiner = new ImageAndCornerTagCombiner();
        // The combined container must exist here because ImagePositionHelper places it at the end.
        imageAndCornerTagCombiner.combine(
                imageViewHelper.getImageView(),
                imageCornerTagHelper.getImageView()
        );
        String mainText = a.getString(R.styleable.MainAndSubTextWithImageView_widgetMainText);
        int mainTextWidth = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextWidth,
                LayoutParams.WRAP_CONTENT
        );
        int mainTextHeight = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextHeight,
                LayoutParams.WRAP_CONTENT
        );
        // The size is in pixels, because the text helper applies it as pixels. A missing attribute
        // gives 16px.
        int mainSize = a.getDimensionPixelSize(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextSize,
                16
        );
        int mainColor = a.getColor(
                R.styleable.MainAndSubTextWithImageView_widgetMainTextColor,
                Color.BLACK
        );
        // This is resolved the same way as the image attribute. A value other than -1 makes the
        // helper take the colour from the theme instead of mainColor.
        int attr_mainTextColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetMainTextColor]);
        mainTextViewHelper = new TextViewHelper(
                new TextView(getContext()),
                mainText,
                mainTextWidth,
                mainTextHeight,
                mainSize,
                mainColor,
                attr_mainTextColor
        );
        String subText = a.getString(R.styleable.MainAndSubTextWithImageView_widgetSubText);
        int subTextWidth = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextWidth,
                LayoutParams.WRAP_CONTENT
        );
        int subTextHeight = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextHeight,
                LayoutParams.WRAP_CONTENT
        );
        int subSize = a.getDimensionPixelSize(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextSize,
                16
        );
        int subColor = a.getColor(
                R.styleable.MainAndSubTextWithImageView_widgetSubTextColor,
                Color.BLACK
        );
        int attr_subTextColor = ViewAttributeUtil.getAttributeValue(getContext(), attrs,
                R.styleable.MainAndSubTextWithImageView[R.styleable.MainAndSubTextWithImageView_widgetSubTextColor]);
        subTextViewHelper = new TextViewHelper(
                new TextView(getContext()),
                subText,
                subTextWidth,
                subTextHeight,
                subSize,
                subColor,
                attr_subTextColor
        );
        // This becomes the height of the Space placed between the main and sub text.
        int textPadding = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetTextPadding,
                0
        );
        combineTextView(
                mainTextViewHelper.getTextView(),
                subTextViewHelper.getTextView(),
                textPadding
        );
        // The stored int is mapped by ImagePosition.getPosition. When the attribute is absent, the
        // default is LEFT's ordinal.
        ImagePosition imagePosition = ImagePosition.getPosition(a.getInt(
                R.styleable.MainAndSubTextWithImageView_widgetImagePosition,
                ImagePosition.LEFT.ordinal()
        ));
        // This is the gap in pixels between the image container and the text stack, on the image's
        // side facing the text.
        int imagePadding = a.getDimensionPixelOffset(
                R.styleable.MainAndSubTextWithImageView_widgetImageTextPadding,
                0
        );
        // This is created last: it adds its LinearLayout to this view and places both containers
        // inside it.
        imagePositionHelper = new ImagePositionHelper(
                this,
                imageAndCornerTagCombiner.getImageViewContainer(),
                textViewContainer,
                imagePosition,
                imagePadding
        );

        a.recycle();
    }

    /**
     * 将两个TextView组合成一个竖直方向上的LinearLayout
     */
    public final void combineTextView(TextView mainTextView, TextView subTextView, int padding) {
        // The container is reused when it exists, and its children are removed before re-adding.
        // Each text view gets a LinearLayout params copy of its own width and height.
        if (textViewContainer == null) {
            textViewContainer = new LinearLayout(getContext());
        } else {
            textViewContainer.removeAllViews();
        }
        textViewContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textViewContainer.setOrientation(LinearLayout.VERTICAL);
        textViewContainer.addView(mainTextView, new LinearLayout.LayoutParams(mainTextView.getLayoutParams()));
        // The spacer spans the width and is padding pixels tall. For example, padding 6 puts a 6px
        // gap between the two lines.
        textViewContainer.addView(new Space(getContext()), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, padding));
        textViewContainer.addView(subTextView, new LinearLayout.LayoutParams(subTextView.getLayoutParams()));
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        // Each helper re-resolves its theme attribute against the new theme. Helpers with -1
        // reapply their stored colour or drawable.
        super.setTheme(theme);
        mainTextViewHelper.setTheme(theme);
        subTextViewHelper.setTheme(theme);
        imageViewHelper.setTheme(theme);
        imageCornerTagHelper.setTheme(theme);
    }

    /**
     * 替换掉原来显示图片的ImageView
     */
    public void replaceImageView(ImageView imageView) {
        // The order matters. The helper first gives the new view fresh MarginLayoutParams plus the
        // stored scale type and drawable, which combine needs. combine then refills the same
        // container, and the position helper re-lays it out.
        imageViewHelper.replaceImageView(imageView);
        imageAndCornerTagCombiner.combine(imageViewHelper.getImageView(), imageCornerTagHelper.getImageView());
        imagePositionHelper.replaceImageView(imageAndCornerTagCombiner.getImageViewContainer());
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        imageViewHelper.setImageScaleType(scaleType);
    }

    /**
     * The width and height change the image view's own params inside the combined container.
     */
    public void setImageWidth(int imageWidth) {
        imageViewHelper.setImageWidth(imageWidth);
    }

    public void setImageHeight(int imageHeight) {
        imageViewHelper.setImageHeight(imageHeight);
    }

    public void setImageResource(@DrawableRes int drawableRes) {
        imageViewHelper.setImageResource(drawableRes);
    }

    public void setImageDrawable(Drawable imageDrawable) {
        imageViewHelper.setImageDrawable(imageDrawable);
    }

    /**
     * These corner-tag setters act on the tag helper in the same way as the image setters above.
     */
    public void setImageCornerTagWidth(int imageWidth) {
        imageCornerTagHelper.setImageWidth(imageWidth);
    }

    public void setImageCornerTagHeight(int imageHeight) {
        imageCornerTagHelper.setImageHeight(imageHeight);
    }

    public void setImageCornerTagResource(@DrawableRes int drawableRes) {
        imageCornerTagHelper.setImageResource(drawableRes);
    }

    public void setImageCornerTagDrawable(Drawable imageDrawable) {
        imageCornerTagHelper.setImageDrawable(imageDrawable);
    }

    public void setMainText(String mainText) {
        mainTextViewHelper.setText(mainText);
    }

    /**
     * The string resource is resolved once and stored as plain text in the helper.
     */
    public void setMainText(@StringRes int stringRes) {
        mainTextViewHelper.setText(stringRes);
    }

    /**
     * The new width replaces the one in the main TextView's params inside the text stack.
     */
    public void setMainTextWidth(int mainTextWidth) {
        mainTextViewHelper.setTextWidth(mainTextWidth);
    }

    public void setMainTextHeight(int mainTextHeight) {
        mainTextViewHelper.setTextHeight(mainTextHeight);
    }

    /**
     * The size is in pixels, as TextViewHelper.setTextSize applies it.
     */
    public void setMainTextSize(int mainSize) {
        mainTextViewHelper.setTextSize(mainSize);
    }

    /**
     * The colour is set directly. A later setTheme overrides it when a theme colour attribute was
     * given in XML.
     */
    public void setMainTextColor(@ColorInt int mainColor) {
        mainTextViewHelper.setTextColor(mainColor);
    }

    public void setSubText(String subText) {
        subTextViewHelper.setText(subText);
    }

    public void setSubText(@StringRes int stringRes) {
        subTextViewHelper.setText(stringRes);
    }

    public void setSubTextWidth(int subTextWidth) {
        subTextViewHelper.setTextWidth(subTextWidth);
    }

    public void setSubTextHeight(int subTextHeight) {
        subTextViewHelper.setTextHeight(subTextHeight);
    }

    /**
     * The size is in pixels, like the main text size.
     */
    public void setSubTextSize(int subSize) {
        subTextViewHelper.setTextSize(subSize);
    }

    public void setSubTextColor(@ColorInt int subColor) {
        subTextViewHelper.setTextColor(subColor);
    }

    /**
     * This reruns the layout, so both containers are detached and re-added in the new order.
     */
    public void setImagePosition(ImagePosition imagePosition) {
        imagePositionHelper.setImagePosition(imagePosition);
    }

    /**
     * The value is in pixels and is applied as the image's margin on the side facing the text.
     */
    public void setImagePadding(int paddingPx) {
        imagePositionHelper.setImagePadding(paddingPx);
    }

    /**
     * This returns the helper's current image, which is the new view after replaceImageView.
     */
    public ImageView getImageView() {
        return imageViewHelper.getImageView();
    }

    public ImageView getImageCornerTagView() {
        return imageCornerTagHelper.getImageView();
    }

    public TextView getMainTextView() {
        return mainTextViewHelper.getTextView();
    }

    public TextView getSubTextView() {
        return subTextViewHelper.getTextView();
    }
}
