package com.wellatro.news.util;

import android.text.StaticLayout;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Lays a title out in a given width and keeps the height of all its lines and their count in
 * titleHeight and titleLineCount, for the caller to read right after.
 */
public class TextViewHeightAndLineCountCalculator {
    public static int titleHeight;
    public static int titleLineCount;

    public static void calculateTitleHeightAndCount(TextView title, int width) {
        if (title == null || width <= 0 || TextUtils.isEmpty(title.getText())) {
            titleHeight = 0;
            titleLineCount = 0;
            return;
        }
        StaticLayout layout = TextViewUtil.buildLayout(title, width);
        titleLineCount = layout.getLineCount();
        titleHeight = layout.getHeight();
    }
}
