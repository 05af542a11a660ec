/*
 * Picks one push client for the device and keeps it in a process-wide singleton. initPushType
 * checks RomUtil in order, then PushHelper for the Honor and vivoPush cases. Every branch sets
 * both pushClient and a matching pushType name, and devices no check matches get
 * XiaomiPushChannel. connect, disconnect, tag and alias calls go straight to the chosen client.
 */
package unnamed;

import com.wellatro.news.util.RomUtil;
import android.os.Build;
import com.wellatro.news.util.LogUtils;

/**
 * description Push管理类
 */
public class PushManager2 {
    /**
     * Created once, lazily, by getInstance with double-checked locking.
     */
    public static PushManager2 instance;
    public PushService pushClient;
    public String pushType;

    /**
     * Because the client is chosen here, every branch leaves pushClient set when getInstance
     * returns.
     */
    public PushManager2() {
        initPushType();
    }

    public static PushManager2 getInstance() {
        if (instance == null) {
            synchronized (PushManager2.class) {
                if (instance == null) {
                    instance = new PushManager2();
                }
            }
        }
        return instance;
    }

    public void connect() {
        LogUtils.i("allpush", "connectPush");
        pushClient.startRegisterTask();
    }

    public void disconnect() {
        pushClient.onStop();
    }

    /**
     * Returns an empty string when no client exists.
     */
    public String getToken() {
        return pushClient == null ? "" : pushClient.getToken();
    }

    public String getPushType() {
        return pushType;
    }

    /**
     * Chooses a client again only when none is set, then initializes whichever client is held.
     */
    public void init() {
        if (pushClient == null) {
            initPushType();
        }

        pushClient.init();
    }

    public final void initPushType() {
        if (RomUtil.isHuawei()) {
            if (PushHelper.getInstance().isHonorPushSupported()) {
                pushType = "honorPush";
                pushClient = new DefaultPushService();
            } else {
                pushClient = new HuaweiPushService();
                pushType = "huaweiPush";
            }
        } else if (RomUtil.isOppo()) {
            pushClient = new OppoPushService();
            pushType = "oppoPush";
        } else if (RomUtil.isVivo()) {
            // vivoPush is used only on Android 7.1 (N_MR1) or later with the vivoPush topic
            // subscribed in PushHelper; otherwise XiaomiPushChannel is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && PushHelper.getInstance().isTopicSubscribed("vivoPush")) {
                pushClient = new VivoPushTokenHandler();
                pushType = "vivoPush";
            } else {
                pushClient = new XiaomiPushChannel();
                pushType = "xiaomiPush";
            }
        } else {
            //其他设备注册小米平台
            pushClient = new XiaomiPushChannel();
            pushType = "xiaomiPush";
        }
        LogUtils.i("allpush", "initPush pushType = " + pushType);
    }

    public void setTags(String[] tags) {
        pushClient.bindTags(tags);
    }

    /**
     * Replaces the chosen client without initializing the new one. Since pushClient is then
     * non-null, a later init initializes it without choosing again.
     */
    public void resetPushType() {
        pushClient = new XiaomiPushChannel();
        pushType = "xiaomiPush";
        LogUtils.i("allpush", "reset pushType = " + pushType);
    }

    public void setAlias(String userId) {
        pushClient.unbindAlias(userId);
    }

}
