/*
 * Text helpers for card widgets: one picks the read or unread colour for an expandable text view
 * according to night mode, and another formats counts with the 万 unit.
 */
package com.wellatro.news.ui.newslist.cardWidgets.util;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.wellatro.nightmode.preference.NightModeConfig;

public final class ViewHolderTextViewUtil {
    /**
     * 可折叠TextView根据该文是否已读改变字色
     */
    public static void changeExpandableTextViewReadState(@NonNull ExpandableTextView textView, boolean hasRead) {
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        // Four colours cover the read-state and night-mode pairs; night mode is read at call time,
        // so the colour stays fixed until this is called again.
        if (hasRead) {
            if (isNightMode) {
                textView.setTextColor(getColor(textView, 2131100083));
            } else {
                textView.setTextColor(getColor(textView, 2131100082));
            }
        } else {
            if (isNightMode) {
                textView.setTextColor(getColor(textView, 2131101239));
            } else {
                textView.setTextColor(getColor(textView, 2131101238));
            }
        }

    }

    /**
     * 格式化count 大于10000显示x.x万
     */
    @NonNull
    public static String formatCount(int count) {
        String value = "";
        // Zero and negative counts give an empty string. From 10000 up the count is divided by
        // 10000 and shown with one decimal, so 12345 gives "1.2万", while 9999 gives "9999".
        if (count > 0) {
            value = count >= 10000 ? String.format("%.1f万", count / 10000f) : String.valueOf(count);
        }
        return value;
    }

    @ColorInt
    public static int getColor(View view, @ColorRes int id) {
        return view.getResources().getColor(id);
    }
}
