/*
 * Base Android Service that routes commands, chosen by the notification_action extra, to open,
 * close, update and click hooks that subclasses supply. onCreate builds a PollHandler only when
 * openPoll() returns true, which is false here. Polling then uses message code 1 on that handler
 * and is scheduled eight hours ahead on the uptime clock unless an immediate send is requested.
 * open(null) runs on create and in onStart. On failure, or when there is no data, the service
 * stops itself, first entering the foreground briefly on API 26 and above.
 */
package com.wellatro.news.push.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.news.push.notification.poll.IPollHandler;
import com.wellatro.news.push.notification.poll.PollHandler;
import com.wellatro.news.util.LogUtils;

/**
 * 多任务或多服务通知处理机制
 * 1、子类必须实现open、close、update、click四个方法，由onAction()分发
 * 2、openPoll设置是否打开轮询（默认八小时时间间隔）;
 * 3、自定义服务可根据自身需求重写onAction()方法中的功能；
 */
public abstract class NotificationBaseService extends Service implements INotificationService, IPollHandler {
    public static final String EXTRA_DATA_KEY = "extra_data_key";

    public PollHandler handler;

    /**
     * 是否是前台服务
     */
    public boolean isForegroundService() {
        // True on API 26 and above, the level at which noDataNeedStopSelf posts a placeholder
        // foreground notification before stopping.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The poll handler exists only if openPoll() is true at creation; pollMessage and
        // onDestroy check it for null, so with polling off they do nothing.
        if (openPoll()) {
            handler = new PollHandler(this, this);
        }
        // Subclasses receive a null intent here, so open must handle null.
        open(null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        open(null);
    }

    /**
     * 事件通知失败即停止Service
     */
    public void onFailure() {
        noDataNeedStopSelf();
    }

    /**
     * 事件通知成功的事务处理
     *
     * @param notificationType 通知类型
     */
    public void onSuccess(String notificationType) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getStringExtra("notification_action");
            log("action:" + action + "_notificationType: Don't need");
            onAction(action, intent);
        }
        // START_STICKY asks the system to recreate the service after it is killed; a restart can
        // deliver a null intent, which the null check above skips.
        return START_STICKY;
    }

    /**
     * An action matching none of the four strings falls to default and is ignored.
     */
    public void onAction(String action, Intent intent) {
        switch (action) {
            case "notification_open":
                log("open");
                open(intent);
                // Polling services also request data immediately on open; pollMessage drops the
                // request while message 1 is already queued.
                if (openPoll()) {
                    pollMessage(true); //立即发送一动请求消息
                }
                break;
            case "notification_close":
                log("close");
                close(intent);
                break;
            case "notification_update":
                log("update");
                update(intent);
                break;
            case "wellatro.intent.action.ACTION_NOTIFICATION_CLICKED":
                log("click");
                click(intent);
                break;
            default:
                break;
        }
    }

    public void log(String message) {
        LogUtils.d(getTag(), TextUtils.isEmpty(message) ? "null" : message);
    }

    public String getTag() {
        return "notification_log";
    }

    /**
     * 数据为空，停止服务
     */
    public void noDataNeedStopSelf() {
        LogUtils.e(getTag(), "noDataNeedStopSelf");
        if (isForegroundService()) {//前台服务，一开启就会弹出一个空白的通知 做个假的发一个消息 在销毁掉前台
            // Uses a null channel id, so the factory falls back to the default channel. Texts are
            // empty and the id is -999999; stopForeground(true) removes this placeholder again
            // before stopSelf.
            Notification image = NotificationFactory.buildNotification(this, null, 0, "", "", "", false, null, null);
            startForeground(-999999, image);
            stopForeground(true);
        }
        stopSelf();
    }

    @Override
    public void updateData() {
        log("poll:updateData");
    }

    public boolean openPoll() {
        return false;
    }

    @Override
    public void pollMessage(boolean isUpdateNow) {
        // At most one poll message is pending at a time; if code 1 is already queued, the request
        // is dropped, even an immediate one.
        if (handler != null && !handler.hasMessages(1)) {
            log("poll:pollMessage:" + isUpdateNow);
            if (isUpdateNow) {
                handler.sendEmptyMessage(1);
            } else {
                log("poll:pollMessageAtTime:" + nextTime());
                // nextTime() is based on SystemClock.uptimeMillis, the clock
                // sendEmptyMessageAtTime expects, so time the device spends in deep sleep does not
                // count toward the delay.
                handler.sendEmptyMessageAtTime(1, nextTime());
            }
        }
    }

    public long nextTime() {
        // Eight hours: 1000 * 60 * 60 * 8 = 28,800,000 ms, which fits in int before being added to
        // the current uptime as a long.
        return 1000 * 60 * 60 * 8 + SystemClock.uptimeMillis();
    }//每隔8小时刷新一次

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy");
        // Clears any pending poll and drops the handler, so later pollMessage calls do nothing.
        if (handler != null) {
            handler.removeMessages(1);
            handler = null;
        }
    }

    public void resetPollMessage() {
        // Requires handler to be non-null, meaning openPoll() was true at creation. Removing the
        // queued message first lets pollMessage schedule a fresh eight-hour timer.
        if (handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        pollMessage(false);
    }

    public abstract void open(Intent intent);

    public abstract void close(Intent intent);

    public abstract void update(Intent intent);

    public abstract void click(Intent intent);

}
