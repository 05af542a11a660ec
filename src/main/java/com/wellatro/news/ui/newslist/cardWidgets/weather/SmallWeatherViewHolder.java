/*
 * Holder version of the compact weather strip, built on BaseItemViewHolderWithExtraData with a
 * FunctionCardViewHelper as its action helper. The constructor caches the child views, and each
 * bind stores the card and renders the icon, temperature and air quality, hiding the area when the
 * icon or temperature is empty. Taps on the city label open the city picker for a local channel.
 * Taps on the weather area log a report and open the landing URL if present.
 */
package com.wellatro.news.ui.newslist.cardWidgets.weather;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.SmallWeatherCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.settings.city.presentation.NewCityActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class SmallWeatherViewHolder extends BaseItemViewHolderWithExtraData<SmallWeatherCard, FunctionCardViewHelper<SmallWeatherCard>> implements View.OnClickListener {

    public final View weatherArea;
    public final YdNetworkImageView weather;
    public final TextView temperature;
    public final TextView airQuality;
    public final TextView changeLocation;
    public SmallWeatherCard mCard;

    public SmallWeatherViewHolder(ViewGroup parent) {
        // A new FunctionCardViewHelper is created per holder and becomes the actionHelper that
        // onClick asks for the current channel.
        super(parent, R.layout.card_viewcontent_small_weather, new FunctionCardViewHelper());
        this.weatherArea = this.findViewById(R.id.wearther_area);
        this.weather = (YdNetworkImageView) this.findViewById(R.id.weather);
        this.temperature = (TextView) this.findViewById(R.id.temperature);
        this.airQuality = (TextView) this.findViewById(R.id.air_quality);
        this.changeLocation = (TextView) this.findViewById(R.id.city);
    }

    @Override
    public void onBindViewHolder(SmallWeatherCard card, ActionHelperRelatedData extraData) {
        // The base class receives the card and extra data before this holder renders anything.
        super.onBindViewHolder(card, extraData);
        mCard = card;
        this.showItemData();
    }

    public final void showItemData() {
        // Only the icon and temperature decide visibility. Air quality may be empty, and a blank
        // landing URL still shows the area.
        if (this.dataMissing()) {
            this.weatherArea.setVisibility(View.GONE);
        } else {
            this.weatherArea.setVisibility(View.VISIBLE);
            this.weather.setImageUrl(this.mCard.icon_pic, 3, this.mCard.icon_pic.startsWith("http:"));
            this.temperature.setText(this.getResources().getString(R.string.weather_value_c, this.mCard.temperature));
            // When air quality is empty the text is cleared, so nothing an earlier bind set
            // remains.
            this.airQuality.setText(this.mCard.air_quality);
        }

        this.weatherArea.setOnClickListener(this);
        this.changeLocation.setOnClickListener(this);
    }

    /**
     * Unlike the view version, this test leaves out air quality and the landing URL, so onClick
     * has to check the URL itself.
     */
    public final boolean dataMissing() {
        return TextUtils.isEmpty(this.mCard.icon_pic) ||
                TextUtils.isEmpty(this.mCard.temperature);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Context context = getContext();
        int pageEnumId = 0;
        if(context instanceof ReportPage){
            pageEnumId = ((ReportPage) context).getPageEnumId();
        }
        if (id == R.id.city) {
            // Unlike the view version, there is no null check on the helper here; it is always
            // created in the constructor.
            Channel channel = actionHelper.getCurrentChannel();
            if (Channel.isLocalChannel(channel)) {
                ReportProxy.logEvent(getContext(),"clickResetCity");
                NewCityActivity.launch((Activity) this.getContext(), channel.name, channel.id);
            }

        } else if (id == R.id.wearther_area) {
            new Report.Builder(701).page(pageEnumId)
                    .card(ReportPbUtil.fromCardToPBCardType(this.mCard))
                    .impressionId(this.mCard.impId).submit();
            // Needed because dataMissing does not require a landing URL. With an empty URL the tap
            // only logs the report.
            if (!TextUtils.isEmpty(this.mCard.landing_url)) {
                HipuWebViewActivity.IntentBuilder intentBuilder = new HipuWebViewActivity.IntentBuilder(this.getContext());
                intentBuilder.url(this.mCard.landing_url)
                        .impId(this.mCard.impId)
                        .logMata(this.mCard.log_meta);
                HipuWebViewActivity.launch(intentBuilder);
            }

        }
    }
}
