/*
 * Binds a TomorrowWeatherCard to a card that shows weather and air-quality icons, location, a
 * weather description, a temperature range, an air-quality value and a second row. That row shows
 * either two traffic-restriction numbers or a wearing index. The constructor looks up every view
 * once and makes the holder the click listener for the feedback button and the card background.
 * onBindViewHolder stores the card in mTomorrowWeatherCard, and onClick and handleBadFeedBackAnim
 * read that field later, so clicks rely on a bind having happened first. A background tap submits
 * a report and may open a web page; a feedback tap opens a reason window whose choice goes to the
 * action helper's dislikeItem.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.TomorrowWeatherCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.WeatherCardViewActionHelper;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class TomorrowWeatherCardViewHolder extends BaseItemViewHolderWithExtraData<TomorrowWeatherCard, WeatherCardViewActionHelper<TomorrowWeatherCard>> implements View.OnClickListener {

    /**
     * Replaced on every bind and read by the click handlers; it stays null until the first
     * onBindViewHolder call.
     */
    public TomorrowWeatherCard mTomorrowWeatherCard;
    public final YdRelativeLayout weatherCardBg;
    public final YdNetworkImageView weatherIcon;
    public final YdNetworkImageView airQualityIcon;
    public final YdTextView weatherDesc;
    public final YdTextView temperature;
    public final YdTextView airQualityNum;
    public final YdTextView limitNumDesc;
    public final YdTextView limitNum1;
    public final YdTextView limitNum2;
    public final YdTextView location;
    public final View fbButton;
    public final View sepLine;

    /**
     * A new WeatherCardViewActionHelper is handed to the base class together with the layout. The
     * views found here are kept in final fields and reused by every later bind of this holder.
     */
    public TomorrowWeatherCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_tomorrow_weather, new WeatherCardViewActionHelper<>());
        weatherCardBg = (YdRelativeLayout) findViewById(R.id.weather_card_bg);
        weatherIcon = (YdNetworkImageView) findViewById(R.id.icon_weather);
        airQualityIcon = (YdNetworkImageView) findViewById(R.id.icon_air_quality);
        weatherDesc = (YdTextView) findViewById(R.id.weather_desc);
        temperature = (YdTextView) findViewById(R.id.temperature);
        airQualityNum = (YdTextView) findViewById(R.id.air_quality_num);
        limitNumDesc = (YdTextView) findViewById(R.id.limit_num_desc);
        limitNum1 = (YdTextView) findViewById(R.id.limit_num_1);
        limitNum2 = (YdTextView) findViewById(R.id.limit_num_2);
        location = (YdTextView) findViewById(R.id.location);
        fbButton = findViewById(R.id.feedback);
        sepLine = findViewById(R.id.sep_line);

        fbButton.setOnClickListener(this);
        weatherCardBg.setOnClickListener(this);
    }


    @Override
    public void onBindViewHolder(TomorrowWeatherCard card, ActionHelperRelatedData extra) {
        super.onBindViewHolder(card, extra);
        mTomorrowWeatherCard = card;
        // The weather icon and the air-quality icon pass different networkQuality values, 1 and 4,
        // which showNetWorkImage forwards unchanged to setImageUrl.
        showNetWorkImage(weatherIcon, mTomorrowWeatherCard.weather_icon, 1);
        showNetWorkImage(airQualityIcon, mTomorrowWeatherCard.air_quality_icon, 4);
        location.setText(mTomorrowWeatherCard.loc);
        weatherDesc.setText(mTomorrowWeatherCard.weather);
        // The format string receives min_temperature first and max_temperature second.
        // Html.fromHtml parses any markup in it, and String.valueOf then keeps only the
        // characters, so styling is dropped before setText.
        String temp = String.valueOf(Html.fromHtml(getResources().getString(R.string.card_tc_temperature,
                mTomorrowWeatherCard.min_temperature, mTomorrowWeatherCard.max_temperature)));
        temperature.setText(temp);
        airQualityNum.setText(mTomorrowWeatherCard.air_quality);
        int[] restrictedNo = mTomorrowWeatherCard.traffic_control;
        // Falls back to the wearing index when the array is null, has fewer than two entries, or
        // both of its first two entries are 0. For example, {0, 0} shows the wearing index, while
        // {0, 5} shows the restriction row with "0" and "5". Entries after index 1 are never
        // shown.
        if (restrictedNo == null || restrictedNo.length < 2 || (restrictedNo[0] == 0 && restrictedNo[1] == 0)) {
            //第二行显示穿衣指数
            limitNumDesc.setText(R.string.label_weather_wearing);
            limitNum1.setText(mTomorrowWeatherCard.wear_index);
            // INVISIBLE rather than GONE keeps the space of the separator and second number, so
            // the row's layout does not shift between the two modes.
            sepLine.setVisibility(View.INVISIBLE);
            limitNum2.setVisibility(View.INVISIBLE);
        } else {
            // Restores the label and visibility that an earlier bind of this holder may have changed.
            limitNumDesc.setText(R.string.label_weather_limit);
            sepLine.setVisibility(View.VISIBLE);
            limitNum2.setVisibility(View.VISIBLE);
            limitNum1.setText(String.valueOf(mTomorrowWeatherCard.traffic_control[0]));
            limitNum2.setText(String.valueOf(mTomorrowWeatherCard.traffic_control[1]));
        }
    }

    /**
     * Always makes the view visible and clears its background to transparent. It loads picUrl only
     * when ImageUtil.shouldDownloadImage() is true and the url is non-empty; otherwise it sets a
     * default resource. The last setImageUrl argument is true only for the literal prefix "http:",
     * so an "https:" url gets false.
     */
    public static void showNetWorkImage(YdNetworkImageView v, String picUrl, int networkQuality) {
        v.setVisibility(View.VISIBLE);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(picUrl)) {
            if (picUrl.startsWith("http:")) {
                v.setImageUrl(picUrl, networkQuality, true);
            } else {
                v.setImageUrl(picUrl, networkQuality, false);
            }
        } else {
            v.setDefaultImageResId(2131233017);
        }
        v.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // Only the two views registered in the constructor route here; any other id is ignored.
        int id = v.getId();
        if (id == R.id.feedback) {
            handleBadFeedBackAnim(fbButton);
        } else if (id == R.id.weather_card_bg) {
            // The report is submitted on every background tap, including when landing_url is empty
            // and no page is opened.
            new Report.Builder(701)
                    .page(17).card(87).impressionId(mTomorrowWeatherCard.impId).submit();
            if (!TextUtils.isEmpty(mTomorrowWeatherCard.landing_url)) {
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                        .url(mTomorrowWeatherCard.landing_url)
                        .impId(mTomorrowWeatherCard.impId)
                        .logMata(mTomorrowWeatherCard.log_meta));
            }
        }
    }

    /**
     * A new BadFeedBackHelper is created on each call. The listener reads mTomorrowWeatherCard
     * when the reason arrives, not when the window opens, so the disliked item is whatever card
     * the holder is bound to at that moment.
     */
    public final void handleBadFeedBackAnim(View view) {
        BadFeedBackHelper helper = new BadFeedBackHelper();
        helper.showBadFeedbackWindow(getContext(), mTomorrowWeatherCard, view, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason reason) {
                actionHelper.dislikeItem(mTomorrowWeatherCard, reason);
            }
        });
    }
}
