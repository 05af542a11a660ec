/*
 * Abstract base for command adapters that also receive download events. It stores a tag id, a
 * result object and an optional log tag, and leaves execute and executeResult to subclasses.
 * Timeout, destroy, download and upload hooks are empty defaults, so subclasses override only what
 * they need.
 */
package com.zennovik.core.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zennovik.infos.ZennoVikAdInfo;
import com.zennovik.interfaces.ICommend;
import com.zennovik.interfaces.OnDownloadListener;
import com.zennovik.main.info.ZennoVikMobiAD;

import java.util.Date;

/**
 * Adapter基类
 */
public abstract class ZennoVikBaseCommend implements ICommend, OnDownloadListener {

    /**
     * Created on the main looper, so messages and runnables posted to it run on the UI thread
     * whatever thread posts them.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * 默认日志TAG
     */
    private static final String TAG = "ZennoVikBaseCommend";
    /**
     * 自定义日志TAG
     */
    private String logTag = null;
    /**
     * 模块标记id
     */
    private int tag;
    /**
     * 输出结果
     */
    private Object result;
    /**
     * dp和像素转换
     *
     * @param context
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest; e.g. 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public void onDestroy() {
    }

    public long getTime() {
        // Epoch milliseconds divided by 1000, giving whole Unix seconds with the fraction dropped.
        return (new Date().getTime()) / 1000;
    }

    @Override
    public void setLogTag(final String tag) {
        this.logTag = tag;
    }

    @Override
    public Object getResult() {
        return this.result;
    }

    @Override
    public void setResult(final Object result) {
        this.result = result;
    }

    @Override
    public void setTag(final int tag) {
        this.tag = tag;
    }

    @Override
    public int getTag() {
        return this.tag;
    }

    @Override
    public abstract void execute(final String key, final Object data);

    @Override
    public abstract void executeResult(final String key, final Object data);

    ///////////////////////////////////////////////////////////////////////////
    // 下载过程中的监听事件
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void onDownloadComplete(String path) {

    }

    @Override
    public String getLogTag() {
        // Falls back to the runtime subclass's simple name when no custom tag was set, so each
        // adapter logs under its own class name by default.
        return this.logTag == null ? this.getClass().getSimpleName() : this.logTag;
    }

    @Override
    public void onDownloadError(String message) {

    }

    @Override
    public void onDownloadUpdate(int potin) {

    }

    @Override
    public void onDownloadConnect(int total) {

    }

    public void upLoadADT(Context context, String jsonRes, ZennoVikMobiAD ZennoVikMobiAD, ZennoVikAdInfo zennoVikAdInfo, String ip, String caid) {

    }
}
