/*
 * Static helpers shared by insight card widgets. They size a cover image from the screen, render a
 * title with an outlined coloured tag in front, pick the title colour by read state and night
 * mode, and zero-pad episode numbers. Each method is stateless and writes straight into the views
 * it is given.
 */
package com.wellatro.news.ui.newslist.cardWidgets.Insight;

import com.jalrelia.wellatro.R;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class InsightUtils {

    public static void setImageViewParams(View cover, ViewGroup.LayoutParams coverLp) {
        // Using the shorter screen side keeps the size the same across rotation. For example, a
        // 1080 px side gives a width of 259 and an integer height of 518 / 3 = 172.
        int coverWidth = (int) (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) * 0.24f);
        int coverHeight = (coverWidth * 2) / 3;
        coverLp.width = coverWidth;
        coverLp.height = coverHeight;
        cover.setLayoutParams(coverLp);
    }


    public static void setTitleWithTag(TextView textTitle, Card card) {
        // The tag and title are joined into one string, and the span covers only the first
        // tagLength characters, so the tag is drawn as a rounded outlined box before the plain
        // title.
        if (!TextUtils.isEmpty(card.stringTag)) {
            int tagLength = card.stringTag.length();
            SpannableString ss = new SpannableString(card.stringTag + card.title);
            String colorString = NightModeConfig.getInstance().getNightMode() ? "#FC4246" : "#ff0000";
            int tagTextColor = Color.parseColor(colorString); //标签文字颜色
            // Text and border share one colour, and a stroke of 2 turns the span's background
            // paint into an outline rather than a fill.
            int tagBackgroundColor = Color.parseColor(colorString); //标签背景色
            RadiusBgSpan radiusBgSpan = new RadiusBgSpan(tagBackgroundColor,
                    DensityUtil.dp2pxUsingDimenId(R.dimen.dp_radius_2),
                    tagTextColor,
                    DensityUtil.dp2pxUsingDimenId(R.dimen.dp_size_9)
            );
            radiusBgSpan.setMarginRight(DensityUtil.dp2pxUsingDimenId(R.dimen.dp_radius_2));
            radiusBgSpan.setStroke(Paint.Style.STROKE, 2);
            ss.setSpan(radiusBgSpan, 0, tagLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textTitle.setText(ss);
        } else {
            textTitle.setText(card.title);
        }
    }

    public static void setTitleColor(TextView textView, boolean isRead) {
        boolean isNightMode = NightModeConfig.getInstance().getNightMode();
        // Four cases: read or unread, each with a night-mode variant taken from the _alpha colour
        // resources.
        if (isRead) {
            if (isNightMode) {
                textView.setTextColor(ResourceUtil.getColor(R.color.text021_alpha));
            } else {
                textView.setTextColor(ResourceUtil.getColor(R.color.text021));
            }
        } else {
            if (isNightMode) {
                textView.setTextColor(ResourceUtil.getColor(R.color.text020_alpha));
            } else {
                textView.setTextColor(ResourceUtil.getColor(R.color.text020));
            }
        }
    }

    public static String getEpisode(String episodeString) {
        // "3" becomes "03" and "12" stays "12". Zero or negative numbers give "", and text that
        // does not parse, or null, also gives "" through the catch.
        try {
            int episodeCount = Integer.parseInt(episodeString);
            if (episodeCount <= 0) return "";
            if (episodeCount > 0 && episodeCount < 10) {
                return "0" + episodeString;
            }
            return episodeString;
        } catch (Exception e) {
            return "";
        }
    }
}
