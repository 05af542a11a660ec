/*
 * Configures one ImageView from stored settings and keeps those settings so they can be reapplied.
 * The constructor stores everything and calls initImageView, which sets the scale type, the
 * drawable and fresh size and margin params. The drawable comes either from a theme attribute,
 * which wins when it is set, or from a plain Drawable. setTheme and replaceImageView reapply the
 * stored state, and the size setters change the params the view currently holds.
 */
package com.wellatro.customwidgets.imagetextview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * 处理ImageView单个节点
 */
public class ImageViewHelper {
    public final Context context;
    public Resources.Theme theme;
    public ImageView imageView;
    public ImageView.ScaleType imageScaleType;
    public int imageWidth;
    public int imageHeight;
    public final int marginRight;
    public final int marginBottom;
    public Drawable imageDrawable;
    /**
     * A value of -1 means no theme attribute. Any other value is looked up in the theme each time
     * the drawable is applied.
     */
    public final int attr_imageDrawable;

    public ImageViewHelper(ImageView imageView,
                           ImageView.ScaleType imageScaleType,
                           int imageWidth,
                           int imageHeight,
                           int marginRight,
                           int marginBottom,
                           Drawable imageDrawable,
                           int attr_imageDrawable
    ) {
        this.context = imageView.getContext();
        this.imageView = imageView;
        this.imageScaleType = imageScaleType;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.imageDrawable = imageDrawable;
        this.attr_imageDrawable = attr_imageDrawable;
        // The theme is fetched before initImageView because setImageDrawable needs it to resolve
        // the attribute.
        theme = context.getTheme();
        initImageView();
    }

    public final void initImageView() {
        imageView.setScaleType(imageScaleType);
        setImageDrawable();
        // A new MarginLayoutParams is built each time, the type ImageAndCornerTagCombiner casts
        // to. Only the right and bottom margins are set.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(imageWidth, imageHeight);
        layoutParams.rightMargin = marginRight;
        layoutParams.bottomMargin = marginBottom;
        imageView.setLayoutParams(layoutParams);
    }

    public void setTheme(Resources.Theme theme) {
        this.theme = theme;
        setImageDrawable();
    }

    public final void setImageDrawable() {
        // When the theme attribute is set, it takes precedence and imageDrawable is not used. If
        // the theme is null or the attribute yields no drawable, the view keeps whatever image it
        // had.
        if (attr_imageDrawable != -1) {
            if (theme != null) {
                int[] attrs = {attr_imageDrawable};
                TypedArray ta = theme.obtainStyledAttributes(attrs);
                Drawable drawable = ta.getDrawable(0);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
                ta.recycle();
            }
        } else if (imageDrawable != null) {
            imageView.setImageDrawable(imageDrawable);
        }
    }

    /**
     * The new view receives the stored scale type, drawable, size and margins, because
     * initImageView applies them all.
     */
    public void replaceImageView(ImageView imageView) {
        this.imageView = imageView;
        initImageView();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        this.imageScaleType = imageScaleType;
        imageView.setScaleType(imageScaleType);
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
        updateImageLayoutParams();
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
        updateImageLayoutParams();
    }

    /**
     * 更新ImageView的宽高
     */
    public final void updateImageLayoutParams() {
        // This mutates the params the view currently holds, so they must be non-null. After
        // combine, these are the FrameLayout params inside the combined container.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * The drawable is set directly and bypasses the theme attribute. If that attribute is not -1,
     * a later setTheme replaces this image with the themed one.
     */
    public void setImageResource(@DrawableRes int drawableRes) {
        imageDrawable = context.getResources().getDrawable(drawableRes);
        imageView.setImageDrawable(imageDrawable);
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
        imageView.setImageDrawable(imageDrawable);
    }
}
