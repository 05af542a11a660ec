/*
 * Hosts the upload web page in a web view fragment and connects it to native media picking,
 * uploading and storage. Callbacks such as selectMediaFiles, reUploadInfo and deleteUploadFile
 * change the upload list held by the PaikeUploadDataManager singleton, and each accepted change is
 * pushed back to the page as JSON by updateWebView. Upload work goes through paikeActionHelper,
 * whose progress comes back through startUpdate, updateProgress and updateResult. The
 * webLoadingFinish flag stays false until the page reports that it has loaded, and until then the
 * toolbar button and the back key do not call into JavaScript. Permission results arrive through
 * annotated methods keyed by request code, and onDestroy clears the singleton callbacks and
 * registrations made in onCreate.
 */
package com.wellatro.news.paikeupload.ui;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.event.ui.InfoEvent;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadEnhance;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUI;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUpate;
import com.wellatro.news.paikeupload.manager.PaikeUploadDataManager;
import com.wellatro.news.paikeupload.manager.PaikeUploadImageTaskManager;
import com.wellatro.news.paikeupload.manager.PaikeUploadVideoTaskManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.GetOverSeasInfoNetRequest;
import com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api.OverSeasInfo;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.ui.GetRealAccountUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaiKeUploadActivity extends HipuBaseAppCompatActivity implements IPaikeUploadUI, IPaikeUploadEnhance,
        IPaikeUploadUpate {
    private static final String PAIKE_UPLOAD = "https://h5.portal.example/app/paike/paike-upload";
    private static final String PAIKE_UPLOAD_A3 = "https://h5.portal.example/app/paike/paike-upload";
    /**
     * Fallback limit, used when selectMediaFiles gets no parameters or cannot parse them.
     */
    private static final int MAX_CHOOSE = 6;

    private static final String TAG = "PaiKeUploadActivity";
    private YdWebViewFragment mYdWebViewFragment;
    private YdFrameLayout loadingLayout;

    private int maxCount = 0;//当前允许选择的最大数目
    private int remainCount = 0;//可选最大数-已上传


    /**
     * 网络状态变化的时候才提示
     */
    private static String netWorkType = "";
    /**
     * 最后一次弹出提示框的时间
     */
    private static Long showNoWifiTipTime = 0L;


    /**
     * Built in initWidgets before the page loads; every upload, delete and permission callback
     * uses it without a null check.
     */
    private PaikeActionHelper paikeActionHelper;

    /**
     * A null context is ignored, and no extras are passed to the activity.
     */
    public static void launch(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PaiKeUploadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the keyboard workaround runs, because the workaround reads
        // the first child of the content frame.
        setContentView(R.layout.paike_upload_layout);
        AndroidBug5497Workaround.assistActivity(this);
        initWidgets();
        // Restores the upload list that saveUploadInfo stored in GlobalConfig.
        PaikeUploadDataManager.getInstance().initInfo(GlobalConfig.getInstance().getPaikeUploadInfo());
        webLoadingFinish = false;
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Each InfoEvent replays onResume, which resumes the web view again.
        onResume();
    }

    private void initWidgets() {
        mYdWebViewFragment = (YdWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.web_fragment);
        loadingLayout = (YdFrameLayout) findViewById(R.id.paike_loading_progress);
        loadingLayout.setVisibility(View.VISIBLE);
        TextView headTitle = (TextView) findViewById(R.id.headline_title);
        YdTextView rightTextView = (YdTextView) findViewById(R.id.toolbar_right_btn);
        rightTextView.setTextSize(14);
        headTitle.setText(getResources().getString(R.string.paike_upload_title));
        rightTextView.setText(getResources().getString(R.string.paike_upload_right_btn_text));
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // JavaScript is only run after the page has reported that it has loaded; before
                // that, the user gets a toast instead.
                if (webLoadingFinish) {
                    mYdWebViewFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.openPaikeAgreementsPage();");
                } else {
                    ToastUtils.showLong(ContextUtil.getApplicationContext(), "请确保网络连接前提下查看哦～");
                }
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.headline_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(getResources().getDrawable(NightModeConfig.getInstance().getNightMode() ? R.drawable.btn_back_defaultskin_dark : R.drawable.btn_back_defaultskin));
        // The callback hops to the UI thread before it shows prompts or updates the static fields.
        NewNetworkUtil.registerNetworkStatus(this, new Runnable() {
            @Override
            public void run() {
                if (null != mYdWebViewFragment) {
                    PaiKeUploadActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String newType = NewNetworkUtil.getNetworkType();
                            long time = System.currentTimeMillis();
                            // A tip needs a known new type and a recorded old type that differs
                            // from it, so the first callback after start, when netWorkType is
                            // still empty, only records the type.
                            if (!"unknown".equalsIgnoreCase(newType) && !TextUtils.isEmpty(netWorkType) && !TextUtils.equals(newType, netWorkType)) {
                                //网络状态变化的时候才提示,避免多次回调，提示多次
                                if (time - showNoWifiTipTime > 2 * 400) {
                                    showNoWifiTipTime = time;
                                    // The type is read again and upper-cased, so any casing of
                                    // "wifi" counts as WiFi.
                                    if (!TextUtils.equals(NewNetworkUtil.getNetworkType().toUpperCase(), "WIFI")) {
                                        CustomizedToastUtil.showPrompt("当前为非WiFi环境，请注意上传素材的流量消耗", false);
                                    }
                                }
                            }
                            // Runs on every callback, even when no tip was shown, so the next
                            // comparison uses the latest type.
                            netWorkType = NewNetworkUtil.getNetworkType();
                        }
                    });
                }
            }
        });
        // Built from a freshly constructed OverSeasInfo rather than fetched data, and the loading
        // view shown in this method is hidden again right away.
        paikeActionHelper = new PaikeActionHelper("feidian", getExtra(new OverSeasInfo()));
        loadingLayout.setVisibility(View.GONE);
        String url;
        if (CommonBusinessModule.getInstance().isDebugServer()) {
            url = PAIKE_UPLOAD;
        } else {
            url = PAIKE_UPLOAD;
        }
        mYdWebViewFragment.loadUrl(url);

    }

    /**
     * Success rebuilds the helper from the fetched info; failure rebuilds it from a new
     * OverSeasInfo. Both paths then hide the loading view and load the page.
     */
    private void requestOverSeasInfo() {
        new GetOverSeasInfoNetRequest().getOverSeasInfo().subscribe(new ApiListenerWrapper<OverSeasInfo>() {
            @Override
            public void onSuccess(OverSeasInfo data) {
                super.onSuccess(data);
                paikeActionHelper = new PaikeActionHelper("feidian", getExtra(data));
                loadingLayout.setVisibility(View.GONE);
                String url;
                if (CommonBusinessModule.getInstance().isDebugServer()) {
                    url = PAIKE_UPLOAD;
                } else {
                    url = PAIKE_UPLOAD;
                }
                mYdWebViewFragment.loadUrl(url);
            }

            @Override
            public void onFail(Throwable e) {
                super.onFail(e);
                paikeActionHelper = new PaikeActionHelper("feidian", getExtra(new OverSeasInfo()));
                loadingLayout.setVisibility(View.GONE);
                String url;
                if (CommonBusinessModule.getInstance().isDebugServer()) {
                    url = PAIKE_UPLOAD;
                } else {
                    url = PAIKE_UPLOAD;
                }
                mYdWebViewFragment.loadUrl(url);
            }
        });
    }

    /**
     * A null info is treated as a default one. Home upload settings are used unless isOverSeas is
     * true, and the overseas flag is always copied onto the result.
     */
    private UgcVideoUploaderExtra getExtra(OverSeasInfo info) {
        if (info == null) {
            info = new OverSeasInfo();
        }
        UgcVideoUploaderExtra extra = UgcVideoUploaderExtra.getHomeInfo("fdcm-ugc");
        if (info.isOverSeas()) {
            extra = UgcVideoUploaderExtra.getOverSeaInfo("fdcm-ugc");
        }
        extra.setOverSea(info.getOverseas());
        return extra;
    }

    /**
     * Set only by onCompletionOfPaiKePageLoading and reset in onCreate.
     */
    private boolean webLoadingFinish;

    @Override
    public void onCompletionOfPaiKePageLoading() {
        webLoadingFinish = true;
    }

    @Override
    public void selectMediaFiles(String params) {
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject paramsJson = new JSONObject(params);
                // optInt yields 0 for a missing key, so parameters without maxCount make
                // hasChooseEnough true as soon as the list holds zero or more items.
                maxCount = paramsJson.optInt("maxCount");
                remainCount = paramsJson.optInt("remainCount");
            } catch (Exception e) {
                // On a parse error or empty parameters, the limit falls back to 6; for example,
                // with 4 uploads already in the list, remainCount becomes 2.
                maxCount = MAX_CHOOSE;
                remainCount = MAX_CHOOSE - PaikeUploadDataManager.getInstance().getUploadSize();
                LogUtils.printStackTrace(e);
            }
        } else {
            maxCount = MAX_CHOOSE;
            remainCount = MAX_CHOOSE - PaikeUploadDataManager.getInstance().getUploadSize();
        }
        // The chooser dialog opens only after the account check succeeds, and it runs on the UI
        // thread.
        GetRealAccountUtils.checkAccount(this, NormalLoginPosition.PAIKE_UPLOAD, true, new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent data) {
                PaiKeUploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hasChooseEnough()) {
                            CustomizedToastUtil.showPrompt("已经超过最大上传数了～", false);
                            return;
                        }
                        // Only warns; the dialog still opens on any network type.
                        canUpload();
                        PaiKeUploadDialogFragment paikeUploadDialogFragment = PaiKeUploadDialogFragment.newInstance();
                        paikeUploadDialogFragment.setHipuBaseActivity(PaiKeUploadActivity.this);
                        paikeUploadDialogFragment.show(getSupportFragmentManager(), null);
                    }
                });
            }

            @Override
            public void onLoginCancel() {
                CustomizedToastUtil.showPrompt("实名制失败,请稍后重试～", false);
            }
        });
    }

    private void canUpload() {
        // Any type other than wifi or 4g, for example 3g, triggers the warning.
        if (!"wifi".equalsIgnoreCase(NetworkUtil.getNetworkType()) && !"4g".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
            CustomizedToastUtil.showPrompt("请确保网络连接前提下上传素材～", false);
        }
    }

    /**
     * True once the list size reaches maxCount; for example, with maxCount 6 and 6 items, no more
     * can be chosen.
     */
    private boolean hasChooseEnough() {
        int size = PaikeUploadDataManager.getInstance().getUploadSize();
        if (size >= maxCount) {
            return true;
        }
        return false;
    }

    @Override
    public void reUploadInfo(String url) {
        // An unknown url returns without refreshing the page. An entry whose type is neither video
        // nor image is not re-uploaded, but the page is still refreshed.
        PaikeUploadData currentUploadData = PaikeUploadDataManager.getInstance().getCurrentUploadData(url);
        if (currentUploadData == null) {
            return;
        }
        if ("video".equals(currentUploadData.type)) {
            paikeActionHelper.uploadVideo(this, currentUploadData);
        } else if ("image".equals(currentUploadData.type)) {
            paikeActionHelper.upLoadImage(this, currentUploadData);
        }
        updateWebView();
    }

    @Override
    public void deleteUploadFile(String url) {
        // The server-side delete and the page refresh happen only when an entry was actually
        // removed.
        PaikeUploadData data = PaikeUploadDataManager.getInstance().removeUploadData(url);
        if (data != null) {
            paikeActionHelper.deleteUrlFromApi(data);
            updateWebView();
        }
    }

    @Override
    public void saveUploadInfo(boolean isDoneBack, String url) {
        // The manager builds the string to store; onCreate reads it back through initInfo.
        String result = PaikeUploadDataManager.getInstance().getSaveUploadInfoAndDeleteInfo(isDoneBack, url);
        GlobalConfig.getInstance().setPaikeUploadInfo(result);
    }

    /**
     * Permission result for request code 5; the helper receives the remaining count as the upper
     * limit for picked items.
     */
    @PermissionSuccess(requestCode = 5)
    public void selectImageAndVideoSuccess() {
        //去选择视频和图片
        paikeActionHelper.selectImageAndVideo(this, getCurrentChooseSize());
    }

    private int getCurrentChooseSize() {
        // Clamps a negative remainder to zero; for example, a remainCount of -1 passes 0.
        return Math.max(0, remainCount);
    }

    @PermissionFail(requestCode = 5)
    public void selectImageAndVideoFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }


    /**
     * Even after permission is granted, the camera permission is checked again, and a missing one
     * goes to the failure path.
     */
    @PermissionSuccess(requestCode = 2)
    public void takeImageSuccess() {
        boolean hasCameraPermission = PermissionUtil.hasCameraPermission();
        if (!hasCameraPermission) {
            takeImageFailed();
        } else {
            //去拍照
            paikeActionHelper.takePic(this);
        }
    }

    @PermissionFail(requestCode = 2)
    public void takeImageFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }


    @PermissionSuccess(requestCode = 3)
    public void selectVideoSuccess() {
        // Only one video can be picked here, whatever remainCount holds.
        paikeActionHelper.selectVideo(this, 1);
    }

    @PermissionFail(requestCode = 3)
    public void selectVideoFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }


    /**
     * The camera permission is checked again here, as in takeImageSuccess.
     */
    @PermissionSuccess(requestCode = 4)
    public void takeVideoSuccess() {
        boolean hasCameraPermission = PermissionUtil.hasCameraPermission();
        if (!hasCameraPermission) {
            takeVideoFailed();
        } else {
            //点击实时录制逻辑
            paikeActionHelper.takeVideo(this);
        }
    }

    @PermissionFail(requestCode = 4)
    public void takeVideoFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }


    @Override
    public boolean showMixedImageAndVideo() {
        return true;
    }

    @Override
    public boolean needShowUploadVideo() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Once the page has loaded, back does not finish the activity; the page's close handler is
        // called instead. Before load, the activity finishes directly.
        if(webLoadingFinish){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mYdWebViewFragment.runJavaScriptAfterPageLoaded("javascript:window.wellatro.onCloseOfPaiKePage();");
                }
            });
        }else{
            finish();
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.activity_paike_upload_toolbar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view is only touched when the fragment exists and has created its view.
        if (mYdWebViewFragment != null && mYdWebViewFragment.getView() != null) {
            mYdWebViewFragment.getWebView().onResume();
        }
    }

    /**
     * Wrapped in runOnUiThread so that callers on any thread can use it. void(0) makes the
     * javascript: URL evaluate to undefined, so the page is not replaced by the expression's
     * result.
     */
    private void updateWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String result = PaikeUploadDataManager.getInstance().getJsonString();
                LogUtils.v(TAG, "result=" + result);
                String url = "javascript:window.wellatro.paikeUploadProgress(" + result + ");void(0);";
                mYdWebViewFragment.runJavaScriptAfterPageLoaded(url);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除全部实现接口
        PaikeUploadImageTaskManager.getInstance().clearAllCallback();
        PaikeUploadVideoTaskManager.getInstance().clearAllCallback();
        VideoUploaderWrapper.Companion.getInstance().clearAllTask();
        NewNetworkUtil.unregisterNetworkStatus();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 33059 and RESULT_OK are handled. A missing intent, a
        // missing bundle or missing delete_data ends handling silently.
        if (requestCode == 33059 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            PaikePreViewData paikePreViewData = bundle.getParcelable("delete_data");
            if (paikePreViewData != null) {
                //需要同步删除数据
                PaikeUploadData deleteData = PaikeUploadDataManager.getInstance().removeUploadDataFromTypeAndUrl(paikePreViewData.type, paikePreViewData.url);
                if (deleteData != null) {
                    paikeActionHelper.deleteUrlFromApi(deleteData);
                    updateWebView();
                }
            }
        }

    }

    @Override
    public boolean startUpdate(PaikeUploadData uploadData) {
        //增加数据源,然后刷新结果
        boolean result = PaikeUploadDataManager.getInstance().addPaikeUploadData(uploadData);
        if (result) {
            updateWebView();
        }
        return result;
    }

    @Override
    public void updateProgress(PaikeUploadData uploadData) {
        // The page is refreshed only when the manager reports that it applied the update.
        if (PaikeUploadDataManager.getInstance().updateUploadData(uploadData)) {
            updateWebView();//刷新结果
        }
    }

    @Override
    public void updateResult(PaikeUploadData uploadData) {
        // Follows the same path as updateProgress, for the final result of an upload.
        if (PaikeUploadDataManager.getInstance().updateUploadData(uploadData)) {
            updateWebView();//刷新结果
        }
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }
}
