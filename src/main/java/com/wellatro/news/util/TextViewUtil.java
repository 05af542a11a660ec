package com.wellatro.news.util;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

/** Measures and shortens the text of text views. */
public class TextViewUtil {
    private static final String ELLIPSIS = "...";

    /** The text cut to maxLength characters, with an ellipsis when it was longer. */
    public static String getEllipsedText(String text, int maxLength) {
        if (TextUtils.isEmpty(text) || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + ELLIPSIS;
    }

    /** The height, in pixels, of the text view's text laid out in width, at most maxLines lines of it. */
    public static int measureTextViewHeight(TextView textView, int maxLines, int width) {
        if (textView == null || width <= 0 || TextUtils.isEmpty(textView.getText())) {
            return 0;
        }
        StaticLayout layout = buildLayout(textView, width);
        return layout.getLineTop(Math.min(layout.getLineCount(), maxLines));
    }

    static StaticLayout buildLayout(TextView textView, int width) {
        CharSequence text = textView.getText();
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build();
    }
}
