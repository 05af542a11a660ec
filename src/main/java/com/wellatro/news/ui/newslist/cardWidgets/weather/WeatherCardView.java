/*
 * A FrameLayout that displays the current weather card: a background image, the current icon,
 * temperature, phenomena, PM2.5, air quality, today's max/min, and two future-day rows.
 * Construction reads night mode once and asks FeedUiController to inflate the layout into this
 * view. Child views are looked up lazily on the first setItemData through initWidgets, which
 * mbViewInited guards. setItemData acts only on WeatherCard instances: it stores the card, may set
 * a background from a locally stored static resource, and then fills the views through
 * showItemData. Taps on the background or the change-city text go to the helper given to
 * setWeatherViewActionHelper and are ignored while none is set.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.WeatherCardViewActionHelper;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class WeatherCardView extends FrameLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

    public TextView max_minTemperature;
    public YdNetworkImageView weatherBackground;
    public YdNetworkImageView weatherIcon;
    public TextView tvChangeCity;
    public TextView tvTemperature;
    public TextView tvPhenomena;
    public TextView tvPM25;
    public TextView tvAirQuality;
    /**
     * Set by initWidgets so the findViewById lookups run only once, however many times setItemData
     * is called.
     */
    public boolean mbViewInited;
    public View mask;
    /**
     * Captured once in init; a night-mode change after construction is not seen by this view.
     */
    public boolean mbNightMode;
    public WeatherCardViewActionHelper mActionHelper;
    /**
     * Index 0 holds the views of the "tomorrow" container and index 1 those of "afterTomorrow".
     * Both this array and the two below stay null at an index whose container was not found.
     */
    public final TextView[] days = new TextView[2];
    public final TextView[] futureMaxMinTemperatures = new TextView[2];
    public final YdNetworkImageView[] futureWeatherIcons = new YdNetworkImageView[2];
    public WeatherCard mWeatherCard;
    public int mPosition;
    public int cardLogId = 46;

    public WeatherCardView(Context context) {
        this(context, null);
    }

    public WeatherCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WeatherCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The one-argument constructor delegates to the two-argument one, so init runs exactly once
     * for each constructor path.
     */
    public final void init(Context context) {
        NightModeConfig config = NightModeConfig.getInstance();
        mbNightMode = config.getNightMode();
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * Must run before showItemData, which dereferences every field assigned here. setItemData
     * calls it on each pass, and the guard makes the repeat calls no-ops.
     */
    public final void initWidgets() {
        if (mbViewInited)
            return;

        mbViewInited = true;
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
        // The two future-day containers reuse the same child ids (day, max_min_temperature,
        // weather_icon), so each lookup is scoped to its own container instead of this view.
        findSubView(findViewById(R.id.tomorrow), 0);
        findSubView(findViewById(R.id.afterTomorrow), 1);
    }

    public void setWeatherViewActionHelper(WeatherCardViewActionHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    public final void findSubView(View view, int index) {
        if (view == null)
            return;

        days[index] = (TextView) view.findViewById(R.id.day);
        futureMaxMinTemperatures[index] = (TextView) view.findViewById(R.id.max_min_temperature);
        futureWeatherIcons[index] = (YdNetworkImageView) view.findViewById(R.id.weather_icon);
    }

    /**
     * mPosition is updated for any card, but a card that is not a WeatherCard leaves every view
     * and mWeatherCard unchanged.
     */
    public void setItemData(Card card, int position) {
        mPosition = position;
        if (card instanceof WeatherCard) {
            mWeatherCard = (WeatherCard) card;

            // When the local file path for static resource 3 is non-empty, the file is decoded
            // into a Drawable and set as this view's background. setBackground is used from API 16
            // (JELLY_BEAN) on, and setBackgroundDrawable below it. With an empty path the
            // background is left as it was.
            String localImagePath = StaticUiResourceManager.getInstance().getStaticResInfo(3).mLocalFilePath;

            if (!TextUtils.isEmpty(localImagePath)) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
                    setBackground(Drawable.createFromPath(localImagePath));
                else
                    setBackgroundDrawable(Drawable.createFromPath(localImagePath));
            }

            initWidgets();
            showItemData();
        }
    }


    public final void showItemData() {
        showBackGround();
        showWeatherImage(weatherIcon, mWeatherCard.icon_pic, 1);
        // The mask is only ever shown here, never hidden; in day mode it keeps its layout default
        // or whatever state an earlier call left.
        if (mbNightMode) {
            mask.setFocusable(true);
            mask.setVisibility(View.VISIBLE);
        }

        // Without an action helper the change-city text keeps its current visibility.
        if(mActionHelper !=null){
            tvChangeCity.setVisibility(mActionHelper.getResetBtnVisibility(mWeatherCard) ? View.VISIBLE : View.INVISIBLE);
        }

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

        // -1 hides the PM2.5 value; any other number, including 0, is shown as its decimal text,
        // e.g. 0 becomes "0".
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
     * Both temperatures are converted to strings and passed max first, min second, so 30 and 20
     * fill the format as "30" and "20".
     */
    public final void showMaxMinTemperature(TextView textView, int max_temper, int min_temper) {
        textView.setText(getResources().getString(R.string.card_weather_max_min_temperature,
                String.valueOf(max_temper), String.valueOf(min_temper)));
    }

    /**
     * Unlike showWeatherImage, this sets no fallback image. When downloading is disallowed or
     * bg_pic is empty, the view keeps whatever image it already had.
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
     * The background is reset to transparent only when the view already has one, so a view without
     * a background is left untouched.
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
     * Reads indices 0 and 1 of days, future_weather_icon, future_max_temperature and
     * future_min_temperature, so each card array needs at least two entries. An empty day label or
     * icon url leaves that view as it was. String.valueOf of an int always yields digits, so the
     * temperature range is written on every pass.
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
     * Both branches go through mActionHelper only when it has been set with
     * setWeatherViewActionHelper.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.weather_background) {
            if (mActionHelper != null) {
                mActionHelper.launchWeatherDetail(mWeatherCard);
            }
        } else if (id == R.id.tv_change_city) {
            if (mActionHelper != null) {
                mActionHelper.resetCity(mWeatherCard);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_weather;
    }

    /**
     * applyCardPadding returns a dimension resource id, which is converted to whole pixels and
     * applied as both the left and the right margin of weather_card_content. The cast uses
     * FrameLayout.LayoutParams, so that child's layout params must be of that type.
     */
    @Override
    public void adjustCardViewPadding() {
        int padding = FeedUiController.getInstance().applyCardPadding();
        int paddingSize = getResources().getDimensionPixelOffset(padding);
        LayoutParams layoutParams = (LayoutParams) findViewById(R.id.weather_card_content).getLayoutParams();
        layoutParams.rightMargin = paddingSize;
        layoutParams.leftMargin = paddingSize;
        findViewById(R.id.weather_card_content).setLayoutParams(layoutParams);
    }
}
