/*
 * Event holding a reward ad result code and, optionally, a type.
 */
package com.wellatro.ad.ui.event;

public class TouTiaoRewardAdEvent implements IBaseAdEvent {
    public int mCode;
    public int mType;

    public TouTiaoRewardAdEvent(int code, int type) {
        mCode = code;
        mType = type;
    }

    /**
     * Leaves mType at its default value of 0.
     */
    public TouTiaoRewardAdEvent(int code) {
        mCode = code;
    }
}
