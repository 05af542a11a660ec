/*
 * Abstract base for a widget that pairs a Lottie animation with a text label; subclasses choose
 * the layout and the text's margin. Every constructor inflates the subclass layout and looks up
 * the animation, text and container views. The attribute constructors then copy styled attributes
 * into public fields, and onFinishInflate applies those fields to the views. Text color and
 * animation file can be bound to theme attributes, which setTheme resolves again against the new
 * theme. The Context-only constructor reads no attributes, so its fields keep Java defaults of
 * zero, null and false.
 */
package com.wellatro.customwidgets.imagetextview;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.wellatro.nightmode.util.ViewAttributeUtil.getAttributeValue;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.R;
import com.wellatro.nightmode.widget.YdFrameLayout;

public abstract class TextWithLottieBaseImageView extends YdFrameLayout {
    public LottieAnimationView animationView;
    public TextView mainTextView;
    public ConstraintLayout widgetContainer;

    /**
     * Sizes are in pixels from initAttributes; unset image sizes hold WRAP_CONTENT.
     */
    public int imageWidth;
    public int imageHeight;
    public String imageFolder;
    public boolean hasAnimationFile;
    public String animationFile;
    /**
     * Ratio of image size to lottie view size, default 1; the lottie size is the image size
     * divided by this ratio.
     */
    public float imageAndLottieViewWidthRatio;
    public float imageAndLottieViewHeightRatio;
    public int lottieWidth;
    public int lottieHeight;
    public int imageTextPadding;
    public String text;
    public int textWidth;
    public int textHeight;
    public int textSize;
    public ColorStateList textColor;

    /**
     * Theme attribute ids for text color and animation file, where -1 means none; when set, each
     * one takes precedence over the plain value whenever the value is resolved.
     */
    public int attr_textColor;
    public int attr_animationFile;
    /**
     * Theme used to resolve the attr_ ids; initWidget takes it from the context and setTheme
     * replaces it.
     */
    public Resources.Theme theme;
    public boolean showText;

    public TextWithLottieBaseImageView(@NonNull Context context) {
        super(context);
        initWidget();
    }

