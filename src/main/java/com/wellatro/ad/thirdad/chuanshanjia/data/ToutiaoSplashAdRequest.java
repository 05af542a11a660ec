/*
 * Holds a splash request's position and its size twice, as int width and height and as float
 * widthDp and heightDp, all set by the constructor.
 */
package com.wellatro.ad.thirdad.chuanshanjia.data;

import com.wellatro.ad.thirdad.base.BaseSDKAdRequest;

public class ToutiaoSplashAdRequest extends BaseSDKAdRequest {

    public int position;

    public int width;

    public int height;

    public float widthDp;

    public float heightDp;

    public ToutiaoSplashAdRequest(int position, int width, int height, float widthDp, float heightDp){
        this.position = position;
        this.width = width;
        this.height = height;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

}
