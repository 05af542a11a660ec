/*
 * Keeps one process-wide reporter that submits a device-info report through OnlineReport when
 * connectivity changes, and then once an hour after each change. init stores the application
 * context and registers a network listener. Below API 21 this is a CONNECTIVITY_ACTION broadcast
 * receiver that calls reportReal(false) directly. From API 21 it is a ConnectivityManager callback
 * that reaches reportReal(false) through reportAntiDeviceInfo on a one-thread executor. Each
 * reportReal(false) submits a report and restarts an hourly schedule whose runs call
 * reportReal(true), so taskFuture and scheduleExecutor are shared by every path.
 */
package com.wellatro.news.deviceInfo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import com.wellatro.report.OnlineReport;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeviceInfoReportUtils {
    public Context context;
    public ExecutorService executor;
    public ConnectivityManager.NetworkCallback netWorkCallback;
    public ScheduledThreadPoolExecutor scheduleExecutor;
    public ScheduledFuture<?> taskFuture;
    public BroadcastReceiver receiver = null;

    private DeviceInfoReportUtils() {
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM makes that
     * initialization thread-safe, so exactly one instance is built without locking.
     */
    public static class Holder {
        @SuppressLint("StaticFieldLeak")
        public static final DeviceInfoReportUtils instance = new DeviceInfoReportUtils();
    }

    public static DeviceInfoReportUtils getInstance() {
        return Holder.instance;
    }

    public void init(Context context) {
        // The application context is kept rather than the caller's context, so the static
        // singleton does not hold on to an Activity.
        this.context = context.getApplicationContext();
        // Registration reads the context stored on the line above, so this order must stay.
        registerNetWorkCallback();
    }

    public final Runnable intervalTask = new Runnable() {
        @Override
        public void run() {
            reportReal(true);
        }
    };
    public final Runnable immediateTask = new Runnable() {
        @Override
        public void run() {
            reportReal(false);
        }
    };


    /**
     * Synchronized because the receiver, the executor thread and the scheduler thread can all call
     * this, and the cancel-then-reschedule of taskFuture must not interleave.
     */
    public final synchronized void reportReal(boolean interval) {
        new OnlineReport
                .Builder(45)
                .antiDeviceInfo(generateAntiDeviceInfo())
                .submit();
        if (!interval) { // 如果不是定时任务需要取消当前任务时间重新计时
            if (null != taskFuture) {
                // cancel(true) may interrupt an hourly run that is in progress.
                taskFuture.cancel(true);
            }
            if (null == scheduleExecutor) {
                scheduleExecutor = new ScheduledThreadPoolExecutor(1);
            }
            // The first periodic run comes one hour after scheduling, then every hour, so a change
            // at time t gives reports at t, t+1h, t+2h, and a later change restarts that count.
            taskFuture = scheduleExecutor.scheduleAtFixedRate(intervalTask, 1, 1, TimeUnit.HOURS);
        }
    }

    public final String generateAntiDeviceInfo() {
        return "";
    }

    public void reportAntiDeviceInfo() {
        // The executor is created lazily with one thread, so immediate reports run off the
        // caller's thread in submission order.
        if (null == executor) {
            executor = Executors.newFixedThreadPool(1);
        }
        executor.execute(immediateTask);
    }

    public final void registerNetWorkCallback() {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {// api<21，监听网络变化
            // Returns early if a receiver is already registered, so repeated init calls on old
            // devices do not register twice.
            if (receiver != null) {
                return;
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || intent.getAction() == null) {
                        return;
                    }
                    if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        // If either executor is missing, both are created fresh before reporting.
                        if (null == scheduleExecutor || null == executor) {
                            scheduleExecutor = new ScheduledThreadPoolExecutor(1);
                            executor = Executors.newFixedThreadPool(1);
                        }
                        reportReal(false);
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(receiver, filter);
            // Returning here keeps older devices from reaching the callback registration below.
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service, no listener is registered and no network-triggered report
        // happens.
        if (connectivityManager == null) {
            return;
        }

        // Always true at this point, because lower API levels returned earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            netWorkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties);
                    // The callback only hands the work to the executor, so the report is not built
                    // on the callback's thread.
                    reportAntiDeviceInfo();
                }
            };
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// api>=26，监听默认网络的变化
            connectivityManager.registerDefaultNetworkCallback(netWorkCallback);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {// api>=21,api<26,监听网络的变化
            // The request is built with no extra settings, and the callback is registered for
            // networks matching it.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), netWorkCallback);
        }
    }
}
