package com.wellatro.news.ui.content.web;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.dialogframent.actionsheet.ActionSheetDialogFragment;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.channel.ChannelGroupCreateEvent;
import com.wellatro.news.event.ui.VisitGroupEvent;
import com.wellatro.news.paikeupload.ui.PaiKeUploadActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.app.AppManageData;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewNavigator;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.RebootPublishDuanneirongActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo.RebootUgcReceiverActivity;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.news.ui.novel.BookShelfActivity;
import com.wellatro.news.ui.offline.BlockedImageDownloadApi;
import com.wellatro.news.ui.pay.PayFeeActivity;
import com.wellatro.news.ui.pay.PayFeeData;
import com.wellatro.news.ui.publishjoke.TopicPublishActivity;
import com.wellatro.news.ui.settings.bindMobile.Bean.jg.JVerifyLaunchBindRequest;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.util.permissionUtils.PermissionListenerAdapter;
import com.wellatro.news.webapp.util.JsBuilder;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 向js暴露一层的外层接口
 * */
public class EnhancedJsInterface extends JsBasedInterface {

    @JavascriptInterface
    public void loginWithVcode(final String vcode, int opcode, final int reqCode) {
        checkAccessRight();
        boolean isJiguangLogin = (opcode & 1) != 0;
        final boolean needBindMob = (opcode & (1 << 1)) != 0;
        if (isJiguangLogin) {
            JVerifyLaunchLoginRequest request = new JVerifyLaunchLoginRequest.Builder(mWebViewContext.activity, NormalLoginPosition.RICH_MAN_RACE)
                    .loginStateListener(new OnLoginStateListener() {

                        @Override
                        public void onLoginSuccess(Intent data) {
                            final HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
                            boolean isLoginOnly = !needBindMob || activeAccount.isbindmobile;
                            if (isLoginOnly) {
                                mWebViewContext.webView.loadUrl(new JsBuilder().setMethod("HB_onLoginSuccess").addParam(reqCode, int.class)
                                        .addParam(1, int.class).build());
                            } else {
                                bindMobile(vcode, reqCode, true);
                            }
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    })
                    .vCode(vcode)
                    .usingMobileLogin(false)
                    .build();
            ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(request);
        } else { // 当前账号登录（无需极光登录）
            final HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
            if (!needBindMob || activeAccount.isbindmobile) {
                // 绑定用户登录
                mWebViewContext.webView.loadUrl(new JsBuilder()
                        .setMethod("HB_onLoginSuccess").addParam(reqCode, int.class)
                        .addParam(0, int.class).build());
            } else { // 未绑定账号且要求绑定手机号 ==> 绑定登录
                bindMobile(vcode, reqCode, false);
            }
        }
    }

    public final void bindMobile(String vcode, final int reqCode, final boolean afterLogin) {
        JVerifyLaunchBindRequest request = new JVerifyLaunchBindRequest.Builder(mWebViewContext.activity, NormalLoginPosition.RICH_MAN_RACE)
                .loginStateListener(new OnBindStateListener() {
                    @Override
                    public void onBindSuccess() {
                        mWebViewContext.webView.loadUrl(new JsBuilder().setMethod("HB_onLoginSuccess")
                                .addParam(reqCode, int.class)
                                .addParam(afterLogin ? 3 : 2, int.class)
                                .build());
                    }

                    @Override
                    public void onBindCancel() {
                    }
                }).build();
        ApiServiceManager.get(AccountApiService.class).authAndBindWithJiGuang(request);
    }

    @JavascriptInterface
    public void payFee(String info) {
        checkAccessRight();
        if (TextUtils.isEmpty(info)) return;
        Intent intent = new Intent(mWebViewContext.activity, PayFeeActivity.class);
        PayFeeData data = new Gson().fromJson(info, PayFeeData.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("pay_fee_data", data);
        intent.putExtras(bundle);
        mWebViewContext.activity.startActivity(intent);
    }


    @JavascriptInterface
    public void launchBookShelf() {
        checkAccessRight();

        Intent intent = new Intent(mWebViewContext.activity, BookShelfActivity.class);
        mWebViewContext.activity.startActivity(intent);

        // 频道不存在或无id时回退到fromId
        String fromId = "u32999";
        Channel dufuChannel = GroupDataManager.getInstance().getUserChannel("u32999");
        if (dufuChannel != null && !TextUtils.isEmpty(dufuChannel.id)) {
            fromId = dufuChannel.id;
        }
        new Report.Builder(801).page(17).card(712)
                .channelFromId("u32999").channelId(fromId).submit();
    }

    @JavascriptInterface
    public void selectImage() {
        selectImage(0L);
    }

    public String[] getReadPermission() {
        List<String> permission = new ArrayList<>();
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permission.add(Manifest.permission.INTERNET);
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permission.toArray(new String[permission.size()]);
    }

    @JavascriptInterface
    public void selectImage(final long size) {
        checkAccessRight();
        mWebViewContext.activity.runOnUiThread(() -> {
            Activity activity = mWebViewContext.activity;
            ((HipuBaseAppCompatActivity) activity).requestPermissionWithSimpleTipV4((HipuBaseAppCompatActivity) activity,
                    "存储权限弹窗说明", ((HipuBaseAppCompatActivity) activity).getPicNecessaryPermissionTip(),
                    getReadPermission(), new PermissionListenerAdapter() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            mWebViewContext.activity.startActivityForResult(intent, 257);
                            if (size > 0) {
                                if (mWebViewContext.activity instanceof WmPublishWebActivity) {
                                    ((WmPublishWebActivity) mWebViewContext.activity).setUploadSize(size << 10);
                                }
                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            CustomizedToastUtil.showPrompt(2131888262, false);
                        }
                    });
        });
    }

    @JavascriptInterface
    public void launchNovelInfo(String uuid) {
        checkAccessRight();

        DebugException.assertIt(!TextUtils.isEmpty(uuid), "uuid is empty while calling launchNovelInfo!");

        Intent intent = new Intent(mWebViewContext.activity, BookInfoActivity.class);
        intent.putExtra("bookinfo_uuid_key", uuid);
        mWebViewContext.activity.startActivity(intent);
    }

    @JavascriptInterface
    public void launchProfile(String utk) {
        checkAccessRight();
        ProfileFeedActivityV2.launchActivity(mWebViewContext.activity, utk);
    }

    @JavascriptInterface
    public void choiceDlg(String choices, final String reqId) {
        checkAccessRight();

        ActionSheetDialogFragment.OnActionClickListener listener = new ActionSheetDialogFragment.OnActionClickListener() {
            @Override
            public void onActionClick(int position, String actionName) {
                mWebViewContext.webView.loadUrl(new JsBuilder().setMethod("HB_onChoiceItemSelected")
                        .addParam(position, int.class).addParam(reqId, String.class)
                        .build());
            }

            @Override
            public void onCancel() {

            }
        };

        ActionSheetDialogFragment
                .create(choices.split(","), listener)
                .show(((FragmentActivity) mWebViewContext.activity).getSupportFragmentManager(), null);
    }

    @JavascriptInterface
    public void launchPublish(String docId, int titleNegative) {
        checkAccessRight();
        Intent intent = new Intent(mWebViewContext.activity, TopicPublishActivity.class);
        boolean hasDocId = !TextUtils.isEmpty(docId);
        if (hasDocId) {
            intent.putExtra("topic_publish_docid", docId);
        }
        if (titleNegative == 1 || titleNegative == 2) {
            intent.putExtra("topic_publish_titlesn", titleNegative);
        }
        mWebViewContext.activity.startActivityForResult(intent, 259);
    }

    @JavascriptInterface
    public void launchPublish(String docId) {
        launchPublish(docId, -1);
    }

    @JavascriptInterface
    public void launchTopic(String url) {
        TopicWebActivity.launch(mWebViewContext.activity, url);
    }

    @JavascriptInterface
    public void launchRebootPublish(int type, final String param, final String callback) {
        if (type == 0) {
            ThreadUtils.post2UIIfNeed(new Runnable() {
                @Override
                public void run() {
                    Intent it = new Intent(mWebViewContext.activity, RebootPublishDuanneirongActivity.class);
                    it.putExtra("param", param);
                    ActivityForResultLauncher.init((FragmentActivity) mWebViewContext.activity)
                            .startActivityForResult(it, new ActivityForResultLauncher.Callback() {
                                @Override
                                public void onActivityResult(int resultCode, Intent data) {
                                    if (resultCode == Activity.RESULT_OK && data != null) {
                                        String s = data.getStringExtra("card");
                                        String str = "javascript:" + callback + " && " + callback + "("+ s +");void(0);";
                                        mWebViewContext.webView.loadUrl(str);
                                    }
                                }
                            });
                }
            });
        } else if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("data", param);
            bundle.putString("callback", callback);
            new UgcPlugin.Builder(mWebViewContext.activity, RebootUgcReceiverActivity.class)
                    .extraForReceiverActivity(bundle).start();
        }
    }

