/*
 * Binds a WeatherCard to the card_weather layout and shows the same data as WeatherCardView. Here
 * all views are looked up eagerly in the constructor, the mask is also hidden in day mode, and a
 * max/min row is skipped when either value equals WeatherCard.INVALID_TEMPERATURE.
 * onBindViewHolder stores the card in mWeatherCard, which onClick later reads. The helper created
 * in the constructor is handed to the base class, and onBindViewHolder and onClick use the
 * inherited actionHelper field without a null check.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.WeatherCardViewActionHelper;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class WeatherCardViewHolder extends BaseItemViewHolderWithExtraData<WeatherCard, WeatherCardViewActionHelper<WeatherCard>> implements View.OnClickListener {

    public final YdNetworkImageView weatherBackground;
    public final YdNetworkImageView weatherIcon;
    public final TextView tvChangeCity;
    public final TextView tvTemperature;
    public final TextView tvPhenomena;
    public final TextView tvPM25;
    public final TextView tvAirQuality;
    /**
     * Read once in the constructor; every later bind of this holder uses that value even if night
     * mode changes.
     */
    public boolean mbNightMode;
    public final TextView[] days = new TextView[2];
    public final TextView[] futureMaxMinTemperatures = new TextView[2];
    /**
     * Index 0 is the "tomorrow" container and index 1 the "afterTomorrow" one; slots stay null
     * when findSubView gets a null container.
     */
    public final YdNetworkImageView[] futureWeatherIcons = new YdNetworkImageView[2];
    public WeatherCard mWeatherCard;
    public final TextView max_minTemperature;
    public View mask;
    public int cardLogId = 46;

    public WeatherCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_weather, new WeatherCardViewActionHelper<WeatherCard>());
        NightModeConfig config = NightModeConfig.getInstance();
        mbNightMode = config.getNightMode();
        mask = findViewById(R.id.mask);
        weatherBackground = (YdNetworkImageView) findViewById(R.id.weather_background);
        weatherIcon = (YdNetworkImageView) findViewById(R.id.weather_icon);
        tvTemperature = (TextView) findViewById(R.id.tv_temperature);
        tvPhenomena = (TextView) findViewById(R.id.tv_phenomena);
        tvPM25 = (TextView) findViewById(R.id.tv_pm_25_number);
        tvAirQuality = (TextView) findViewById(R.id.tv_air_quality);
        max_minTemperature = (TextView) findViewById(R.id.max_min_temperature);
        tvChangeCity = (TextView) findViewById(R.id.tv_change_city);
        tvChangeCity.setOnClickListener(this);
        weatherBackground.setOnClickListener(this);
        findSubView(findViewById(R.id.tomorrow), 0);
        findSubView(findViewById(R.id.afterTomorrow), 1);
    }

    public final void findSubView(View view, int index) {
        if (view == null)
            return;

        days[index] = (TextView) view.findViewById(R.id.day);
        futureMaxMinTemperatures[index] = (TextView) view.findViewById(R.id.max_min_temperature);
        futureWeatherIcons[index] = (YdNetworkImageView) view.findViewById(R.id.weather_icon);
    }

    @Override
    public void onBindViewHolder(WeatherCard weatherCard, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(weatherCard, actionHelperRelatedData);
        mWeatherCard = weatherCard;
        showBackGround();
        showWeatherImage(weatherIcon, mWeatherCard.icon_pic, 1);
        // Both branches set the mask's visibility, so a rebind does not keep the state a previous
        // card left.
        if (mbNightMode) {
            mask.setFocusable(true);
            mask.setVisibility(View.VISIBLE);
        }else {
            mask.setVisibility(View.INVISIBLE);
        }

        // The inherited helper is copied into a raw-typed local, so getResetBtnVisibility is
        // called without the WeatherCard type parameter.
        WeatherCardViewActionHelper helper = actionHelper;

        tvChangeCity.setVisibility(helper.getResetBtnVisibility(mWeatherCard) ? View.VISIBLE : View.INVISIBLE);

        if (TextUtils.isEmpty(mWeatherCard.temperature)) {
            tvTemperature.setVisibility(View.INVISIBLE);
        } else {
            tvTemperature.setVisibility(View.VISIBLE);
            tvTemperature.setText(getResources().getString(R.string.card_weather_temperature, mWeatherCard.temperature));
        }

        if (TextUtils.isEmpty(mWeatherCard.weather_phenomena)) {
            tvPhenomena.setVisibility(View.INVISIBLE);
        } else {
            tvPhenomena.setVisibility(View.VISIBLE);
            tvPhenomena.setText(mWeatherCard.weather_phenomena);
        }

        // -1 hides the PM2.5 value; any other number, 0 included, is shown as text, e.g. 57
        // becomes "57".
        if (mWeatherCard.pm25 == -1) {
            tvPM25.setVisibility(View.INVISIBLE);
        } else {
            tvPM25.setVisibility(View.VISIBLE);
            String pm25String = "" + mWeatherCard.pm25;
            tvPM25.setText(pm25String);
        }

        if (TextUtils.isEmpty(mWeatherCard.air_quality)) {
            tvAirQuality.setVisibility(View.INVISIBLE);
        } else {
            tvAirQuality.setVisibility(View.VISIBLE);
            tvAirQuality.setText(mWeatherCard.air_quality);
        }

        showMaxMinTemperature(max_minTemperature, mWeatherCard.today_max_temperature, mWeatherCard.today_min_temperature);

        showMoreTomorrowInformation();
    }

    /**
     * If either value equals INVALID_TEMPERATURE, nothing is written, so the TextView keeps its
     * earlier text. For example, a valid max with an invalid min writes nothing.
     */
    public final void showMaxMinTemperature(TextView textView, int max_temper, int min_temper) {
        if(max_temper== WeatherCard.INVALID_TEMPERATURE || min_temper==WeatherCard.INVALID_TEMPERATURE)
            return;
        textView.setText(getResources().getString(R.string.card_weather_max_min_temperature,
                String.valueOf(max_temper), String.valueOf(min_temper)));
    }

    /**
     * Sets no fallback image, so when downloading is off or bg_pic is empty, the view keeps its
     * previous image.
     */
    public final void showBackGround() {
        weatherBackground.setVisibility(View.VISIBLE);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(mWeatherCard.bg_pic)) {
            if (mWeatherCard.bg_pic.startsWith("http:")) {
                weatherBackground.setImageUrl(mWeatherCard.bg_pic, 1, true);
            } else {
                weatherBackground.setImageUrl(mWeatherCard.bg_pic, 1, false);
            }
        }
    }

    /**
     * The last setImageUrl argument is true only for urls with the literal prefix "http:". The
     * default image is used when downloading is disallowed or the url is empty.
     */
    public final void showWeatherImage(YdNetworkImageView ivImage, String imageUrl, int networkQuality) {
        ivImage.setVisibility(View.VISIBLE);
        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.startsWith("http:")) {
                ivImage.setImageUrl(imageUrl, networkQuality, true);
            } else {
                ivImage.setImageUrl(imageUrl, networkQuality, false);
            }
        } else {
            ivImage.setDefaultImageResId(R.drawable.logo_weather_default);
        }
        if (ivImage.getBackground() != null)
            ivImage.setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Indices 0 and 1 of each card array are read, so they need at least two entries. An empty day
     * label or icon url leaves the old content in place. The temperature check always passes
     * because String.valueOf of an int is never empty, so only showMaxMinTemperature's
     * INVALID_TEMPERATURE test can skip a row.
     */
    public final void showMoreTomorrowInformation() {
        for (int i = 0; i < 2; i++) {
            if (!TextUtils.isEmpty(mWeatherCard.days[i])) {
                days[i].setText(mWeatherCard.days[i]);
            }
            if (!TextUtils.isEmpty(mWeatherCard.future_weather_icon[i])) {
                showWeatherImage(futureWeatherIcons[i], mWeatherCard.future_weather_icon[i], 4);
            }
            if (!TextUtils.isEmpty(String.valueOf(mWeatherCard.future_max_temperature[i]))) {
                showMaxMinTemperature(futureMaxMinTemperatures[i], mWeatherCard.future_max_temperature[i], mWeatherCard.future_min_temperature[i]);
            }
        }
    }

    /**
     * Dispatches only the two ids registered in the constructor; the card passed is the one stored
     * by the latest bind.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.weather_background) {
            actionHelper.launchWeatherDetail(mWeatherCard);
        } else if (id == R.id.tv_change_city) {
            actionHelper.resetCity(mWeatherCard);
        }
    }
}
