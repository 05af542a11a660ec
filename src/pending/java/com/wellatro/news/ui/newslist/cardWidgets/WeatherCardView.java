/*
 * Shows a weather card. When setItemData receives a WeatherCardItem, it applies a theme background
 * and looks up its child views once. It then fills the network images for background and current
 * icon, the current readings, the max/min line and two forecast rows. Clicks on the background or
 * the change-city text go to a WeatherActionHelper when one is set, so the helper should be set
 * before setItemData for the change-city visibility to be decided. Each instance registers with
 * CardViewManager when it is created and moves its content panel's side margins when the manager
 * reports a margin change.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;

import unnamed.CardItem;
import unnamed.CardViewManager;
import unnamed.NightModeManager;
import unnamed.ThemeManager;
import unnamed.WeatherActionHelper;
import unnamed.WeatherCardItem;

@NBSInstrumented
public class WeatherCardView extends FrameLayout implements View.OnClickListener, CardViewManager.CardViewListener {
    private int position;
    private WeatherActionHelper actionHelper;
    /**
     * Stays null until setItemData receives a WeatherCardItem; onClick passes it to the helper as
     * it is, so the helper can receive null.
     */
    private WeatherCardItem weatherItem = null;
    protected boolean nightMode = false;

    public boolean initialized = false;

    View maskView = null;
    private YdNetworkImageView backgroundImage = null;
    private YdNetworkImageView weatherIcon = null;
    private TextView temperatureText = null;
    private TextView maxMinTemperatureText = null;
    private TextView airQualityText = null;
    private TextView pm25Text = null;
    private TextView weatherPhenomenaText = null;
    private TextView changeCityText = null;
    /**
     * Index 0 is tomorrow's row and index 1 the day after; entries stay null if that row's
     * container is not found in the layout.
     */
    private TextView[] dayTexts = new TextView[2];
    private TextView[] forecastMaxMinTexts = new TextView[2];
    private YdNetworkImageView[] forecastIcons = new YdNetworkImageView[2];
    public int marginDp = 46;

    public WeatherCardView(Context context) {
        this(context, null);
    }

    public WeatherCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupContext(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public WeatherCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupContext(context);
    }

    private void setupContext(Context context) {
        // Night mode is read only here, so a later switch is not seen by an existing instance;
        // bindData relies on this value.
        nightMode = NightModeManager.getInstance().isNightMode();

        // Both constructor paths end here (the one-argument constructor goes through the
        // two-argument one), so each instance registers exactly once when it is created.
        CardViewManager.getInstance().registerListener(this);
    }

    /**
     * Runs the lookups once per instance; the child views must already be attached, or the
     * click-listener calls below throw on null.
     */
    private void initViews() {
        if (initialized) {
            return;
        }
        initialized = true;

        maskView = findViewById(R.id.mask);
        backgroundImage = (YdNetworkImageView) findViewById(R.id.weather_background);
        weatherIcon = (YdNetworkImageView) findViewById(R.id.weather_icon);
        temperatureText = (TextView) findViewById(R.id.temperature);
        weatherPhenomenaText = (TextView) findViewById(R.id.weather_phenomena);
        pm25Text = (TextView) findViewById(R.id.pm25);
        airQualityText = (TextView) findViewById(R.id.air_quality);
        maxMinTemperatureText = (TextView) findViewById(R.id.max_min_temperature);
        changeCityText = (TextView) findViewById(R.id.changeCity);

        changeCityText.setOnClickListener(this);
        backgroundImage.setOnClickListener(this);

        // Both forecast rows reuse the same child ids, so each lookup is scoped to its own row
        // container instead of the whole card.
        bindForecastDay(findViewById(R.id.tomorrow), 0);
        bindForecastDay(findViewById(R.id.day_after_tomorrow), 1);
    }

    public void setWeatherViewActionHelper(WeatherActionHelper actionHelper) {
        this.actionHelper = actionHelper;
    }

    private void bindForecastDay(View forecastView, int dayIndex) {
        if (forecastView != null) {
            dayTexts[dayIndex] = (TextView) forecastView.findViewById(R.id.day);
            forecastMaxMinTexts[dayIndex] = (TextView) forecastView.findViewById(R.id.max_min_temperature);
            forecastIcons[dayIndex] = (YdNetworkImageView) forecastView.findViewById(R.id.weather_icon);
        }
    }

    public void setItemData(CardItem item, int position) {
        // The position is stored even when the item is not weather data; in that case the views
        // keep whatever they last showed.
        this.position = position;

        if (item instanceof WeatherCardItem) {
            weatherItem = (WeatherCardItem) item;

            String bgPath = ThemeManager.getInstance().getThemeImage(3).localPath;
            // With an empty local path the background is left as it was.
            if (!TextUtils.isEmpty(bgPath)) {
                // setBackground exists only from API 16; older devices use the deprecated
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    setBackground(Drawable.createFromPath(bgPath));
                } else {
                    setBackgroundDrawable(Drawable.createFromPath(bgPath));
                }
            }

            // initViews must come first, since bindData dereferences every view field without null
            // checks.
            initViews();
            bindData();
        }
    }

    private void bindData() {
        bindBackground();

        loadIcon(weatherIcon, weatherItem.iconUrl, 1);

        // This step only makes the mask visible; nothing here hides it again, so in day mode it
        // keeps its layout default.
        if (nightMode) {
            maskView.setFocusable(true);
            maskView.setVisibility(View.VISIBLE);
        }

        // Without a helper, the change-city text keeps its current visibility.
        if (actionHelper != null) {
            changeCityText.setVisibility(actionHelper.canChangeCity(weatherItem) ? View.VISIBLE : View.INVISIBLE);
        }

        if (TextUtils.isEmpty(weatherItem.temperature)) {
            // Empty values use INVISIBLE rather than GONE, so the view keeps its space and the
            // layout does not shift.
            temperatureText.setVisibility(View.INVISIBLE);
        } else {
            temperatureText.setVisibility(View.VISIBLE);
            String temperature = getResources().getString(R.string.weather_temperature_unit, weatherItem.temperature);
            temperatureText.setText(temperature);
        }

        if (TextUtils.isEmpty(weatherItem.weatherPhenomena)) {
            weatherPhenomenaText.setVisibility(View.INVISIBLE);
        } else {
            weatherPhenomenaText.setVisibility(View.VISIBLE);
            weatherPhenomenaText.setText(weatherItem.weatherPhenomena);
        }

        // -1 marks a missing PM2.5 reading; any other value is shown as plain digits, for example
        // 75 becomes "75".
        if (weatherItem.pm25 == -1) {
            pm25Text.setVisibility(View.INVISIBLE);
        } else {
            pm25Text.setVisibility(View.VISIBLE);
            String pm25 = "" + weatherItem.pm25;
            pm25Text.setText(pm25);
        }

        if (TextUtils.isEmpty(weatherItem.airQuality)) {
            airQualityText.setVisibility(View.INVISIBLE);
        } else {
            airQualityText.setVisibility(View.VISIBLE);
            airQualityText.setText(weatherItem.airQuality);
        }

        // The max and min are plain ints, so this line is always filled, with no empty check.
        setMaxMinTemperature(maxMinTemperatureText, weatherItem.maxTemperature, weatherItem.minTemperature);

        bindForecasts();
    }

    /**
     * Both numbers are turned into strings before formatting; for example, max 30 and min 20 are
     * passed to the format resource as "30" and "20".
     */
    private void setMaxMinTemperature(TextView textView, int maxTemperature, int minTemperature) {
        String maxMinTemperature = getResources().getString(R.string.max_min_weather_temperature,
                String.valueOf(maxTemperature),
                String.valueOf(minTemperature));
        textView.setText(maxMinTemperature);
    }

    private void bindBackground() {
        backgroundImage.setVisibility(View.VISIBLE);
        // The image loads only when the application allows image downloads and a URL is present;
        // otherwise the previous image stays. A URL starting with "http:" passes true as the last
        // argument, and any other (including "https:") passes false.
        if (HipuApplication.getInstance().shouldDownloadImage() && !TextUtils.isEmpty(weatherItem.backgroundUrl)) {
            if (weatherItem.backgroundUrl.startsWith("http:")) {
                backgroundImage.setImageUrl(weatherItem.backgroundUrl, 1, true);
            } else {
                backgroundImage.setImageUrl(weatherItem.backgroundUrl, 1, false);
            }
        }
    }

    private void loadIcon(YdNetworkImageView view, String icon, int type) {
        view.setVisibility(View.VISIBLE);
        if (HipuApplication.getInstance().shouldDownloadImage() && !TextUtils.isEmpty(icon)) {
            if (icon.startsWith("http:")) {
                view.setImageUrl(icon, type, true);
            } else {
                view.setImageUrl(icon, type, false);
            }
        } else {
            // Falls back to the bundled cloudy icon when downloads are off or there is no URL.
            view.setDefaultImageResId(R.drawable.card_weather_cloudy_icon);
        }

        // Sets the alpha of the view's background drawable to zero, so only the icon is seen.
        if (view.getBackground() != null) {
            view.getBackground().setAlpha(0);
        }
    }

    private void bindForecasts() {
        // Exactly two days are bound, so the item's forecast arrays must each hold at least two
        // entries and both rows must have been found.
        for (int i = 0; i < 2; i++) {
            if (!TextUtils.isEmpty(weatherItem.forecastDays[i])) {
                dayTexts[i].setText(weatherItem.forecastDays[i]);
            }

            // String.valueOf turns null into "null", so this test passes even for a null URL;
            // loadIcon then shows the default icon.
            if (!TextUtils.isEmpty(String.valueOf(weatherItem.forecastIconUrls[i]))) {
                loadIcon(forecastIcons[i], weatherItem.forecastIconUrls[i], 4);
            }

            // A number converted to text is never empty, so the forecast max/min is always set.
            if (!TextUtils.isEmpty(String.valueOf(weatherItem.forecastMaxTemperatures[i]))) {
                setMaxMinTemperature(forecastMaxMinTexts[i], weatherItem.forecastMaxTemperatures[i],
                        weatherItem.forecastMinTemperatures[i]);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each path reaches the exit call, which keeps the trace enter/exit pair balanced.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.weather_background) {
            if (actionHelper != null) {
                actionHelper.onBackgroundClicked(weatherItem);
            }
        } else if (id == R.id.changeCity) {
            if (actionHelper != null) {
                actionHelper.onChangeCityClicked(weatherItem);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_weather;
    }

    @Override
    public void onCardMarginChanged() {
        // The pixel margin comes from a dimension resource chosen by the manager and is applied to
        // both sides. The cast requires content_panel's parent to be a FrameLayout.
        int padding = getResources().getDimensionPixelOffset(CardViewManager.getInstance().getCardMarginResId());
        FrameLayout.LayoutParams params = (LayoutParams) findViewById(R.id.content_panel).getLayoutParams();
        params.rightMargin = padding;
        params.leftMargin = padding;
        findViewById(R.id.content_panel).setLayoutParams(params);
    }
}
