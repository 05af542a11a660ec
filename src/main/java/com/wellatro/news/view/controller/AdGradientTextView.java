/*
 * Draws a progress-colored copy of the text, centered over the normal TextView text, so a button
 * appears to fill from left to right. setProgress stores a fraction of the view width and triggers
 * a redraw. drawTextAbove compares that position with the text's horizontal span and chooses a
 * transparent paint, a two-color hard-edged gradient or the plain cover color. Progress and text
 * are carried through saved instance state by SavedState.
 */
package com.wellatro.news.view.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.nightmode.widget.YdTextView;

/**
 *  进度表现：[左->右]：【未填充->填充未完结->已填充】三态
 *  <div>
 *      :mTextCoverColor 已完成填充、覆写色
 *      :mTextColor 未完成填充时，实际绘制色
 *      :mProgressTextGradient 未完成填充时，部分覆写、部分填充色
 *      :mTextPaint 画笔
 *  </div>
 */
public class AdGradientTextView extends YdTextView {
    public AdGradientTextView(Context context) {
        this(context, null);
    }

    public AdGradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In the layout editor init is skipped, which leaves mTextPaint null; onDraw returns early
     * there too.
     */
    public AdGradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            return;
        }
        init();
    }

    /**
     * The text size is copied only once here, so later text size changes do not reach the overlay
     * paint.
     */
    public final void init() {
        mTextColor = Color.parseColor("#000000");
        mTextCoverColor = Color.parseColor("#ffffff");
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(getTextSize());
        // 关闭硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, mTextPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        drawTextAbove(canvas);
    }

    /**
     * Fraction of the measured width reached by the fill: 0 is the left edge and 1 the right edge.
     */
    public float mProgress = 0;
    public int mTextColor;
    public int mTextCoverColor;
    public LinearGradient mProgressTextGradient;// 画progress中间处
    public volatile Paint mTextPaint;
    public CharSequence mCurrentText = "";

    public final void drawTextAbove(Canvas canvas) {
        // Vertical center of the canvas. Subtracting the mean of descent and ascent, where ascent
        // is negative, shifts the baseline so the glyphs sit centered.
        float x = canvas.getHeight() / 2.0f;
        // 字体基准坐标
        float baseLineY = x - (mTextPaint.descent() / 2 + mTextPaint.ascent() / 2);

        mCurrentText = getCurrentText(getText());
        if (TextUtils.isEmpty(mCurrentText)) {
            return;
        }

        float textWidth = mTextPaint.measureText(mCurrentText.toString());
        //进度判断,
        float textProgressLeft = mProgress * getMeasuredWidth();
        float textLeft = (getMeasuredWidth() / 2.0f  - textWidth / 2);
        float textRight = (getMeasuredWidth() / 2.0f  + textWidth / 2);
        // Position of the fill edge measured from the text's left end; dividing it by textWidth
        // gives the gradient stop. Example: width 200, text 100 and progress 0.5 give a progress x
        // of 100, a text span of 50..150, textMiddleLeft 50 and fraction 0.5, so the left half of
        // the text takes the cover color.
        float textMiddleLeft = (textWidth / 2  - getMeasuredWidth() / 2.0f) + textProgressLeft;

        //防止除零异常
        if (textWidth == 0) {
            return;
        }
        float textMiddleFraction = textMiddleLeft / textWidth;
        if (textProgressLeft <= textLeft) {
            //进度比文字起点左,
            //绘制原色字体
            mTextPaint.setShader(null);
            mTextPaint.setColor(mTextColor);
            // Alpha 0 makes the overlay invisible, leaving only the text drawn by the superclass.
            mTextPaint.setAlpha(0);
        } else if (textLeft < textProgressLeft && textProgressLeft < textRight) {
            //新建一个渐变
            mProgressTextGradient = new LinearGradient((getMeasuredWidth() - textWidth) / 2, 0, (getMeasuredWidth() + textWidth) / 2, 0,
                    new int[]{mTextCoverColor, mTextColor},
                    new float[]{textMiddleFraction, textMiddleFraction + 0.001f},
                    Shader.TileMode.CLAMP);
            mTextPaint.setColor(mTextColor);
            mTextPaint.setAlpha(255);
            mTextPaint.setShader(mProgressTextGradient);
        } else {
            //大于, 覆盖色
            mTextPaint.setShader(null);
            mTextPaint.setAlpha(255);
            mTextPaint.setColor(mTextCoverColor);
        }

        // Uses the same left edge as the gradient start, so the stop fractions line up with the
        // drawn glyphs.
        final float textLeftPadding = (getMeasuredWidth() - textWidth) / 2;
        canvas.drawText(mCurrentText.toString(), textLeftPadding, baseLineY, mTextPaint);
    }

    /**
     * Skips invalidate when the value has not changed.
     */
    public void setProgress(float progress) {
        if (progress != mProgress) {
            this.mProgress = progress;
            invalidate();
        }
    }

    @NonNull
    public final String getCurrentText(@Nullable CharSequence text){
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState below; any other Parcelable type would
        // fail this cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mProgress = savedState.progress;
        mCurrentText = getCurrentText(savedState.currentText);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState, (int) mProgress, getCurrentText(mCurrentText));
    }

    /**
     * Fields are written and read in the same order, progress then text, so any change to one side
     * must be matched on the other.
     */
    public static class SavedState extends BaseSavedState {
        public int progress;
        public String currentText;

        public SavedState(Parcelable superState, int progress, String currentText) {
            super(superState);
            this.progress = progress;
            this.currentText = currentText == null ? "" : currentText;
        }

        private SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
            currentText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
            out.writeString(currentText);
        }

        /**
         * Lets the system rebuild a SavedState from a parcel when state is restored.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
