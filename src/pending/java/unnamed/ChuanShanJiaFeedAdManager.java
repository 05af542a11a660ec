/*
 * Loads express feed ads from an ad SDK into one shared list and hands them out one at a time.
 * requestAd checks the config, sets the SDK theme from night mode, starts a load sized to the
 * screen and reports the request. onAdsLoaded replaces the list, attaches listeners and renders
 * each ad, and popAd removes the first ad and attaches it to the card, falling back to the card's
 * optional ad card. The same list serves every position id.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.chuanshanjia.data.TouTiaoFeedAdData;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class ChuanShanJiaFeedAdManager extends BaseAdLoader<ReportRequest, TouTiaoFeedAdData> {

    public List<TouTiaoFeedAdData> adDataList = new ArrayList<>();

    public static ChuanShanJiaFeedAdManager instance;

    public static ChuanShanJiaFeedAdManager getInstance() {
        if (instance == null) {
            synchronized (ChuanShanJiaFeedAdManager.class) {
                if (instance == null) {
                    instance = new ChuanShanJiaFeedAdManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void onAdsLoaded(List<TouTiaoFeedAdData> ads, int positionId) {
        //Since we get the new ad list, clear it first
        adDataList.clear();

        // Because the list is cleared before this check, a null or empty result leaves no ads to
        // pop.
        if (ads == null || ads.size() == 0) {
            return;
        }

        adDataList.addAll(ads);
        for (TouTiaoFeedAdData adData : ads) {
            TTNativeExpressAd ttNativeExpressAd = adData.getFeedAd();
            ttNativeExpressAd.setExpressInteractionListener(adData);
            // Only ads with interaction type 4 also get the download listener.
            if (ttNativeExpressAd.getInteractionType() == 4) {
                ttNativeExpressAd.setDownloadListener(adData);
            }
            ttNativeExpressAd.render();
        }
    }

    @Override
    public AdvertisementCard popAd(AdvertisementCard adCard, int positionId) {
        AdvertisementCard optionalAds = adCard.optionalAdsCard;
        if (adDataList == null || adDataList.size() == 0) {
            if (optionalAds != null) {
                return optionalAds;
            }
            return null;
        }

        // Removing means each loaded ad is given out at most once.
        TouTiaoFeedAdData adData = adDataList.remove(0);
        if (adData == null) {
            if (optionalAds != null) {
                return optionalAds;
            }
            return null;
        }
        adCard.touTiaoAdData = adData;
        return attachAdData(adCard, adData, positionId);
    }

    @Override
    public List<TouTiaoFeedAdData> getAdList(int positionId) {
        return adDataList;
    }

    @Override
    public int getPlatformId(int cardType) {
        return 74;
    }

    @Override
    public String getPlatformName() {
        return "ChuanShanJia";
    }

    @Override
    public void requestAd(ReportRequest request) {
        // When loading is disabled, any ads already held are dropped too, so popAd falls back to
        // the optional card.
        if (!AppConfig3.getInstance().isTtEnabled()) {
            adDataList.clear();
            return;
        }
        AdSdkManager.getInstance().applyThemeStatus(NightModeConfig.getInstance().getNightMode() ? 1 : 0);
        // Without a code id it stops here, keeping the ads already held and sending no request
        // report.
        if (TextUtils.isEmpty(AppConfig3.getInstance().getTtCodeId())) {
            return;
        }
        int positionId = request.positionId;
        // The shorter side is used so that orientation does not matter, e.g. a 1080 by 2340 screen
        // gives 1080 pixels before conversion to dp.
        int screenWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        new FeedAdLoader().loadFeedAd(AppConfig3.getInstance().getTtCodeId(),
                new TouTiaoFeedAdListener(positionId, 1),
                2,
                DensityUtil.px2dp(screenWidth), AppConfig3.getInstance().getFeedMaxHeight());

        AdEventReporter.reportSdkRequest(getAdSourceType(), 1, positionId);
    }

    @Override
    public int getAdSourceType() {
        return 1;
    }

}
