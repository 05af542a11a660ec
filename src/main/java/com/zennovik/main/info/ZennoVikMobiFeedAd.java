/*
 * Contract for one loaded feed ad. Callers read its content and bid value, render it or get a view
 * from getFeedView, report win or loss with ecpm numbers, attach interaction and download
 * listeners, and release it with onDestroy. Video sound and play settings are set through the same
 * object.
 */
package com.zennovik.main.info;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.zennovik.main.AppInfo;

public interface ZennoVikMobiFeedAd {

    /**
     * 获取素材类型
     */
    int getMaterialType();

    /**
     * 获取主标题
     */
    String getTitle();

    /**
     * 获取描述文字
     */
    String getDesc();

    /**
     * Returns the icon image URL as a string, separate from the one returned by imageUrl.
     */
    String getIconImageUrl();

    /**
     * Unlike the other getters, this one has no get prefix.
     */
    String imageUrl();

    /**
     * 获取行动按钮文字
     */
    String getCallTextAction();

    /**
     * 获取ｅｃｐｍ
     */
    int getECPM();

    /**
     * 渲染广告
     */
    void render();

    /**
     * 广告样式渲染类型
     */
    int renderType();

    /**
     * 获取广告交互类型
     */
    int getInteractionType();

    /**
     * 获取下载APP信息
     */
    AppInfo getAppInfo();

    /**
     * 失败通知
     */
    void failNotice(int winEcpm, String reason);

    /**
     * 执行点击操作
     */
    void doClick();

    /**
     * 设置广告交互监听
     */
    void setMgInteractionListener(ZennoVikAdInteractionListener mobiAdInteractionListener);

    /**
     * 成功通知
     */
    void winNotice(int winEcpm, int secondEcpm);

    /**
     * 获取信息流广告显示view
     */
    @Nullable
    View getFeedView(Context context);

    /**
     * feed流广告操作类型
     */
    int adOperationType();

    /**
     * 设置下载监听
     */
    void setMgDownLoadListener(ZennoVikMobiDownloadListener listener);


    /**
     * 注册view交互
     */
    void uploadShow(View container);


    /**
     * No method here says whether the ad can still be used after this call.
     */
    void onDestroy();


    /**
     * Takes long values, whereas winNotice and failNotice take int, so int ecpm values widen when
     * passed here.
     */
    void setBidEcpm(long ecpm, long second);


    /*视频相关功能*/

    /*视频相关功能，设置声音开关;true是有声音，false是无声音*/
    void setVideoSoundEnable(boolean set);

    /*设置视频播放配置*/
    void setVideoPlayConfig();
}
