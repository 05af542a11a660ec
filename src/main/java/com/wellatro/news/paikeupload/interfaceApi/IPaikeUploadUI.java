/*
 * Lets the UI decide whether to show video upload and the mixed image-and-video mode.
 */
package com.wellatro.news.paikeupload.interfaceApi;

public interface IPaikeUploadUI {

    /**
     * 是否显示视频的上传
     */
    boolean needShowUploadVideo();

    /**
     * 判断是否显示图片和视频的混合模式
     */
    default boolean showMixedImageAndVideo() {
        return false;
    }
}
