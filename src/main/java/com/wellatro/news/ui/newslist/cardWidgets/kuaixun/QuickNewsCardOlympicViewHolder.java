/*
 * Shows a fixed-layout quick-news promo card and opens the quick-news channel when it is tapped.
 * Its title is taken from the bracketed part of the card's summary. The view helper is created
 * here rather than passed in, and the click listener is set again on every bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuickNewsCardOlympicViewHolder extends BaseItemViewHolderWithExtraData<QuickNewsCard, QuickNewsCardViewHelper>
    {

        public YdTextView titleView;

        public QuickNewsCardOlympicViewHolder(ViewGroup parent) {
            super(parent, R.layout.quiknews_card_olympic_view, new QuickNewsCardViewHelper());
            initView();
        }

        public final void initView() {
            titleView = (YdTextView) findViewById(R.id.item_news_quick_title);
        }

        @Override
        public void onBindViewHolder(QuickNewsCard quickNewsCard, @Nullable @org.jetbrains.annotations.Nullable ActionHelperRelatedData actionHelperRelatedData) {
            super.onBindViewHolder(quickNewsCard, actionHelperRelatedData);
            if (!TextUtils.isEmpty(quickNewsCard.summary)) {
                Pattern p = Pattern.compile("\\【(.*?)\\】");
                Matcher m = p.matcher(quickNewsCard.summary);
                // Each match overwrites the title, so the last bracketed segment wins:
                // "【A】text【B】" shows "B". With no match or an empty summary, the title keeps
                // whatever text it had before.
                while (m.find()) {
                    titleView.setText(m.group(1));
                }
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Channel channel = new Channel();
                    channel.name = "快讯";
                    channel.fromId = "t2828008";
                    // The fixed name and fromId select the target channel. The cast requires the
                    // holder's context to be an Activity.
                    ChannelRouter.launchNormalChannel((Activity) getContext(), channel, "");
                    new Report.Builder(26).page(17).card(6633).submit();
                }
            });
        }
    }
