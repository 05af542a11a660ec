/*
 * Shows a routing screen that gets a plugin loaded and then launched. It loads at once when the
 * plugin is already loaded, polls while it is preparing, quits when there is no network, and asks
 * first when the device is on mobile data that the user has not allowed. launchActivity puts the
 * plugin info and params into the intent that onCreate reads. Install broadcasts are caught by a
 * receiver registered in onCreate; they take effect at once while the screen is resumed, or are
 * replayed in onResume if they arrived while it was paused. A successful install launches the
 * plugin and finishes the screen, and a failed load event from EventBus also finishes it.
 */
package com.wellatro.news.plugin;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.PluginLaunchInfo;
import unnamed.PluginLoadEvent;
import unnamed.PluginManager;
import unnamed.NetworkUtil;
import unnamed.ToastUtil;
import unnamed.Subscribe;

// 插件包路由中转页
public class PluginRouteActivity extends AppCompatActivity {
    public static final String TAG = PluginRouteActivity.class.getSimpleName();

    /**
     * Written by launchActivity and read by onCreate, so both must use this same key.
     */
    private static String pluginInfoExtraKey = "plugin_info";

    private ProgressBar progressBar;
    private LinearLayout progressBarContainer;
    private LinearLayout infiniteProgressBarContainer;

    private PluginManager pluginManager;
    private PluginLaunchInfo pluginInfo;
    private Bundle params;

