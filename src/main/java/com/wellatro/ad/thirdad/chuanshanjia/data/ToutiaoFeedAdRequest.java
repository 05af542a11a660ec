package com.wellatro.ad.thirdad.chuanshanjia.data;

import com.wellatro.ad.thirdad.base.BaseSDKAdRequest;

/**
 * Asks for feed ads for one list position. width and height, in dp, give the size of the holder
 * when the caller knows it; 0 leaves it to the loader.
 */
public class ToutiaoFeedAdRequest extends BaseSDKAdRequest {
    public int position;
    public int width;
    public int height;

    public ToutiaoFeedAdRequest(int position) {
        this.position = position;
    }
}
