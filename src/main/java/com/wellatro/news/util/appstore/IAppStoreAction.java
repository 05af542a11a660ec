package com.wellatro.news.util.appstore;

import android.content.Context;

/**
 * 用给定的参数打开某个应用市场
 */
public interface IAppStoreAction<Params extends IAppStoreParams> {

    void openAppStore(Context context, Params appStoreParams);
}
