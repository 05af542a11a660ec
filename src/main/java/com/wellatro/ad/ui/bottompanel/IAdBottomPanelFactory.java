/*
 * Contract for building the bottom panel view that matches an ad card in a given context.
 */
package com.wellatro.ad.ui.bottompanel;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.widget.IAdBottomPanelView;

public interface IAdBottomPanelFactory {
    IAdBottomPanelView createBottomPanel(Context context, AdvertisementCard card);
}
