/*
 * Callbacks used to save or delete uploaded content, upload a type again, pick media, and signal
 * that the page has loaded.
 */
package com.wellatro.news.paikeupload.interfaceApi;

public interface IPaikeUploadEnhance {
    /**
     * 用于上传后保存内容和删除
     */
    void saveUploadInfo(boolean saveStatus, String saveJson);

    /**
     * 删除上传文件的数据
     */
    void deleteUploadFile(String fileId);

    /**
     * 重新上传指定类型的信息
     */
    void reUploadInfo(String type);

    /* 选择图片 */
    void selectMediaFiles(String type);

    /* 跳转到派可界面之后刷新数据监听页面初始化加载完成 */
    void onCompletionOfPaiKePageLoading();
}
