/*
 * Holds the parameters of one ad request: position id, host activity, container, requested size,
 * target sdk and how many ads to fetch. Callers fill it through the nested Builder. Most setters
 * are private, so after build() only setSdk and setAdCount can change a value from outside. copy()
 * lets another instance take over every field at once.
 */
package com.wellatro.ads;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 具体SDK的请求参数
 */
public class AdParams {
    protected String posId;
    private Activity activity;
    private ViewGroup container;
    /**
     * May hold SCREEN_WIDTH instead of a pixel size; this class stores the value as given and
     * never interprets it.
     */
    private float width;   // 宽度
    /**
     * May hold SCREEN_HEIGHT or AUTO_HEIGHT; like width, it is stored without checking.
     */
    private float height;  // 高度
    protected String sdk;
    private int adCount = 1; // 请求广告条目数, 默认1
    /**
     * The three sentinels are negative or zero so they cannot be confused with a real positive
     * size; for example, setSize(SCREEN_WIDTH, AUTO_HEIGHT) stores -1 and 0.
     */
    public static final int SCREEN_WIDTH = -1;   // 宽度为屏幕宽度
    public static final int SCREEN_HEIGHT = -3;  // 高度为屏幕高度
    public static final int AUTO_HEIGHT = 0;     // 高度自适应

    /**
     * Overwrites all seven fields with those of adParams, including nulls; a null argument leaves
     * this instance unchanged.
     */
    public void copy(AdParams adParams) {
        if (adParams == null) return;

        this.posId = adParams.getPosId();
        this.activity = adParams.getActivity();
        this.container = adParams.getContainer();
        this.width = adParams.getWidth();
        this.height = adParams.getHeight();
        // sdk has no getter, so it is read directly from the field.
        this.sdk = adParams.sdk;
        this.adCount = adParams.getAdCount();
    }

    public String getPosId() {
        return posId;
    }

    private void setPosId(String posId) {
        this.posId = posId;
    }

    public Activity getActivity() {
        return activity;
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ViewGroup getContainer() {
        return container;
    }

    private void setContainer(ViewGroup container) {
        this.container = container;
    }

    public float getWidth() {
        return width;
    }

    private void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    private void setHeight(float height) {
        this.height = height;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    /**
     * The nested class may call the private setters, which makes it the only way to set position,
     * activity, container and size.
     */
    public static class Builder {

        private AdParams adParams;

        public Builder() {
            this.adParams = new AdParams();
        }

        /**
         * Returns the same instance on every call, so setters called after build() still change
         * the object already handed out.
         */
        public AdParams build() {
            return adParams;
        }

        public Builder setPosId(String posId) {
            adParams.setPosId(posId);
            return this;
        }

        public Builder setActivity(Activity activity) {
            adParams.setActivity(activity);
            return this;
        }

        public Builder setContainer(ViewGroup container) {
            adParams.setContainer(container);
            return this;
        }

        public Builder setSize(float width, float height) {
            adParams.setWidth(width);
            adParams.setHeight(height);
            return this;
        }

        public Builder setAdCount(int adCount) {
            adParams.setAdCount(adCount);
            return this;
        }
    }

}