    public TextWithLottieBaseImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initWidget();
        initAttributes(context, attrs, 0);
    }

    public TextWithLottieBaseImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWidget();
        initAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Runs inside this class's constructors, so a subclass getLayoutId is called before the
     * subclass constructor body; an implementation that reads subclass fields would see them
     * unset.
     */
    public final void initWidget() {
        // Inflating with this view as root attaches the layout as children, which lets the
        // findViewById lookups below find the views.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        animationView = findViewById(R.id.animation_view);
        mainTextView = findViewById(R.id.main_text);
        widgetContainer = findViewById(R.id.widget_container);
        theme = getContext().getTheme();
    }

    public final void initAttributes(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        final int[] attrsArray = R.styleable.TextWithLottieBaseImageView;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray, defStyleAttr, 0);
        imageWidth = typedArray.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetImageWidth, WRAP_CONTENT);
        imageHeight = typedArray.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetImageHeight, WRAP_CONTENT);
        imageAndLottieViewWidthRatio = typedArray.getFloat(R.styleable.TextWithLottieBaseImageView_widgetImageAndLottieViewWidthRatio, 1.0f);
        imageAndLottieViewHeightRatio = typedArray.getFloat(R.styleable.TextWithLottieBaseImageView_widgetImageAndLottieViewHeightRatio, 1.0f);
        // For example, an image width of 60 px with a ratio of 0.5 gives a lottie width of 120 px;
        // the int cast drops any fraction.
        lottieWidth = (int) (imageWidth / imageAndLottieViewWidthRatio);
        lottieHeight = (int) (imageHeight / imageAndLottieViewHeightRatio);
        imageFolder = typedArray.getString(R.styleable.TextWithLottieBaseImageView_widgetLottieImageFolder);
        int lottieJsonIndex = R.styleable.TextWithLottieBaseImageView_widgetLottieAnimationFile;
        // hasValue is recorded separately so that onFinishInflate loads an animation only when the
        // attribute was given.
        hasAnimationFile = typedArray.hasValue(lottieJsonIndex);
        animationFile = typedArray.getString(lottieJsonIndex);
        attr_animationFile = getAttributeValue(getContext(), attrs, attrsArray[lottieJsonIndex]);
        imageTextPadding = typedArray.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetImageTextPadding, 0);
        text = typedArray.getString(R.styleable.TextWithLottieBaseImageView_widgetMainText);
        textWidth = typedArray.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetMainTextWidth, WRAP_CONTENT);
        textHeight = typedArray.getDimensionPixelOffset(R.styleable.TextWithLottieBaseImageView_widgetMainTextHeight, WRAP_CONTENT);
        // The default 48 is a pixel count, applied with COMPLEX_UNIT_PX in onFinishInflate.
        textSize = typedArray.getDimensionPixelSize(R.styleable.TextWithLottieBaseImageView_widgetMainTextSize, 48);
        int mainTextColorIndex = R.styleable.TextWithLottieBaseImageView_widgetMainTextColor;
        // Null when the attribute is absent; setTextViewColor then falls back to opaque black.
        textColor = typedArray.getColorStateList(mainTextColorIndex);
        attr_textColor = getAttributeValue(getContext(), attrs, attrsArray[mainTextColorIndex]);
        showText = typedArray.getBoolean(R.styleable.TextWithLottieBaseImageView_showMainText, true);
        typedArray.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // 图标
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) animationView.getLayoutParams();
        layoutParams.width = lottieWidth;
        layoutParams.height = lottieHeight;
        animationView.setLayoutParams(layoutParams);
        animationView.setImageAssetsFolder(imageFolder);
        if (hasAnimationFile) {
            setAnimationFile();
        }

        // 文字
        layoutParams = (ConstraintLayout.LayoutParams) mainTextView.getLayoutParams();
        layoutParams.width = textWidth;
        layoutParams.height = textHeight;
        // The subclass sets the text margin from the sizes before the params are applied.
        adjustMargin(layoutParams, lottieWidth, lottieHeight, imageWidth, imageHeight, imageTextPadding);
        mainTextView.setLayoutParams(layoutParams);
        mainTextView.setText(text);
        setTextViewColor();
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (!showText) {
            mainTextView.setVisibility(View.GONE);
        }

        // 整体居中
        FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) widgetContainer.getLayoutParams();
        // The cast relies on the container's params being FrameLayout params.
        frameLayoutParams.gravity = Gravity.CENTER;
        widgetContainer.setLayoutParams(frameLayoutParams);
    }

    @Override
    public void setTheme(Resources.Theme themeId) {
        super.setTheme(themeId);
        this.theme = themeId;
        setTextViewColor();
        if (attr_animationFile != -1 || animationFile != null) {
            // Progress is read before the reload and written back after it, so the shown frame
            // stays at the same point.
            float progress = animationView.getProgress();
            setAnimationFile();
            animationView.playAnimation();
            animationView.cancelAnimation();
            animationView.setProgress(progress);
        }
    }

    public void setText(String text) {
        this.text = text;
        mainTextView.setText(text);
    }

    public void setText(@StringRes int stringResId) {
        this.text = getContext().getResources().getString(stringResId);
        mainTextView.setText(text);
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
        updateTextViewLayoutParams();
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
        updateTextViewLayoutParams();
    }

    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
        // Clearing the theme attribute id makes this path win, both in setAnimationFile and in
        // later setTheme calls.
        attr_animationFile = -1;
        setAnimationFile();
    }

    public final void updateTextViewLayoutParams() {
        ViewGroup.LayoutParams layoutParams = mainTextView.getLayoutParams();
        layoutParams.width = textWidth;
        layoutParams.height = textHeight;
        mainTextView.setLayoutParams(layoutParams);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        // The single-argument setTextSize treats the value as sp, while onFinishInflate applies
        // textSize in pixels.
        mainTextView.setTextSize(textSize);
    }

    public void setTextColor(@ColorInt int textColor) {
        // Stored and shown directly; if a theme attribute id is set, the next setTheme replaces
        // this color with the theme's color.
        this.textColor = ColorStateList.valueOf(textColor);
        mainTextView.setTextColor(this.textColor);
    }

    /**
     * With a theme attribute id, the color is resolved from the current theme, and the text is
     * left unchanged when no theme is held; otherwise the stored list is used. Both paths fall
     * back to opaque black.
     */
    public final void setTextViewColor() {
        if (attr_textColor != -1) {
            if (theme != null) {
                TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr_textColor});
                ColorStateList textColor = typedArray.getColorStateList(0);
                mainTextView.setTextColor(textColor != null ? textColor : ColorStateList.valueOf(0xFF000000));
                typedArray.recycle();
            }
        } else {
            mainTextView.setTextColor(textColor != null ? textColor : ColorStateList.valueOf(0xFF000000));
        }
    }

    /**
     * The theme-bound path loads the file named by the theme attribute and ignores an empty
     * result; otherwise animationFile is loaded as given.
     */
    public final void setAnimationFile() {
        if (attr_animationFile != -1) {
            if (theme != null) {
                TypedArray typedArray = theme.obtainStyledAttributes(new int[]{attr_animationFile});
                String animationFilePath = typedArray.getString(0);
                typedArray.recycle();
                if (!TextUtils.isEmpty(animationFilePath)) {
                    animationView.setAnimation(animationFilePath);
                }
            }
        } else {
            animationView.setAnimation(animationFile);
        }
    }

    public LottieAnimationView getLottieAnimationView() {
        return animationView;
    }

    public TextView getTextView() {
        return mainTextView;
    }

    /**
     * Called during construction to pick the inflated layout; the ids animation_view, main_text
     * and widget_container are looked up in it.
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Receives the text's ConstraintLayout params and pixel sizes; implementations set a margin
     * before the params are applied.
     */
    public abstract void adjustMargin(ConstraintLayout.LayoutParams textLayoutParams, int lottieWidth, int lottieHeight, int imageWidth, int imageHeight, int imageTextPadding);
}
