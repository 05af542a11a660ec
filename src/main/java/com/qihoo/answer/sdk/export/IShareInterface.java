package com.qihoo.answer.sdk.export;

import android.content.Context;
import android.os.Bundle;

/**
 * 分享接口
 */
public interface IShareInterface {

    /**
     * 传给sdk的标题
     */
    String KEY_TITLE = "title";

    /**
     * 传给sdk的 分享图片url
     */
    String KEY_IMAGE_URL = "imageUrl";

    /**
     * 传给sdk的 分享项目url
     */
    String KEY_URL = "url";

    /**
     * 传给sdk的 分享页文字内容
     */
    String KEY_DESC = "desc";

    /**
     * 传给sdk的 分享页
     */
    String KEY_SHARE_PAGE = "sharePage";

    /**
     * 触发分享
     * @param context 上下文
     * @param data 分享参数, 可能包含以下字段：
     *             @KEY_TITLE, @KEY_IMAGE_URL, @KEY_URL, @KEY_DESC, @KEY_SHARE_PAGE
     * @param shareResultInterface 分享回调
     */
    public void doShare(Context context, Bundle data, IShareResultInterface shareResultInterface);
}
