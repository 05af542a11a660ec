/*
 * Keeps one lazily created XmAuthorize in the static mInstance, built on the first getInstance
 * call. The init and manualAuthorize bodies are empty, so calling them changes nothing and
 * mAuthInfo keeps its null value.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.authorize;

import android.app.Activity;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuthInfo;

/**
 * 描述：授权初始化管理类
 */
public class XmAuthorize {

    public static XmAuthorize mInstance;
    public XmlyAuthInfo mAuthInfo = null;

    /**
     * The first null check avoids taking the lock once mInstance is set. The second, inside the
     * lock, makes a thread that waited on the lock reuse the instance the thread ahead of it
     * created.
     */
    public static XmAuthorize getInstance() {
        if (null == mInstance) {
            synchronized (XmAuthorize.class) {
                if (null == mInstance) {
                    mInstance = new XmAuthorize();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
    }

    /**
     * 手动授权方式
     */
    @Deprecated
    public void manualAuthorize(Activity activity) {
    }

}
