/*
 * Landing-page interceptor for an ad card. It always reports the click first: the card's click URL
 * is rebuilt through AdvertisementTracker and a click event is sent with the device id and click
 * params. It then tries a deep link. Only when the deep link opens does it report the click URL
 * and return true; otherwise it returns false.
 */
package unnamed;

import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdClickTracker implements IOpenLandingPageInterceptor {
    public AdvertisementCard card;
    public AllClickParamData clickParam;
    public AdClickHandler2 clickHandler;
    public Context context;


    public AdClickTracker(Context context, AdvertisementCard card, AllClickParamData clickParam) {
        this.context = context;
        this.card = card;
        // clickHandler is still null during construction, so ensureHandler creates a new handler
        // here.
        this.clickHandler = ensureHandler(card);
        this.clickParam = clickParam;
    }

    @Override
    public boolean doSomeThing() {
        reportClick();

        // The click has already been reported before this check, whether or not the deep link
        // opens.
        if (clickHandler.openDeeplink(context)) {
            //已处理deeplink跳转，为广告点击上报
            AdvertisementTracker.create(card).reportUrl(card.getClickUrl());
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void reportClick() {
        final AdvertisementCard card = this.card;
        final AdvertisementTracker tracker = AdvertisementTracker.create(card);
        final String buildClickUrl = tracker.buildClickUrl(card.originClickUrl, card.thirdAdData);
        // The card's click URL is replaced before the event is sent. doSomeThing later reports
        // this rebuilt URL after a successful deep link.
        card.setClickUrl(buildClickUrl);

        AdEventReporter.reportClickEvent(card, true, DeviceInfoUtil.getDeviceId(), true, null, clickParam);
    }

    /**
     * Creates the handler once; later calls reuse it and only point it at the new card.
     */
    public AdClickHandler2 ensureHandler(AdvertisementCard advertisementCard) {
        if (clickHandler == null) {
            clickHandler = AdClickHandler2.create(advertisementCard);
        } else {
            clickHandler.setAdCard(advertisementCard);
        }
        return clickHandler;
    }
}
