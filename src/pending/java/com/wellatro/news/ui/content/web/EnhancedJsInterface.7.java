package com.wellatro.news.ui.content.web;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellatro.apidatasource.api.jili.JiliApi;
import com.wellatro.apidatasource.api.jili.response.FindMeExplainShareCodeResponse;
import com.wellatro.apidatasource.api.jili.response.MainEntry;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.BindWechatInfoFinishEvent;
import com.wellatro.news.event.H5KeyBoardEvent;
import com.wellatro.news.excitation.ExcitationFlags;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.plugin.LoadBitmapFromViewUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.WeChatAccountUtil;
import com.wellatro.news.ui.guide.welcomFragment.privacyWelcome.ui.GetRealAccountUtils;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.event.LoveRewardJsToNativeEvent;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.newslist.cardWidgets.daily.SubscriptionManager;
import com.wellatro.news.ui.newslist.data.daily.DailyThemeInfoBean;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.publish.NavigatePublishDialogActionHelper;
import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.ui.publish.data.PublishItemDataManager;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.longscreenshot.BitmapUtil;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.auth.wechat.OnAuthListener;
import com.wellatro.share2.auth.wechat.WechatAuthToken;
import com.wellatro.share2.auth.wechat.WechatUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class EnhancedJsInterface extends JsBasedInterface {
    public YdLoadingDialog dialog;
    public View shareView;
    public YdNetworkImageView ydNetworkImageView;
    public String TAG;

    @Nullable
    public HipuAccount.ThirdPartyToken parseThirdPartyToken(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        HipuAccount.ThirdPartyToken token = null;
        try {
            HipuAccount.ThirdPartyToken parsedToken = new HipuAccount.ThirdPartyToken();
            JSONObject jsonObject = new JSONObject(jsonStr);
            parsedToken.access_token = jsonObject.optString("access_token");
            parsedToken.expires_in = jsonObject.optString("expires_in");
            parsedToken.openid = jsonObject.optString("openid");
            parsedToken.sid = jsonObject.optString("unionid");
            token = parsedToken;
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return token;
    }

    @JavascriptInterface
    public void setBindInviteCode() {
        JiliUtil.setBindInviteCode(true);
    }

    @JavascriptInterface
    public void getPrePhone() {
        JVerificationInterface.clearPreLoginCache(mWebViewContext.activity);
        if (!JVerificationLoginHelper.newInstance().isValid(mWebViewContext.activity)) {
            return;
        }
        JVerificationLoginHelper.newInstance().preLogin(mWebViewContext.activity, new PreLoginListener() {
            @Override
            public void onResult(int code, String content, String operator, String securityNum, JSONObject jSONObject) {
                if (mWebViewContext != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("code", code);
                        jsonObject.put("content", content);
                        jsonObject.put("securityNum", securityNum);
                        jsonObject.put("operator", operator);
                        final String function = "javascript:window.wellatro.onGetPrePhone(" + jsonObject.toString() + ");void(0);";
                        ThreadUtils.post2UIIfNeed(new Runnable() {
                            @Override
                            public void run() {
                                WebViewContext webViewContext = mWebViewContext;
                                if (webViewContext != null) {
                                    webViewContext.webView.runJavaScriptAfterPageLoaded(function);
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                LogUtils.d(TAG, "preLogin onResult: code:" + code + ", content:" + content + ", securityNum:" + securityNum + ", operator:" + operator);
            }
        });
    }

    @JavascriptInterface
    public void getRealPhone() {
        if (!JVerificationLoginHelper.newInstance().isValid(mWebViewContext.activity)) {
            return;
        }
        JVerificationLoginHelper.newInstance().authGetRealPhone(mWebViewContext.activity, new JVerificationLoginHelper.RealPhoneListener() {
            @Override
            public void obtainRealPhone(String loginRes) {
                LogUtils.d(TAG, "obtainRealPhone:" + loginRes);
                final String function = "javascript:window.wellatro.onGetRealPhone(" + loginRes + ");void(0);";
                ThreadUtils.post2UIIfNeed(new Runnable() {
                    @Override
                    public void run() {
                        WebViewContext webViewContext = mWebViewContext;
                        if (webViewContext != null) {
                            webViewContext.webView.runJavaScriptAfterPageLoaded(function);
                        }
                    }
                });
            }
        });
    }

    //打赏活动-爱心值前端脱离webView实现跳转
    @JavascriptInterface
    public void onHideWebPage() {
        EventBus.getDefault().post(new LoveRewardJsToNativeEvent(1));
    }

    //更新当前tacit
    @JavascriptInterface
    public void updateCurrentTacit(int tacit) {
        LoveActivityInfoUtil.updateCurrentTacit(tacit);
    }

    /**
     * js设置排行榜标题
     */
    @JavascriptInterface
    public void setHotRankingTitle(String title) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((HipuWebViewActivity) mWebViewContext.activity).setHotRankingTitle(title);
                }
            });
        }
    }

    /**
     * js设置排行榜背景
     */
    @JavascriptInterface
    public void setHotRankingBg(String imageUrl) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            mWebViewContext.activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((HipuWebViewActivity) mWebViewContext.activity).setHotRankingBg(imageUrl);
                }
            });
        }
    }

    //进入前端页面，向前端发送请求
    @JavascriptInterface
    public void gotoWebPage(String url) {
        EventBus.getDefault().post(new LoveRewardJsToNativeEvent(2, url));
    }

    //加载完前端页面后，传给android页面高度
    @JavascriptInterface
    public void onLoadWebPage(double height) {
        EventBus.getDefault().post(new LoveRewardJsToNativeEvent(3, height));

    }


    @JavascriptInterface
    public void webShareImage(String url) {
        dialog = new YdLoadingDialog(mWebViewContext.activity);
        dialog.setText("图片生成...");
        dialog.setCanceledOnTouchOutside(false);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        LogUtils.e("图片生成...", "url = " + url);
        mWebViewContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shareView = LoadBitmapFromViewUtil.loadView(mWebViewContext.activity, 2131560485);
                ydNetworkImageView = shareView.findViewById(2131364287);//iv分享图片
                StorageUtil.getCacheFileName(url, 0, null);
                try {
                    ydNetworkImageView.setImageBitmap(BitmapUtil.stringToBitmap(url));
                    done(url, mWebViewContext.activity, shareView);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                }
            }
        });
    }

    public void done(@NotNull String url, Context context, View shareView) {
        ThreadUtils.exec(new ThreadUtils.Provider<ImageShareDataAdapter>() {
            @SuppressLint("WrongThread")
            @Nullable
            @Override
            public ImageShareDataAdapter provide() {
                return getImageShareDataAdapterBitMap(url, shareView);
            }
        }, new ThreadUtils.Consumer<ImageShareDataAdapter>() {
            @Override
            public void consume(ImageShareDataAdapter data) {
                EnhancedJsInterface.this.consume(data, context, dialog);
            }
        });
    }

    @NotNull
    public ImageShareDataAdapter getImageShareDataAdapterBitMap(String url, View shareView) {
        Bitmap bitmap = LoadBitmapFromViewUtil.loadBitmap(shareView);
        return new ImageShareDataAdapter("", ShareUtil.cacheShareImage(bitmap), url, new Card());
    }

    public void consume(ImageShareDataAdapter data, Context context, YdLoadingDialog dialog) {
        if (data != null) {
            if (TextUtils.isEmpty(data.getImagePath())) {
                CustomizedToastUtil.showPrompt(context.getString(2131887901), false);
            } else {
                final BaseBottomSheetDialogFragment fragment = ShareFragment.newInstance((new ShareFragment.ArgumentBuilder().shareDataAdapter(data).actionSrc("select_text").scenario(11)), new OnShareListener() {
                    @Override
                    public void onStart(YdSocialMedia socialMedia) {

                    }

                    @Override
                    public void onSuccess(YdSocialMedia socialMedia, @Nullable String defaultSuccessMsg) {

                    }

                    @Override
                    public void onError(YdSocialMedia socialMedia, int errorCode, @Nullable String defaultErrorMsg) {

                    }

                    @Override
                    public void onCancel(YdSocialMedia socialMedia) {

                    }
                });
                if (context instanceof FragmentActivity) {
                    fragment.show(((FragmentActivity) context).getSupportFragmentManager(), null);
                } else {
                    CustomizedToastUtil.showPrompt("分享失败", true);
                }
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    //向JS暴露的方法，用于发布器打开发布入口弹窗时调用
    @JavascriptInterface
    public void callPublisher(String map) {
        try {
            JSONObject jsonObject = new JSONObject(map);
            int menu = jsonObject.optInt("entranceOptions");
            String activityInfo = jsonObject.optString("activityInfo");
            JSONObject activityObject = new JSONObject(activityInfo);
            int pageId = activityObject.optInt("pageId");
            String id = activityObject.optString("id");
            List<PublishItemData> itemDataList = new ArrayList<>();
            if ((menu & ((0x1) << 5)) == ((0x1) << 5)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131886581), "draft_box"));
            }
            if ((menu & ((0x1) << 4)) == ((0x1) << 4)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887547), "publish_short_content"));
            }
            if ((menu & ((0x1) << 3)) == ((0x1) << 3)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887544), "publish_atlas"));
            }
            if ((menu & ((0x1) << 1)) == ((0x1) << 1)) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887551), "publish_video"));
            }
            if ((menu & (0x1)) == 0x1) {
                itemDataList.add(new PublishItemData(ContextUtil.getApplicationContext().getString(2131887543), "publish_article"));
            }
            PublishItemDataManager.getInstance().setPublishItemDataList(itemDataList, true, id);
            mWebViewContext.activity.runOnUiThread(() -> {
                NavigatePublishDialogActionHelper.showMenuWindow(mWebViewContext.activity, mWebViewContext.webView, true, pageId);
            });
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void editImage(String imageData) {
        try {
            JSONObject jsonObject = new JSONObject(imageData);
            String imgHead = jsonObject.optString("image");
            int length = imgHead.length();
            imgHead = imgHead.substring(imgHead.indexOf("data:image/jpeg;base64,") + 23, length);
            EventBus.getDefault().post(new H5KeyBoardEvent(4, imgHead));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void editStateChange(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            boolean enableImage = jsonObject.optBoolean("enable");
            boolean enableBold = jsonObject.optBoolean("blod");
            boolean enableItalics = jsonObject.optBoolean("italic");
            boolean enableBig = jsonObject.optBoolean("H1");
            boolean enableQuote = jsonObject.optBoolean("blockQuote");
            EventBus.getDefault().post(new H5KeyBoardEvent(1, enableImage, enableBold, enableItalics, enableBig, enableQuote));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void initKeyboard(String jsonData) {
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            boolean isShowBar = jsonObject.optBoolean("showToolBar");
            EventBus.getDefault().post(new H5KeyBoardEvent(0, isShowBar));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void select_image(int type) {
        EventBus.getDefault().post(new H5KeyBoardEvent(3, type));
    }

    /**
     * 忽略返回键
     *
     * @param isIgnore true 忽略
     */
    @JavascriptInterface
    public void ignoreGoBack(boolean isIgnore) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).setIgnoreGoBack(isIgnore);
        }
    }

    @JavascriptInterface
    public void openDailySubjectHomePage(String data) {
        mWebViewContext.activity.runOnUiThread(() -> {
            try {
                JSONObject dailyObj = new JSONObject(data);
                new TemplateProcessor().actionProcessor("daily_theme").dataParser(null, dailyObj).updateContext(mWebViewContext.activity).processAction();
            } catch (JSONException e) {

            }
        });
    }

    /**
     * 日刊专题前端H5更新订阅状态
     * 更新订阅列表
     */
    @JavascriptInterface
    public void updateDailySubscribeStatus(String json) {
        Gson gson = new Gson();
        DailyThemeInfoBean dailyThemeInfoBean = gson.fromJson(json, new TypeToken<DailyThemeInfoBean>() {
        }.getType());
        if (null != dailyThemeInfoBean) {
            SubscriptionManager.Companion.getInstance().updateSubscribedList(dailyThemeInfoBean.getDaily_theme_id(), dailyThemeInfoBean.getDaily_theme_title(), dailyThemeInfoBean.is_subscribed());
        }
    }

    /**
     * 富文本阅读器中的分享文本只是分享至微信
     */
    @JavascriptInterface
    public void shareToWeChatOnlyText(String text) {
        IWXAPI wxAPI = WXAPIFactory.createWXAPI(ContextUtil.getContext(), YdShare.getInstance().getConfiguration().getWechatAppId(), true);
        // 将该app注册到微信
        try {
            wxAPI.registerApp(YdShare.getInstance().getConfiguration().getWechatAppId());
        } catch (Exception e) {
            return;
        }
        if (!wxAPI.isWXAppInstalled()) {
            ToastUtils.show(ContextUtil.getContext(), 2131886834, 1000);
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = text;
        WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = textObject;
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        try {
            boolean result = wxAPI.sendReq(req);
            ExcitationFlags.getInstances().setShareSuccess(result);

            //获取系统剪贴板
            ClipboardManager clipboard = (ClipboardManager) mWebViewContext.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建一个新的文本clip对象
            ClipData clip = ClipData.newPlainText("Label", text);

            //把clip对象放在剪贴板中
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
        }
    }

    /**
     * 获取用户绑定微信信息
     */
    @JavascriptInterface
    public void getWeChatUserInfo() {
        WeChatAccountUtil.onWechatauthorization(new OnAuthListener() {
            @Override
            public void onSuccess(@NonNull WechatAuthToken wechatAuthToken, @NonNull WechatUser wechatUser) {
                //wechatAuthToken 是解析过后的access_token，wechatUser 是解析过后的用户信息对象（头像，姓名，性别等信息）
                GlobalDataCache.getInstance().getActiveAccount().weChatUserInfo = wechatUser.getUserInfo();
                GlobalDataCache.getInstance().getActiveAccount().saveAccount();
                if (mWebViewContext.activity instanceof HipuWebViewActivity) {
                    ((HipuWebViewActivity) mWebViewContext.activity).getWeChatInfoToH5(wechatUser.getUserInfo());
                } else {
                    BindWechatInfoFinishEvent event = new BindWechatInfoFinishEvent(wechatUser.getUserInfo());
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 设置摇一摇
     *
     * @param enable 是否开启摇一摇
     */
    @JavascriptInterface
    public void phoneShakeHandler(boolean enable) {
        if (mWebViewContext.activity instanceof HipuWebViewActivity) {
            ((HipuWebViewActivity) mWebViewContext.activity).phoneShakeHandler(enable);
        }
    }

    @JavascriptInterface
    public void loginAndBindPhoneToAccountForIncentivizeCash() {
        GetRealAccountUtils.checkAccount(mWebViewContext.activity, NormalLoginPosition.WEB_REQUEST, false, new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent intent) {
                closePage();
                if (ExcitationFlags.getInstances().getResult() != null) {
                    FindMeExplainShareCodeResponse.Result result = ExcitationFlags.getInstances().getResult();
                    StringBuilder builder = new StringBuilder(UpdateFlagsUtil.getInstance().getRpListUrl(true));
                    try {
                        builder.append("&name=").append(result.from_user_list.nickname);
                        builder.append("&avator=").append(result.from_user_list.profile);
                        builder.append("&userId=").append(result.userid);
                        builder.append("&activityId=").append(result.activity_id);
                        builder.append("&isNew=").append(result.is_news);
                        builder.append("&playCode=").append(result.play_code);
                        builder.append("&word=").append(result.word);
                        if (result.code == 1567 ||
                                result.code == 1568 ||
                                result.code == 1569) {
                            builder.append("&needSupport=false");
                        }
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity).url(builder.toString()).toolbarType("excitation").fullScreenBackBtnGone(true).title(""));
                        ExcitationFlags.getInstances().setResult(null);
                        return;
                    } catch (Exception e) {
                        return;
                    }

                }
                ApiGenerator.createApi(JiliApi.class).findMeMain()
                        .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiListenerWrapper<MainEntry>() {
                            @Override
                            public void onSuccess(MainEntry data) {
                                if (data == null) {
                                    return;
                                }
                                if (data.result != null && data.result.is_allow) {
                                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                                            .url(UpdateFlagsUtil.getInstance().getRpListUrl(mWebViewContext.activity instanceof HipuWebViewActivity && ExcitationFlags.getInstances().isFromAssistance()))
                                            .toolbarType("excitation")
                                            .fullScreenBackBtnGone(true).title(""));
                                }

                            }

                            @Override
                            public void onFail(Throwable e) {
                            }
                        });
            }

            @Override
            public void onLoginCancel() {
                ExcitationFlags.getInstances().setResult(null);
            }
        });
    }
}
