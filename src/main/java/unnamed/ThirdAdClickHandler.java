/*
 * Intercepts the opening of a third-party ad's landing page so that the click is reported first,
 * using the card and third-party data given at construction.
 */
package unnamed;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.ad.util.AdvertisementUtil;

public class ThirdAdClickHandler implements IOpenLandingPageInterceptor {

    public ThirdAdData thirdAdData;
    public AdvertisementCard card;
    public Context context;

    public ThirdAdClickHandler(ThirdAdData thirdAdData, AdvertisementCard card, Context context) {
        this.thirdAdData = thirdAdData;
        this.card = card;
        this.context = context;
    }

    @Override
    public boolean doSomeThing() {
        reportClick();
        return false;
    }

    @Override
    public void reportClick() {
        // The click URL is rebuilt from card.originClickUrl on every call, so a repeated report
        // doesn't build on an earlier result; it is set before the click event is reported.
        card.setClickUrl(AdvertisementTracker.create(card).buildClickUrl(card.originClickUrl, thirdAdData));
        AdvertisementUtil.reportTencentClickEvent(card, true, DeviceInfoUtil.getYdUUID(), thirdAdData.getClickData(),
                thirdAdData.getAllClickParams());
    }
}
