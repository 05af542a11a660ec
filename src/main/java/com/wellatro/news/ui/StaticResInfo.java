/*
 * Holds one static resource: its remote URL, the cached local file path and a disposable flag, all
 * set once by the constructor.
 */
package com.wellatro.news.ui;

public class StaticResInfo {
    //图片原始地址（http）
    public String mUrl;
    //本地化文件地址
    public String mLocalFilePath;
    //图片是否是一次性的
    public boolean mbDisposable;

    public StaticResInfo(String url, String localFilePath, boolean bIsDisposable) {
        mUrl = url;
        mLocalFilePath = localFilePath;
        mbDisposable = bIsDisposable;
    }
}
