/*
 * Shows a web page inside a YdWebViewFragment and connects it to native upload handling through
 * the upload interfaces it implements. Callbacks such as reUploadInfo, deleteUploadFile,
 * startUpdate and updateResult change the shared PaikeUploadDataManager singleton and then push
 * its whole JSON state to the page through updateWebView. onCreate loads the page, starts a
 * network listener, creates the action helper and registers with EventBus; onDestroy clears upload
 * callbacks and undoes both registrations. Permission results for request codes 1 and 2 lead to
 * the image picker or the camera.
 */
package com.wellatro.news.paikeAuth;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.event.ui.InfoEvent;
import com.wellatro.news.paikeupload.data.PaikeUploadData;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadEnhance;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUI;
import com.wellatro.news.paikeupload.interfaceApi.IPaikeUploadUpate;
import com.wellatro.news.paikeupload.manager.PaikeUploadDataManager;
import com.wellatro.news.paikeupload.manager.PaikeUploadImageTaskManager;
import com.wellatro.news.paikeupload.manager.PaikeUploadVideoTaskManager;
import com.wellatro.news.paikeupload.ui.PaiKeUploadDialogFragment;
import com.wellatro.news.paikeupload.ui.PaikeActionHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.YdWebViewFragment;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.ui.GetRealAccountUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.ugc.upload.UgcVideoUploaderExtra;

