package com.wellatro.news.ui.content.web;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.wellatro.apidatasource.api.jili.response.FindMeExplainShareCodeResponse;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.WebViewAPITask;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.excitationv2.CustomContentActivity;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.InsightPopupWindowManager;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;
import com.wellatro.news.ui.widgets.dialog.PushOneDialog;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.permissionUtils.PermissionListenerAdapter;
import com.wellatro.report.OnlineReport;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;
import com.wellatro.yddownload.download.YDDownloadSimpleListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class EnhancedJsInterface extends JsBasedInterface {
    public YdLoadingDialog dialog;

    @JavascriptInterface
    public void bindPhoneToAccount(final String from) {
        Activity activity = mWebViewContext.activity;
        if (activity == null) {
            return;
        }
        MobileBindActivity.launchWithListener(activity, true, new OnBindStateListener() {
            @Override
            public void onBindSuccess() {
                Activity activity = mWebViewContext.activity;
                if (activity instanceof HipuWebViewActivity) {
                    APIExecutor.Get_User_Info(new APIExecutor.Callback() {
                        @Override
                        public void onSuccess(int event) {
                            ((HipuWebViewActivity) mWebViewContext.activity).bindPhoneToAccountSuccessCompletion();
                        }

                        @Override
                        public void onFailure(int errorCode) {

                        }
                    });

                    if ("withdraw".equals(from)) {
                        return;
                    }

                    closePage();

                    FindMeExplainShareCodeResponse.Result resut = ExcitationFlags.getInstances().getResult();
                    StringBuilder urlBuilder = new StringBuilder(UpdateFlagsUtil.getInstance().getRpListUrl(ExcitationFlags.getInstances().isFromAssistance()));
                    try {
                        urlBuilder.append("&name=").append(resut.from_user_list.nickname)
                                .append("&avator=").append(resut.from_user_list.profile)
                                .append("&userId=").append(resut.userid)
                                .append("&activityId=").append(resut.activity_id)
                                .append("&isNew=").append(resut.is_news)
                                .append("&playCode=").append(resut.play_code)
                                .append("&word=").append(resut.word);
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                                .url(urlBuilder.toString())
                                .toolbarType("excitation")
                                .fullScreenBackBtnGone(true)
                                .title(""));
                        ExcitationFlags.getInstances().setResult(null);
                    } catch (Exception ignored) {
                    }
                } else if (activity instanceof NavibarHomeActivity) {
                    ((NavibarHomeActivity) activity).closeDialog();
                    ((NavibarHomeActivity) mWebViewContext.activity).bindPhoneToAccountSuccessCompletion();
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                            .url(UpdateFlagsUtil.getInstance().getRpListUrl(false))
                            .toolbarType("excitation")
                            .fullScreenBackBtnGone(true)
                            .title(""));
                }
            }

            @Override
            public void onBindCancel() {
                ExcitationFlags.getInstances().setResult(null);
            }
        });
    }

    @JavascriptInterface
    public void isShowingCloseButtonAroundTopRight(boolean show) {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) activity).setRRCloseBtnVisible(show);
        }
    }

    @JavascriptInterface
    public void previewImages(String[] images, int index, Object shareParams) {
        if (images == null || images.length == 0) {
            return;
        }
        mWebViewContext.activity.runOnUiThread(() -> {
            ArrayList<PreviewData> previewDataList = new ArrayList<>();
            for (String image : images) {
                previewDataList.add(new PreviewData(image, null));
            }
            JikeCard card = new JikeCard();
            Intent intent = new Intent(mWebViewContext.activity, SlideViewDuanneirongActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("previewDataList", previewDataList);
            bundle.putSerializable("card", card);
            bundle.putInt("position", index);
            bundle.putInt("image_type", 1);
            intent.putExtra("bundle", bundle);
            mWebViewContext.activity.startActivity(intent);
        });
    }

    @JavascriptInterface
    public void subscribePushTask() {
        mWebViewContext.activity.runOnUiThread(() -> {
            Intent intent = new Intent(mWebViewContext.activity, CustomContentActivity.class);
            mWebViewContext.activity.startActivityForResult(intent, 8);
        });
    }

    @JavascriptInterface
    public void worldCupCountryFlag(int flag){
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) activity).setWorldCupFlag(flag);
        }
    }

    @JavascriptInterface
    public void getPushState() {
        if (PushHelper.getInstance().isPushEnabled()) {
            mWebViewContext.activity.runOnUiThread(() -> mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getPopUpNotification(1);void(0);"));
        } else {
            mWebViewContext.activity.runOnUiThread(() ->
                    new PushOneDialog.PushOneDialogBuilder().setPushOneClickListener(new PushOneDialog.PushOneClickListener() {
                        @Override
                        public void onBtnOpenClick(PushOneDialog dialog) {
                            mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getPopUpNotification(1);void(0);");
                            PushHelper.getInstance().setPushEnabled(true);
                            UserConfig.getInstance().setEnablePush(true);
                            PushHelper.getInstance().setPushNotification(true);

                            OnlineUserActionReport report = new OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .widgetName("push_android_authority_2")
                                    .widgetChoose("open_push_authority")
                                    .build();
                            new OnlineReport.Builder(17).OnlineUserActionReport(report).submit();

                            dialog.dismiss();
                        }

                        @Override
                        public void onBtnCloseClick(PushOneDialog dialog) {
                            mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.getPopUpNotification(0);void(0);");
                            OnlineUserActionReport report = new OnlineReport.UserActionReportBuilder()
                                    .action(3)
                                    .widgetName("push_android_authority_2")
                                    .widgetChoose("close")
                                    .build();
                            new OnlineReport.Builder(17).OnlineUserActionReport(report).submit();
                            dialog.dismiss();
                        }
                    })
                            .setPushOpenTitle1(mWebViewContext.activity.getResources().getString(2131887346))
                            .createDialog(mWebViewContext.activity).show()
            );
        }
    }


    @JavascriptInterface
    public void changeSystemStatusbarColor(final boolean needChange) {
        if (mWebViewContext.activity != null) {
            try {
                mWebViewContext.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (needChange) {
                            SystemBarUtils.setStatusBarTextColorWhite(mWebViewContext.activity);
                        } else {
                            SystemBarUtils.setStatusBarTextColorBlack(mWebViewContext.activity);
                        }
                    }
                });

            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    @JavascriptInterface
    public void insightSubscribe(final int suc, final int id) {

        InsightChannelManager.INSTANCE.getSubscribe(String.valueOf(id),suc,"detail_page")
                .subscribe(new ApiListenerWrapper<Boolean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        if(data) {
                            mWebViewContext.webView.runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_SetSubscribeState(1);void(0);");
                            EventBus.getDefault().post(new InsightSubscribeEvent(1, id));
                        }
                    }

                    @Override
                    public void onFail(Throwable error) {
                        String msg = "操作失败";
                        if(error != null && !TextUtils.isEmpty(error.getMessage())){
                            msg = error.getMessage();
                        }
                        CustomizedToastUtil.showPromptWithoutImage(msg);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    @JavascriptInterface
    public void openDongxiTip() {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity && !activity.isFinishing()) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String type = mWebViewContext.card == null ? "" : mWebViewContext.card.cType;
                    try {
                        InsightPopupWindowManager.Companion.getInsightPopupWindowManager().show(mWebViewContext.activity,
                                mWebViewContext.activity.getWindow().getDecorView(), type, 6091);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void downloadMediaFiles(String urlData) {
        if (!checkAccessRight("downloadMediaFiles")){
            return;
        }

        if(TextUtils.isEmpty(urlData)){
            return;
        }
        mWebViewContext.activity.runOnUiThread(() ->
                ((HipuBaseAppCompatActivity) mWebViewContext.activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) mWebViewContext.activity, "存储权限弹窗说明",
                        ((HipuBaseAppCompatActivity) mWebViewContext.activity).getPicNecessaryPermissionTip(),
                        getReadPermission(), new PermissionListenerAdapter() {
                            @Override
                            public void onGranted() {
                                if (urlData.startsWith("https://") || urlData.startsWith("http://")) {
                                    ThreadUtils.post2Logic(new Runnable() {
                                        @Override
                                        public void run() {
                                            int point = urlData.lastIndexOf('.');
                                            // 可能不要后缀，这里会带来fbd4这样的后缀
                                            final String ext = urlData.length() - point > 4 ? ""
                                                    : urlData.substring(point);
                                            YDDownloadManager.Companion.getInstance().addTask(new DownloadEntityBuilder()
                                                    .setUrl(urlData)
                                                    .setName(FileUtil.getSaveName(ext))
                                                    .absolutePath(true)
                                                    .build(), new YDDownloadSimpleListener() {
                                                @Override
                                                public void onFinish(@NonNull String url, @NotNull File file) {
                                                    if (TextUtils.isEmpty(ext)) {
                                                        try {
                                                            // 尝试对后缀修正
                                                            File newPath = new File(file.getPath() + "." +
                                                                    FileUtil.getFileType(file.getPath()));
                                                            if (file.renameTo(newPath)) {
                                                                file = newPath;
                                                            }
                                                        } catch (IOException e) {
                                                            LogUtils.printStackTrace(e);
                                                        }
                                                    }
                                                    CustomizedToastUtil.showPrompt(mWebViewContext.activity.getString(2131887682, file.getPath()), true);
                                                    mWebViewContext.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                                                }

                                                @Override
                                                public void onError(@NonNull String url, @Nullable String message) {
                                                    CustomizedToastUtil.showPrompt(2131887681, false);
                                                }
                                            });
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                CustomizedToastUtil.showPrompt(2131888262, false);
                            }
                        }));
    }

    @JavascriptInterface
    public void getCameraPermissions() {
        if (!checkAccessRight()) {
            return;
        }
        mWebViewContext.activity.runOnUiThread(() ->
                ((HipuBaseAppCompatActivity) mWebViewContext.activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) mWebViewContext.activity, "相机权限弹窗说明",
                        ((HipuBaseAppCompatActivity) mWebViewContext.activity).getVideoNecessaryPermissionTip(),
                        getCameraPermission(), new PermissionListenerAdapter() {
                            @Override
                            public void onGranted() {
                                mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_cameraPermissionsCallBack(true)");
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_cameraPermissionsCallBack(false)");
                                if(permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    && !permissions.contains(Manifest.permission.CAMERA)){
                                    CustomizedToastUtil.showPrompt(2131888262, false);
                                }else{
                                    CustomizedToastUtil.showPrompt(2131888261, false);
                                }
                            }
                        }));
    }

    /**
     * 请求的相机权限
     */
    public String[] getCameraPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.INTERNET);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions.toArray(new String[permissions.size()]);
    }

    @JavascriptInterface
    public void selectAndTakePhoto(int width, int height, int limitSize) {
        if (!checkAccessRight()) {
            return;
        }
        mWebViewContext.activity.runOnUiThread(() ->
                ((HipuBaseAppCompatActivity) mWebViewContext.activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) mWebViewContext.activity, "存储权限弹窗说明",
                        ((HipuBaseAppCompatActivity) mWebViewContext.activity).getPicNecessaryPermissionTip(),
                        getReadPermission(), new PermissionListenerAdapter() {
                            @Override
                            public void onGranted() {
                                if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                                    ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_WIDTH_THRESHOLD = width;
                                    ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_HEIGHT_THRESHOLD = height;
                                    if ((long) limitSize * 1024 * 1024 < ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_DEFAULT_SIZE_THRESHOLD) {
                                        ((HipuWebViewActivity) mWebViewContext.activity).PIC_JS_DEFAULT_SIZE_THRESHOLD = (long) limitSize * 1024 * 1024;
                                    }
                                }
                                GalleryWallActivity.launchGalleryWall(mWebViewContext.activity, 1, 257);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                CustomizedToastUtil.showPrompt(2131888262, false);
                            }
                        }));
    }

    @JavascriptInterface
    public void broadCastHeight(final int postMessagelHeight, final int anchorElement) {
        if (mWebViewContext == null) {
            return;
        }
        if (mWebViewContext.activity == null || mWebViewContext.activity.isFinishing()) {
            return;
        }
        if (mWebViewContext.webView == null) {
            return;
        }
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("audioplay", mWebViewContext.activity.getClass().getSimpleName() + " aotoScroll topHeight = " + postMessagelHeight);
                if (mWebViewContext.activity instanceof NewsActivity) {
                    if (postMessagelHeight > 0) {
                        mWebViewContext.webView.aotoScroll(DensityUtil.dp2px(postMessagelHeight));
                    }
                } else if (postMessagelHeight >= 0) {
                    int deltaTop = 40;
                    int scrollTo = postMessagelHeight > deltaTop ? postMessagelHeight - deltaTop : postMessagelHeight;
                    mWebViewContext.webView.aotoScroll(DensityUtil.dp2px(scrollTo));
                }
            }
        });
    }


    public final boolean isNotValid(int result) {
        return result == Integer.MIN_VALUE;
    }

    public interface JsListener {
        void onAfterExecution();
    }

    // 接受响应然后回调
    public static class WebAPITaskListener implements BaseTaskListener {

        public final WeakReference<EnhancedJsInterface> jsInterfaceWeakReference;

        public WebAPITaskListener(EnhancedJsInterface jsInterface) {
            jsInterfaceWeakReference = new WeakReference<>(jsInterface);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            if (task instanceof WebViewAPITask) {
                EnhancedJsInterface eji = jsInterfaceWeakReference.get();
                if (eji == null) {
                    return;
                }
                WebViewAPITask viewAPITask = (WebViewAPITask) task;
                eji.sendResponse(viewAPITask, viewAPITask.getResponse());
            }
        }
    }

    public static class UpdateCoinByTypeListener implements BaseTaskListener {
        public final WeakReference<WebView> reference;

        public UpdateCoinByTypeListener(WebView webView) {
            reference = new WeakReference<>(webView);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            WebView webView = reference.get();
            if (webView == null) {
                return;
            }
            APIResult result = ((BaseAPITask) task).getAPIResult();
            JSONObject response = result != null ? result.getResponseContent() : null;
            String params = response != null ? response.toString() : "";
            String js = "javascript:window.wellatro.betPointCallback(" + params + ");void(0);";
            try {
                webView.loadUrl(js);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }
}
