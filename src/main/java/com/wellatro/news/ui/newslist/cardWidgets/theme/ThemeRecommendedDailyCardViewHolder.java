/*
 * Shows a banner card whose description comes from the card's display header name, and opens the
 * hot-theme and my-theme screen when its container is tapped. The constructor calls init, which
 * looks up the views and registers this holder as the container's click listener, so this wiring
 * is in place before any bind happens.
 */
package com.wellatro.news.ui.newslist.cardWidgets.theme;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.data.ThemeChannelBannerCard;
import com.wellatro.news.ui.newthememode.ui.HotThemeAndMyThemeActivity;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class ThemeRecommendedDailyCardViewHolder extends BaseViewHolder<ThemeChannelBannerCard> implements View.OnClickListener {

    public YdTextView tvDescription;

    public ThemeRecommendedDailyCardViewHolder(ViewGroup parent) {
        super(parent, 2131559066);
        init();
    }

    /**
     * Must run before onBindViewHolder, since binding writes to tvDescription, which stays null
     * until this lookup.
     */
    public final void init() {
        tvDescription = (YdTextView) findViewById(R.id.tv_description);

        YdRelativeLayout rlRecommendedDaily = (YdRelativeLayout) findViewById(R.id.rl_recommended_daily);
        rlRecommendedDaily.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(ThemeChannelBannerCard card) {
        tvDescription.setText(card.mDisplayInfo.headerName);
    }

    @Override
    public void onClick(View v) {
        // Only the container registered in init is handled; a click on any other view does
        // nothing.
        int vid = v.getId();
        if (vid == R.id.rl_recommended_daily) {
            // When TimeUtil.isFastClick(500L) returns true, the click is dropped before both the
            // report and the activity start.
            if (TimeUtil.isFastClick(500L)) {
                return;
            }

            new Report.Builder(801)
                    .page(17)
                    .card(1039).
                    submit();

            Intent intent = new Intent();
            intent.setClass(getContext(), HotThemeAndMyThemeActivity.class);
            getContext().startActivity(intent);
        }
    }
}