import java.util.Objects;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PaikeAuthActivity extends HipuBaseAppCompatActivity implements IPaikeUploadUI, IPaikeUploadEnhance, IPaikeUploadUpate {

    private static final String TAG = "PaikeAuthActivity";

    private static final String PAIKE_AUTHOR = "https://atlas.newsapp.example/app/paike/paike-auth";
    /**
     * Passed to the image picker through getCurrentChooseSize, so each pick is limited to one
     * image.
     */
    public static final int MAX_CHOOSE = 1;

    private YdWebViewFragment mYdWebViewFragment;

    /**
     * A null context makes this return silently without starting anything.
     */
    public static void launch(Context context) {
        if(context == null) return;

        context.startActivity(new Intent(context, PaikeAuthActivity.class));
    }

    private PaikeActionHelper paikeActionHelper; //用于执行动作，如上传，删除图片
    /**
     * Static, so it is shared across instances and outlives the activity; it stays empty until the
     * first network callback, so no toast can appear before a type has been recorded.
     */
    private static String netWorkType = "";
    /**
     * Time of the last network toast, used to keep toasts at least 800 ms apart.
     */
    private static Long showNoWifiTipTime = 0L;
    /**
     * Set from the "index" field of selectMediaFiles params and handed to the helper after login;
     * it keeps its old value when the params are empty or invalid.
     */
    private String webIndex = ""; //记录是第几张图片

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paike_webview);
        initWidgets();
        webIndex = "";

        PaikeUploadDataManager.getInstance().initInfo(null);
        // One helper serves uploads, deletes, picking and camera capture; it is built with the
        // "idcard" type and the home info for "fdcm-ugc".
        paikeActionHelper = new PaikeActionHelper("idcard", UgcVideoUploaderExtra.getHomeInfo("fdcm-ugc"));
        // Must be matched by the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initWidgets() {
        // The cast assumes the layout's fragment is a YdWebViewFragment; later methods use this
        // field without a null check.
        mYdWebViewFragment = (YdWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.webview_fragment);
        mYdWebViewFragment.loadUrl(PAIKE_AUTHOR);
        ((TextView) findViewById(R.id.toolbar_title)).setText("拍客认证");
        findViewById(R.id.loading_bar).setVisibility(View.INVISIBLE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Chooses one of two drawable resource ids depending on night mode.
        toolbar.setNavigationIcon(getResources().getDrawable(NightModeConfig.getInstance().getNightMode() ? 2131233546 : 2131233545));





        NewNetworkUtil.registerNetworkStatus(this, new Runnable() {
            @Override
            public void run() {
                if(null != mYdWebViewFragment) {
                    // The check and the toast are posted to the UI thread.
                    PaikeAuthActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String newNetType = NewNetworkUtil.getNetworkType();
                            long currentTime = System.currentTimeMillis();
                            // A toast needs four things: a known new type, an earlier recorded
                            // type, a change between them, and more than 800 ms since the last
                            // toast. For example, WIFI to 4G after 1000 ms passes the check and
                            // shows the mobile-data prompt. 4G to WIFI also passes, but no prompt
                            // shows because the current type is WIFI.
                            if(!"unknown".equalsIgnoreCase(newNetType) && !TextUtils.isEmpty(netWorkType) &&!TextUtils.equals(newNetType, netWorkType) && currentTime - showNoWifiTipTime > 800) {
                                showNoWifiTipTime = currentTime;
                                String curNetStatus = NewNetworkUtil.getNetworkType().toUpperCase();
                                if(!TextUtils.equals(curNetStatus, "WIFI")) {
                                    CustomizedToastUtil.showPrompt("当前为非WiFi环境，请注意上传素材的流量消耗", false);
                                }
                            }
                            // The current type is always recorded, including "unknown", so the
                            // next change is compared against it.
                            netWorkType = NewNetworkUtil.getNetworkType();
                        }
                    });

                }
            }
        });
    }


    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.layout_custom_toolbar2;
    }

    @Override
    public boolean allowSwipeBack() {
        return false;
    }

    @Override
    public void selectMediaFiles(String params) {
        if(!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // optString gives an empty string when "index" is missing, which clears any
                // earlier index.
                webIndex = jsonObject.optString("index");
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }

        GetRealAccountUtils.checkAccount(this, NormalLoginPosition.PAIKE_UPLOAD, false, new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent intent) {
                PaikeAuthActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only shows a prompt; the upload dialog opens whether or not the check
                        // passes.
                        canUpload();   //如果不能上传则提示
                        PaiKeUploadDialogFragment fragment = PaiKeUploadDialogFragment.newInstance();
                        fragment.setHipuBaseActivity(PaikeAuthActivity.this);
                        fragment.show(getSupportFragmentManager(), null);
                        paikeActionHelper.setIndex(webIndex);
                    }
                });
            }

            @Override
            public void onLoginCancel() {
                CustomizedToastUtil.showPrompt("实名制失败,请稍后重试～", false);
            }
        });
    }

    @Override
    public void onCompletionOfPaiKePageLoading() {
    }

    private void canUpload() {
        // Only wifi and 4g pass this check; any other type, such as 3g, triggers the prompt. It
        // uses NetworkUtil, not the NewNetworkUtil used by the listener.
        if (!"wifi".equalsIgnoreCase(NetworkUtil.getNetworkType()) && !"4g".equalsIgnoreCase(NetworkUtil.getNetworkType())) {
            CustomizedToastUtil.showPrompt("请确保网络连接前提下上传素材～", false);
        }
    }


    @Override
    public void reUploadInfo(String jsonString) {
        PaikeUploadData uploadData = PaikeUploadDataManager.getInstance().getCurrentUploadData(jsonString);
        // An unknown entry is ignored. Only image entries are retried, with imageStatus set to 2,
        // but the page is refreshed for any entry that is found.
        if(null == uploadData ) return;
        if ("image".equals(uploadData.type)) {
            uploadData.imageStatus = 2;
            paikeActionHelper.upLoadImage(this, uploadData);
        }

        updateWebView();

    }

    @Override
    public void deleteUploadFile(String jsonString) {
        PaikeUploadData uploadData = PaikeUploadDataManager.getInstance().removeUploadData(jsonString);
        // The API delete and the page refresh happen only when the manager actually removed a
        // matching entry.
        if(uploadData != null) {
            paikeActionHelper.deleteUrlFromApi(uploadData);
            updateWebView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoEvent event) {
        // Any InfoEvent reruns onResume, which resumes the WebView when the fragment has a view.
        onResume();
    }

    @Override
    public void updateProgress(PaikeUploadData paikeUploadData) {
    }

    @PermissionSuccess(requestCode = 1)
    public void selectImageSuccess() {
        paikeActionHelper.selectImage(this, getCurrentChooseSize());
    }

    @PermissionFail(requestCode = 1)
    public void selectImageFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }

    @PermissionSuccess(requestCode = 2)
    public void takeImageSuccess() {
        // Checks the camera permission again and falls back to the permission dialog if it is
        // missing.
        if (!PermissionUtil.hasCameraPermission()) {
            takeImageFailed();
            return;
        }
        paikeActionHelper.takePic(this);
    }

    @PermissionFail(requestCode = 2)
    public void takeImageFailed() {
        PermissionUtil.showRequestPermissionDialog(this);
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of letting the fragment handle back navigation.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mYdWebViewFragment != null && mYdWebViewFragment.getView() != null) {
            // requireNonNull throws if the fragment has a view but returns no WebView.
            Objects.requireNonNull(mYdWebViewFragment.getWebView()).onResume();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the task managers' callbacks so finished uploads no longer report to this
        // destroyed activity.
        PaikeUploadImageTaskManager.getInstance().clearAllCallback();
        PaikeUploadVideoTaskManager.getInstance().clearAllCallback();
        NewNetworkUtil.unregisterNetworkStatus();
        EventBus.getDefault().unregister(this);//消除注册
    }

    @Override
    public boolean startUpdate(PaikeUploadData paikeUploadData) {
        // Returns the manager's result and refreshes the page only when the entry was added.
        boolean isSuccess = PaikeUploadDataManager.getInstance().addPaikeUploadData(paikeUploadData);
        if(isSuccess) {
            updateWebView();
        }
        return isSuccess;
    }

    @Override
    public void updateResult(PaikeUploadData paikeUploadData) {
        boolean isSuccess = PaikeUploadDataManager.getInstance().updateUploadData(paikeUploadData);
        if(isSuccess) {
            updateWebView();
        }
    }

    /**
     * Sends the manager's whole state, not just the changed entry, to the page on the UI thread.
     */
    private void updateWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String result = PaikeUploadDataManager.getInstance().getJsonString();
                LogUtils.v(TAG, "result=" + result);
                // The JSON is inserted as-is, so "[...]" becomes
                // "javascript:window.wellatro.paikeUploadProgress([...]);void(0);". The trailing
                // void(0) stops the javascript: URL from replacing the page with a return value.
                result = "javascript:window.wellatro.paikeUploadProgress("+result+");void(0);";
                mYdWebViewFragment.runJavaScriptAfterPageLoaded(result);
            }
        });
    }

    private int getCurrentChooseSize() {
        // Always MAX_CHOOSE, which is 1.
        return MAX_CHOOSE;
    }


    @Override
    public boolean needShowUploadVideo() {
        // Tells the upload UI not to offer video upload here.
        return false;
    }

    @Override
    public void saveUploadInfo(boolean updateResult, String callbackId) {

    }



}
