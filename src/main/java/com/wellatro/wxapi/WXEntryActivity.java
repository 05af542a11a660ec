/*
 * Receives WeChat login, share and pay results through the base activity's callbacks and turns
 * them into toasts, share-listener calls and EventBus posts. Pay outcomes become a PayResultEvent
 * tagged with the WeChat platform, and a share success also tries the tacit-task and coin rewards.
 * The activity finishes at once in onCreate unless showTacitWindow is already true, and then stays
 * open until a TacitDialogDismissEvent arrives.
 */
package com.wellatro.wxapi;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.wellatro.news.ui.lovereward.event.TacitDialogDismissEvent;
import com.wellatro.news.ui.lovereward.util.TacitTaskUpdateHelper;
import com.wellatro.news.ui.pay.PayResultEvent;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.data.ShareSuccessEvent;
import com.wellatro.news.util.CoinHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.LogUtils;
import com.wellatro.share2.auth.wechat.BaseWXEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//微信登陆，分享，支付成功回调
public class WXEntryActivity extends BaseWXEntryActivity {
    /** The platform a PayResultEvent names for WeChat pay (Alipay's is 1). */
    private static final int PAY_PLATFORM_WECHAT = 0;

    
    /**
     * Written only by onShareSuccess from the tacit helper's result; onCreate reads it to decide
     * whether the activity stays open.
     */
    public boolean showTacitWindow;//分享成功后是否展示默契任务弹窗
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.getLogLevel() <= 2) {
            LogUtils.d("weixinlogin", "onCreate");
        }
        // Registration comes before the finish check so the sticky subscriber is live; onDestroy
        // unregisters, and it still runs after finish.
        EventBus.getDefault().register(this);
        // If showTacitWindow is still false at this point, the activity closes without showing
        // anything.
        if(!showTacitWindow){
            finish();
        }
        
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Log.getLogLevel() <= 2) {
            LogUtils.d("weixinlogin", "onNewIntent");
        }
    }

    @Override
    public void onAuthCancel() {
        CustomizedToastUtil.showPrompt(R.string.authorization_cancelled, false);
    }

    @Override
    public void onShareSuccess() {
        showTacitWindow = new TacitTaskUpdateHelper(this).tryGetTacitForShare();
        new CoinHelper().tryGetCoinForShare();
        // webShareListener is a shared static that may be unset, so each share outcome forwards
        // socialMedia only when it is present.
        if (DefaultShareListener.webShareListener != null) {
            DefaultShareListener.webShareListener.onSuccess(socialMedia);
        }
        EventBus.getDefault().post(new ShareSuccessEvent());
    }

    @Override
    public void onShareFail() {
        CustomizedToastUtil.showPrompt(R.string.share_fail, false);
        if (DefaultShareListener.webShareListener != null) {
            DefaultShareListener.webShareListener.onFail(socialMedia);
        }
    }

    @Override
    public void onShareCancel() {
        CustomizedToastUtil.showPrompt(R.string.share_cancel, false);
        if (DefaultShareListener.webShareListener != null) {
            DefaultShareListener.webShareListener.onCancel(socialMedia);
        }
    }

    @Override
    public void onPaySuccess() {
        CustomizedToastUtil.showPrompt(R.string.pay_success, true);
        EventBus.getDefault().post(new PayResultEvent(true, BaseResp.ErrCode.ERR_OK, null, PAY_PLATFORM_WECHAT));
    }

    @Override
    public void onPayFail() {
        CustomizedToastUtil.showPrompt(R.string.share_fail, false);
        // Fail and cancel both post a false result; only the error code, ERR_COMM or
        // ERR_USER_CANCEL, tells them apart.
        EventBus.getDefault().post(new PayResultEvent(false, BaseResp.ErrCode.ERR_COMM, null, PAY_PLATFORM_WECHAT));
    }

    @Override
    public void onPayCancel() {
        CustomizedToastUtil.showPrompt(R.string.share_cancel, false);
        EventBus.getDefault().post(new PayResultEvent(false, BaseResp.ErrCode.ERR_USER_CANCEL, null, PAY_PLATFORM_WECHAT));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TacitDialogDismissEvent event) {
        // Removing the sticky event stops EventBus replaying it to the next instance that
        // registers.
        EventBus.getDefault().removeStickyEvent(event);
        // Avoids a second finish when the activity is already closing.
        if(!isFinishing()){
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Log.getLogLevel() <= 2) {
            android.util.Log.d("weixinlogin", "onDestroy");
        }
        EventBus.getDefault().unregister(this);
    }
}
