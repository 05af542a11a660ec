package com.wellatro.news.util;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.ui.skin.SkinLoaderProvider;

/**
 * Highlighted text: the server marks each part to highlight with a zero-width space (U+200B) on
 * both sides, and the part is shown in the skin's primary colour.
 */
public class SpanUtil {
    private static final char MARK = 0x200B;

    public static CharSequence getHighlightString(String content) {
        if (TextUtils.isEmpty(content) || content.indexOf(MARK) < 0) {
            return content;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        highlight(style, content);
        return style;
    }

    /** Highlights as above, and sets the text from start to end in bold. */
    public static CharSequence getBoldAndHighlightString(String content, int start, int end) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        highlight(style, content);
        int from = Math.max(0, start);
        int to = Math.min(content.length(), end);
        if (from < to) {
            style.setSpan(new StyleSpan(Typeface.BOLD), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    /** The text with the tag image before it, a space between them. */
    public static CharSequence getTagImageSpan(int drawableId, CharSequence content) {
        SpannableStringBuilder builder = new SpannableStringBuilder(" ");
        Drawable drawable = ResourceUtil.getDrawable(drawableId);
        if (drawable == null) {
            return content;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        builder.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(' ');
        if (content != null) {
            builder.append(content);
        }
        return builder;
    }

    private static void highlight(SpannableStringBuilder style, String content) {
        int pos = 0;
        int length = content.length();
        int foregroundColor = SkinLoaderProvider.getInstance().getPrimaryColor();
        while (pos < length) {
            int start = content.indexOf(MARK, pos);
            if (start == -1) {
                break;
            }
            int end = content.indexOf(MARK, start + 1);
            if (end == -1) {
                break;
            }
            end++;
            style.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = end;
        }
    }
}
