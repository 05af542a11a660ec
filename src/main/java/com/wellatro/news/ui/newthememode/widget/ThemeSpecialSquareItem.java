/*
 * Square grid item on a theme detail page that shows a theme's cover, name and a count line.
 * updateInfo fills these from the ThemeInfo of a ThemeSpecialTopicCard.
 */
package com.wellatro.news.ui.newthememode.widget;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.nightmode.widget.YdTextView;

/**
 * 负责主题详情页广场下面的各个item
 *
 */
public class ThemeSpecialSquareItem extends LinearLayout {

    public YdNetworkImageView mImage;
    public YdTextView mTitle;
    public YdTextView mNewsCount;

    public ThemeSpecialSquareItem(Context context) {
        super(context);
        init();
    }

    public ThemeSpecialSquareItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        LinearLayout.inflate(getContext(), R.layout.theme_info_squire_item, this);
        mImage = (YdNetworkImageView) findViewById(R.id.theme_list_image);
        mTitle = (YdTextView) findViewById(R.id.theme_list_title);
        mNewsCount = (YdTextView) findViewById(R.id.theme_news_count);
    }

    public void updateInfo(Card card) {
        // Only a ThemeSpecialTopicCard with non-null theme info is displayed. Every other case
        // sets the whole item GONE and leaves its child views untouched.
        if (card instanceof ThemeSpecialTopicCard) {
            ThemeInfo themeInfo = (((ThemeSpecialTopicCard) card).themeInfo);
            if (null != themeInfo) {
                // The cover is requested at a fixed size of 150 by 150 before its URL is set.
                mImage.setCustomizedImageSize(150, 150);
                mImage.setImageUrl(themeInfo.themeCoverUrl, 5, false);
                mTitle.setText(themeInfo.themeName);
                // A zero or negative document count clears the count text instead of showing it.
                if (themeInfo.themeDocCount > 0) {
                    String count = MathUtils.getNewsCount(themeInfo.themeDocCount);
                    String text = count + "条内容";
                    // Video and short-video themes, compared ignoring case, end the line with 条视频
                    // instead of 条内容.
                    if ("shortvideo".equalsIgnoreCase(themeInfo.themeType) || "video".equalsIgnoreCase(themeInfo.themeType)) {
                        text = count + "条视频";
                    }
                    SpannableString spannableString = new SpannableString(text);
                    // The colored span runs from the start to the first 条. For a count of "12" the
                    // text is "12条视频", the index is 2, and characters 0 to 2, the digits, are
                    // colored.
                    int index = text.indexOf('条');
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5b5f")), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mNewsCount.setText(spannableString);
                } else {
                    mNewsCount.setText("");
                }
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }
}
