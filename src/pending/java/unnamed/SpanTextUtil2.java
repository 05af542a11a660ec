/*
 * Span helpers for list text: bolding a leading range, colouring text between zero-width-space
 * markers with the skin background colour, and prefixing text with a padded icon image.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class SpanTextUtil2 {
    /**
     * Returns text from start up to end in bold, followed by the text from end onward with marker
     * colouring; characters before start are dropped. For "Hello world" with 0 and 5, this gives
     * bold "Hello" plus " world". Empty text or end 0 returns the text unstyled, and out-of-range
     * indices make substring throw.
     */
    public static CharSequence boldPrefix(String text, int start, int end) {
        if (!TextUtils.isEmpty(text) && end != 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text.substring(start, end));
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, end - start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(colorZeroWidthSpans(text.substring(end)));
            return builder;
        }
        return text;
    }

    // text enclosed by zero-width spaces is painted in the skin's background color
    public static CharSequence colorZeroWidthSpans(final String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        final int firstIndex = text.indexOf((char) 0x200B);
        if (firstIndex < 0) {
            return text;
        }
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int startIndex = 0;
        int secondIndex;
        final int textLength = text.length();
        final int backgroundColor = SkinResource.getInstance().getBackgroundColor();
        // Markers pair up in order. Each span runs from the first marker through the second
        // inclusive, and a final unpaired marker gets no span. For "a", U+200B, "bc", U+200B, "d",
        // the markers at 1 and 4 give the span [1, 5).
        while (startIndex < textLength && (startIndex = text.indexOf((char) 0x200B, startIndex)) != -1 &&
                (secondIndex = text.indexOf((char) 0x200B, startIndex + 1)) != -1) {
            builder.setSpan(new ForegroundColorSpan(backgroundColor), startIndex, secondIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex = secondIndex + 1;
        }
        return builder;
    }

    public static CharSequence buildIconPrefix(int iconId, CharSequence contentText) {
        Drawable drawable = ResourceUtil.getDrawable(iconId);
        Drawable inset = new InsetDrawable(drawable, 0, 0, DensityUtil.dp2px(4.0F), 0); // left, top, right, bottom
        inset.setBounds(0, 0, DensityUtil.dp2px(36.0F), DensityUtil.dp2px(17.0F));
        CenteredImageSpan span = new CenteredImageSpan(inset);
        // The leading space is the one character the image span covers, so the icon takes its
        // place before the content.
        Spannable spannable = new SpannableString(" " + contentText);
        spannable.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
