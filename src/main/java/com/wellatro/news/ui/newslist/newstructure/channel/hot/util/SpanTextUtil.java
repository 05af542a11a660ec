/*
 * Builds styled text in which one substring of a longer string gets an optional color, a size in
 * dp and a click handler, all applied over the same character range.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.wellatro.news.profile.ui.widget.ContentClickableSpan;

public class SpanTextUtil {

    public static CharSequence getSpanText(@NonNull String text, @NonNull String spanText,
                                           ContentClickableSpan textClickSpan,
                                           int textColor, int textSize) {
        text = text.replace(spanText, spanText);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // Only the first occurrence is styled, over the range startIndex to startIndex +
        // spanText.length(). For text "Read more" and spanText "more" that is 5 to 9. spanText
        // must occur in text for this range to be valid, and a color or size of 0 leaves that
        // style off.
        int startIndex = text.indexOf(spanText);
        if (textColor != 0){
            ssb.setSpan(new ForegroundColorSpan(textColor), startIndex, spanText.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textSize != 0){
            ssb.setSpan(new AbsoluteSizeSpan(textSize, true), startIndex, spanText.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textClickSpan != null) {
            ssb.setSpan(textClickSpan, startIndex, spanText.length() + startIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
