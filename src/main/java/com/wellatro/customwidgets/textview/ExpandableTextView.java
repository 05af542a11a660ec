package com.wellatro.customwidgets.textview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.wellatro.nightmode.widget.YdTextView;

/**
 * A text view that shows long text cut to a few lines with a "展开" link, and the whole text with
 * a "收起" link once expanded. A click on the text itself goes to the content listeners.
 */
public class ExpandableTextView extends YdTextView {

    public interface ExtListener {
        void onTextClicked();

        void onExpandChanged(boolean isExpanded);
    }

    public interface OnExpandTextViewClickListener {
        boolean contentClick();

        /**
         * isCollapse tells that the text was collapsed when the link was clicked.
         */
        boolean collapseButtonClick(boolean isCollapse);
    }

    private static final int COLLAPSED_LINES = 5;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND_TEXT = "展开";
    private static final String COLLAPSE_TEXT = " 收起";

    private CharSequence fullText = "";
    private boolean expanded;
    private boolean linkClicked;
    private ExtListener extListener;
    private OnExpandTextViewClickListener clickListener;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the link is handled by the link alone.
                if (linkClicked) {
                    linkClicked = false;
                    return;
                }
                if (clickListener != null) {
                    clickListener.contentClick();
                }
                if (extListener != null) {
                    extListener.onTextClicked();
                }
            }
        });
    }

    public void setExtListener(ExtListener listener) {
        extListener = listener;
    }

    public void setOnTextContentClickListener(OnExpandTextViewClickListener listener) {
        clickListener = listener;
    }

    public void setContent(String content) {
        setText(content, true);
    }

    /**
     * Shows text, collapsed when collapse is true.
     */
    public void setText(CharSequence text, boolean collapse) {
        fullText = text == null ? "" : text;
        expanded = !collapse;
        render();
    }

    private void render() {
        setMaxLines(Integer.MAX_VALUE);
        super.setText(fullText, BufferType.NORMAL);
        post(new Runnable() {
            @Override
            public void run() {
                addToggleLink();
            }
        });
    }

    private void addToggleLink() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() <= COLLAPSED_LINES) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String link;
        if (expanded) {
            builder.append(fullText);
            link = COLLAPSE_TEXT;
        } else {
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            int cut = Math.max(0, Math.min(fullText.length(), end) - ELLIPSIS.length() - EXPAND_TEXT.length());
            builder.append(fullText.subSequence(0, cut)).append(ELLIPSIS);
            link = EXPAND_TEXT;
        }
        int start = builder.length();
        builder.append(link);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                linkClicked = true;
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(builder, BufferType.SPANNABLE);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void toggle() {
        boolean wasCollapsed = !expanded;
        expanded = !expanded;
        if (clickListener != null) {
            clickListener.collapseButtonClick(wasCollapsed);
        }
        if (extListener != null) {
            extListener.onExpandChanged(expanded);
        }
        render();
    }
}
