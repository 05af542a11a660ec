/*
 * Targets a WeChat chat session scene; all sharing logic comes from BaseWechatShareHelper.
 */
package com.wellatro.share2.helper.wechat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public class WechatShareHelper extends BaseWechatShareHelper {
    @Override
    public int getScene() {
        return SendMessageToWX.Req.WXSceneSession;
    }
}
