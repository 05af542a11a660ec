package com.wellatro.ad.util;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.ad.AdvertisementModule;

/**
 * Opens a WeChat mini program for an ad.
 */
public class JumpToWeChatUtil {

    /**
     * Asks WeChat to open the released mini program with the given original id at path. False
     * when WeChat isn't installed or refuses the request.
     */
    public static boolean jumpToMiniProgram(String miniProgramId, String path) {
        if (TextUtils.isEmpty(miniProgramId)) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(AdvertisementModule.getApplicationContext(),
                AdvertisementModule.getInstance().getweixinAppId());
        if (!api.isWXAppInstalled()) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