    @JavascriptInterface
    public void showSoftInput(boolean isShow) {
        checkAccessRight();
        InputMethodManager imm = (InputMethodManager) mWebViewContext.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (isShow) {
            imm.showSoftInput(mWebViewContext.webView, 0);
        } else {
            imm.hideSoftInputFromWindow(mWebViewContext.activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @JavascriptInterface
    public void launchChannel(String channelFromId, String channelName) {
        checkAccessRight();
        Channel extraChannel = new Channel();
        extraChannel.name = channelName;
        extraChannel.fromId = channelFromId;
        Channel tmpChannel = GroupDataManager.getInstance().getUserChannel(channelFromId);
        if (tmpChannel != null && !TextUtils.isEmpty(tmpChannel.id)) {
            extraChannel.id = tmpChannel.id;
        } else {
            extraChannel.id = channelFromId;
        }
        ChannelRouter.searchChannel(mWebViewContext.activity, extraChannel);
    }

    @JavascriptInterface
    public void browseQuoraImages(String quoraUrl, int width, int height, String[] thumbnailUrls) {
        browseQuoraImages(quoraUrl, width, height, thumbnailUrls, null);
    }

    @JavascriptInterface
    public void browseQuoraImages(String quoraUrl, int width, int height, String[] thumbnailUrls, int[] ids) {
        checkAccessRight();
        ArrayList<String> thumbNails = new ArrayList<>();
        Collections.addAll(thumbNails, thumbnailUrls);
        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_info", ids);
        SlideViewActivity.launchActivityFromTopic(mWebViewContext.activity, quoraUrl, thumbNails, width, height, bundle);
    }

    @JavascriptInterface
    public void photoGalleryPreviewer(final boolean isShowingDeleteButton, final int startIndex, String resourceArray) {
        checkAccessRight("photoGalleryPreviewer");
        try {
            JSONArray jsonArray = new JSONArray(resourceArray);
            int length = jsonArray.length();
            final ArrayList<PaikePreViewData> list = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                PaikePreViewData data = PaikePreViewData.parseDataFromJs(json);
                if (data != null) {
                    list.add(data);
                }
            }
            ThreadUtils.post2UI(mWebViewContext.activity, new Runnable() {
                @Override
                public void run() {
                    new PaikePreViewNavigator(mWebViewContext.activity).setList(list, startIndex)
                            .showDelete(isShowingDeleteButton).navigate();
                }
            });
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void enterAppGroupById(String groupId, String closeImmediate) {
        if (!checkAccessRight("enterAppGroupById")) {
            return;
        }
        if (TextUtils.isEmpty(groupId)) {
            return;
        }

        Activity activity = mWebViewContext.activity;
        if (activity != null) {
            NavibarHomeActivity.launchToGroup(activity, groupId, null, false);
        } else {
            EventBus.getDefault().post(new VisitGroupEvent(groupId));
        }
        //显示频道之后，是否立即关闭当前页面。
        if ("true".equals(closeImmediate)) {
            close();
        }
    }

    @JavascriptInterface
    public void setWebViewRightNavBarItem(String text, String actionType) {
        if (!checkAccessRight("setWebViewRightNavBarItem")) {
            return;
        }
        Activity activity = mWebViewContext.activity;
        if (activity instanceof IWebViewUI) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((IWebViewUI) mWebViewContext.activity).setWebViewRightNavBarItem(text, actionType);
                }
            });
        }
    }

