/*
 * Shows a compact weather strip with an icon, temperature and air quality, plus a city label,
 * inside a self-inflating LinearLayout. setItemData stores the SmallWeatherCard, looks up the
 * child views and renders them, hiding the weather area when any required field is empty. Clicks
 * go two ways. The city label, when a FunctionCardViewHelper is set and the current channel is
 * local, opens the city picker. The weather area logs a report and opens the landing URL.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.SmallWeatherCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.settings.city.presentation.NewCityActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class SmallWeatherCardView extends LinearLayout implements View.OnClickListener , FeedUiController.ISupportPaddingAdjustment{

    public YdNetworkImageView weather;
    public TextView temperature;
    public TextView airQuality;
    public TextView changeLocation;
    public View weatherArea;
    /**
     * Optional. If it is never set, taps on the city label do nothing.
     */
    public FunctionCardViewHelper mHelper;


    public SmallWeatherCard mCard;

    public SmallWeatherCardView(Context context) {
        this(context, null);
    }

    public SmallWeatherCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SmallWeatherCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public void setFuncCardViewHelper(FunctionCardViewHelper helper){
        mHelper = helper;
    }

    public void setItemData(Card itemData, int pos) {
        // Null is ignored; any other value is cast to SmallWeatherCard without a type check, so
        // callers must pass only that type.
        if (itemData == null) {
            return;
        }
        this.mCard = (SmallWeatherCard) itemData;
        // No guard here, so the child views are looked up again on every bind.
        initWidgets();
        showItemData();
    }

    public final void initWidgets() {
        weatherArea = findViewById(R.id.wearther_area);
        weather = (YdNetworkImageView) findViewById(R.id.weather);
        temperature = (TextView) findViewById(R.id.temperature);
        airQuality = (TextView) findViewById(R.id.air_quality);
        changeLocation = (TextView) findViewById(R.id.city);
    }

    public final void showItemData() {
        // When data is missing the area is hidden and its old icon and text are left as they were,
        // unseen until a complete card is bound.
        if (dataMissing()) {
            weatherArea.setVisibility(GONE);
        } else {
            weatherArea.setVisibility(VISIBLE);
            // Image size code 3. The boolean is true only for the "http:" prefix, so an "https"
            // URL passes false.
            weather.setImageUrl(mCard.icon_pic, 3, mCard.icon_pic.startsWith("http:"));
            temperature.setText(getResources().getString(R.string.weather_value_c, mCard.temperature));
            airQuality.setText(mCard.air_quality);
        }
        // Listeners are attached on every render, including when the area is hidden, so the city
        // label stays clickable either way.
        weatherArea.setOnClickListener(this);
        changeLocation.setOnClickListener(this);
    }

    /**
     * A card counts as complete only if all four fields are non-empty. Requiring the landing URL
     * here is what lets onClick open it without checking again.
     */
    public final boolean dataMissing() {
        return TextUtils.isEmpty(mCard.icon_pic) ||
                TextUtils.isEmpty(mCard.temperature) ||
                TextUtils.isEmpty(mCard.air_quality) ||
                TextUtils.isEmpty(mCard.landing_url);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = getContext();
        // Stays 0 unless the hosting context reports its own page id through ReportPage.
        int pageEnumId = 0;
        if(context instanceof ReportPage){
            pageEnumId = ((ReportPage) context).getPageEnumId();
        }
        if (id == R.id.city) {
            // The city picker opens only if a helper is set and its current channel is local. The
            // context is cast to Activity for the launch.
            if(mHelper != null) {
                Channel channel = mHelper.getCurrentChannel();
                if (Channel.isLocalChannel(channel)) {
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(),"clickResetCity");
                    NewCityActivity.launch((Activity) getContext(), channel.name, channel.id);
                }
            }
        } else if (id == R.id.wearther_area) {
            new Report.Builder(701).page(pageEnumId)
                    .card(ReportPbUtil.fromCardToPBCardType(this.mCard))
                    .impressionId(this.mCard.impId).submit();
            // No empty check on the landing URL is needed, because dataMissing hides this area
            // whenever the URL is empty.
            HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(getContext());
            intentBuilder.url(this.mCard.landing_url)
                    .impId(this.mCard.impId)
                    .logMata(this.mCard.log_meta);
            HipuWebViewActivity.launch(intentBuilder);

        }
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_viewcontent_small_weather;
    }
}
