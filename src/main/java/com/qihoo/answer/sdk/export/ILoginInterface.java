package com.qihoo.answer.sdk.export;

import android.content.Context;

/**
 * 登录接口
 */
public interface ILoginInterface {

    /**
     * 触发登录
     * @param context 上下文
     * @param loginResultInterface 登录回调
     */
    public boolean doLogin(Context context, ILoginResultInterface loginResultInterface);
}
