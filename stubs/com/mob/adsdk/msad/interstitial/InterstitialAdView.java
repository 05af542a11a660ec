// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// a shown interstitial ad: its view, and who is told of clicks on it.
package com.mob.adsdk.msad.interstitial;

import android.view.View;

public class InterstitialAdView {

    public interface InteractionListener {
        void onAdClicked();
    }

    private final InterstitialAdModel adModel;
    private View adView;
    private InteractionListener interactionListener;

    public InterstitialAdView(InterstitialAdModel adModel) {
        this.adModel = adModel;
    }

    public InterstitialAdModel getAdModel() {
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
