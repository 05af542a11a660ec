/*
 * Declares a bottom panel for an ad card that is bound to card data and to action handlers, and
 * exposes its root view.
 */
package com.wellatro.ad.ui.widget;

import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.AdFeedBackListener;
import com.wellatro.ad.util.action.AdActionHelper;

public interface IAdBottomPanelView {
    void onBindData(AdvertisementCard card, boolean isDisplay);
    void onBindActionHelper(AdFeedBackListener listener, AdActionHelper adActionHelper);
    View getView();
}
