package com.wellatro.share2.auth.wechat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;

/**
 * The activity WeChat returns to after a login, share or payment. It passes a login code on to
 * {@link WechatAuthHelper} and tells the subclass how a share or payment ended; the subclass
 * decides when to finish.
 */
public abstract class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * The WeChat target of shares reported here; WeChat's answer does not tell chat from moments.
     */
    public YdSocialMedia socialMedia = YdSocialMedia.WEIXIN;
    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, YdShare.getInstance().getConfiguration().getWechatAppId(), true);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        try {
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // WeChat sends no requests this app serves; only responses are handled.
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp == null) {
            return;
        }
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                    WechatAuthHelper.onGetCodeSuccess(((SendAuth.Resp) resp).code);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    WechatAuthHelper.onGetCodeCancel();
                    onAuthCancel();
                } else {
                    WechatAuthHelper.onGetCodeFail(resp.errStr);
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    onShareSuccess();
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    onShareCancel();
                } else {
                    onShareFail();
                }
                break;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    onPaySuccess();
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    onPayCancel();
                } else {
                    onPayFail();
                }
                break;
            default:
                break;
        }
    }

    public abstract void onAuthCancel();

    public abstract void onShareSuccess();

    public abstract void onShareFail();

    public abstract void onShareCancel();

    public abstract void onPaySuccess();

    public abstract void onPayFail();

    public abstract void onPayCancel();
}
