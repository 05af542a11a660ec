// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// a shown banner ad: its view, and who is told of clicks on it.
package com.mob.adsdk.msad.banner;

import android.view.View;

public class BannerAdView {

    public interface InteractionListener {
        void onAdClicked();
    }

    private final BannerAdModel adModel;
    private View adView;
    private InteractionListener interactionListener;

    public BannerAdView(BannerAdModel adModel) {
        this.adModel = adModel;
    }

    public BannerAdModel getAdModel() {
        return adModel;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public InteractionListener getInteractionListener() {
        return interactionListener;
    }

    public void setInteractionListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }
}
