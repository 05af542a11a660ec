/*
 * Renders a pushed weather card as a self-inflating LinearLayout for the news feed. Construction
 * records the night-mode flag and has FeedUiController inflate the layout named by getLayoutResId.
 * Each setItemData call accepts only a WeatherCard, looks up the child views once, and then fills
 * them from the card. A tap on the weather area logs a report event and, when the card carries a
 * landing URL, opens it in HipuWebViewActivity.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class PushWeatherCardView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public YdNetworkImageView weatherIcon;
    public YdTextView temperature;
    public YdTextView tvPhenomena;
    public YdTextView tvMax_MinTemperature;
    public YdTextView tvAirQuality;
    public YdTextView tvPM25;
    public YdTextView tvCity;
    /**
     * Set by the first initWidgets call so that the child-view lookups run once per instance,
     * however many cards are bound later.
     */
    public boolean mbViewInited;
    /**
     * Read once, at construction; a later night-mode switch does not update this field.
     */
    public boolean mbNightMode;
    public WeatherCard mWeatherCard;

    public PushWeatherCardView(Context context) {
        this(context, null);
    }

    public PushWeatherCardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PushWeatherCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        // Runs in every constructor, so the child views exist before setItemData looks them up
        // with findViewById.
        FeedUiController.getInstance().inflateLayout(this);
    }

    public final void initWidgets() {
        // Repeated binds in a recycled view skip the lookups and keep the widget references found
        // the first time.
        if (mbViewInited) {
            return;
        }

        mbViewInited = true;
        weatherIcon = (YdNetworkImageView) findViewById(R.id.weather_image);
        temperature = (YdTextView) findViewById(R.id.temperature);
        tvPhenomena = (YdTextView) findViewById(R.id.weather_phenomena);
        tvMax_MinTemperature = (YdTextView) findViewById(R.id.max_min_temperature);
        tvAirQuality = (YdTextView) findViewById(R.id.air_quality);
        tvPM25 = (YdTextView) findViewById(R.id.air_pm25);
        tvCity = (YdTextView) findViewById(R.id.city);

        findViewById(R.id.wearther_area).setOnClickListener(this);

    }

    public void setItemData(Card card) {
        // A card of any other type, or null, leaves the view untouched, so the previously bound
        // WeatherCard stays on screen.
        if (!(card instanceof WeatherCard)) {
            return;
        }
        mWeatherCard = (WeatherCard) card;
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        if (mWeatherCard == null) {
            return;
        }
        // The network icon is used only when image download is allowed and the card has an icon
        // URL; otherwise the bundled default drawable is shown.
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(mWeatherCard.icon_pic)) {
            // The boolean is true for any URL starting with "http", which covers "https" as well.
            weatherIcon.setImageUrl(mWeatherCard.icon_pic, 1, mWeatherCard.icon_pic.startsWith("http"));
        } else {
            weatherIcon.setDefaultImageResId(R.drawable.weather_icon_default);
        }

        temperature.setText(getResources().getString(R.string.weather_value_c, mWeatherCard.temperature));
        // Adds a trailing space to the maximum and a leading space to the minimum before
        // formatting; for a maximum of 30 and a minimum of 20 the arguments are "30 " and " 20".
        tvMax_MinTemperature.setText(getResources().getString(R.string.weather_value,
                String.valueOf(mWeatherCard.today_max_temperature) + " ", " " + mWeatherCard.today_min_temperature));
        tvPhenomena.setText(mWeatherCard.weather_phenomena);

        // Concatenating with an empty string turns the PM2.5 value into its text form, so setText
        // gets a string and not an int resource id.
        String value = "" + mWeatherCard.pm25;
        tvPM25.setText(value);
        tvAirQuality.setText(mWeatherCard.air_quality);
        tvCity.setText(mWeatherCard.location);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wearther_area) {
            // The report is submitted on every tap, before the landing URL is checked, so taps are
            // counted even when nothing opens. It reads mWeatherCard, so a card must have been
            // bound first.
            new Report.Builder(701).page(5)
                    .card(ReportPbUtil.fromCardToPBCardType(this.mWeatherCard))
                    .impressionId(this.mWeatherCard.impId).submit();

            // With an empty landing URL the tap only logs the report.
            if (!TextUtils.isEmpty(this.mWeatherCard.landing_url)) {
                HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(getContext());
                intentBuilder.url(this.mWeatherCard.landing_url)
                        .impId(this.mWeatherCard.impId)
                        .logMata(this.mWeatherCard.log_meta);
                HipuWebViewActivity.launch(intentBuilder);
            }
        }
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_view_push_weather_alert;
    }
}
