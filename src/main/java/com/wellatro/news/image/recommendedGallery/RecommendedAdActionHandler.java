/*
 * Opens the landing page for a tapped recommended ad. A view holder supplies touch data through
 * setClickParamData and its view-report manager through setReportManager. clickRecommendedAd then
 * fires the view reports and picks the third-party or the ordinary landing-page path for the ad
 * card, passing that click data along. One AdActionHelper is created lazily and reused, retargeted
 * to each clicked card.
 */
package com.wellatro.news.image.recommendedGallery;

import android.app.Activity;
import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.thirdad.ThirdAdInterceptorFactory;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.image.recommendedGallery.recommendedItems.RecommendedAd;

public class RecommendedAdActionHandler {
    public final Activity mActivity;
    public AdActionHelper mActionHelper;
    public ViewReportManager viewReportManager;

    public RecommendedAdActionHandler(Activity activity) {
        mActivity = activity;
    }

    public void setClickParamData(AllClickParamData clickParamData) {
        this.clickParamData = clickParamData;
    }

    public AllClickParamData clickParamData;

    /**
     * Each RecommendedAdVH constructor hands its own manager here and replaces any set earlier, so
     * reports go through the most recently stored one.
     */
    public void setReportManager(ViewReportManager viewReportManager) {
        this.viewReportManager = viewReportManager;
    }

    public void click(View targetView, RecommendedAd item) {
        clickRecommendedAd(targetView, item);
    }

    /**
     * Does nothing when the activity is null or finishing, or when the item is null.
     */
    public final void clickRecommendedAd(View view, RecommendedAd item) {
        if (mActivity != null && !mActivity.isFinishing()) {
            if (item == null) {
                return;
            }

            // Does nothing when no report manager has been set.
            doViewReport();
            AdvertisementCard card = item.getAdCard();

            if (ThirdAdData.isThirdAd(card)) {
                getAdHelper(card).openThirdAdLandingPage(view.getContext(), ThirdAdInterceptorFactory.getThirdAdInterceptor(view.getContext(), card,clickParamData));
            } else {
                getAdHelper(card).openLandingPage(view.getContext(),null,clickParamData);
            }
        }
    }


    public void doViewReport() {
        if (viewReportManager != null) {
            viewReportManager.doViewReport();
            viewReportManager.doTencentViewReport();
        }
    }

    /**
     * The first call builds the helper from the card. Later calls keep the same instance and only
     * swap its card, so callers use the returned helper right away for that card.
     */
    public AdActionHelper getAdHelper(AdvertisementCard card) {
        if (mActionHelper == null) {
            mActionHelper = AdActionHelper.newInstance(card);
        } else {
            mActionHelper.setAdCard(card);
        }

        return mActionHelper;
    }
}
