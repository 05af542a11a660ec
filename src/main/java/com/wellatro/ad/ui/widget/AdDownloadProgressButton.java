/*
 * Draws a download button whose background fills from the left in proportion to progress, with
 * text that switches colour where the fill passes beneath it. Callers push state through
 * setProgressText, which stores the status, text and progress and invalidates the view. onDraw
 * then runs drawBackground, which computes mProgressPercent, and after it drawTextAbove, which
 * reads that value. When background drawing is off, or the status is 0 without a border, the text
 * is shown through the normal TextView path and the theme's selector is used as the background.
 * Status, progress (truncated to int) and text survive instance-state save and restore through
 * SavedState.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.nightmode.widget.YdTextView;

public class AdDownloadProgressButton extends YdTextView {

    // 背景条高宽
    public RectF mBackgroundBounds;

    /**
     * Shared by the border stroke and the fills, so its style and xfermode are reset on every
     * draw.
     */
    public Paint mBackgroundPaint;

    /**
     * Used only when text is drawn on the canvas; its size is copied from the TextView text size
     * once, in init.
     */
    public volatile Paint mTextPaint;

    /**
     * Two-stop shader that is rebuilt on each frame in which the fill edge lies inside the text.
     */
    public LinearGradient mProgressTextGradient;

    // 进度颜色
    public int mProgressBackgroundColor;

    // 背景颜色
    public int mRestBackgroundColor;

    // button圆角
    public float mButtonRadius;

    // 文字颜色
    public int mTextColor;

    // 文字被覆盖颜色
    public int mTextCoverColor;

    // 默认背景
    public int mDefaultBackground;

    // 默认文字颜色
    public int mDefaultTextColor;

    // 文字下载默认icon
    public Drawable mDownloadIcon;

    // 当前进度
    public float mProgress = -1;

    public float mToProgress = -1;

    /**
     * Together with mMinProgress, bounds the accepted progress in setProgressText; the fill
     * fraction is mProgress / mMaxProgress.
     */
    public int mMaxProgress = 100;

    public int mMinProgress = 0;

    /**
     * Text painted on the canvas; when empty, drawTextAbove falls back to the TextView's own text.
     */
    public CharSequence mCurrentText = "";

    /**
     * Statuses 1, 2 and 104 count as in progress; 4 is drawn as a partial fill but is clamped like
     * a finished state; 0 is idle with the left icon; any other status draws a full fill.
     */
    public int mStatus = 0;

    // 进度百分比
    public float mProgressPercent;

    // button边框宽度
    public float mBorderWidth;

    // button边框颜色
    public int mBorderColor;

    // 是否显示边框
    public boolean showBorder;

    // 是否显示背景
    public boolean mShowBackground;

    public AdDownloadProgressButton(Context context) {
        this(context, null);
    }

    public AdDownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdDownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor no attributes or paints are set up, and onDraw returns early as
        // well.
        if (isInEditMode()) {
            return;
        }
        initAttrs(context, attrs);
        init();
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdDownloadProgressButton);

        try {
            mProgressBackgroundColor = typedArray.getColor(R.styleable.AdDownloadProgressButton_ad_progress_btn_background_progress_color, Color.parseColor("#51b3f1"));
            mRestBackgroundColor = typedArray.getColor(R.styleable.AdDownloadProgressButton_ad_progress_btn_background_rest_color, Color.parseColor("#d9d9d9"));
            mButtonRadius = typedArray.getDimension(R.styleable.AdDownloadProgressButton_ad_progress_btn_radius, 0);
            mTextColor = typedArray.getColor(R.styleable.AdDownloadProgressButton_ad_progress_btn_text_color, Color.parseColor("#6a85a9"));
            mTextCoverColor = typedArray.getColor(R.styleable.AdDownloadProgressButton_ad_progress_btn_text_cover_color, Color.WHITE);
            mBorderWidth = typedArray.getDimension(R.styleable.AdDownloadProgressButton_ad_progress_btn_border_width, 1);
            mBorderColor = typedArray.getColor(R.styleable.AdDownloadProgressButton_ad_progress_btn_border_color, Color.parseColor("#d9d9d9"));
            showBorder = typedArray.getBoolean(R.styleable.AdDownloadProgressButton_ad_progress_btn_show_border, false);
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Must run after initAttrs, because the default text colour is copied from mTextColor.
     */
    public final void init() {

        mDefaultTextColor = mTextColor;
        TypedValue value = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.ad_selector_download_btn, value, true);
        mDefaultBackground = value.resourceId;

        // The left compound drawable is captured once, so updateDrawableLeft can hide and later
        // restore it.
        mDownloadIcon = getCompoundDrawables()[0];

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(getTextSize());
        // Renders the view into a software layer, so the SRC_ATOP fill in drawBackground
        // composites against pixels already drawn in that layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // TextView draws its own text first; the canvas drawing below goes on top of it.
        super.onDraw(canvas);

        if (isInEditMode()) {
            return;
        }
        drawing(canvas);
    }

    /**
     * Order matters: drawBackground sets mProgressPercent, which drawTextAbove reads.
     */
    public final void drawing(Canvas canvas) {
        drawBackground(canvas);
        drawTextAbove(canvas);
    }

    public final void drawBackground(Canvas canvas) {
        if (!mShowBackground) {
            return;
        }
        // 设置背景高宽
        mBackgroundBounds = new RectF();
        // With a border the bounds are inset by its width on every side, e.g. a 200x60 view with
        // border 2 gives (2, 2, 198, 58).
        mBackgroundBounds.left = showBorder ? mBorderWidth : 0;
        mBackgroundBounds.top = showBorder ? mBorderWidth : 0;
        mBackgroundBounds.right = getMeasuredWidth() - (showBorder ? mBorderWidth : 0);
        mBackgroundBounds.bottom = getMeasuredHeight() - (showBorder ? mBorderWidth : 0);

        // 绘制边框
        if (showBorder) {
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setColor(mBorderColor);
            mBackgroundPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
        }
        mBackgroundPaint.setStyle(Paint.Style.FILL);

        // Status 0 without a border switches to the theme selector and stops; with a border it
        // falls through into the progress drawing.
        switch (mStatus) {
            case 0:
                if (!showBorder) {
                    setBackgroundResource(mDefaultBackground);
                    return;
                }
            case 1:
            case 2:
            case 4:
            case 104:
                // E.g. progress 40 with max 100 gives 0.4.
                mProgressPercent = (mProgress / (mMaxProgress + 0.0f));
                // 整个背景
                mBackgroundPaint.setColor(mRestBackgroundColor);
                canvas.save();
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                // SRC_ATOP paints the progress colour only where the rounded rectangle already has
                // pixels, so the fill keeps the rounded corners.
                PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
                mBackgroundPaint.setColor(mProgressBackgroundColor);
                // 重点，设置混合模式
                mBackgroundPaint.setXfermode(xfermode);
                // The fill's right edge is bounds.right times the fraction, e.g. 198 * 0.4 = 79.2.
                canvas.drawRect(mBackgroundBounds.left, mBackgroundBounds.top, mBackgroundBounds.right * mProgressPercent, mBackgroundBounds.bottom, mBackgroundPaint);
                canvas.restore();
                // 清除混合模式
                mBackgroundPaint.setXfermode(null);
                break;
            default:
                // Any status not listed above fills the whole button with the progress colour.
                mBackgroundPaint.setColor(mProgressBackgroundColor);
                canvas.drawRoundRect(mBackgroundBounds, mButtonRadius, mButtonRadius, mBackgroundPaint);
                break;
        }
    }

    public final void drawTextAbove(Canvas canvas) {
        // Baseline that centres the text vertically; ascent is negative. E.g. height 60, ascent
        // -28, descent 8 gives 30 - (4 - 14) = 40.
        float y = canvas.getHeight() / 2 - (mTextPaint.descent() / 2 + mTextPaint.ascent() / 2);

        if (TextUtils.isEmpty(mCurrentText)) {
            mCurrentText = getCurrentText(getText());
        }

        // Without a background the text goes back to the TextView, and nothing is drawn on the
        // canvas.
        if (!mShowBackground) {
            // 重新设置Text内容
            setText(mCurrentText);
            setTextColor(mDefaultTextColor);
            return;
        }

        float textLength = mTextPaint.measureText(mCurrentText.toString());

        switch (mStatus) {
            case 0:
                if (!showBorder) {
                    setTextColor(mDefaultTextColor);
                    return;
                }
            case 1:
            case 2:
            case 4:
            case 104:
                float currentLength = getMeasuredWidth() * mProgressPercent;
                // 字体起始x坐标
                float textStartX = getMeasuredWidth() / 2 - textLength / 2;
                // 字体结束x坐标
                float textEndX = getMeasuredWidth() / 2 + textLength / 2;
                // 相交部分占字体总长度的位置
                float gradientLength = textLength / 2 - (getMeasuredWidth() / 2) + currentLength;
                if (textLength == 0) {
                    return;
                }

                float gradiemtPercent = (gradientLength / textLength);

                // Fill ends before the text: plain text colour. Fill past the text end: plain
                // cover colour. Otherwise a split shader is used.
                if (currentLength <= textStartX) {
                    mTextPaint.setShader(null);
                    mTextPaint.setColor(mTextColor);
                } else if (currentLength > textStartX && currentLength <= textEndX) {
                    // The gradient spans the text's x range; stops 0.001 apart with CLAMP give a
                    // hard colour edge instead of a blend.
                    mProgressTextGradient = new LinearGradient((getMeasuredWidth() - textLength) / 2, 0, (getMeasuredWidth() + textLength) / 2, 0,
                            new int[]{mTextCoverColor, mTextColor},
                            new float[]{gradiemtPercent, gradiemtPercent + 0.001f}, Shader.TileMode.CLAMP);
                    mTextPaint.setColor(mTextColor);
                    mTextPaint.setShader(mProgressTextGradient);    // 要实现的渐变字符串
                } else {
                    mTextPaint.setShader(null);
                    mTextPaint.setColor(mTextCoverColor);
                }
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textLength) / 2, y, mTextPaint);
                break;
            default:
                // On a full fill the whole text takes the cover colour.
                mTextPaint.setColor(mTextCoverColor);
                mTextPaint.setShader(null);
                canvas.drawText(mCurrentText.toString(), (getMeasuredWidth() - textLength) / 2, y, mTextPaint);
                break;
        }
    }

    /**
     * Status 0 shows the icon at its minimum size; any other status removes every compound
     * drawable. Nothing happens if no left icon was set.
     */
    public final void updateDrawableLeft(int status) {
        if (mDownloadIcon != null) {
            if (status == 0) {
                mDownloadIcon.setBounds(0, 0, mDownloadIcon.getMinimumWidth(), mDownloadIcon.getMinimumHeight());
                setCompoundDrawables(mDownloadIcon, null, null, null);
            } else {
                mDownloadIcon.setBounds(0, 0, 0, 0);
                setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * A status change updates the icon and forces a redraw. The text is drawn on the canvas when
     * the background is shown and either the status is nonzero or a border is shown; otherwise it
     * is set on the TextView.
     */
    public void setProgressText(int status, String text, float progress) {
        boolean hasTextChanged = false;
        if (mStatus != status) {
            hasTextChanged = true;
        }
        if (hasTextChanged) {
            updateDrawableLeft(status);
            mStatus = status;
        }
        mCurrentText = getCurrentText(text);
        // 文字由onDraw绘制时不通过setText显示
        boolean textDrawnOnCanvas = mShowBackground && (status != 0 || showBorder);
        setText(textDrawnOnCanvas ? "" : getCurrentText(text));
        // In-progress statuses with a value in [min, max] redraw only when the progress value
        // changes, and skip the clamping below.
        if (inProgress(status)) {
            if ((progress >= mMinProgress) && (progress <= mMaxProgress)) {
                // A value equal to the minimum resets the progress to 0 before the change check.
                if (progress == mMinProgress) {
                    mProgress = 0;
                }
                if (mProgress != progress) {
                    mProgress = progress;
                    invalidate();
                }
                return;
            }
        }

        // Other cases are clamped, e.g. 120 becomes 100 and -5 becomes 0.
        if (progress <= mMinProgress) {
            mProgress = 0;
        } else if (progress >= mMaxProgress) {
            mProgress = 100;
        } else {
            mProgress = progress;
        }
        if (hasTextChanged) {
            invalidate();
        }
    }

    public void setDefaultTextColor(int defaultTextColor) {
        mDefaultTextColor = defaultTextColor;
    }

    public void setShowBackground(boolean showBackground) {
        this.mShowBackground = showBackground;
    }

    public void setButtonRadius(int buttonRadius) {
        this.mButtonRadius = buttonRadius;
    }

    public final String getCurrentText(final CharSequence text) {
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mStatus = savedState.status;
        mProgress = savedState.progress;
        mCurrentText = getCurrentText(savedState.currentText);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable parcelable = super.onSaveInstanceState();
        // Progress is truncated to int when saved, e.g. 42.7 is restored as 42.
        return new SavedState(parcelable, (int) mProgress, mStatus, getCurrentText(mCurrentText));
    }

    public final boolean inProgress(int status) {
        // Status 4 is not included here, so setProgressText clamps it instead of redrawing on each
        // change.
        return status == 1 || status == 2 || status == 104;
    }

    public static class SavedState extends BaseSavedState {

        public int progress;
        public int status;
        public String currentText;

        public SavedState(Parcelable parcelable, int progress, int status, String currentText) {
            super(parcelable);
            this.progress = progress;
            this.status = status;
            // A null text is stored as an empty string.
            this.currentText = currentText == null ? "" : currentText;
        }

        /**
         * Fields must be read in the same order writeToParcel writes them: progress, status, text.
         */
        private SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
            status = in.readInt();
            currentText = in.readString();
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
            out.writeInt(status);
            out.writeString(currentText);
        }
    }
}
