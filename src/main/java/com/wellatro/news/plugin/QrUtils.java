/*
 * Handles QR codes: it encodes and decodes them through a separately installed scanner plugin,
 * starts that plugin's scanner, routes the scanned text to the matching in-app screen, and renders
 * share images with an embedded code. The plugin is reached through RePlugin: its class loader
 * serves encode and decode calls by reflection, and its capture activity is started by intent. The
 * scan result returns through onActivityResult, which calls processMessage. processMessage
 * dispatches on URI routes, URL prefixes and custom schemes, then submits one report event. The
 * bitmap builders call encode and lay out text, drawables and the code on a Canvas, so they yield
 * no code image when the plugin is absent.
 */
package com.wellatro.news.plugin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.R;
import com.wellatro.news.api.channel.GetChannelInfoApi;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.replugin.RepluginMgr;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.navibar.profile.naviprofile.ad.GoatDebugAdManager;
import com.wellatro.news.ui.navibar.profile.naviprofile.ad.GoatDebugAdRoute;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.settings.QrCodeLoginActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReflectUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.permissionUtils.PermissionListenerAdapter;
import com.wellatro.news.webapp.WebAppManager;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.YdShare;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 二维码相关工具
 */
public class QrUtils {

    /**
     * Fetches the plugin's class loader and calls, by reflection, its static encode(String, int)
     * on the named class. Returns null when the plugin loader is unavailable or the call throws;
     * the exception is caught and printed, so callers see null rather than an exception.
     */
    public static Bitmap encode(String source, int wh) {
        // The class loader is fetched on every call instead of being cached, so a plugin installed
        // later is picked up by the next call.
        ClassLoader loader = RePlugin.fetchClassLoader("zxingplug");
        if (loader != null) {
            try {
                return (Bitmap) ReflectUtil.invokeStaticMethod(loader, "com.wellatro.news.utils.QrUtils", "encode", new Class[]{String.class, int.class}, source, wh);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Same as the two-argument encode, but forwards a third int, named margeWH here, to the
     * plugin's three-argument encode overload. getLogoAndQrCode passes 0 for it.
     */
    public static Bitmap encode(String source, int wh, int margeWH) {
        ClassLoader loader = RePlugin.fetchClassLoader("zxingplug");
        if (loader != null) {
            try {
                return (Bitmap) ReflectUtil.invokeStaticMethod(loader, "com.wellatro.news.utils.QrUtils", "encode", new Class[]{String.class, int.class, int.class}, source, wh, margeWH);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Decodes a bitmap into text through the plugin's static decode(Bitmap). Returns null if the
     * plugin loader is missing, if the call fails (logged through LogUtils), or if the plugin
     * itself returns null.
     */
    public static String decode(Bitmap source) {
        ClassLoader loader = RePlugin.fetchClassLoader("zxingplug");
        if (loader != null) {
            try {
                return (String) ReflectUtil.invokeStaticMethod(loader, "com.wellatro.news.utils.QrUtils", "decode", new Class[]{Bitmap.class}, source);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }

        return null;
    }

    /**
     * URL prefixes for which processMessage appends an activateUserId query parameter holding the
     * active account's user id before opening the page. Only the first matching prefix is used.
     */
    public static final String[] appendUidList = new String[]{"https://console.newsportal.example/web/translate/createAd",
            "http://10.126.153.141:8081/web/translate/createAd", "http://10.126.163.20:3203/web/idea/addPreviewUserId",
            "http://10.120.199.2:3203/web/idea/addPreviewUserId", "https://console.newsportal.example/web/idea/addPreviewUserId",
            "https://ads.newsportal.example/web/idea/addPreviewUserId", "http://10.126.163.20:3203/web/translate/createAd",
            "http://10.126.52.16:3203/web/translate/createAd", "http://10.126.153.140/web/translate/createAd"};

    //二维码能力是否支持
    public static boolean canEncode() {
        // Reports only whether the plugin is installed. Scanning also needs a minimum plugin
        // version; see canScan.
        return RePlugin.isPluginInstalled("zxingplug");
    }

    /**
     * Makes sure a scanner-capable plugin exists before scanning. If it is missing or too old, a
     * download is started, and the scan starts only after a successful finish while the activity
     * is still alive, so a finishing activity never receives the capture screen.
     */
    public static void startScan(final Activity a) {
        if (!canScan()) {
            DownloadDialogMgr.startLoadPlugin(a, "zxingplug", new DownloadDialogMgr.FinishDownloadCallback() {
                @Override
                public void onDownloadFinish(boolean isSuccess) {

                }

                @Override
                public void onFinish(boolean isSuccess) {
                    if (isSuccess && !a.isFinishing()) {
                        startScanInner(a);
                    }
                }
            });
        } else {
            startScanInner(a);
        }
    }

    /**
     * True only when the plugin is installed and its version is at least 103. For example, an
     * installed version 102 returns false, and startScan then tries to download it again.
     */
    public static boolean canScan() {
        boolean ret = RePlugin.isPluginInstalled("zxingplug");
        if (!ret) {
            return false;
        }
        long version = RePlugin.getPluginVersion("zxingplug");
        if (version >= 103) {
            return true;
        }
        return false;
    }

    /**
     * Requires the activity to be a HipuBaseAppCompatActivity, because the cast below throws
     * ClassCastException otherwise. Camera permission is requested first; the capture activity
     * starts only on grant.
     */
    public static void startScanInner(final Activity a) {
        HipuBaseAppCompatActivity hipuBaseAppCompatActivity = (HipuBaseAppCompatActivity) a;
        hipuBaseAppCompatActivity.requestPermissionWithSimpleTipV4(hipuBaseAppCompatActivity, "相机权限弹窗说明", ResourceUtil.getString(R.string.camera_permission_storage_tip), getReadPermission(), new PermissionListenerAdapter() {
            @Override
            public void onGranted() {
                // The plugin's capture activity is launched with request code 57344.
                // onActivityResult matches the same number, so both values must change together.
                Intent intent = RePlugin.createIntent("zxingplug", "com.wellatro.news.zxingplug.CaptureActivity");
                // The current skin primary colour is passed so the scanner UI can match the app
                // theme.
                intent.putExtra("theme_color", SkinLoaderProvider.getInstance().getPrimaryColor());
                intent.putExtra("night_mode", true);
                RepluginMgr.startActivityForResult(a, intent, 57344, "zxingplug"); // 扫二维码
                // Two separate analytics records are written for opening the scanner: a named
                // event and report id 1402.
                ReportProxy.logEvent(a, "openScan"); // use to report
                Report.Builder builder = new Report.Builder(1402);
                builder.submit();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // On denial only a prompt is shown and no scan starts; the user has to trigger the
                // scan again.
                CustomizedToastUtil.showPrompt(R.string.i_know_permission_deined, false);
            }
        });
    }

    /**
     * Builds the permission array for the scanner. Despite the method name, it holds only the
     * CAMERA permission.
     */
    public static String[] getReadPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        String[] permissionArray = new String[permissionList.size()];
        permissionList.toArray(permissionArray);
        return permissionArray;
    }

    /**
     * Must be forwarded from the host activity's onActivityResult. Results with other request
     * codes, or any non-OK result code such as a cancelled scan, are ignored silently.
     */
    public static void onActivityResult(final Activity a, int requestCode, int resultCode, Intent data) {
        if (requestCode == 57344 && resultCode == Activity.RESULT_OK) {

            // A missing result_type extra defaults to 0, so it counts as a successful scan. Any
            // non-zero value shows the recognition-failure prompt.
            boolean isFromScanSuccess = data.getIntExtra("result_type", 0) == 0;

            if (isFromScanSuccess) {
                String s = data.getStringExtra("result_string");
                processMessage(a, s);
            } else {
                CustomizedToastUtil.showPrompt("识别失败", false);
            }
        }
    }

    /**
     * Routes one scanned string. Branch order matters: article and channel links also start with
     * http, so they must be tested before the generic web branch. Every non-empty input ends with
     * one 1403 report that carries the final URL and its type. Empty or null text returns early
     * without any report.
     */
    public static void processMessage(final Activity activity, String text) {
        if (TextUtils.isEmpty(text)) return;
        String name_url = text;

        String reportUrlType = null;
        // The text is parsed as a URI first, so a matching debug-ad route wins over every prefix
        // check below.
        Uri uri = Uri.parse(name_url);
        if (GoatDebugAdRoute.isSupported(uri)) {
            // The debug-ad route only works when its update flag is on; otherwise a prompt is
            // shown and the report type records that it was disabled.
            if (!UpdateFlagsUtil.getInstance().isGoatDebugAdScanEnabled()) {
                CustomizedToastUtil.showPrompt("该二维码暂不支持", false);
                reportUrlType = "goat_debug_ad_disabled";
            } else {
                GoatDebugAdRoute route = GoatDebugAdRoute.parse(uri);
                // parse returns null for malformed parameters. In that case no tab switch or
                // request happens, but the type is still reported as goat_debug_ad.
                if (route == null) {
                    CustomizedToastUtil.showPrompt("二维码参数错误", false);
                } else {
                    // The profile tab is shown before the ad request is made. switchToProfileTab
                    // may finish the current activity when it is not the home screen.
                    switchToProfileTab(activity);
                    GoatDebugAdManager.getInstance().requestDebugAd(route);
                }
                reportUrlType = "goat_debug_ad";
            }
        }
        // 文章页
        else if (name_url.startsWith("https://www.newsportal.example/article/")) {
            // doc id
            Uri article_uri = Uri.parse(name_url);
            // The last path segment becomes the document id. For example, a path ending in
            // /article/abc123 opens NewsActivity with docid abc123.
            String doc_id = article_uri.getLastPathSegment();
            Intent intent = new Intent(activity, NewsActivity.class);
            intent.putExtra("docid", doc_id);
            activity.startActivity(intent);
            reportUrlType = "doc";
        }
        // 频道页
        else if (name_url.startsWith("https://www.newsportal.example/channel/")) {
            Uri channel_uri = Uri.parse(name_url);

            // The last path segment is used as both fromId and id of a placeholder Channel. This
            // lets the booked check and the subscribe call work before the real channel data is
            // known.
            String fromId = channel_uri.getLastPathSegment();

            //创建一个特殊的channel用于如果用户第一次收藏的话使用
            Channel channel = new Channel();
            channel.fromId = fromId;
            channel.id = fromId;

            // Only subscribe=1 triggers auto-subscription; any other value or a missing parameter
            // just opens the channel.
            if ("1".equals(channel_uri.getQueryParameter("subscribe"))) { //订阅频道，如果频道已订阅，做透传，否则自动订阅并且透传
                String groupId = CommonBusinessModule.getInstance().currentGroupId;
                // When the channel is already booked, it is opened and then moved forward in the
                // current group's order.
                if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                    Channel subChannel = GroupDataManager.getInstance().getUserChannel(fromId);

                    if (!openChannelPage(activity, subChannel, null)) {
                        ToastUtils.showShort(activity, R.string.network_not_good_tip);
                    }

                    // Reordering puts the scanned channel at the first movable slot. Example: [A
                    // fixed, B movable, C, S] with S at index 3; at i=1 B is movable, so S is
                    // removed from 3 and inserted at 1, giving ids [A, S, B, C]. Ids are read
                    // after the move, so every slot records the new order.
                    List<Channel> channelList = GroupDataManager.getInstance().getGroupChannelList(groupId);
                    int curIndex = channelList.indexOf(subChannel);
                    if (curIndex >= 0) {
                        //重新排序
                        int size = channelList.size();
                        String[] newChannelIds = new String[channelList.size()];
                        boolean isOrdered = false;
                        for (int i = 0; i < size; ++i) {
                            Channel tmp = channelList.get(i);
                            if (!isOrdered && tmp.canBeMoved()) {
                                isOrdered = true;
                                channelList.remove(curIndex);
                                channelList.add(i, subChannel);
                            }
                            newChannelIds[i] = channelList.get(i).id;
                        }
                        // The full id array in the new order is handed to the group manager to
                        // persist.
                        GroupDataManager.getInstance().sortGroupChnList(groupId, newChannelIds, null);
                    }
                } else {
                    // When the channel is not booked, it is subscribed at the group's insert
                    // position. The callback then opens the created channel, or falls back to a
                    // remote lookup when the manager returns no channel.
                    GroupDataManager.getInstance().createMultiChannels(groupId, "wemediaEntrance",
                            GroupDataManager.getInstance().getChannelInsertPosition(groupId),
                            new GroupDataManager.OnChannelBookListener() {
                                @Override
                                public void onChannelBookResult(int errorCode,
                                                                Channel newChannel) {
                                    if (newChannel == null) {
                                        queryAndOpenChannel(activity, fromId);
                                    } else {
                                        if (!openChannelPage(activity, newChannel, null)) {
                                            ToastUtils.showShort(activity, R.string.network_not_good_tip);
                                        }
                                    }
                                }
                            }, 1, 0, channel);
                }
                reportUrlType = "channel_auto_subscript";
            } else {//未订阅只做透传
                // Without subscription the channel details are fetched remotely and opened.
                // Nothing is added to the user's channel list.
                queryAndOpenChannel(activity, fromId);
                reportUrlType = "channel";
            }

        } else if (name_url.startsWith("http") || name_url.startsWith("https")) {
            // web
            boolean inWhiteList = WebAppManager.getInstance().getThirdPartyManager().matchWhiteListURL(name_url);
            for (String prefix : appendUidList) {
                if (name_url.startsWith(prefix)) {
                    StringBuilder builder = new StringBuilder(name_url);
                    // Join rule: add "?" if the URL has none, then add "&" unless the text already
                    // ends in "?". For example, "x" becomes "x?activateUserId=42", and "x?a=1"
                    // becomes "x?a=1&activateUserId=42".
                    if (!name_url.contains("?")) {
                        builder.append("?");
                    }
                    if (!builder.toString().endsWith("?")) {
                        builder.append("&");
                    }
                    builder.append("activateUserId=").append(GlobalDataCache.getInstance().getActiveAccount().userid);
                    name_url = builder.toString();
                    break;
                }
            }
            if (inWhiteList) {
                // Whitelisted URLs open in-app without asking. The hipuwv=1 marker selects
                // HipuWebViewActivity over the default web view.
                if (name_url.contains("hipuwv=1")) {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(activity).url(name_url).build());
                } else {
                    YdWebViewActivity.launchActivity(activity, null, false, name_url);
                }
                reportUrlType = "h5_in_app";
            } else {
                // A final copy is needed because the anonymous dialog listener captures it;
                // name_url is reassigned above and so cannot be captured.
                final String lastName_url = name_url;
                // Non-whitelisted links need confirmation, and the left button only dismisses the
                // dialog. The report below is submitted as soon as the dialog is shown, whatever
                // the user picks.
                new SimpleDialog.SimpleDialogBuilder().setTitle(R.string.external_link_title)
                        .setMessage("是否用新闻客户端打开链接？")
                        .setLeftBtnStr(ResourceUtil.getString(R.string.del))
                        .setRightBtnStr(ResourceUtil.getString(R.string.alert_btn_ok))
                        .setSimpleListener(new SimpleDialog.SimpleListener() {
                            @Override
                            public void onBtnLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onBtnRightClick(Dialog dialog) {
                                dialog.dismiss();
                                YdWebViewActivity.launchActivity(activity, null, false, lastName_url);
                            }
                        }).createDialog(activity).show();
                reportUrlType = "h5_out_app";
            }
        } else if (name_url.startsWith("wellatro_android_debug://")) {
            // debug action
            if (name_url.contains("enable_file_log")) {
                LogUtils.enableLogToFile(true);
                CustomizedToastUtil.showPrompt("工程模式开启！", true);
            } else if (name_url.contains("enable_log")) {
                LogUtils.setDebug(true);
                GlobalConfig.getInstance().setYdLogStatus(true);
                CustomizedToastUtil.showPrompt("开启Android日志！", true);
            }
            reportUrlType = "wellatro_debug";
        } else if (name_url.startsWith("daily_login:")) {
            // goto login activity
            if (HipuAccount.readAccount().accountType == 0) {
                ToastUtils.showShort("您尚未登录，请登录后再扫码");

                final String scanCode = name_url;

                // 扫描登录二维码，先进行账号登录
                JVerifyLaunchLoginRequest loginRequest = new JVerifyLaunchLoginRequest.Builder(activity,
                        NormalLoginPosition.DAILY_SCAN)
                        .loginStateListener(new OnLoginStateListener() {
                            @Override
                            public void onLoginSuccess(Intent data) {
                                dailyScanLogin(activity, scanCode);
                            }

                            @Override
                            public void onLoginCancel() {
                            }
                        })
                        .usingMobileLogin(false)
                        .build();

                // Login runs asynchronously through the account service, so dailyScanLogin only
                // runs later, from onLoginSuccess, and only if login succeeds.
                ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(loginRequest);
            } else {
                dailyScanLogin(activity, name_url);
            }
            reportUrlType = "daily_login";
        } else if (name_url.startsWith("boiling_")) {
            // Same login-first flow as daily_login, but with the boiling scan position; the whole
            // scanned text is passed on.
            if (HipuAccount.readAccount().accountType == 0) {
                final String scanCode = name_url;
                ToastUtils.showShort("您尚未登录，请登录后再扫码");
                // 扫描登录二维码，先进行账号登录
                JVerifyLaunchLoginRequest loginRequest = new JVerifyLaunchLoginRequest.Builder(activity,
                        NormalLoginPosition.BOILING_SCAN)
                        .loginStateListener(new OnLoginStateListener() {
                            @Override
                            public void onLoginSuccess(Intent data) {
                                boilingScanLogin(activity, scanCode);
                            }

                            @Override
                            public void onLoginCancel() {
                            }
                        })
                        .usingMobileLogin(false)
                        .build();

                ApiServiceManager.get(AccountApiService.class).authAndLoginWithJiGuang(loginRequest);
            } else {
                boilingScanLogin(activity, name_url);
            }
            reportUrlType = "boiling_login";
        } else {
            // Unrecognised text is shown as a short toast of the raw content and reported as
            // other.
            ToastUtils.showShort(activity, name_url);
            reportUrlType = "other";
        }
        // name_url may by now include the appended activateUserId, so the reported URL is the one
        // actually opened.
        Report.Builder builder = new Report.Builder(1403)
                .extraParams("url", name_url)
                .extraParams("url_type", reportUrlType);

        builder.submit();
    }

    /**
     * If the activity is already the home screen, the tab is switched in place. Otherwise home is
     * launched on the profile tab and the caller is finished, so the back stack does not keep the
     * scanner's host.
     */
    public static void switchToProfileTab(Activity activity) {
        if (activity instanceof NavibarHomeActivity) {
            ((NavibarHomeActivity) activity).switchToBottomTabWith(BottomTabType.PROFILE);
        } else {
            NavibarHomeActivity.launchToTab(activity, BottomTabType.PROFILE);
            activity.finish();
        }
    }

    /**
     * Takes the text after the first colon. processMessage only calls this with a daily_login:
     * prefix, so index 1 always exists. Example: "daily_login:abc" gives "abc", while
     * "daily_login:a:b" gives only "a".
     */
    public static void dailyScanLogin(Context activity, String scanCode) {
        String dailyLogin = scanCode.split(":", -1)[1];
        Intent intent = new Intent();
        intent.setClass(activity, QrCodeLoginActivity.class);
        intent.putExtra("scanLoginTypeKey", "dailyLoginType");
        intent.putExtra("dailyLoginKey", dailyLogin);
        activity.startActivity(intent);
    }

    /**
     * Unlike the daily flow, the whole scanned string, including its boiling_ prefix, is passed to
     * QrCodeLoginActivity.
     */
    public static void boilingScanLogin(Context activity, String scanCode) {
        Intent intent = new Intent();
        intent.setClass(activity, QrCodeLoginActivity.class);
        intent.putExtra("scanLoginTypeKey", "boilingLoginType");
        intent.putExtra("boilingLoginKey", scanCode);
        activity.startActivity(intent);
    }

    /**
     * Fetches channel details asynchronously and opens the page in onAllFinish. A failed task
     * result, a failed API result or a null channel all produce the same weak-network toast.
     */
    public static void queryAndOpenChannel(final Activity activity, final String subChannelId) {
        GetChannelInfoApi api = new GetChannelInfoApi(subChannelId, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                GetChannelInfoApi myTask = (GetChannelInfoApi) task;
                if (myTask.getResult().isSuccessful()
                        && myTask.getAPIResult().isSuccessful()
                        && myTask.getChannel() != null) {
                    if (!openChannelPage(activity, myTask.getChannel(), null)) {
                        ToastUtils.showShort(activity, R.string.network_not_good_tip);
                    }
                } else {
                    ToastUtils.showShort(activity, R.string.network_not_good_tip);
                }
            }
        });
        api.dispatch();
    }

    /**
     * Chooses a screen by channel kind, in this order: theme sub-channel, we-media, URL channel,
     * "main" source page, then search results. It returns false only for a null channel; every
     * other case launches something and returns true.
     */
    public static boolean openChannelPage(Activity activity, Channel newChannel, String sourcePage) {
        if (newChannel == null) return false;
        if (Channel.isThemeSubChannel(newChannel)) {
            // The theme channel screen is launched with a scroll state of 0.
            int scrollState = 0;
            SimpleThemeChannelActivity.launch(activity, newChannel, scrollState);
            // Except on the home screen, the caller is finished after launching so that back
            // returns past it. The we-media and search-result branches keep the caller open.
            if (!(activity instanceof NavibarHomeActivity)) activity.finish();
            return true;
        } else if (Channel.isWeMediaChannel(newChannel)) {
            ProfileFeedActivityV2.launchActivity(activity, newChannel.fromId);
            return true;
        } else if (!TextUtils.isEmpty(newChannel.url)) {
            Intent intent = new Intent(activity, HipuWebViewActivity.class);
            // header=2 is joined with "&" when the URL already has a query and with "?" otherwise.
            // For example, "u?a=1" becomes "u?a=1&header=2".
            intent.putExtra("url", newChannel.url + (newChannel.url.contains("?") ? "&header=2" : "?header=2"));
            intent.putExtra("webview_toolbar_type", "transparent");
            activity.startActivity(intent);
            if (!(activity instanceof NavibarHomeActivity)) activity.finish();
            return true;
        } else if ("main".equals(sourcePage)) {
            NavibarHomeActivity.launchToChannel(activity, newChannel.id, false);
            if (!(activity instanceof NavibarHomeActivity)) activity.finish();
            return true;
        } else {
            Intent intent = new Intent(activity, SearchResultPageActivity.class);
            intent.putExtra("channel", newChannel);
            intent.putExtra("source_type", 1);
            activity.startActivity(intent);
            return true;
        }
    }

    /**
     * 生成带二维码的内容图
     *
     * @param headLine   要生成的标题
     * @param body       要生成的正文
     * @param qrCodeUrl  二维码对应的url
     * @param appContext 生成二维码图片需要的context
     * @return 内容图的bitmap
     */
    public static Bitmap createContentBitmap(String headLine,
                                             String body,
                                             String qrCodeUrl,
                                             Context appContext) {
        // The layout works in fixed pixels on a 1080-wide canvas, independent of screen density;
        // text starts at x=165 and wraps at 825.
        int width = 1080;

        String appName = appContext.getString(R.string.app_name);

        Bitmap bitmap;
        int qrCodeWH = 225;
        int textSize = 30;

        TextPaint headLineTextPaint = new TextPaint();
        headLineTextPaint.setAntiAlias(true);
        headLineTextPaint.setColor(appContext.getResources().getColor(R.color.base_font_color_6));
        headLineTextPaint.setTextSize(60);
        headLineTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        StaticLayout headLineStaticLayout = null;

        int top_head_height = 0;
        // create headLine picture
        if (!TextUtils.isEmpty(headLine)) {
            // The headline is first cut with an ellipsis to 2375 px of total width, roughly three
            // wrapped lines at 825 px, and then laid out.
            headLine = TextUtils.ellipsize(headLine, headLineTextPaint, 2375, TextUtils.TruncateAt.END).toString();
            headLineStaticLayout = new StaticLayout(headLine, headLineTextPaint,
                    825, Layout.Alignment.ALIGN_NORMAL, 1.2f, 1f, false);
            // The header band is at least 360 px tall and grows with the headline. Example: a 144
            // px headline gives max(360, 306) = 360.
            top_head_height = Math.max(360, headLineStaticLayout.getHeight() + 162);
        } else {
            top_head_height = 360;
        }

        // body_top is not where the body is drawn; the body is drawn from top_head_height. The 369
        // offset only enlarges the computed image height, which leaves room for the footer.
        int body_top = top_head_height + 369;

        TextPaint bodyTextPaint = new TextPaint();
        bodyTextPaint.setAntiAlias(true);
        bodyTextPaint.setColor(appContext.getResources().getColor(R.color.base_font_color_6));
        bodyTextPaint.setTextSize(51);
        StaticLayout bodyStaticLayout = new StaticLayout(body, bodyTextPaint,
                825, Layout.Alignment.ALIGN_NORMAL, 1.4f, 1f, false);

        int body_bottom = body_top + bodyStaticLayout.getHeight();

        // Images whose body_bottom is 1920 or less get a 225 px code and a small footer beside it.
        // Longer ones get a 300 px code, a larger text size and 400 extra pixels for a centred
        // footer. Example: top 360 with a 1300 px body gives 2029, so the long layout is used and
        // the height becomes 2429.
        if (body_bottom <= 1920) {
            qrCodeWH = 225;
            textSize = 30;
            bitmap = Bitmap.createBitmap(width, body_bottom, Bitmap.Config.ARGB_8888);
        } else {
            qrCodeWH = 300;
            textSize = 33;
            // 长图在底部额外留出放二维码的区域
            body_bottom += 400;
            bitmap = Bitmap.createBitmap(width, body_bottom, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);

        // A white fill is needed because ARGB_8888 bitmaps start fully transparent.
        canvas.drawColor(Color.WHITE);

        // create title bg
        int resId = top_head_height <= 200 ? R.drawable.gqdb_screen_bg_n : R.drawable.gqdb_screen_bg;
        Drawable drawable = appContext.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, width, top_head_height);
        drawable.draw(canvas);

        // draw head line
        if (headLineStaticLayout != null) {
            canvas.save();
            // The headline is centred vertically inside the header band.
            canvas.translate(165, (top_head_height - headLineStaticLayout.getHeight()) / 2);
            headLineStaticLayout.draw(canvas);// 多行文本时，只在 headLineChar 超出指定宽度时，进行换行。没有使用 /n在指定宽度之内强行换行
            canvas.restore();//别忘了恢复
        }

        canvas.save();
        canvas.translate(165, top_head_height);
        bodyStaticLayout.draw(canvas);
        canvas.restore();

        // draw logo
        drawable = appContext.getResources().getDrawable(R.drawable.img_share_black);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // The small logo is centred at x=82, on the same axis as the accent bar drawn below at 79
        // to 85, and sits 30 px above the header bottom.
        int left = 82 - w / 2;
        int right = 82 + w / 2;
        int bottom = top_head_height - 30;
        int top = bottom - h;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);

        // draw blue line
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setARGB(0xff, 0xef, 0xf6, 0xff);
        // A thin light-blue bar runs beside the body text, from the header bottom down the body's
        // height.
        canvas.drawRect(79, top_head_height, 85, top_head_height + bodyStaticLayout.getHeight(), paint);

        // draw qr code
        Bitmap codeBitmap = null;
        if (!TextUtils.isEmpty(qrCodeUrl)) { // make qr code
            try {
                // encode catches its own failures and returns null, so a missing plugin simply
                // leaves the code out rather than reaching this catch.
                codeBitmap = encode(qrCodeUrl, qrCodeWH);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // draw logo_code
        drawable = appContext.getResources().getDrawable(YdShare.getInstance()
                .getConfiguration().getAppFullLogo());
        w = drawable.getIntrinsicWidth();
        h = drawable.getIntrinsicHeight();

        // app name
        Rect bounds = new Rect();
        bodyTextPaint.setColor(appContext.getResources().getColor(R.color.base_font_color_4));
        bodyTextPaint.setTextSize(textSize);
        // The app name is measured at the footer text size chosen above; the later layout uses
        // these bounds for centring.
        bodyTextPaint.getTextBounds(appName, 0, appName.length(), bounds);

        if (body_bottom <= 1920) {
            // Short layout: the logo and app name are stacked and centred on a column left of the
            // code. Example: a 225 px code with a 200 px logo gives centerX = 1080 - (30 + 225 +
            // 45 + 100) = 680.
            int centerX = width - (30 +    // qr 边界固定空白间隙
                    qrCodeWH +  // qr 规定宽度
                    45 +
                    Math.max(w, bounds.width()) / 2);

            int contentHeight = h + 15 + bounds.height();

            // The stack is centred vertically on the taller of itself and the code, 45 px above
            // the image bottom, so both sit on one row.
            int centerY = body_bottom -
                    (Math.max(
                            contentHeight,
                            qrCodeWH
                    ) / 2 + 45);

            top = centerY - contentHeight / 2;

            left = centerX - w / 2;
            right = centerX + w / 2;

            drawable.setBounds(left, top, right, top + h);
            drawable.draw(canvas);

            // draw app name
            canvas.drawText(appName, centerX - bounds.width() / 2, centerY + contentHeight / 2, bodyTextPaint);

            if (codeBitmap != null) {
                // The code sits 45 px from the right and bottom edges.
                left = width - 45 - qrCodeWH;
                top = body_bottom - 45 - qrCodeWH;
                canvas.drawBitmap(codeBitmap, left, top, bodyTextPaint);
            }
        } else {
            bodyTextPaint.setTextSize(33);

            // Long layout, bottom up: the logo ends 87 px above the bottom, and the code block
            // starts above the logo, the name and 111 px of spacing.
            bottom = body_bottom - 87;
            top = bottom - (h + bounds.height() + qrCodeWH + 111);

            if (codeBitmap != null) {
                left = width / 2 - qrCodeWH / 2;
                canvas.drawBitmap(codeBitmap, left, top, bodyTextPaint);
            }
            // draw app_name
            canvas.drawText(appName, width / 2 - bounds.width() / 2,
                    top + qrCodeWH + bounds.height(), bodyTextPaint);

            // draw logo
            left = width / 2 - w / 2;
            right = width / 2 + w / 2;
            drawable.setBounds(left, bottom - h, right, bottom);
            drawable.draw(canvas);

        }

        return bitmap;
    }

    /**
     * Throws for non-positive sizes before anything else; empty text returns null. The output is
     * heightDp tall, and the code is drawn widthPx wide from the top-left with margin 0.
     */
    public static Bitmap getLogoAndQrCode(@NonNull Context context, @NonNull String qrcodeStr, @IntRange(from = 1) int widthDp, @IntRange(from = 1) int heightDp) {

        // 生成二维码时任何 W 或 H <=0，则抛出异常。
        if (widthDp <= 0 || heightDp <= 0) {
            throw new IllegalArgumentException("生成二维码的 width 或 height 不能小于等于 0。 width=" + widthDp + ",height=" + heightDp);
        }

        if (TextUtils.isEmpty(qrcodeStr)) {
            return null;
        }

        // 1. dp 与 px 的换算
        int widthPx = DensityUtil.dp2px(widthDp);
        int heightPx = DensityUtil.dp2px(heightDp);

        // 2. 创建目标 Bitmap 对象
        Bitmap targetBitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_4444);

        // 3. 创建 提供具体的绘制操作的 画布 对象
        Canvas canvas = new Canvas(targetBitmap);

        // 4. 创建画笔
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 5. 生成二维码的 bitmap 对象
        Bitmap qrcodeBitmap = encode(qrcodeStr, widthPx, 0);
        // Null here means the plugin was unavailable or failed, so no partial image is returned.
        if (qrcodeBitmap == null) {
            return null;
        }

        // 6. 把二维码的 Bitmap 放到 画布 (图纸) 中去
        canvas.drawBitmap(qrcodeBitmap, 0, 0, paint);

        // 7. 把 e 站 logo 放在二维码下边
        Drawable logoDrawable = context.getResources().getDrawable(R.drawable.e_zhan_logo);
        // The logo spans the width minus 7 dp on each side, starts right under the code, and is a
        // quarter as tall as it is wide. Example: 300 px wide with 21 px insets gives 258 px, so
        // the logo is 64 px tall.
        int logoLeft = DensityUtil.dp2px(7f);
        int logoRight = widthPx - DensityUtil.dp2px(7f);
        int logoTop = qrcodeBitmap.getHeight();
        int logoBottom = logoTop + (logoRight - logoLeft) / 4;
        logoDrawable.setBounds(logoLeft, logoTop, logoRight, logoBottom);
        logoDrawable.draw(canvas);

        return targetBitmap;
    }

    /**
     * @param drawable    视频封面
     * @param title       视频标题
     * @param duration    视频时长
     * @param qrCodeUrl   二维码要放的 url 地址
     * @param appContext  用于获取资源和缓存目录的 context
     * @return 保存后的图片路径，失败时为空串
     */
    public static String getVideoSharePicture(
            Drawable drawable,
            String title,
            String duration,
            String qrCodeUrl,
            Context appContext
    ) {
        // Builds a card-style video share image in dp units, saves it to the cache directory and
        // returns the file path, or "" when there is no code or saving fails. The drawable, title
        // and duration are drawn without null checks.
        int geneWidth = DensityUtil.dp2px(375f);
        int padding = DensityUtil.dp2px(39f);
        TextPaint titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setColor(appContext.getResources().getColor(R.color.base_font_color_6));
        titlePaint.setTextSize(DensityUtil.dp2px(20f));
        titlePaint.setFakeBoldText(true);
        // The title wraps inside the 375 dp width minus 39 dp padding on both sides, which is 297
        // dp, and its height sets the total image height together with a fixed 356 dp for the
        // other parts.
        StaticLayout headLineStaticLayout = new StaticLayout(title, titlePaint,
                geneWidth - padding * 2, Layout.Alignment.ALIGN_NORMAL, 1.2f, 1f, false);
        int geneHeight = 0 + headLineStaticLayout.getHeight() + DensityUtil.dp2px(356f);
        Bitmap geneBitmap = Bitmap.createBitmap(geneWidth, geneHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(geneBitmap);
        canvas.drawColor(Color.parseColor("#f2f2f2"));
        int top = DensityUtil.dp2px(21f);
        int left = DensityUtil.dp2px(21f);
        int right = geneWidth - DensityUtil.dp2px(21f);
        int bottom = geneHeight - DensityUtil.dp2px(21f);
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        // A white card inset 21 dp on every side sits on the light grey background.
        canvas.drawRect(left, top, right, bottom, whitePaint);

        // The cover is drawn 166 dp tall from the top padding, and the play icon and duration are
        // placed relative to its bottom-right area.
        drawable.setBounds(padding, padding, geneWidth - padding, padding + DensityUtil.dp2px(166f));
        drawable.draw(canvas);

        Drawable playIcon = appContext.getResources().getDrawable(R.drawable.green_btn_play_press);
        playIcon.setBounds(geneWidth - padding - DensityUtil.dp2px(38f) - playIcon.getIntrinsicWidth(),
                padding + DensityUtil.dp2px(160f) - playIcon.getIntrinsicHeight(),
                geneWidth - padding - DensityUtil.dp2px(38f), padding + DensityUtil.dp2px(160f));
        playIcon.draw(canvas);

        TextPaint timePaint = new TextPaint();
        timePaint.setColor(Color.WHITE);
        timePaint.setTextSize(DensityUtil.dp2px(10f));
        timePaint.setAntiAlias(true);
        canvas.drawText(duration, geneWidth - padding - DensityUtil.dp2px(34f), padding + DensityUtil.dp2px(159f), timePaint);

        canvas.save();
        // The title is drawn at a fixed 224 dp from the top, below the cover.
        canvas.translate(padding, DensityUtil.dp2px(224f));
        headLineStaticLayout.draw(canvas);
        canvas.restore();

        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#d9d9d9"));
        linePaint.setStrokeWidth(3);
        linePaint.setPathEffect(new DashPathEffect(new float[]{7, 10}, 0));//设置虚线格式:7px实线，10px隔开，0为起始偏移
        // The dashed separator sits 113 dp above the bottom and stops 5 dp short of the card
        // edges.
        canvas.drawLine(left + DensityUtil.dp2px(5f), geneHeight - DensityUtil.dp2px(113f), right - DensityUtil.dp2px(5f), geneHeight - DensityUtil.dp2px(113f), linePaint);

        Paint circlePaint = new Paint();
        circlePaint.setColor(Color.parseColor("#f2f2f2"));
        // Background-coloured circles centred on the card edges, level with the separator, cut
        // notches into the card.
        canvas.drawCircle(left, geneHeight - DensityUtil.dp2px(113f), DensityUtil.dp2px(5f), circlePaint);
        canvas.drawCircle(right, geneHeight - DensityUtil.dp2px(113f), DensityUtil.dp2px(5f), circlePaint);

        Drawable logoDrawable = appContext.getResources().getDrawable(R.drawable.e_zhan_logo);
        logoDrawable.setBounds(padding, geneHeight - DensityUtil.dp2px(82f),
                padding + DensityUtil.dp2px(112f), geneHeight - DensityUtil.dp2px(82f) + DensityUtil.dp2px(29f));
        logoDrawable.draw(canvas);

        Bitmap codeBitmap = null;
        if (!TextUtils.isEmpty(qrCodeUrl)) { // make qr code
            try {
                // The code size 200 is passed in raw pixels, unlike the dp-based layout around it,
                // so its share of the card changes with screen density.
                codeBitmap = encode(qrCodeUrl, 200);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                return "";
            }
        }
        // No code means no share image: the method returns "" even though most of the card has
        // already been drawn.
        if (codeBitmap == null) {
            return "";
        }
        canvas.drawBitmap(codeBitmap, geneWidth - DensityUtil.dp2px(27f) - codeBitmap.getWidth(),
                geneHeight - DensityUtil.dp2px(30f) - codeBitmap.getHeight(), titlePaint);

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(appContext.getResources().getColor(R.color.base_font_color_10));
        textPaint.setTextSize(DensityUtil.dp2px(10f));
        // The scan hint wraps in a 50 dp wide column with opposite alignment, placed left of the
        // code.
        StaticLayout staticLayout = new StaticLayout(appContext.getString(R.string.scan_using_e_zhan),
                textPaint, DensityUtil.dp2px(50f), Layout.Alignment.ALIGN_OPPOSITE, 1.3f, 1f, false);
        canvas.save();
        canvas.translate(geneWidth - DensityUtil.dp2px(145f), geneHeight - DensityUtil.dp2px(80f));
        staticLayout.draw(canvas);
        canvas.restore();

        Drawable maskDrawable = appContext.getResources().getDrawable(R.drawable.img_share_mask);
        int maskWidth = maskDrawable.getIntrinsicWidth();
        int maskHeight = maskDrawable.getIntrinsicHeight();
        int maskLeft = geneWidth / 2 - maskWidth / 2;
        // The mask starts 23 dp above the bottom edge and is centred horizontally; it can extend
        // past the bitmap, where it is clipped.
        int maskTop = geneHeight - DensityUtil.dp2px(23f);
        maskDrawable.setBounds(maskLeft, maskTop, maskWidth + maskLeft, maskTop + maskHeight);
        maskDrawable.draw(canvas);

        String pathString = FileUtil.saveBitmap(appContext, appContext.getCacheDir().getAbsolutePath(), geneBitmap);
        // Normalises an empty or null save result to "" so callers test for one value only.
        return !TextUtils.isEmpty(pathString) ? pathString : "";
    }
}
