/*
 * Handles the actions on a weather card. It resets the city for local channels, decides whether
 * the reset button shows, and opens the weather detail page after sending a click report. The
 * report card type is fixed at 87.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.app.Activity;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.ReportPbUtil;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.WeatherCard;
import com.wellatro.news.ui.settings.city.presentation.NewCityActivity;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

/**
 * 天气卡片。
 */
public class WeatherCardViewActionHelper<GenericCard extends Card> extends BaseCardViewActionHelper<GenericCard> {
  /**
   * Acts only when refreshData.channel is non-null and of type "local". The context is cast to
   * Activity, so it must be one.
   */
  public void resetCity(GenericCard card) {

    if (card == null) {
      return;
    }

    Channel ch = refreshData.channel;

    if (ch != null && "local".equals(ch.type)) {
      ReportProxy.logEvent(context, "clickResetCity");
      NewCityActivity.launch((Activity) context, ch.name, ch.id);
    }


  }

  /**
   * Shows the button when the channel has a non-empty id or fromId. With id "" and fromId "x" it
   * returns true, and a null card gives false.
   */
  public boolean getResetBtnVisibility(GenericCard card) {
    if (card == null) {
      return false;
    }
    return !TextUtils.isEmpty(refreshData.channel.id) || !TextUtils.isEmpty(refreshData.channel.fromId);
  }

  /**
   * Ignores anything that is not a WeatherCard.
   */
  public void launchWeatherDetail(GenericCard card) {
    if (!(card instanceof WeatherCard)) {
      return;
    }

    WeatherCard weatherCard = (WeatherCard) card;
    // Falls back to page 0 when the context does not implement ReportPage.
    int pageEnumId = context instanceof ReportPage ? ((ReportPage) context).getPageEnumId() : 0;
    new Report.Builder(701)
      .page(pageEnumId)
      .card(ReportPbUtil.fromCardToPBCardType(weatherCard))
      .impressionId(weatherCard.impId)
      .submit();

    // The click report above is sent even when there is no landing_url to open.
    if (!TextUtils.isEmpty(weatherCard.landing_url)) {
      HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(this.context)
          .url(weatherCard.landing_url)
          .impId(weatherCard.impId)
          .logMata(weatherCard.log_meta));
    }
  }

  @Override
  public int getReportCardType(GenericCard card) {
    return 87;
  }
}
