/*
 * Base for loaders that share one TTAdNative, built from the SDK manager and the application
 * context.
 */
package com.wellatro.ad.thirdad.chuanshanjia.base;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.thirdad.chuanshanjia.config.TouTiaoAdManager;

public abstract class TouTiaoBaseAdLoader {

    public TTAdNative mTTAdNative;

    public TouTiaoBaseAdLoader(){
        //创建TTAdNative对象   context-上下文
        TTAdManager ttAdManager = TouTiaoAdManager.getInstance().getAdManger();
        // When the manager is unavailable, mTTAdNative stays null, so getADNative can return null
        // and subclasses must check it.
        if (ttAdManager != null){
            mTTAdNative = ttAdManager.createAdNative(AdvertisementModule.getApplicationContext());
        }
    }

    public TTAdNative getADNative(){
        return mTTAdNative;
    }

}
