/*
 * Base native express ad with no behaviour: it shows no view, renders nothing and reports -1 for
 * its show and action types. Sdk-specific subclasses override what they support and inherit the
 * listener storage. clearParent helps them detach an ad view before it is reused.
 */
package com.wellatro.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class YDNativeExpressAdImpl implements YDNativeExpressAd {

    /**
     * Volatile so that sdk callbacks on other threads see the latest listener; the same applies to
     * the two fields below.
     */
    protected volatile NativeExpressAdListener nativeExpressAdListener;

    protected volatile DownloadListener downloadListener;

    protected volatile VideoListener videoListener;

    protected String getTag() {
        return "YDNEAdImpl";
    }

    public YDNativeExpressAdImpl() {
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void render() {

    }

    @Override
    public void bindDislike(Context context) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdShowType() {
        // -1 is the default for "not provided"; getAdActionType uses the same value.
        return -1;
    }

    @Override
    public int getAdActionType() {
        return -1;
    }

    @Override
    public void setListener(NativeExpressAdListener nativeExpressAdListener) {
        this.nativeExpressAdListener = nativeExpressAdListener;
    }

    @Override
    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void setSdkTypeList(String sdkTypes) {

    }


    public NativeExpressAdListener getListener() {
        return nativeExpressAdListener;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }



    /**
     * Removes every child of the parent, not only adView, and only when the parent is a
     * FrameLayout, LinearLayout or RelativeLayout; a parent of any other type is left unchanged.
     * For example, a FrameLayout holding the ad and a placeholder loses both.
     */
    protected void clearParent(View adView) {
        if (adView == null || adView.getParent() == null) return;
        if (adView.getParent() instanceof FrameLayout) {
            ((FrameLayout) adView.getParent()).removeAllViews();
        } else if (adView.getParent() instanceof LinearLayout) {
            ((LinearLayout) adView.getParent()).removeAllViews();
        } else if (adView.getParent() instanceof RelativeLayout) {
            ((RelativeLayout) adView.getParent()).removeAllViews();
        }
    }
}
