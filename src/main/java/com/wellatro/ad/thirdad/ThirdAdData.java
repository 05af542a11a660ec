/*
 * Serializable holder for a card's click data and raw click parameters, plus static sorting of
 * cards by DSP name into integer ad types. getAdType matches exact DSP name strings. Unknown or
 * null names give AD_DEFAULT, and a null card gives -1. The is* helpers compare that type with one
 * constant or scan THIRD_AD_TYPE or THIRD_AD_SDK_TYPE.
 */
package com.wellatro.ad.thirdad;

import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.monitor.ClickData;

import java.io.Serializable;

public class ThirdAdData implements Serializable {
    private static final long serialVersionUID = 1L;

    // 广告类型标记
    public static final int AD_DEFAULT = 0; // 默认广告
    public static final int AD_TENCENT = 1; // 腾讯广告
    public static final int AD_ZHONGMENG = 2; // 中孟广告
    public static final int AD_360 = 3; // 360广告
    public static final int AD_BAIDU = 4; // 百度广告
    public static final int AD_TOUTIAO = 5; // 头条广告
    public static final String DSPNAME_TOUTIAO = "ChuanShanJia"; // 头条广告
    public static final int AD_ZHONGSHI = 6; // 中视广告
    public static final String DSPNAME_ZHONGSHI = "ZhongShi"; // 中视广告
    public static final int AD_VIVO = 7; // vivo广告
    public static final int AD_BAIDUSSP = 8; // 百度SSP广告
    public static final int AD_TANX = 9; // 阿里Tanx广告
    public static final int AD_KUAISHOU = 10; // 快手广告
    public static final int AD_GUANGNIAN = 11; // guangnian广告
    public static final int AD_TENCENT_SDK = 12; // 腾讯SDK广告

    /**
     * AD_TOUTIAO appears both here and in THIRD_AD_TYPE, so such cards count as both SDK and
     * third-party ads.
     */
    public static final int[] THIRD_AD_SDK_TYPE = {
            AD_TOUTIAO, AD_TENCENT_SDK
    };

    /**
     * AD_BAIDU and AD_DEFAULT are absent, so those cards count as third-party ads only through
     * reportOnce.
     */
    public static final int[] THIRD_AD_TYPE = {
            AD_TENCENT,
            AD_ZHONGMENG,
            AD_360,
            AD_TOUTIAO,
            AD_ZHONGSHI,
            AD_VIVO,
            AD_BAIDUSSP,
            AD_TANX,
            AD_KUAISHOU,
            AD_GUANGNIAN,
            AD_TENCENT_SDK
    };

    // 广告点击数据
    private ClickData clickData;

    public void setClickData(ClickData clickData) {
        this.clickData = clickData;
    }

    public ClickData getClickData() {
        return clickData;
    }

    private AllClickParamData clickParams;

    public void setAllClickParams(AllClickParamData allClickParams) {
        this.clickParams = allClickParams;
    }

    public AllClickParamData getAllClickParams() {
        return this.clickParams;
    }

    public static int getAdType(AdvertisementCard adCard) {
        if (adCard == null) {
            return -1;
        } else {
            return getAdType(adCard.getDspName());
        }
    }

    public static int getAdType(String dspName) {
        // Matching is exact and case-sensitive, and two names map to AD_TENCENT; for example
        // "baidu" gives AD_DEFAULT, while "BaiDu" gives AD_BAIDU.
        if (TextUtils.equals("Tengxun", dspName) || TextUtils.equals("TencentRTB", dspName)) {
            return AD_TENCENT;
        } else if (TextUtils.equals("Zhongmeng", dspName)) {
            return AD_ZHONGMENG;
        } else if (TextUtils.equals("360", dspName)) {
            return AD_360;
        } else if (TextUtils.equals("BaiDu", dspName)) {
            return AD_BAIDU;
        } else if (TextUtils.equals("ChuanShanJia", dspName)) {
            return AD_TOUTIAO;
        } else if (TextUtils.equals("ZhongShi", dspName)) {
            return AD_ZHONGSHI;
        } else if (TextUtils.equals("vivoUnion", dspName)) {
            return AD_VIVO;
        } else if (TextUtils.equals("BaiduSSP", dspName)) {
            return AD_BAIDUSSP;
        } else if (TextUtils.equals("Tanx", dspName)) {
            return AD_TANX;
        } else if (TextUtils.equals("Kuaishou", dspName)) {
            return AD_KUAISHOU;
        } else if (TextUtils.equals("guangnian", dspName)) {
            return AD_GUANGNIAN;
        } else if (TextUtils.equals("TencentSDK", dspName)) {
            return AD_TENCENT_SDK;
        }
        return AD_DEFAULT;
    }

    public static boolean isThirdAd(AdvertisementCard adCard) {
        if (adCard == null) {
            return false;
        } else if (adCard.reportOnce) { // is directly treat as third ad
            return true;
        } else {
            // check ad type
            for (int adType : THIRD_AD_TYPE) {
                // The type is recomputed on each pass; the result does not change within the loop.
                if (adType == ThirdAdData.getAdType(adCard)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isTencentAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_TENCENT;
    }

    public static boolean isTencentSDKAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_TENCENT_SDK;
    }

    public static boolean isTouTiaoAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_TOUTIAO;
    }

    public static boolean isSdkAd(AdvertisementCard adCard) {
        // check sdk ad type
        for (int adType : THIRD_AD_SDK_TYPE) {
            // A null card gives -1, which matches no entry, so the result is false.
            if (adType == ThirdAdData.getAdType(adCard)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBaiDuAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_BAIDU;
    }

    public static boolean isLingXiAd(AdvertisementCard adCard) {
        // A null card gives -1, so the && stops before getAdsFrom is called on null.
        return getAdType(adCard) == AD_DEFAULT && TextUtils.equals(adCard.getAdsFrom(), "lingxi");
    }

    public static boolean isVivoAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_VIVO;
    }

    public static boolean isZhongshiAd(AdvertisementCard adCard) {
        return getAdType(adCard) == AD_ZHONGSHI;
    }
}
