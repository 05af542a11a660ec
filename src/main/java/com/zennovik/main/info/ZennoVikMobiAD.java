package com.zennovik.main.info;

import android.view.ViewGroup;

import java.io.Serializable;
import java.util.Map;

/**
 * One ad request: the slot (code id), size, bid floor, count and show type (0 splash, 1 feed,
 * 4 interstitial, 9 reward video), the container of a splash or banner, and the reward extras.
 * The request id is set when the request is sent.
 */
public class ZennoVikMobiAD implements Serializable {
    private String appid;
    private String codeId;
    private int adCount;
    private int width;
    private int height;
    private int bidFloor;
    private int showType;
    /** Not carried when the request is passed to an activity. */
    private transient ViewGroup view;
    private Map<String, Object> reward;
    private String oaid;
    private String requestId;

    private ZennoVikMobiAD() {
    }

    public String getAppid() {
        return appid;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBidFloor() {
        return bidFloor;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public ViewGroup getView() {
        return view;
    }

    public Map<String, Object> getReward() {
        return reward;
    }

    public String getOaid() {
        return oaid;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public static class Builder {
        private final ZennoVikMobiAD ad = new ZennoVikMobiAD();

        public Builder setAppid(String appid) {
            ad.appid = appid;
            return this;
        }

        public Builder setCodeId(String codeId) {
            ad.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            ad.adCount = adCount;
            return this;
        }

        public Builder setWidth(int width) {
            ad.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            ad.height = height;
            return this;
        }

        public Builder setBidFloor(int bidFloor) {
            ad.bidFloor = bidFloor;
            return this;
        }

        public Builder setShowType(int showType) {
            ad.showType = showType;
            return this;
        }

        public Builder setView(ViewGroup view) {
            ad.view = view;
            return this;
        }

        public Builder setReward(Map<String, Object> reward) {
            ad.reward = reward;
            return this;
        }

        public Builder setOaid(String oaid) {
            ad.oaid = oaid;
            return this;
        }

        public ZennoVikMobiAD build() {
            return ad;
        }
    }
}
