/*
 * Shows the same pushed weather card as a RecyclerView-style holder built on BaseViewHolder. The
 * constructor inflates the layout through the base class and caches every child view in final
 * fields, so binding only writes text and images. onBindViewHolder stores the card for the click
 * handler, and a tap on the weather area reports the click and opens the card's landing URL when
 * one is present.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.terra.BaseViewHolder;

public class PushWeatherCardViewHolder extends BaseViewHolder<WeatherCard> implements View.OnClickListener {
    public final YdNetworkImageView weatherIcon;
    public final YdTextView temperature;
    public final YdTextView tvPhenomena;
    public final YdTextView tvMax_MinTemperature;
    public final YdTextView tvAirQuality;
    public final YdTextView tvPM25;
    public final YdTextView tvCity;
    public WeatherCard mWeatherCard;


    /**
     * Views are looked up once here, not on every bind, because a holder is reused for many cards.
     */
    public PushWeatherCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_view_push_weather_alert);
        weatherIcon = (YdNetworkImageView) findViewById(R.id.weather_image);
        temperature = (YdTextView) findViewById(R.id.temperature);
        tvPhenomena = (YdTextView) findViewById(R.id.weather_phenomena);
        tvMax_MinTemperature = (YdTextView) findViewById(R.id.max_min_temperature);
        tvAirQuality = (YdTextView) findViewById(R.id.air_quality);
        tvPM25 = (YdTextView) findViewById(R.id.air_pm25);
        tvCity = (YdTextView) findViewById(R.id.city);

        findViewById(R.id.wearther_area).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(WeatherCard card) {
        mWeatherCard = card;
        // Uses the network icon only when downloads are allowed and the URL is non-empty. A URL
        // starting with "http", "https" included, is passed as true.
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(mWeatherCard.icon_pic)) {
            weatherIcon.setImageUrl(mWeatherCard.icon_pic, 1, mWeatherCard.icon_pic.startsWith("http"));
        } else {
            weatherIcon.setDefaultImageResId(R.drawable.weather_icon_default);
        }

        temperature.setText(getResources().getString(R.string.weather_value_c, mWeatherCard.temperature));
        // The temperatures get padding spaces before formatting, so a maximum of 30 and a minimum
        // of 20 are passed as "30 " and " 20".
        tvMax_MinTemperature.setText(getResources().getString(R.string.weather_value,
                String.valueOf(mWeatherCard.today_max_temperature) + " ", " " + mWeatherCard.today_min_temperature));
        tvPhenomena.setText(mWeatherCard.weather_phenomena);
        // String.valueOf gives text, so setText treats the PM2.5 value as text and not as a
        // resource id.
        tvPM25.setText(String.valueOf(mWeatherCard.pm25));
        tvAirQuality.setText(mWeatherCard.air_quality);
        tvCity.setText(mWeatherCard.location);
    }

    @Override
    public void onClick(View v) {
        // The click relies on mWeatherCard having been set by onBindViewHolder. The report is
        // submitted even when no landing URL follows.
        if (v.getId() == R.id.wearther_area) {
            new Report.Builder(701).page(5)
                    .card(ReportPbUtil.fromCardToPBCardType(this.mWeatherCard))
                    .impressionId(this.mWeatherCard.impId).submit();

            if (!TextUtils.isEmpty(this.mWeatherCard.landing_url)) {
                HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(getContext());
                intentBuilder.url(this.mWeatherCard.landing_url)
                        .impId(this.mWeatherCard.impId)
                        .logMata(this.mWeatherCard.log_meta);
                HipuWebViewActivity.launch(intentBuilder);
            }
        }
    }
}
