package com.wellatro.news.ui.content.web;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.huodong.widget.webdialog.DialogWebView;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.omni.NaviCategoryActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.WebAdShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdSocialMedia;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EnhancedJsInterface extends JsBasedInterface {

    @JavascriptInterface
    public void closePage() {
        ThreadUtils.post2UIIfNeed(new Runnable() {
            @Override
            public void run() {
                if (mWebViewContext.webView instanceof DialogWebView) {
                    ((DialogWebView)mWebViewContext.webView).dismiss();
                } else {
                    mWebViewContext.activity.finish();
                }
            }
        });
    }

    /**
     * Returns the experiment bucket and, when a card is shown, its document meta as JSON.
     */
    @JavascriptInterface
    public String getMeta() {
        JSONObject metaObject = new JSONObject();
        try {
            metaObject.put("bucket_id", ExperimentManager.getInstance().getBucketId());

            if (this.mWebViewContext.card != null) {
                JSONObject docJsonObj = new JSONObject();
                docJsonObj.put("impid", this.mWebViewContext.card.impId);
                docJsonObj.put("meta", this.mWebViewContext.card.log_meta);
                docJsonObj.put("docid", ((Card) this.mWebViewContext.card).id);
                metaObject.put("doc_meta", docJsonObj);
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        return metaObject.toString();
    }

    @JavascriptInterface
    public String getUserInfo() {
        if (!checkAccessRight("getUserInfo")) {
            return "";
        }

        JSONObject userInfo = getUserInfoObject(true);
        return userInfo != null ? userInfo.toString() : "";
    }

    public final JSONObject getUserInfoObject(boolean value) {
        JSONObject retval = null;
        try {
            if (allowUserData()) {
                JSONObject json = new JSONObject();
                retval = json;
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                if (account != null) {
                    json.put("profile_url", account.profileImage);
                    json.put("nickname", account.nickname);
                    json.put("username", account.username);
                    json.put("isbindmobile", account.isbindmobile);
                    json.put("maskmobile", account.maskmobile);
                    json.put("utk", account.utk);
                    json.put("uid", String.valueOf(account.userid));
                    json.put("account_type", account.accountType);
                    json.put("user_type", account.userType);
                    json.put("openid", account.thirdPartyOpenid);
                    if (!TextUtils.isEmpty(account.weChatUserInfo)) {
                        json.put("weChatUserInfo", new JSONObject(account.weChatUserInfo));
                    }

                    List<Group> groups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
                    if (groups != null && !groups.isEmpty()) {
                        JSONArray jsonArray = new JSONArray();
                        for (Group g : groups) {
                            if (g != null) {
                                jsonArray.put(g.toJSON(value));
                            }
                        }
                        json.put("user_channels", jsonArray);
                    }
                }
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return retval;
    }

    public final boolean allowUserData() {
        String urlToCheck = mWebViewContext.webView.getOpenedUrl();

        boolean retval = false;

        if (WebAppManager.getInstance().isAccessJs()) {
            retval = true;
        } else {
            if (!TextUtils.isEmpty(urlToCheck)){
                retval = urlToCheck.startsWith("file:///")
                        || WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(urlToCheck);

                if (CommonBusinessModule.getInstance().isTestUIEnabled()) {
                    retval |= urlToCheck.startsWith("http://test-host.example:5556");
                }
            }
        }
        return retval;
    }

    @JavascriptInterface
    public void writePbLog(String bizDataInJson) {
        if (!checkAccessRight("writePbLog")) {
            return;
        }
        new Report.Builder(0).rawJson(bizDataInJson).submit(true);
    }

    @JavascriptInterface
    public void shareWithContentWithUrl(final String title, final String content, final String url, final String imageUrl) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                // download the image into the local cache
                String localImagePath = StorageUtil.getCacheFileName(imageUrl, 3, null);
                File file = new File(localImagePath);
                if (!file.exists()) {
                    new BlockedImageDownloadApi().asyncDownloadImage(imageUrl, localImagePath, false);
                }

                if (activity instanceof FragmentActivity) {
                    WebAdShareDataAdapter shareDataAdapter = new WebAdShareDataAdapter(title, content, url, imageUrl, mWebViewContext.mAdCard);
                    ShareFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                            .shareDataAdapter(shareDataAdapter)
                            .shareDataAdapter(shareDataAdapter)
                            .otherShareDestination(getShareOtherDestination())
                            .scenario(isHasOtherShareDestination(getShareOtherDestination()) ? 15 : 5), new OnShareListener() {
                        @Override
                        public void onStart(YdSocialMedia media) {
                        }

                        @Override
                        public void onSuccess(YdSocialMedia media, @Nullable String msg) {
                            ThreadUtils.postDelayed2UI(mWebViewContext.activity, new Runnable() {

                                @Override
                                public void run() {
                                    int current = GlobalDataCache.getInstance().getCoinCache().getMyCoinCount();
                                    mWebViewContext.webView.loadUrl("javascript:window.wellatro.HB_luckywheel_setCurrentCoin && window.wellatro.HB_luckywheel_setCurrentCoin(" + current + ");void(0);");
                                }
                            }, 1500L);
                        }

                        @Override
                        public void onError(YdSocialMedia media, int errorCode, @Nullable String msg) {

                        }

                        @Override
                        public void onCancel(YdSocialMedia media) {

                        }
                    });
                    fragment.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
                    fragment.setItemProcessor(new ShareFragment.Host() {

                        @Override
                        public void doCommand(int command) {
                            switch (command) {
                                // refresh the page
                                case 40 :
                                    mWebViewContext.webView.reload();
                                    break;
                            }
                        }
                    });
                }
            }
        });
    }

    public String[] getShareOtherDestination() {
        Activity activity = mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            return ((HipuWebViewActivity) activity).h5OtherShareDestination;
        }
        return null;
    }

    public final boolean isHasOtherShareDestination(String[] h5OtherShareDestination) {
        if (h5OtherShareDestination == null || h5OtherShareDestination.length == 0) {
            return false;
        }
        return true;
    }

    @JavascriptInterface
    public void shareToWechat(final String title, final String content, final String url) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
            }
        });
    }

    @JavascriptInterface
    public void shareToWechatMoments(final String title, final String content, final String url) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                }
            }
        });
    }

    @JavascriptInterface
    public void shareToWechatDialog(final String title, final String content, final String url, int matchId, final String stateInfo) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                }
            }
        });
    }

    @JavascriptInterface
    public void shareWithContent(final String content, final String imageUrl) {
        final Activity activity = mWebViewContext.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                News news = new News();
                news.title = "";
                news.image = imageUrl;
                news.content = content;
                BaseCardShareDataAdapter shareAdapter = BaseCardShareDataAdapter.create(news, GroupDataManager.getInstance().getUserChannel(news.channelFromId));
                ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(shareAdapter))
                        .show(((FragmentActivity) activity).getSupportFragmentManager(), null);
            }
        });
    }

    @JavascriptInterface
    public void close() {
        if (!checkAccessRight("close")){
            return;
        }
        Activity activity = mWebViewContext.activity;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @JavascriptInterface
    public boolean _isNaviBarHome() {
        if (!checkAccessRight("_isNaviBarHome")){
            return false;
        }
        Activity activity = mWebViewContext.activity;
        return activity instanceof NavibarHomeActivity;
    }

    @JavascriptInterface
    public void bookChannel(String channelId, String channelName, String chnType, String actionSrc) {
        bookChannel(channelId, channelName, chnType, actionSrc, "");
    }

    @JavascriptInterface
    public void bookChannel(final String channelId, String channelName, String channelType, String actionSource, String docId) {
        if (!checkAccessRight("bookChannel")){
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        final boolean isWemedia = channelId.startsWith("m") || "media".equalsIgnoreCase(channelType);
        if (isWemedia) {
            CacheUtil.setWeMediaUpdated(true);
        }
        Channel channel = new Channel();
        channel.id = channelId;
        channel.fromId = channelId;
        channel.name = channelName;
        channel.type = channelType;
        if (GroupDataManager.getInstance().isChannelBooked(channel)) {
            return;
        }

        String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
        String currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
        if (isWemedia) {
            Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            if (group == null) {
                notifyJSAboutChannelBookOrUnBook(true, channelId, false);
                return;
            }
            List<Channel> channels = GroupDataManager.getInstance().getGroupChannelList("g181");
            GroupDataManager.getInstance().createChannel(group.id, channel, "wemediaEntrance", channels == null ? 0 : channels.size(), new GroupDataManager.OnChannelBookListener() {
                @Override
                public void onChannelBookResult(int errorCode, Channel channel) {
                    boolean success = errorCode == 0;
                    notifyJSAboutChannelBookOrUnBook(true, channelId, success);
                }

            });
        } else {
            GroupDataManager.getInstance().createChannel(currentGroupId, channel, "wemediaEntrance",
                    GroupDataManager.getInstance().getChannelInsertPosition(currentGroupId), new GroupDataManager.OnChannelBookListener() {
                @Override
                public void onChannelBookResult(int errorCode, Channel channel) {
                    boolean success = errorCode == 0;
                    notifyJSAboutChannelBookOrUnBook(true, channelId, success);
                }
            });
        }
        ContentValues cv = new ContentValues();
        cv.put("chnName", channelName);
        cv.put("chnId", channelId);
        cv.put("chnType", channelType);
        cv.put("groupId", currentGroupId);
        cv.put("groupFromId", currentGroupFromId);

        Card card = new Card();
        card.id = docId;
        card.groupFromId = currentGroupFromId;
        card.groupId = currentGroupId;

        if (isWemedia) {
            int sourceTypeId = 0;
            if (!TextUtils.isEmpty(actionSource)) {
                if ("content".equalsIgnoreCase(actionSource)) {
                    try {
                        Activity activity = this.mWebViewContext.activity;
                        if (activity instanceof NewsActivity) {
                            Card detailCard = ((NewsActivity) activity).mCard;
                            if (detailCard != null) {
                                card.cType = detailCard.cType;
                                card.impId = detailCard.impId;
                            }
                        }
                    } catch (NullPointerException e) {
                    }
                    sourceTypeId = 34;
                } else if ("discover".equalsIgnoreCase(actionSource)) {
                    sourceTypeId = 64;
                } else if ("channel".equalsIgnoreCase(actionSource)) {
                    sourceTypeId = 1003;
                } else if ("billboardList".equalsIgnoreCase(actionSource)) {
                    sourceTypeId = 151;
                }
            }
            YdReportHelper.reportBookChannel(sourceTypeId, 105, channel, card, null, null, null);
        } else {
            YdReportHelper.reportBookChannel(53, 105, channel, card, null, null, null);
        }

        ReportProxy.logEvent(mWebViewContext.activity, "createChannel", null == actionSource ? "browser" : actionSource, cv);
        Activity activity = this.mWebViewContext.activity;
        if (activity instanceof HipuWebViewActivity) {
            HipuWebViewActivity webVewActivity = (HipuWebViewActivity) activity;
            if (webVewActivity.mSourceType == 26 && webVewActivity.mPushMeta != null) {
                YdReportHelper.reportBookPushChannel((webVewActivity.getPageEnumId()), channel, webVewActivity.mPushMeta,
                        TimeUtil.getCurrentTimeForLog());
                ReportProxy.logEvent(webVewActivity, "SubscribePushChannel");
            }
        }
    }

    @JavascriptInterface
    public void unBookChannel(String channelId, String channelName, String chnType, String actionSrc) {
        unBookChannel(channelId, channelName, chnType, actionSrc, "");
    }

    @JavascriptInterface
    public void unBookChannel(final String channelId, String channelName, String channelType, String actionSource, String docId) {
        if (!checkAccessRight("onUnBookWellatroHao")){
            return;
        }
        if (TextUtils.isEmpty(channelId)) {
            notifyJSAboutChannelBookOrUnBook(false, "invalidId", false);
            return;
        }
        final boolean isWemedia = channelId.startsWith("m") || "media".equalsIgnoreCase(channelType);
        if (isWemedia) {
            CacheUtil.setWeMediaUpdated(true);
        }
        Channel channel = new Channel();
        channel.id = channelId;
        channel.name = channelName;
        channel.type = channelType;
        if (GroupDataManager.getInstance().isChannelBooked(channel) || "media".equals(channel.type)) {
            final Channel userChannel = GroupDataManager.getInstance().getUserChannel(channelId);
            if (userChannel == null) {
                return;
            }
            GroupDataManager.OnChannelDeleteListener onChannelDeleteListener = new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int errorCode) {
                    boolean success = errorCode == 0;
                    if (success) {
                        if (Channel.isWeMediaChannel(userChannel)) {
                            CustomizedToastUtil.showPrompt("已取消关注", true);
                        }
                        GroupDataManager.getInstance().removeNewChannel(userChannel.id);
                        Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
                        if (group != null) {
                            for (Iterator<Channel> it = group.channels.iterator(); it.hasNext();) {
                                Channel channel = it.next();
                                if (channel != null && (TextUtils.equals(channelId, channel.id) || TextUtils.equals(channelId, channel.fromId))) {
                                    it.remove();
                                    break;
                                }
                            }
                        }
                    }
                    ChannelBookStateChangeUseCase.notifyLatestRepositoryChannelBookStateChange();
                    notifyJSAboutChannelBookOrUnBook(false, userChannel.fromId, success);
                    if (!CacheUtil.isInYidianhaoChannel()) {
                        String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
                        Group g = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(currentGroupId);
                        GroupDataManager.getInstance().notifyGroupChannelChanged(0, g);
                    }
                    GroupDataManager.getInstance().notifyGroupChanged();
                }
            };
            GroupDataManager.getInstance().deleteChannel(userChannel, onChannelDeleteListener);

            String currentGroupId = CommonBusinessModule.getInstance().currentGroupId;
            String currentGroupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            ContentValues cv = new ContentValues();
            cv.put("chnName", channelName);
            cv.put("chnId", channelId);
            cv.put("chnType", channelType);
            cv.put("groupId", currentGroupId);
            cv.put("groupFromId", currentGroupFromId);

            Card card = new Card();
            card.id = docId;
            card.groupFromId = currentGroupFromId;
            card.groupId = currentGroupId;

            YdReportHelper.reportUnBookChannel(isWemedia ? 64 : 53, 0, userChannel, card, null, null, null);
            ReportProxy.logEvent(mWebViewContext.activity, "deleteChannel", null == actionSource ? "browser" : actionSource, cv);
        }
    }

    @JavascriptInterface
    public void openVertical(String targetId, String targetName, String targetType) {
        if (!checkAccessRight("openVertical")){
            return;
        }
        Activity activity = mWebViewContext.activity;
        if (targetType == null || "vertical".equalsIgnoreCase(targetType)) {
            ChannelRouter.launchVerticalChannel(activity, "", targetId, targetName);
            ContentValues cv = new ContentValues();
            cv.put("interestId", targetId);
            ReportProxy.logEvent(activity, "webOpenVertical", this.mWebViewContext.actionSrc);
        } else if ("navi_level1".equalsIgnoreCase(targetType)) {
            Intent intent = new Intent(activity, NaviCategoryActivity.class);
            intent.putExtra("template", FullContentNaviItem.TEMPLATE.NAVI_LEVEL1);
            intent.putExtra("interestId", targetId);
            intent.putExtra("title", targetName);
            activity.startActivity(intent);
            ContentValues cv = new ContentValues();
            cv.put("interestId", targetId);
            ReportProxy.logEvent(activity, "webOpenNavi1", this.mWebViewContext.actionSrc);
        } else if ("navi_level2".equalsIgnoreCase(targetType)) {
            Intent intent = new Intent(activity, NaviCategoryActivity.class);
            intent.putExtra("template", FullContentNaviItem.TEMPLATE.NAVI_LEVEL2);
            intent.putExtra("interestId", targetId);
            intent.putExtra("title", targetName);
            activity.startActivity(intent);
            ContentValues cv = new ContentValues();
            cv.put("interestId", targetId);
            ReportProxy.logEvent(activity, "webOpenNavi2", this.mWebViewContext.actionSrc);
        }
    }

    public int getPageEnumbId(Activity activity) {
        if (activity instanceof HipuBaseAppCompatActivity) {
            ReportPage reportPage = (ReportPage) activity;
            return reportPage.getPageEnumId();
        }
        return 0;
    }

    @JavascriptInterface
    public void previewApp(String jsonParam, String actionSrc) {
        this.previewApp(jsonParam,actionSrc,"");
    }

    @JavascriptInterface
    public void previewApp(String jsonParam, String actionSrc, String targetURL) {
        if (!checkAccessRight("previewApp")){
            return;
        }
        if (TextUtils.isEmpty(jsonParam)){
            return;
        }
        try {
            JSONObject appInfo = new JSONObject(jsonParam);
            String appId = appInfo.optString("id");
            String appName = appInfo.optString("name");
            String appImage = appInfo.optString("image");
            String appPackageName = appInfo.optString("type");
            int sourceType = 52;
            if ("news".equals(actionSrc)) {
                sourceType = 34;
            }
            if (!TextUtils.isEmpty(targetURL)){
                AppPreviewActivity.launchWebActivity(mWebViewContext.activity, sourceType, appId, targetURL);
            }else {
                AppPreviewActivity.launchActivity(mWebViewContext.activity, sourceType, 0, appId, appId);
            }

        } catch (JSONException e) {
            DebugException.throwIt("JS interface previewApp: invalid parameter jsonParam");
        }
    }
}
