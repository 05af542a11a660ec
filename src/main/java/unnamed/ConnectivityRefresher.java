/*
 * Watches network changes and, on each one, submits a report and restarts an hourly task that
 * submits the same report. Below API 21 a CONNECTIVITY_ACTION broadcast receiver calls
 * schedule(false) on the receiving thread. From API 21 a NetworkCallback's link-property changes
 * hand immediateTask to a single-thread executor. init must run first, since registration reads
 * the stored context. schedule is synchronized, so calls from the receiver, the executor and the
 * scheduler thread run one at a time while they swap refreshFuture.
 */
package unnamed;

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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ConnectivityRefresher {

    public ConnectivityRefresher() {

    }

    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ConnectivityRefresher INSTANCE = new ConnectivityRefresher();
    }

    public static ConnectivityRefresher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ScheduledThreadPoolExecutor scheduler;
    public ExecutorService executor;
    public ScheduledFuture<?> refreshFuture;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * The periodic task calls schedule(true), which reports but leaves the current future alone,
     * so each hourly run does not reset its own schedule.
     */
    public final Runnable hourlyTask = new Runnable() {
        @Override
        public void run() {
            schedule(true);
        }
    };

    /**
     * Runs schedule(false), which reports and then replaces the periodic schedule with a fresh
     * one.
     */
    public final Runnable immediateTask = new Runnable() {
        @Override
        public void run() {
            schedule(false);
        }
    };

    public Context context;

    public void init(Context context) {
        // The application context is kept so this long-lived singleton holds no reference to a
        // shorter-lived Activity or Service context.
        this.context = context.getApplicationContext();
        registerConnectivityListener();
    }

    public final void registerConnectivityListener() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < Build.VERSION_CODES.LOLLIPOP) {
            //api <21走CONNECTIVITY_CHANGE广播监听网络环境变换
            if (connectivityReceiver != null) {
                // Stops a second receiver being registered if init runs again on these API levels.
                return;
            }
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) {
                        return;
                    }

                    String action = intent.getAction();
                    if (action == null) {
                        return;
                    }

                    if (action.equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)) {
                        // Both pools are created lazily on the first broadcast; this path calls
                        // schedule directly rather than through the executor.
                        if (scheduler == null || executor == null) {
                            scheduler = new ScheduledThreadPoolExecutor(1);
                            executor = Executors.newFixedThreadPool(1);
                        }
                        schedule(false);
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            context.registerReceiver(connectivityReceiver, filter);
        } else {
            //api>=21使用ConnectivityManager
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //如果版本在5.0以上
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
                        super.onLinkPropertiesChanged(network, linkProperties);
                        ConnectivityRefresher.this.onNetworkChanged();
                    }
                };
            }

            // From API 26 the callback follows the default network; on API 21 to 25 it is
            // registered with a request built with no added criteria.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //如果设备版本在O以上，使用ConnectivityManager.NetworkCallback
                manager.registerDefaultNetworkCallback(networkCallback);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkRequest.Builder networkRequestBuilder = new NetworkRequest.Builder();
                manager.registerNetworkCallback(networkRequestBuilder.build(), networkCallback);
            }
        }
    }

    public BroadcastReceiver connectivityReceiver = null;

    /**
     * Moves the work off the ConnectivityManager callback thread onto a lazily created
     * single-thread executor, so changes are handled one after another in order.
     */
    public void onNetworkChanged() {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(1);
        }
        executor.execute(immediateTask);
    }

    /**
     * Every call submits report type 45; only delay=false cancels the running periodic future
     * (interrupting it if it is running) and starts a new one that first fires one hour later and
     * then hourly. Example: a change at 10:00 gives reports at 10:00, 11:00 and 12:00; another
     * change at 10:30 gives 10:30, 11:30, 12:30.
     */
    public final synchronized void schedule(boolean delay) {
        new com.wellatro.report.OnlineReport.Builder(45).antiDeviceInfo(getLogPrefix()).submit();

        if (!delay) {
            if (refreshFuture != null) {
                refreshFuture.cancel(true);
            }
            if (scheduler == null) {
                scheduler = new ScheduledThreadPoolExecutor(1);
            }
            refreshFuture = scheduler.scheduleAtFixedRate(
                    hourlyTask, 1L, 1L, TimeUnit.HOURS);
        }

    }

    public final String getLogPrefix() {

        return "";
    }

}
