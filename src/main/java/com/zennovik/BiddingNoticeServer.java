package com.zennovik;

import android.content.Context;
import android.util.Log;

import com.zennovik.core.adapter.ZennoVikBaseServer;

/**
 * 竞价通知服务类
 * 负责处理广告竞价结果的通知和上报
 */
public final class BiddingNoticeServer extends ZennoVikBaseServer {
    public String url = "";           // 通知URL
    public String lossReason = "";        // 竞价失败原因

    @Override
    public void execute(String className, Object vo) {
        super.execute(className, vo);
        Object[] obs = (Object[]) vo;
        Context context = (Context) obs[0];
        this.url = obs[1].toString();
        this.lossReason = obs[2].toString();
        this.url = this.url.replace("__AUCTION_PRICE__", this.lossReason);
        this.url = this.url.replace("__LOSS_REASON__", this.lossReason);
        Log.d("ZennoVikNoticeBiddingServ", "execute: url:" + this.url);
        AppHttpClient.sendGet(this.url, this);
    }

    @Override
    public void onError(String result, int status, int exceptionId, Object[] obs) {
        super.onError(result, status, exceptionId, obs);
    }

    @Override
    public void onSuccess(Object result, int status, Object[] obs) {
        super.onSuccess(result, status, obs);
    }
}
