/*
 * Shows a date header row above quick-news items. On bind it reads the item's related card. For a
 * QuickNewsCard or ChameleonWrapperData, it shows that card's date as yyyy/MM/dd and the source
 * named by the current quick-news tag bean. For any other related card, or none, it hides the row.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.QuickNewsDateCard;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.ui.newslist.data.chameleon.ChameleonWrapperData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class QuickNewsDateCardViewHolder
        extends BaseItemViewHolderWithExtraData<QuickNewsDateCard, NewsBaseCardViewHelper<QuickNewsDateCard>> {

    public YdTextView title;

    // 历史新闻，来源
    public YdTextView source;

    public QuickNewsDateCardViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.quick_news_date_item, new NewsBaseCardViewHelper<>());
        title = findViewById(R.id.title);
        source = findViewById(R.id.source);
    }


    @Override
    public void onBindViewHolder(QuickNewsDateCard item, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(item, relatedData);
        Card relatedCard = item.relatedCard;
        if (relatedCard instanceof QuickNewsCard || relatedCard instanceof ChameleonWrapperData) {
            title.setText(getTime(relatedCard.date));
            // relatedCard is already non-null once instanceof has passed; the source is set to
            // empty when no tag bean is current, so a text set by an earlier bind does not stay.
            if (item.relatedCard != null && QuickNewsTagBeanManager.getInstance().getCurrentQuickNewsTagBean() != null) {
                source.setText(QuickNewsTagBeanManager.getInstance().getCurrentQuickNewsTagBean().getFrom());
            } else {
                source.setText("");
            }
        } else {
            itemView.setVisibility(View.GONE);
        }
    }


    /**
     * Parses a yyyy-MM-dd HH:mm:ss string and reformats it as yyyy/MM/dd with a trailing space. A
     * null or unparsable string throws inside parse, and the method then falls back to the current
     * time, so the header shows today's date.
     */
    public final String getTime(String time) {

        // 注意,yyyy 表示 Calendar.YEAR, 而YYYY则表示按照每个星期进行计算的,主要是用于有关按照星期计算的情况的设置

        SimpleDateFormat sbf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sbf.parse(time);
        } catch (Exception e) {
            date = new Date();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        TimeUtil.getDayOfWeek(cal);

        sbf = new SimpleDateFormat("yyyy/MM/dd ");
        return sbf.format(date);
    }
}