    @JavascriptInterface
    public void openPaikeUploadlink() {
        if (!checkAccessRight("openPaikeUploadlink")) {
            return;
        }
        if (mWebViewContext != null && mWebViewContext.activity != null) {
            PaiKeUploadActivity.launch(mWebViewContext.activity);
        }
    }

    @JavascriptInterface
    public void deeplink(String schemeUrl, String fallbackUrl) {
        checkAccessRight();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager manager = mWebViewContext.activity.getPackageManager();
        ResolveInfo resolveInfo = manager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null) {
            //有合适的界面接收
            HashMap<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(schemeUrl)) {
                int position = schemeUrl.indexOf("://");
                if (position != -1) {
                    String scheme = schemeUrl.substring(0, position);
                    params.put("scheme", scheme);
                }
            }
            ReportProxy.logEvent(mWebViewContext.activity,
                    "content_deeplink", params);
            mWebViewContext.activity.startActivity(intent);
        } else {
            //没有找到
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mWebViewContext.activity)
                    .url(fallbackUrl));
        }
    }

    @JavascriptInterface
    public void enterAppGroupById(final String groupId) {
        enterAppGroupById(groupId, "true");
    }

    /**
     * 通过js创建频道
     */
    @JavascriptInterface
    public void createAppGroup(String jsonParam, String flag) {
        if (!checkAccessRight("createAppGroup")) {
            return;
        }
        if (TextUtils.isEmpty(jsonParam)) {
            return;
        }

        try {
            JSONObject object = new JSONObject(jsonParam);
            String gFromID = object.optString("id");
            String gName = object.optString("name");
            String gImage = object.optString("image");
            String gType = object.optString("type");

            String groupId = GlobalDataCache.getInstance().getDefaultUserData().getUserGroupId(gName, gFromID);
            Activity activity = mWebViewContext.activity;
            if (TextUtils.isEmpty(groupId)) {
                if (TextUtils.equals(gType, "groupurl")) {
                    createGroup(gName, gFromID, gImage, flag, false);
                } else if (TextUtils.equals(gType, "groupext") ||
                        TextUtils.equals(gType, "groupext2") ||
                        TextUtils.equals(gType, "groupext3") ||
                        TextUtils.equals(gType, "groupext4") ||
                        TextUtils.equals(gType, "groupext5")) {
                    createGroup(gName, gFromID, gImage, flag, false);
                }
            } else {
                Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(groupId);
                ContentValues values = new ContentValues();
                values.put("groupFromId", group.fromId);
                values.put("groupId", group.id);
                values.put("actionSrc", "appGroupPage");
                ReportProxy.logEvent(activity, "AppGroupView", "appGroupPage");
                AppPreviewActivity.launchActivity(mWebViewContext.activity,
                        52, 0, group.id, group.fromId);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * 更新当前用户的关注
     */
    @JavascriptInterface
    public void updateFollowingFriend(String jsonArrFriends) {
        checkAccessRight();
        try {
            JSONObject jsonObjectALL = new JSONObject(jsonArrFriends);     //总
            JSONArray jsonArray = jsonObjectALL.optJSONArray("following"); //取出关注列表

            if (jsonArray != null) {
                int nFollowings = jsonArray.length();
                List<UserFriend> tmpFriends = new ArrayList<>();
                for (int i = 0; i < nFollowings; i++) {
                    UserFriend f = UserFriend.fromJson(jsonArray.optJSONObject(i), 1);
                    tmpFriends.add(f);
                }
                GlobalDataCache.getInstance().mbFollowingFriendsChanged = true;
                GlobalDataCache.getInstance().mFollowingFriends = tmpFriends;

                //保存最后修改Following的时间
                RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.REFRESH_USER_FOLLOWING);
                GlobalDataCache.getInstance().saveUserFollowingFriendsToFile();
            }


        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @JavascriptInterface
    public void createShortcut(String jsonParam, String flag) {
        if (!checkAccessRight("createShortcut")) {
            return;
        }
        String callbackArg = null;
        try {
            JSONObject object = new JSONObject(jsonParam);
            String gFromID = object.optString("id");
            String gName = object.optString("name");
            String gImage = object.optString("image");
            String gType = object.optString("type");
            callbackArg = gFromID;
            if (TextUtils.isEmpty(gFromID) || TextUtils.isEmpty(gName) || TextUtils.isEmpty(gImage)) {
                notifyJSCreateShortcutDone(gFromID, false, null);
                return;
            }

            if (!TextUtils.equals(gType, "groupext2") &&
                    !TextUtils.equals(gType, "groupext")) {
                notifyJSCreateShortcutDone(gFromID, false, null);
                return;
            }

        } catch (JSONException e) {
            notifyJSCreateShortcutDone(callbackArg, false, null);
            LogUtils.printStackTrace(e);
        }
    }

    public final void createGroup(String gName, final String gId, final String gImage, final String flag, boolean isCreateShortcut) {
        final String id = gId;
        final Activity activity = mWebViewContext.activity;
        if (gImage != null) {
            final String fileName = StorageUtil.getCacheFileName(gImage, 3, null);
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    File file = new File(fileName);
                    if (!file.exists()) {
                        BlockedImageDownloadApi downloadApi = new BlockedImageDownloadApi();
                        downloadApi.downloadImage(gImage, fileName, false);
                    }
                }
            });
        }

        GroupDataManager.getInstance().createGroup(gName, gId, null, new GroupDataManager.OnGroupCreatedListener() {
            @Override
            public void onChannelGroupCreate(int retCode, Group group) {
                if (0 == retCode) {
                    ContentValues values = new ContentValues();
                    values.put("groupId", id);
                    String groupFromId = "";
                    if (!TextUtils.isEmpty(id)) {
                        GlobalDataCache.getInstance().getDefaultUserData().getGroupById(id);
                        if (group != null) {
                            groupFromId = group.fromId;
                        } else if (GlobalDataCache.getInstance().getDefaultUserData().getGroupById(id) != null) {
                            groupFromId = GlobalDataCache.getInstance().getDefaultUserData().getGroupById(id).fromId;
                        }
                    }
                    YdReportHelper.reportGroupEventWithGroupId(1100, id,
                            groupFromId, getPageEnumbId(activity), "", null);
                    ReportProxy.logEvent(ContextUtil.getContext(),
                            "AppGroupDirectInstall",
                            flag, values);
                    GroupDataManager.getInstance().notifyGroupChanged();
                    EventBus.getDefault().post(AppManageData.createNewGroupEvent(group));
                }
                EventBus.getDefault().post(new ChannelGroupCreateEvent(id, retCode == 0));
            }

        });
    }

}
