/*
 * Draws a horizontal download progress bar as a filled rounded rectangle whose right edge grows
 * with a 0–100 progress value, plus a status line of text drawn above it. Construction reads size
 * and color attributes from XML and then builds the paints. setProgress stores the capped value
 * and requests a redraw. onDraw paints the bar first and the text second, and both use the same
 * progressColor.
 */
package com.wellatro.news.ui.widgets.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.common.R;
import com.wellatro.news.thread.ThreadUtils;

/**
 * 文件下载的进度条 View
 */
public class DownloadProgressBar extends View {

    public static final String TAG = DownloadProgressBar.class.getSimpleName();

    /**
     * Reused as the output of getTextBounds on every draw, so no bounds object is allocated per
     * frame.
     */
    public Rect textRect; // 文字边界
    public RectF bgRectf;
    public Paint pgPaint;
    public Paint textPaint;

    public int progressHeight; // 进度条高度
    public int progressColor; // 进度条颜色
    /**
     * setProgress stores anything at or above 100 as 100; lower values, negatives included, are
     * kept as given.
     */
    public float progress; // 进度 0-100

    public String progressText;
    public int textSize;  // 字体大小
    public int loadingColor; // 加载的颜色
    public int borderWidth;
    public int radius; // 圆角半径
    /**
     * Set to true by reset() and set directly by setReset.
     */
    public boolean reset;

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * getDimension returns the given defaults unchanged, so those defaults are raw pixels, not dp.
     * The finally block recycles the TypedArray even if a read throws. init runs afterwards
     * because it needs textSize already read.
     */
    public final void initAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.DownloadProgressBar);
        try {
            textSize = (int) ta.getDimension(R.styleable.DownloadProgressBar_downloadTextSize, 12);
            loadingColor = ta.getColor(R.styleable.DownloadProgressBar_loadingColor, Color.parseColor("#0f82fe"));
            radius = (int) ta.getDimension(R.styleable.DownloadProgressBar_radius, 6);
            borderWidth = (int) ta.getDimension(R.styleable.DownloadProgressBar_borderWidth, 1);
            progressHeight = (int) ta.getDimension(R.styleable.DownloadProgressBar_barHeight, 12);
        } finally {
            ta.recycle();
        }
        init();
    }

    public final void init() {
        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textRect = new Rect();
        // The view has not been measured yet, so getMeasuredHeight() is 0 here; drawProgress
        // replaces this rect on every draw.
        bgRectf = new RectF(0, getMeasuredHeight() - progressHeight + dp2px(5), 0, getMeasuredHeight() - borderWidth);

        progress = 0;
        // The bar and the text both take their color from progressColor, which starts as
        // loadingColor.
        progressColor = loadingColor;

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // AT_MOST (wrap_content) always yields 35dp, whatever size was offered; EXACTLY and
        // UNSPECIFIED keep the spec size. The width is always the spec size.
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                heightSize = dp2px(35);
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                break;
            default:
                heightSize = 0;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制进度
        drawProgress(canvas);
        // 绘制进度文字
        drawProgressText(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        int progressWidth = getWidth();
        float radio = progress * 1.0f / 100;
        // The drawable length leaves out progressHeight. For example, width 300, progressHeight 12
        // and progress 50 give (300 - 12) * 0.5 = 144 px.
        float progressLength = (progressWidth - progressHeight) * radio;

        pgPaint.setColor(progressColor);

        // For a 35dp height at density 2 (70 px), with progressHeight 12 and borderWidth 1, the
        // top is 70 - 12 + 10 = 68 and the bottom is 69. At progress 0 the right edge is 0, so the
        // rect is empty.
        bgRectf = new RectF(0, getMeasuredHeight() - progressHeight + dp2px(5), progressLength, getMeasuredHeight() - borderWidth);
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }


    /**
     * 绘制进度条文字
     */
    public final void drawProgressText(Canvas canvas) {
        textPaint.setColor(progressColor);
        progressText = getProgressText();
        // 获取文本的矩形（宽高）
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);
        int textWidth = textRect.width();
        int height = textRect.height();
        int left = (getMeasuredWidth() - textWidth) / 2;
        // The baseline is twice the text's bounds height and x is 0, so the text sits left-aligned
        // above the bar.
        float baseline = getTextHeight();
        canvas.drawText(progressText, 0, baseline, textPaint);
    }

    /**
     * Sets the shared textPaint to 14dp, which replaces the textSize applied in init for this and
     * all later draws. It then returns double the bounds height; for example, bounds 20 px high
     * give 40.
     */
    private int getTextHeight() {
        progressText = getProgressText();
        textPaint.setTextSize(dp2px(14));
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);
        int textWidth = textRect.width();
        int height = textRect.height();
        return height << 1;
    }


    /**
     * 设置进度
     *
     * @param progress 进度 0-100
     */
    public void setProgress(float progress) {
        if (progress < 100) {
            this.progress = progress;
        } else {
            this.progress = 100;
        }
        // invalidate is used only on the UI thread; from any other thread postInvalidate queues
        // the redraw instead.
        if (ThreadUtils.isMainThread()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        reset = true;
        setProgress(0);
    }

    /**
     * 获取进度
     */
    public float getProgress() {
        return progress;
    }

    private String getProgressText() {
        // The cast truncates, so 99.9 shows as 99.
        String text = "正在加载，已完成" + (int) progress + "%";
        return text;
    }

    public final int dp2px(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Truncates toward zero; 5dp at density 2.75 is 13.75, which becomes 13 px.
        return (int) (dp * scale);
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }
}
