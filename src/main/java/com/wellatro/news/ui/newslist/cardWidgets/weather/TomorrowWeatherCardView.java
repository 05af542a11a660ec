/*
 * Draws tomorrow's weather card: weather and air-quality icons, a temperature range, location, and
 * either traffic-limit numbers or a wear index. Construction inflates the layout, caches the child
 * views and wires the two clickable areas. setItemData accepts only a TomorrowWeatherCard and
 * renders it. A tap on the card background reports the click and opens the landing URL. A tap on
 * the feedback button opens the bad-feedback window, whose chosen reason goes to the
 * WeatherCardViewActionHelper when one is set. adjustCardViewPadding applies the feed's horizontal
 * card padding to the container and the background.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.TomorrowWeatherCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.WeatherCardViewActionHelper;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

public class TomorrowWeatherCardView extends YdRelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {

    /**
     * Guards the view lookups in init, so they run once per instance.
     */
    public boolean mViewInited;

    public YdTextView weatherDesc;
    public YdNetworkImageView weatherIcon;
    public YdNetworkImageView airQualityIcon;
    public YdTextView temperature;
    public YdTextView airQualityDesc;
    public YdTextView airQualityNum;
    public YdTextView limitNumDesc;
    public YdTextView limitNum1;
    public YdTextView limitNum2;
    public YdTextView location;
    public View sepLine;

    public View fbButton;
    public ContentCard card;
    /**
     * Holds the constructor's Context; it is passed to the bad-feedback window.
     */
    public Context mActivity;
    public int mPos;
    /**
     * Set by setItemData. onClick and the feedback callback read it, so a card must be bound
     * before either runs.
     */
    public TomorrowWeatherCard mTomorrowWeatherCard;
    public WeatherCardViewActionHelper mActionHelper;

    public YdRelativeLayout weatherCardBg;

    public TomorrowWeatherCardView(Context context) {
        this(context, null);
    }

    public TomorrowWeatherCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TomorrowWeatherCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.mActivity = context;
        // The layout must be inflated before the guarded block below, because every findViewById
        // there depends on it.
        FeedUiController.getInstance().inflateLayout(TomorrowWeatherCardView.this);

        if (this.mViewInited) {
            return;
        }
        this.mViewInited = true;
        this.weatherCardBg = (YdRelativeLayout) findViewById(R.id.weather_card_bg);
        this.weatherIcon = (YdNetworkImageView) findViewById(R.id.weather_icon);
        this.airQualityIcon = (YdNetworkImageView) findViewById(R.id.air_quality_icon);
        this.weatherDesc = (YdTextView) findViewById(R.id.weather_desc);
        this.temperature = (YdTextView) findViewById(R.id.temerature);
        this.airQualityDesc = (YdTextView) findViewById(2131366660);
        this.airQualityNum = (YdTextView) findViewById(R.id.air_quality_num);
        this.limitNumDesc = (YdTextView) findViewById(R.id.limit_num_desc);
        this.limitNum1 = (YdTextView) findViewById(R.id.limit_num1);
        this.limitNum2 = (YdTextView) findViewById(R.id.limit_num2);
        this.location = (YdTextView) findViewById(R.id.loc);
        this.fbButton = findViewById(R.id.news_fb_space);
        this.sepLine = findViewById(R.id.sep_line);


        // Only the feedback button and the card background get listeners; onClick handles exactly
        // these two ids.
        this.fbButton.setOnClickListener(this);
        this.weatherCardBg.setOnClickListener(this);

    }

    public void setWeatherActionHelper(WeatherCardViewActionHelper helper) {
        mActionHelper = helper;
    }

    public void setItemData(Card card, int pos) {
        // Any other card type, or null, is ignored, and the previously bound card stays shown with
        // its old position.
        if (!(card instanceof TomorrowWeatherCard)) {
            return;
        }
        mTomorrowWeatherCard = (TomorrowWeatherCard) card;
        this.mPos = pos;
        this.showItemData();
    }

    public void showItemData() {
        // The weather icon uses size code 1 and the air-quality icon code 4. Both go through the
        // same download and fallback rules.
        showNetWorkImage(weatherIcon, mTomorrowWeatherCard.weather_icon, 1);
        showNetWorkImage(airQualityIcon, mTomorrowWeatherCard.air_quality_icon, 4);

        location.setText(mTomorrowWeatherCard.loc);
        weatherDesc.setText(mTomorrowWeatherCard.weather);
        // The format resource takes the minimum first, then the maximum. Html.fromHtml parses it,
        // and String.valueOf keeps only the resulting plain text.
        String temperatureValue = String.valueOf(Html.fromHtml(getResources().getString(R.string.tomorrow_weather_value, mTomorrowWeatherCard.min_temperature,
                mTomorrowWeatherCard.max_temperature)));
        temperature.setText(temperatureValue);
        airQualityNum.setText(mTomorrowWeatherCard.air_quality);

        // The code reads indexes 0 and 1, so the array needs at least two entries.
        int[] limit = mTomorrowWeatherCard.traffic_control;

        // Both entries zero is treated as "no limit", and the slot shows the wear index. For {0,
        // 0} the wear index appears; for {3, 8} the limit label appears with "3" and "8"; {0, 5}
        // also takes the limit branch.
        if (limit[0] == 0 && limit[1] == 0) {
            limitNumDesc.setText(R.string.wear_index);
            limitNum1.setText(mTomorrowWeatherCard.wear_index);
            // INVISIBLE rather than GONE keeps the hidden views' space, so the row layout does not
            // shift between the two modes.
            sepLine.setVisibility(View.INVISIBLE);
            limitNum2.setVisibility(View.INVISIBLE);
        } else {
            limitNumDesc.setText(R.string.label_weather_limit);
            sepLine.setVisibility(View.VISIBLE);
            limitNum2.setVisibility(View.VISIBLE);
            limitNum1.setText("" + mTomorrowWeatherCard.traffic_control[0]);
            limitNum2.setText("" + mTomorrowWeatherCard.traffic_control[1]);
        }
    }

    /**
     * Forces the view visible on every call, so an icon hidden elsewhere reappears when a card is
     * rendered.
     */
    public final void showNetWorkImage(YdNetworkImageView imageView, String iconUrl, int dftSize) {
        imageView.setVisibility(View.VISIBLE);

        if (ImageUtil.shouldDownloadImage() && !TextUtils.isEmpty(iconUrl)) {
            // The flag is true only for the "http:" prefix; "https" URLs and other schemes pass
            // false.
            if (iconUrl.startsWith("http:")) {
                imageView.setImageUrl(iconUrl, dftSize, true);
            } else {
                imageView.setImageUrl(iconUrl, dftSize, false);
            }
        } else {
            imageView.setDefaultImageResId(R.drawable.tomorrow_weather_icon_default);
        }

        // The transparent background is set after either branch, so the default and network icons
        // get the same background.
        imageView.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The clicked button is passed on as the anchor of the feedback window.
        if (id == R.id.news_fb_space) {
            handleBadFeedBackAnim(fbButton);
        } else if (id == R.id.weather_card_bg) {
            // The report uses fixed page and card codes instead of deriving them from the context
            // or card as the other weather views do.
            new Report.Builder(701)
                    .page(17)
                    .card(87)
                    .impressionId(mTomorrowWeatherCard.impId)
                    .submit();
            // With an empty landing URL the tap only records the report.
            if (!TextUtils.isEmpty(mTomorrowWeatherCard.landing_url)) {
                HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(getContext());
                intentBuilder.url(mTomorrowWeatherCard.landing_url)
                        .impId(mTomorrowWeatherCard.impId)
                        .logMata(mTomorrowWeatherCard.log_meta);
                HipuWebViewActivity.launch(intentBuilder);
            }
        }
    }

    /**
     * A fresh BadFeedBackHelper is created for each tap. The window gets the stored context, the
     * card field and the tapped view.
     */
    public final void handleBadFeedBackAnim(View clickedView) {
        BadFeedBackHelper feedBackHelper = new BadFeedBackHelper();
        feedBackHelper.showBadFeedbackWindow(mActivity, card, clickedView, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
            @Override
            public void onReason(BadFeedbackReason data) {
                // Without an action helper the chosen reason is dropped; with one, the bound
                // TomorrowWeatherCard is disliked with that reason.
                if (mActionHelper != null) {
                    mActionHelper.dislikeItem(mTomorrowWeatherCard, data);
                }
            }
        });

    }

    @Override
    public void adjustCardViewPadding() {
        // applyCardPadding returns a dimension resource id, and it is turned into pixels here; the
        // same value is used on both sides.
        int padding = getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());

        View weatherContainer = findViewById(R.id.weather_container);
        // The cast requires the container's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) weatherContainer.getLayoutParams();
        layoutParams.rightMargin = padding;
        layoutParams.leftMargin = padding;
        weatherContainer.setLayoutParams(layoutParams);

        View weatherCardBg = findViewById(R.id.weather_card_bg);
        // Only the horizontal padding changes; the existing top and bottom padding are kept.
        weatherCardBg.setPadding(padding, weatherCardBg.getPaddingTop(), padding, weatherCardBg.getPaddingBottom());

    }

    @Override
    public int getLayoutResId() {
        // The layout that init inflates through FeedUiController and then searches for the child
        // views.
        return R.layout.weather_item_view_card;
    }
}
