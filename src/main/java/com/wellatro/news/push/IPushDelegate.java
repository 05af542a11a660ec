/*
 * Picks one push client class for the device and forwards every push call to it through a lazily
 * created, process-wide singleton. The constructor runs initPush, which checks the ROM and
 * push-support flags and sets thirdPush together with a matching pushType label. init,
 * connectPush, setAlias and registerTopic all delegate to that client. Callers such as the guide
 * dialog compare the pushType string to decide what to do next, and reset swaps the client for
 * XiaomiPush after construction.
 */
package com.wellatro.news.push;

import android.os.Build;

import com.wellatro.news.push.rom.HonorPush;
import com.wellatro.news.push.rom.HuaweiPush;
import com.wellatro.news.push.rom.IThirdPush;
import com.wellatro.news.push.rom.OppoPushNew;
import com.wellatro.news.push.rom.VivoPush;
import com.wellatro.news.push.rom.XiaomiPush;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RomUtil;

public class IPushDelegate {
    public IThirdPush thirdPush;
    public String pushType;
    /**
     * Created on the first getInstance call; the second null check inside the class lock stops a
     * thread that waited on the lock from building another instance.
     */
    public static IPushDelegate mInstance;

    public static IPushDelegate getInstance() {
        if (mInstance == null) {
            synchronized (IPushDelegate.class) {
                if (mInstance == null) {
                    mInstance = new IPushDelegate();
                }
            }
        }
        return mInstance;
    }

    public IPushDelegate() {
        initPush();
    }

    public String getPushType() {
        return pushType;
    }


    /**
     * 初始化
     */
    public void init() {
        // Every branch of initPush assigns thirdPush, and the constructor runs it, so this
        // re-detection only runs if the public field was cleared from outside.
        if (thirdPush == null) {
            initPush();
        }
        thirdPush.init();
    }

    /**
     * 通过可能的类别，分别调用对应的推送
     */
    public final void initPush() {
        // Checks run in order and the first match wins. A Huawei ROM gets HonorPush when
        // PushHelper reports Honor support, otherwise HuaweiPush; then Oppo; Vivo only on API 25
        // (N_MR1) or later with vivoPush supported. Everything else, including a Vivo phone on API
        // 24, falls back to XiaomiPush.
        if (RomUtil.isHuawei()) {
            if (PushHelper.getInstance().isHonorPushSupport()) {
                pushType = "honorPush";
                thirdPush = new HonorPush();
            } else {
                thirdPush = new HuaweiPush();
                pushType = "huaweiPush";
            }
        } else if (RomUtil.isOppo()) {
            thirdPush = new OppoPushNew();
            pushType = "oppoPush";
        } else if (RomUtil.isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
            && PushHelper.getInstance().isPushSupport("vivoPush")) {
            thirdPush = new VivoPush();
            pushType = "vivoPush";
        } else {
            thirdPush = new XiaomiPush();
            pushType = "xiaomiPush";
        }
        LogUtils.i("allpush", "initPush pushType = " + pushType);
    }

    public void reset() {
        // Forces the XiaomiPush client whatever the ROM; this method calls neither init nor
        // connectPush on the new client.
        thirdPush = new XiaomiPush();
        pushType = "xiaomiPush";
        LogUtils.i("allpush", "reset pushType = " + pushType);
    }


    public void connectPush() {
        LogUtils.i("allpush", "connectPush");
        // thirdPush is set by the constructor before getInstance returns any instance, so
        // forwarding here does no null check.
        thirdPush.connectPush();
    }

    public void disconnectPush() {
        thirdPush.disconnectPush();
    }

    /**
     * regid
     */
    public String getPushKey() {
        // Returns an empty string rather than null when no client is set.
        return thirdPush == null ? "" : thirdPush.getToken();
    }

    public void setAlias(String account) {
        thirdPush.setAlias(account);
    }

    public void registerTopic(String topic[]){
        thirdPush.registerTopic(topic);
    }
}
