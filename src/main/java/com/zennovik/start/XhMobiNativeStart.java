/*
 * Implements ZennoVikMobiNative with empty method bodies. onCreateDraw and the deprecated init
 * both return without using their arguments. Neither reaches the listener or the init callback, so
 * callers get no response through this class.
 */
package com.zennovik.start;

import android.content.Context;

import com.zennovik.main.ZennoVikMobiNative;
import com.zennovik.main.info.ZennoVikMobiAD;

public class XhMobiNativeStart implements ZennoVikMobiNative {
    private static final String TAG = "XhMobiNativeStart";

    @Override
    public void onCreateDraw(Context activity, ZennoVikMobiAD ad, XhMobiDrawAdListener adListener) {

    }

    /**
     * 初始化sdk
     *
     * @param activity
     * @param appId
     * @param appKey
     * @param showPrivacy
     * @param callBack
     */
    @Deprecated
    @Override
    public void init(Context activity, String appId, String appKey, boolean showPrivacy, ZennoVikInitCallBack callBack) {

    }

}
