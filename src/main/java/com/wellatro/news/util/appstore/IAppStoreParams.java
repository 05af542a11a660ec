package com.wellatro.news.util.appstore;

/**
 * 打开某个应用市场所需要的参数
 */
public interface IAppStoreParams {
}
