/*
 * Handles a click on a third-party ad card. reportClick rebuilds the card's click URL from the
 * original click URL and the third-party data, then reports the click event; doSomeThing reports
 * the click first and then tries to open the ad's deep link. The deep-link helper is made in the
 * constructor and reused after that.
 */
package unnamed;

import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdClickController implements IOpenLandingPageInterceptor {
    public Context context;
    public AdvertisementCard advertisementCard;
    public ThirdAdData thirdAdData;
    public AdClickHandler2 adClickHelper;

    public AdClickController(Context context,
                             AdvertisementCard advertisementCard,
                             ThirdAdData thirdAdData) {
        this.context = context;
        this.advertisementCard = advertisementCard;
        this.thirdAdData = thirdAdData;
        // adClickHelper is still null at this point, so this call always creates a new helper.
        this.adClickHelper = getOrCreateClickHelper(advertisementCard);
    }

    @Override
    public boolean doSomeThing() {
        // reportClick has to run first because it sets the click URL that is sent once the deep
        // link opens.
        reportClick();
        if (adClickHelper.openDeeplink(context)) {
            AdvertisementTracker.create(advertisementCard).reportUrl(advertisementCard.getClickUrl());
            return true;
        }
        return false;
    }

    @Override
    public void reportClick() {
        // The URL is built from originClickUrl each time, so repeated clicks do not stack
        // parameters onto an already rewritten URL.
        advertisementCard.setClickUrl(AdvertisementTracker.create(advertisementCard).buildClickUrl(advertisementCard.originClickUrl, thirdAdData));
        AdEventReporter.reportClickWithOffset(advertisementCard, true, DeviceInfoUtil.getDeviceId(),
                thirdAdData.getClickData(), thirdAdData.getAllClickParams());
    }

    public AdClickHandler2 getOrCreateClickHelper(AdvertisementCard advertisementCard) {
        if (adClickHelper == null) {
            this.adClickHelper = AdClickHandler2.create(advertisementCard);
        } else {
            adClickHelper.setAdCard(advertisementCard);
        }
        return adClickHelper;
    }
}