    /**
     * handler and retryTask are created only in the preparing branch of onCreate and stay null
     * otherwise, which is why onDestroy checks handler first.
     */
    private Handler handler;
    private RetryLoadRunnable retryTask;
    /**
     * Set in onDestroy so that a poll already dispatched returns without loading into a finished
     * screen.
     */
    private boolean destroyed;
    private boolean paused;
    /**
     * The latest install broadcast is kept so that onResume can apply a result that arrived while
     * the screen was paused.
     */
    private String lastActionType;
    private int lastResultCode;
    /**
     * Separates "no broadcast yet" from a real result, because lastResultCode starts at 0, the
     * same value as success.
     */
    private boolean resultReceived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plugin_route);
        resultReceived = false;

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBarContainer = (LinearLayout) findViewById(R.id.progressBarContrainer);
        infiniteProgressBarContainer = (LinearLayout) findViewById(R.id.infiniteProgressBarContainer);

        // 读取参数
        pluginInfo = getIntent().getParcelableExtra(pluginInfoExtraKey);
        params = getIntent().getBundleExtra("params");

        // 单例引用
        pluginManager = PluginManager.getInstance();

        // 注册全局广播接收者, 用于处理安装结果
        registerReceiver(pluginResultReceiver, new IntentFilter("com.jalrelia.wellatro.action_plugin_changed"));

        // 是否已加载
        if (pluginManager.isPluginLoaded(pluginInfo)) {
            // 已加载过, 直接启动
            infiniteProgressBarContainer.setVisibility(View.VISIBLE);
            progressBarContainer.setVisibility(View.GONE);
            pluginManager.loadPlugin(this, pluginInfo, progressBar, params);

        } else if (pluginManager.isPluginPreparing(pluginInfo)) {
            // 插件准备中, 显示无限进度条, 轮询启动
            infiniteProgressBarContainer.setVisibility(View.VISIBLE);
            progressBarContainer.setVisibility(View.GONE);
            handler = new Handler();
            retryTask = new RetryLoadRunnable();
            // Checks again every 2 seconds through RetryLoadRunnable until the plugin is loaded or
            // no longer preparing.
            handler.postDelayed(retryTask, 2000);
        } else {
            // 是否wifi环境
            boolean wifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType(HipuApplication.getApplication().getApplicationContext()));

            // 当前无网络, 直接提示退出
            if (!HipuApplication.getApplication().isNetworkAvailable()) {
                ToastUtil.showToast(getString(R.string.plugin_no_network), false);
                finish();
            }
            // 非wifi环境且不允许移动网络播放视频, 弹窗提示是否下载
            else if (!wifi && !HipuApplication.getApplication().mListenVideoEvenNoWifi) {
                progressBarContainer.setVisibility(View.VISIBLE);
                infiniteProgressBarContainer.setVisibility(View.GONE);

                showWifiConfirmDialog();
            }
            // 直接开始下载加载
            else {
                progressBarContainer.setVisibility(View.VISIBLE);
                infiniteProgressBarContainer.setVisibility(View.GONE);
                pluginManager.loadPlugin(this, pluginInfo, progressBar, params);
            }
        }

    }

    // 显示wifi下载确认弹窗
    private void showWifiConfirmDialog() {
        // Cancel dismisses the dialog and finishes the screen. Load starts the download with the
        // determinate bar and keeps the screen open to wait for the install broadcast.
        SimpleDialog dialog = new SimpleDialog.Builder()
                .setMessage(getString(R.string.plugin_wifi_alert)).setLeftText(getString(R.string.cancel)).setRightText(getString(R.string.plugin_load))
                .setListener(new SimpleDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        pluginManager.loadPlugin(PluginRouteActivity.this, pluginInfo, progressBar, params);
                        dialog.dismiss();
                    }
                }).create(this);

        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent ev) {
        // Only a failed PluginLoadEvent is acted on; the sticky copy is removed so that a later
        // register call in onResume does not deliver it again.
        if (ev != null && ev instanceof PluginLoadEvent) {
            if (!((PluginLoadEvent) ev).isSuccess()) {
                ToastUtil.showToast("加载失败，请重试", false);
                EventBus.getDefault().removeStickyEvent(ev);
                finish();
            }
        }
    }

    private final BroadcastReceiver pluginResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            lastActionType = intent.getStringExtra("type");
            intent.getStringExtra("id");
            intent.getStringExtra("version");
            lastResultCode = intent.getIntExtra("code", -1);
            resultReceived = true;

            // While paused, the result is only stored; onResume applies it.
            if (!paused) {
                handleInstallResult(lastResultCode);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared before the replay so that later broadcasts are handled at once; the replay does
        // nothing until a broadcast has arrived.
        paused = false;

        // 处理安装结果
        handleInstallResult(lastResultCode);

        // 注册EventBus监听, 监听加载失败事件
        EventBus.getDefault().register(this);
    }

    /**
     * Starts the route screen; the bundle goes in the "params" extra and is later passed on
     * unchanged to loadPlugin and launchPlugin.
     */
    public static void launchActivity(Context context, PluginLaunchInfo pluginInfo, Bundle params) {
        Intent intent = new Intent(context, PluginRouteActivity.class);
        intent.putExtra(pluginInfoExtraKey, pluginInfo);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        paused = true;

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(pluginResultReceiver);

        pluginManager.release();

        if (handler != null) {
            handler.removeCallbacks(retryTask);
        }
        destroyed = true;

        super.onDestroy();
    }

    // 安装成功后, 负责启动
    private void handleInstallResult(int resultCode) {
        // Without this guard, the first onResume would read the default code 0 as a successful
        // install.
        if (!resultReceived) return;

        // Only install results act here. Code 0 (installed) and 6 (same version already loaded)
        // both launch the plugin; any other install code finishes the screen without launching.
        if ("install".equals(lastActionType)) {
            if (resultCode == 0 || resultCode == 6) {
                pluginManager.launchPlugin(this, pluginInfo, params);
            }
            finish();
        }
    }

    // 轮询插件是否已加载
    class RetryLoadRunnable implements Runnable {
        @Override
        public void run() {
            if (destroyed) return;

            // Clears any queued copy so that at most one poll is pending at a time.
            handler.removeCallbacks(retryTask);

            // If the plugin is neither loaded nor preparing, polling stops and the indeterminate
            // bar stays on screen.
            if (PluginManager.getInstance().isPluginLoaded(pluginInfo)) {
                pluginManager.loadPlugin(PluginRouteActivity.this, pluginInfo, progressBar, params);
            } else if (PluginManager.getInstance().isPluginPreparing(pluginInfo)) {
                handler.postDelayed(retryTask, 2000);
            }
        }
    }
}
