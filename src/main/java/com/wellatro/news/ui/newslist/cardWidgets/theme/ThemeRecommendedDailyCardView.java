/*
 * Shows a header card whose text is the card's header name, and opens the hot themes and my themes
 * screen when its root layout is tapped. The root layout is the only view given a click listener.
 * onClick drops taps that TimeUtil.isFastClick(500L) flags, then reports the tap and starts the
 * activity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ThemeChannelBannerCard;
import com.wellatro.news.ui.newthememode.ui.HotThemeAndMyThemeActivity;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class ThemeRecommendedDailyCardView extends RelativeLayout implements View.OnClickListener {

    public final Context mContext;

    public YdTextView tvDescription;       //卡片描述
    public ThemeChannelBannerCard mCard;
    public YdRelativeLayout rlRootView;    //根布局

    public ThemeRecommendedDailyCardView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public final void init() {
        LayoutInflater.from(mContext).inflate(R.layout.homepage_theme_recommended_daily_card_header, this);
        tvDescription = findViewById(R.id.textview_hot_theme_introduction);
        rlRootView = findViewById(R.id.all);
        rlRootView.setOnClickListener(this);
    }

    public void setItemData(Card card) {
        // Any card that is not a ThemeChannelBannerCard throws ClassCastException here.
        mCard = (ThemeChannelBannerCard) card;
        tvDescription.setText(mCard.mDisplayInfo.headerName);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.all) {
            if (TimeUtil.isFastClick(500L)) {
                return;
            }
            // The report is submitted before the activity starts, and only for taps that pass the
            // fast-click check.
            new Report.Builder(801).page(17)
                    .card(1039).submit();
            Intent intent = new Intent();
            intent.setClass(mContext, HotThemeAndMyThemeActivity.class);
            mContext.startActivity(intent);
        }
    }
}
