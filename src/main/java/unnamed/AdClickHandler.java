/*
 * Routes a click on an ad card to the ad's landing page for a host Activity. handleClick drops the
 * click when the Activity is missing or finishing, or when there is no item. Otherwise it reports
 * exposure through any tracker given to setClickTracker. It then passes the card to one
 * AdActionHelper, which is created on first use and pointed at each new card. Third-party ads and
 * other ads use different opening calls on that helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.util.action.AdActionHelper;

public class AdClickHandler {
    public final Activity activity;
    public AllClickParamData clickParam;
    public AdActionHelper clickHandler;

    public ThirdAdController clickTracker;

    public AdClickHandler(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View view, AdCardItem adItem) {
        handleClick(view, adItem);
    }

    public final void handleClick(View view, AdCardItem adItem) {
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        if (adItem == null) {
            return;
        }
        // Nothing here clears the tracker, so each handled click reports exposure again while a
        // tracker is set.
        releaseTracker();
        final AdvertisementCard advertisementCard = adItem.getCard();
        if (ThirdAdData.isThirdAd(advertisementCard)) {
            // Third-party ads click through a freshly created interceptor. Others use openLandingPage
            // with clickParam, which stays null until setClickParam is called.
            getClickAgent(advertisementCard).openThirdAdLandingPage(
                    view.getContext(),
                    ThirdAdInterceptorFactory.getThirdAdInterceptor(view.getContext(), advertisementCard, clickParam));
        } else {
            getClickAgent(advertisementCard).openLandingPage(view.getContext(), null, this.clickParam);
        }
    }

    public void releaseTracker() {
        if (clickTracker != null) {
            clickTracker.reportExposure();
            clickTracker.reportTencentExposure();
        }
    }

    /**
     * One helper is reused across clicks. The first call creates it from the card and later calls
     * only swap in the new card, so the returned object is shared and holds the latest card.
     */
    public AdActionHelper getClickAgent(AdvertisementCard card) {
        if (this.clickHandler == null) {
            this.clickHandler = AdActionHelper.newInstance(card);
        } else {
            this.clickHandler.setAdCard(card);
        }
        return this.clickHandler;
    }

    public void setClickParam(AllClickParamData clickParam) {
        this.clickParam = clickParam;
    }

    public void setClickTracker(ThirdAdController clickTracker) {
        this.clickTracker = clickTracker;
    }
}
