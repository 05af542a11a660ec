/*
 * A TextView that, once laid out, cuts text longer than three lines and appends a clickable "全文"
 * label, which forwards taps to its own OnClickListener. setText shows the full text at once, then
 * posts a task that measures the text at the content width. If the text runs past three lines, the
 * task trims it to the end of the third line minus room for the label. setTextInternal then builds
 * the spanned string. The LinkMovementMethod set in every constructor is what lets the span
 * receive taps.
 */
package com.wellatro.news.ui.widgets.textview;

import android.content.Context;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

public class ClickableTextView extends AppCompatTextView {

    public static final int FULL_TEXT_LENGTH = "全文".length();

    public ClickableTextView(Context context) {
        super(context);
        init();
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * This is the nested interface type, not View.OnClickListener, and only the "全文" span calls
     * it.
     */
    public OnClickListener onClickListener;

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Null becomes "", which runs this method again, so the view ends up showing only " 全文".
        if (text == null) {
            setText("", type);
            return;
        }
        super.setText(text, type);
        //通过post，在onMeasure后setText
        post(() -> {
            final TextPaint textPaint = getPaint();
            int validWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            DynamicLayout dynamicLayout = validWidth > 0 ? new DynamicLayout(text, textPaint,
                    validWidth, Layout.Alignment.ALIGN_NORMAL, 1.2f,
                    0, true) : null;
            int lineCount = dynamicLayout != null ? dynamicLayout.getLineCount() : 0;
            if (dynamicLayout != null && lineCount > 3) {
                int lineStartFirst = dynamicLayout.getLineStart(0);
                // The end offset of the third line (index 2) marks where the kept text stops.
                int lineEndFirst = dynamicLayout.getLineEnd(2);
                if (lineEndFirst > text.length()) {
                    lineEndFirst = text.length();
                }
                // This reserves room for "…", the space and the two-character label. For example,
                // if the third line ends at 90, then 86 characters are kept and the result is
                // again 90 characters.
                lineEndFirst -= FULL_TEXT_LENGTH + 2;
                if (lineEndFirst < 0) {
                    lineEndFirst = 0;
                }
                CharSequence textShow = text.subSequence(lineStartFirst, lineEndFirst);
                setTextInternal(textShow, true);
            } else {
                setTextInternal(text, false);
            }
        });
    }

    /**
     * 处理自定义的点击文字
     *
     * @param text           文本内容
     * @param isEllipsized 是否显示省略符 …
     */
    public final void setTextInternal(final CharSequence text, final boolean isEllipsized) {
        SpannableString str;
        if (isEllipsized) {
            str = new SpannableString(text + "…" + " 全文");
        } else {
            str = new SpannableString(text + " 全文");
        }


        // The span covers only the final two characters, "全文", not the space before them.
        int startIndex = str.length() - FULL_TEXT_LENGTH;
        int endIndex = str.length();
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                // Each draw colors the label from a color resource, renders it in fake bold, and
                // removes the underline.
                ds.setColor(ContextCompat.getColor(getContext(), 2131101351));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);
            }

        }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Calling super.setText skips the overridden setText, so no new truncation task is posted.
        super.setText(str, BufferType.SPANNABLE);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    public interface OnClickListener {
        void onClick(View v);
    }


}
