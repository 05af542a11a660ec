/*
 * Targets the WeChat Moments timeline scene; all sharing logic comes from BaseWechatShareHelper.
 */
package com.wellatro.share2.helper.wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class PengYouQuanShareHelper extends BaseWechatShareHelper {
    @Override
    public int getScene() {
        return SendMessageToWX.Req.WXSceneTimeline;
    }
}
