// Stand-in for the SDM ad SDK (com.belrenor.sdk, not served by any registry): an ad that never fills.
package com.belrenor.sdk.api.format;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** A loaded native ad. The stand-in never loads one, so no caller receives an instance. */
public interface SDMNativeAd {
    SDMAd getSDMAd();

    void setListener(SDMNativeAdListener listener);

    boolean isTemplateAd();

    View getMediaView(Context context, ViewGroup.LayoutParams params);

    ViewGroup getCustomAdContainer();

    String getTitle();

    String getDescription();

    String getIconImageUrl();

    String getMainImageUrl();

    String getCallToActionText();

    int getAdImageWidth();

    int getAdImageHeight();

    void registerAdView(ViewGroup adContainer, List<View> clickViews, List<View> creativeViews,
                        ViewGroup.LayoutParams adLogoParams, View dislikeView);

    void notifyWin(SDMWinInfo info);

    void notifyLoss(SDMLossInfo info);

    void onResume();

    void destroy();
}
