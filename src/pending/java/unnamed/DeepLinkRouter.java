/*
 * Turns deep-link messages, push extras and server-side preset action lists into screen launches.
 * Most handlers build an Intent, append it to the shared static pendingIntents list and call
 * startActivitiesDelayed, which after 1000 ms starts every queued intent in one call, finishes the
 * calling activity unless it is NavibarHomeActivity, and clears the list. handleDeepMessage parses
 * a JSON message and switches on its action method to pick a handler. The template and preset
 * flows instead build a sorted DeepLinkActionData list and pack it into a NavibarHomeActivity
 * intent under "deeplink_action_data", which handleIntentActions later replays through
 * ActionChain. Many handlers also post a sticky AdMessageEvent on EventBus.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.deeplink.DeepLinkActionData;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.replugin.liveplug.PluginRouterActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

/**
 * Holds only static state and static methods, so every caller in the process shares the same
 * launch queue.
 */
public class DeepLinkRouter {

    /**
     * Launch queue shared by all handlers. openTalk, dispatchTemplate and the preset and
     * action-list subscribers clear it before adding, so only their intent starts. The other
     * handlers append, so intents queued earlier (for example through addPendingIntent) start
     * together with theirs as one back stack. The delayed launch task empties it.
     */
    public static List<Intent> pendingIntents = new ArrayList<>();

    /**
     * Forwards straight to startActivitiesDelayed; the raw List is passed through unchecked.
     */
    public static void startIntents(Activity activity, List intents){
        startActivitiesDelayed(activity, intents);
    }

    /**
     * Returns the live shared list, so adding to or clearing the returned list changes what the
     * next delayed launch starts.
     */
    public static List getPendingIntents() {
        return pendingIntents;
    }

    /**
     * Returns true whenever the push extras map is non-empty, even if it has neither a "channel"
     * nor a "doc" key, or the doc id is empty. Returns false for a null or empty map.
     */
    public static boolean openFromPushExtras(Context context) {
        Map<String, String> extras = ChannelProvider.getPushExtras();
        if (extras != null && !extras.isEmpty()) {
            if (extras.containsKey("channel")) {
                // subscribe channel
                ChannelNavigator.subscribeChannel("g181", extras.get("channel"));
            }
            if (extras.containsKey("doc")) {
                String docId = extras.get("doc");
                if (!TextUtils.isEmpty(docId)) {
                    Intent intent = new Intent(context, NewsActivity.class);
                    intent.putExtra("docid", docId);
                    intent.putExtra("source_type", 34);
                    // Started immediately with the given context, outside the pending queue and
                    // without the delay or the finish step that startActivitiesDelayed applies.
                    context.startActivity(intent);
                }
            }
            return true;
        }
        return false;
    }


    /**
     * Returns false when the text is not valid JSON (the JSONException is logged), when ActionInfo
     * cannot parse it, or when the action method matches no case. Otherwise the result is whatever
     * the chosen handler reports.
     */
    public static boolean handleDeepMessage(Activity activity, String metaMessage) {

        try {
            JSONObject deepMessage = new JSONObject(metaMessage);
            ActionInfo actionInfo = new ActionInfo();
            if (!actionInfo.parse(deepMessage)) {
                return false;
            }

            final String method = actionInfo.actionMethod;
            boolean ret = false;
            // String switch matching is case-sensitive, so "open_url" falls to the default case
            // and returns false.
            switch (method) {
                case "OPEN_URL":
                    // Type selection for OPEN_URL: an empty type or any unrecognised type opens
                    // the url in a web view. The two zhibo types are matched exactly. "quora" is
                    // matched ignoring case, so "Quora" also goes to openTopic.
                    if (TextUtils.isEmpty(actionInfo.type)) {
                        ret = openUrl(activity, deepMessage);
                    } else if (TextUtils.equals(actionInfo.type, "zhibo_video")) {
                        ret = openZhiboPlugin(activity, deepMessage);
                    } else if (TextUtils.equals(actionInfo.type, "zhibo_imagetext")) {
                        ret = openZhiboPlugin(activity, deepMessage);
                    } else if ("quora".equalsIgnoreCase(actionInfo.type)) {
                        ret = openTopic(activity, deepMessage);
                    } else {
                        ret = openUrl(activity,deepMessage);
                    }
                    break;
                case "CLICK_DOC":
                    ret = openDoc(activity, deepMessage);
                    break;
                case "CLICK_CHANNEL":
                case "CREATE_CHANNEL":
                    ret = openChannel(activity, deepMessage);
                    break;
                case "OPEN_HOMEPAGE":
                    // Reports success even when the tab id is unknown; openBottomTab then only
                    // falls back to the pending queue. A missing tab_id defaults to "shouye".
                    openHomeTab(activity, deepMessage.optString("tab_id", "shouye"));
                    ret = true;
                    break;
                case "OPEN_PRESET":
                    ret = openPreset(activity, actionInfo.presetId);
                    break;
                case "TEMPLATE":
                    ret = openTemplate(activity, deepMessage, actionInfo.presetId);
                    break;
                case "CLICK_TALK":
                    ret = openTalk(activity, deepMessage);
                    break;
                default:
                    ret = false;
                    break;
            }
            return ret;

        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * Tries the multi-item "items" form first. Only when it yields no usable item does it fall
     * back to the single top-level action/actionParams form.
     */
    public static boolean openTemplate(Activity activity, JSONObject deepMessage, String presetId) {
        if (deepMessage == null) {
            return false;
        }
        if (openActionList(activity, deepMessage, presetId)) {
            return true;
        }
        return dispatchTemplate(activity, deepMessage, presetId);
    }

    /**
     * Returns false only for a null card or an empty action type or message. Once past that check
     * it returns true, even if the JSON fails to parse or the chain throws, because those
     * exceptions are only logged.
     */
    public static boolean openCardAction(Context context, Card card, String actionType, String metaMessage) {
        if (card == null || TextUtils.isEmpty(actionType) || TextUtils.isEmpty(metaMessage)) {
            return false;
        }
        try {
            JSONObject actionParams = new JSONObject(metaMessage);
            // Builder calls set action, params, context and refresh data (taken from the card)
            // before execute() runs the chain.
            new ActionChain()
                    .setAction(actionType)
                    .setParams(null, actionParams)
                    .setContext(context)
                    .setRefreshData(RefreshData.fromCard(card))
                    .execute();
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return true;
    }

    /**
     * With the "zhiboplug" plugin installed, it launches the plugin router with the doc id and
     * type in a Bundle. When the plugin is missing, or the type is "zhibo_imagetext" and
     * PluginManager reports a version requirement for 177, it opens the message's url instead. It
     * returns false when that url is empty.
     */
    public static boolean openZhiboPlugin(Activity activity, JSONObject deepMessage) {
        if (deepMessage == null) {
            return false;
        }
        boolean isPluginInstalled = RePlugin.isPluginInstalled("zhiboplug");
        if (isPluginInstalled) {
            String liveDocId = deepMessage.optString("docid");
            String pluginType = deepMessage.optString("type");

            if (TextUtils.equals("zhibo_imagetext", pluginType) && PluginManager.isPluginOutdatedRequired("zhiboplug", 177)) {
                return openUrl(activity, deepMessage);
            }

            Bundle bundle = new Bundle();
            bundle.putString("docid", liveDocId);
            bundle.putString("plugin_type", pluginType);
            return openPlugin(activity, bundle);
        } else {
            return openUrl(activity, deepMessage);
        }
    }

    /**
     * Chooses between "deep_message" and "backup_message" and hands the chosen text back to
     * handleDeepMessage.
     */
    public static boolean handleAbRatioMessage(Activity activity, String metaMessage) {
        try {
            JSONObject abRatioMessage = new JSONObject(metaMessage);

            JSONArray abRatio = abRatioMessage.optJSONArray("ab_ratio");
            // optLong yields 0 when stop_ts is missing, so the current time is never below it and
            // the primary deep_message is used.
            long stop_ts = abRatioMessage.optLong("stop_ts");

            boolean abBackupNeeded = false;
            if (System.currentTimeMillis() < stop_ts) {
                if ((abRatioMessage.optString("backup_message") != null) && (abRatio != null)) {
                    List<Integer> intList = new ArrayList<Integer>();

                    int total = 0;
                    for (int nIndex = 0; nIndex < abRatio.length(); nIndex++) {
                        // Each ratio is scaled by 100 and truncated to int. With ab_ratio [0.5,
                        // 0.5], intList is [50, 50] and total is 100.
                        int ratio = (int) (abRatio.optDouble(nIndex) * 100);
                        total += ratio;
                        intList.add(ratio);
                    }

                    // 按ab_ratio的比例随机决定是否使用备用消息
                    if (total > 0 && new Random().nextInt(total) > ((intList.size() > 0) ? intList.get(0) : 100)) {
                        abBackupNeeded = true;
                    }
                }
            }

            String newMessage = "";

            if (abBackupNeeded) {
                newMessage = abRatioMessage.optString("backup_message");
            } else {
                newMessage = abRatioMessage.optString("deep_message");
            }

            // An empty chosen message returns false without recursing.
            if (TextUtils.isEmpty(newMessage)) {
                return false;
            }

            return handleDeepMessage(activity, newMessage);

        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        return false;
    }

    /**
     * Never returns null; a missing or empty "items" array gives an empty list. Entries with an
     * empty action or no actionParams object are skipped. For kept entries the params are stored
     * as JSON text, to be re-parsed later by DeepLinkActionData.parseParams.
     */
    public static ArrayList<DeepLinkActionData> parseActionItems(JSONObject deepMessage) {
        ArrayList<DeepLinkActionData> deepLinkActionDatas = new ArrayList<>();

        JSONArray items = deepMessage.optJSONArray("items");
        if (items == null || items.length() == 0) {
            return deepLinkActionDatas;
        }

        String actionList = "";
        for (int index = 0; index < items.length(); index++) {
            DeepLinkActionData deepLinkActionData = new DeepLinkActionData();

            JSONObject actionItem = items.optJSONObject(index);
            deepLinkActionData.action = actionItem.optString("action");
            if (!TextUtils.isEmpty(actionList)){
                actionList += "|";
                actionList += deepLinkActionData.action;
            }else {
                actionList = deepLinkActionData.action;
            }
            JSONObject actionParams = actionItem.optJSONObject("actionParams");
            if (TextUtils.isEmpty(deepLinkActionData.action) || actionParams == null) {
                continue;
            }
            deepLinkActionData.params = actionParams.toString();
            deepLinkActionDatas.add(deepLinkActionData);
        }

        return deepLinkActionDatas;
    }

    /**
     * Replays the list that the preset and template flows put under "deeplink_action_data". A
     * single ActionChain is reused, with action, params and context reset for each item. An
     * exception in one item is logged and the loop moves to the next item. Returns true whenever
     * the extra is present, even if every item failed, and false when it is absent or reading it
     * throws.
     */
    public static boolean handleIntentActions(Context context, Intent intent) {
        try {
            ArrayList<DeepLinkActionData> deepLinkActionDatas = intent.getParcelableArrayListExtra("deeplink_action_data");
            if (deepLinkActionDatas != null) {
                ActionChain actionChain = new ActionChain();
                for (DeepLinkActionData data : deepLinkActionDatas) {
                    try {
                        actionChain.setAction(data.action)
                                .setParams(null, DeepLinkActionData.parseParams(data.params))
                                .setContext(context);
                        // Refresh data is computed from the chain's model provider as it stands
                        // after this item's action and params were set, then the chain executes.
                        actionChain.setRefreshData(resolveRefreshData(data.action, actionChain.getModelProvider()))
                                .execute();
                        // After a bottom_tab item runs, its tab is remembered as the default
                        // preset bottom tab.
                        if ("bottom_tab".equalsIgnoreCase(data.action) && actionChain.getModelProvider() instanceof BottomTabModelProvider) {
                            BottomTabNavigator.TabData tabData = ((BottomTabModelProvider) actionChain.getModelProvider()).getData();
                            if (tabData != null) {
                                GlobalPrefs.getInstance().setDefaultPresetBottomTab(tabData.tab);
                            }
                        }
                        if ("tv_jump_channel".equalsIgnoreCase(data.action)) {
                            if (actionChain.getModelProvider() instanceof TvChannelModelProvider) {
                                TvChannelNavigator.JumpData tvData = ((TvChannelModelProvider) actionChain.getModelProvider()).getData();
                                // Only a tv_jump_channel item whose jump data has type 0 switches
                                // the default tab to "tv". This happens only when
                                // BottomTabManager3 actually has a "tv" tab.
                                if (tvData != null && tvData.type == 0) {
                                    if (BottomTabManager3.getInstance().getTab(BottomTabType.fromString("tv")) != null) {
                                        GlobalPrefs.getInstance().setDefaultPresetBottomTab("tv");
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.printStackTrace(e);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * The preset id is added only for a doc, video or audio action (case-ignored) whose provider
     * is the matching type and whose data has usePreset set. For example, "VIDEO" with a
     * VideoModelProvider whose usePreset is true gives fromDeeplink(34, presetId). "video" with a
     * DocModelProvider gives fromDeeplink(34).
     */
    public static RefreshData resolveRefreshData(String action, ModelProvider modelProvider) {
        final boolean refresh = ("doc".equalsIgnoreCase(action) && modelProvider instanceof DocModelProvider && ((DocModelProvider) modelProvider).getData().usePreset)
                || ("video".equalsIgnoreCase(action) && modelProvider instanceof VideoModelProvider && ((VideoModelProvider) modelProvider).getData().usePreset)
                || ("audio".equalsIgnoreCase(action) && modelProvider instanceof AudioModelProvider && ((AudioModelProvider) modelProvider).getData().usePreset);
        return refresh
                ? RefreshData.fromDeeplink(34,
                GlobalPrefs.getInstance().getDefaultChannelPresetId()
        ) : RefreshData.fromDeeplink(34);
    }

    /**
     * 根据预置ID 来启动主页
     */
    @SuppressLint("CheckResult")
    public static boolean openPreset(final Activity activity, final String presetId) {
        // Returns false only for an empty preset id. Otherwise it returns true at once while the
        // request runs, and the actual launch or fallback happens in the subscriber.
        if (TextUtils.isEmpty(presetId)) {
            return false;
        }

        // Stored before the request, so resolveRefreshData and later reads see this preset id even
        // if the request fails.
        GlobalPrefs.getInstance().setDefaultChannelPresetId(presetId);

        // Pipeline: fetch the preset's actions, apply the request and JSON transformers, convert
        // the result into action items, sort them, then launch or fall back.
        ApiServiceFactory.create(PresetApi.class).getPresetActions(presetId)
                .compose(RxTransformers.requestTransformer()).compose(RxTransformers.jsonTransformer())
                .map(new Function<JSONObject, ArrayList<DeepLinkActionData>>() {
                    @Override
                    public ArrayList<DeepLinkActionData> apply(JSONObject response) throws Exception {
                        ArrayList<DeepLinkActionData> deepLinkActionDatas1 = new ArrayList<>();
                        JSONObject metaMsgJson = null;
                        // A null response or a missing "result" object yields an empty list, which
                        // the subscriber treats as a fallback case.
                        if (response != null) {
                            metaMsgJson = response.optJSONObject("result");
                            if (metaMsgJson != null) {
                                JSONArray items = metaMsgJson.optJSONArray("items");
                                String actionList = "";
                                // Same filtering as parseActionItems: entries with an empty action
                                // or without actionParams are left out of the list but still
                                // appear in the report string.
                                for (int index = 0; index < items.length(); index++) {
                                    DeepLinkActionData deepLinkActionData = new DeepLinkActionData();

                                    JSONObject actionItem = items.optJSONObject(index);
                                    deepLinkActionData.action = actionItem.optString("action");
                                    // Builds a pipe-joined report of action names. For actions
                                    // ["bottom_tab", "", "doc"] the string is "bottom_tab", then
                                    // "bottom_tab|", then "bottom_tab||doc".
                                    if (!TextUtils.isEmpty(actionList)) {
                                        actionList += "|";
                                        actionList += deepLinkActionData.action;
                                    } else {
                                        actionList = deepLinkActionData.action;
                                    }
                                    JSONObject actionParams = actionItem.optJSONObject("actionParams");
                                    if (TextUtils.isEmpty(deepLinkActionData.action) || actionParams == null) {
                                        continue;
                                    }
                                    deepLinkActionData.params = actionParams.toString();
                                    deepLinkActionDatas1.add(deepLinkActionData);
                                }
                                // Sends an online log carrying the preset id and the joined action
                                // names, whether or not any item survived filtering.
                                OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
                                onlineUserActionReport.userRiseCS = presetId;
                                onlineUserActionReport.transitionType = actionList;
                                new OnlineLogBuilders.OnlineLogBuilder(27).setActionReport(onlineUserActionReport).send();
                            }
                        }
                        return deepLinkActionDatas1;
                    }
                })
                .map(new Function<ArrayList<DeepLinkActionData>, ArrayList<DeepLinkActionData>>() {
                    @Override
                    public ArrayList<DeepLinkActionData> apply(ArrayList<DeepLinkActionData> deepLinkActionDatas) throws Exception {
                        //处理actionlist排序问题
                        if (deepLinkActionDatas.size() <= 1) {
                            return deepLinkActionDatas;
                        } else if (deepLinkActionDatas.size() == 2) {
                            // With two items, a bottom_tab or channel item sorts first and a
                            // tv_station item sorts last. For example, [doc, channel] becomes
                            // [channel, doc].
                            Collections.sort(deepLinkActionDatas, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData leftData, DeepLinkActionData rightData) {
                                    if (leftData.action.equalsIgnoreCase("bottom_tab") || leftData.action.equalsIgnoreCase("channel")) {
                                        return -1;
                                    } else if (rightData.action.equalsIgnoreCase("bottom_tab") || rightData.action.equalsIgnoreCase("channel")) {
                                        return 1;
                                    } else {
                                        if (leftData.action.equalsIgnoreCase("tv_station")) {
                                            return 1;
                                        } else if (rightData.action.equalsIgnoreCase("tv_station")) {
                                            return -1;
                                        }
                                        return 0;
                                    }
                                }
                            });
                        } else {
                            // With three or more items, compare puts bottom_tab ahead of anything
                            // and tv_station behind anything. Then a channel item goes ahead of a
                            // non-channel one.
                            Collections.sort(deepLinkActionDatas, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData leftData, DeepLinkActionData rightData) {
                                    if (leftData.action.equalsIgnoreCase("bottom_tab")) {
                                        return -1;
                                    } else if (rightData.action.equalsIgnoreCase("bottom_tab")) {
                                        return 1;
                                    } else if (leftData.action.equalsIgnoreCase("tv_station")) {
                                        return 1;
                                    } else if (rightData.action.equalsIgnoreCase("tv_station")) {
                                        return -1;
                                    } else if (leftData.action.equalsIgnoreCase("bottom_tab") || leftData.action.equalsIgnoreCase("channel")) {
                                        if (rightData.action.equalsIgnoreCase("bottom_tab") || rightData.action.equalsIgnoreCase("channel")) {
                                            return 0;
                                        } else {
                                            return -1;
                                        }
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                        }
                        return deepLinkActionDatas;
                    }
                })
                .subscribe(new Consumer<ArrayList<DeepLinkActionData>>() {
                    @Override
                    public void accept(ArrayList<DeepLinkActionData> deepLinkActionDatas) throws Exception {
                        // An empty list falls back to whatever is already queued. Otherwise the
                        // queue is replaced by one home intent with the preset action and the
                        // sorted list.
                        if (deepLinkActionDatas.isEmpty()) {
                            startPendingFallback(activity);
                        } else {
                            Intent intent = new Intent(activity, NavibarHomeActivity.class);
                            intent.setAction("com.wellatro.action.PRESET_GEN_ACTION");
                            intent.putParcelableArrayListExtra("deeplink_action_data", deepLinkActionDatas);
                            pendingIntents.clear();
                            pendingIntents.add(intent);
                            startIntents(activity, pendingIntents);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request or mapping step takes the same fallback as an empty
                        // result, and the error is logged.
                        startPendingFallback(activity);
                        LogUtils.printStackTrace(throwable);
                    }
                });
        return true;
    }

    @SuppressLint("CheckResult")
    public static boolean openActionList(final Activity activity, final JSONObject deepMessage, final String presetId) {
        // Parsed synchronously, so openTemplate can immediately learn that no usable items exist
        // and try the single-action form.
        ArrayList<DeepLinkActionData> deepLinkActionDatas = parseActionItems(deepMessage);

        if (null == deepLinkActionDatas || 0 == deepLinkActionDatas.size()) {
            return false;
        }
        // observeOn moves the sorting, the sticky events and the launch onto the main thread.
        Observable.just(deepLinkActionDatas).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ArrayList<DeepLinkActionData>, ArrayList<DeepLinkActionData>>() {
                    @Override
                    public ArrayList<DeepLinkActionData> apply(ArrayList<DeepLinkActionData> deepLinkActionDatas) throws Exception {
                        if (deepLinkActionDatas.size() <= 1) {
                            // Single-item case: a sticky AdMessageEvent is posted with the doc's
                            // "docid", or with "2" for channel or "1" for bottom_tab. These names
                            // are compared case-sensitively here, unlike the sort comparators.
                            if (deepLinkActionDatas.size() > 0 && !TextUtils.isEmpty(deepLinkActionDatas.get(0).action) && deepLinkActionDatas.get(0).action.equals("doc")) {
                                JSONObject deepMessage = new JSONObject(deepLinkActionDatas.get(0).params);
                                EventBus.getDefault().postSticky(new AdMessageEvent(deepMessage.opt("docid").toString()));
                            } else if (deepLinkActionDatas.get(0).action.equals("channel")) {
                                EventBus.getDefault().postSticky(new AdMessageEvent("2"));
                            } else if (deepLinkActionDatas.get(0).action.equals("bottom_tab")) {
                                EventBus.getDefault().postSticky(new AdMessageEvent("1"));
                            }
                        } else if (deepLinkActionDatas.size() == 2) {
                            // Same two-item ordering as in openPreset: bottom_tab or channel
                            // first, tv_station last.
                            Collections.sort(deepLinkActionDatas, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData leftData, DeepLinkActionData rightData) {
                                    if (leftData.action.equalsIgnoreCase("bottom_tab") || leftData.action.equalsIgnoreCase("channel")) {
                                        return -1;
                                    } else if (rightData.action.equalsIgnoreCase("bottom_tab") || rightData.action.equalsIgnoreCase("channel")) {
                                        return 1;
                                    } else {
                                        if (leftData.action.equalsIgnoreCase("tv_station")) {
                                            return 1;
                                        } else if (rightData.action.equalsIgnoreCase("tv_station")) {
                                            return -1;
                                        }
                                        return 0;
                                    }
                                }
                            });
                        } else {
                            // Same ordering rules as openPreset for three or more items.
                            Collections.sort(deepLinkActionDatas, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData leftData, DeepLinkActionData rightData) {
                                    if (leftData.action.equalsIgnoreCase("bottom_tab")) {
                                        return -1;
                                    } else if (rightData.action.equalsIgnoreCase("bottom_tab")) {
                                        return 1;
                                    } else if (leftData.action.equalsIgnoreCase("tv_station")) {
                                        return 1;
                                    } else if (rightData.action.equalsIgnoreCase("tv_station")) {
                                        return -1;
                                    } else if (leftData.action.equalsIgnoreCase("bottom_tab") || leftData.action.equalsIgnoreCase("channel")) {
                                        if (rightData.action.equalsIgnoreCase("bottom_tab") || rightData.action.equalsIgnoreCase("channel")) {
                                            return 0;
                                        } else {
                                            return -1;
                                        }
                                    } else {
                                        return 1;
                                    }
                                }
                            });
                        }
                        return deepLinkActionDatas;
                    }
                })
                .subscribe(new Consumer<ArrayList<DeepLinkActionData>>() {
                    @Override
                    public void accept(ArrayList<DeepLinkActionData> deepLinkActionDatas) throws Exception {
                        if (deepLinkActionDatas.isEmpty()) {
                            if (!dispatchTemplateFallback(activity, deepMessage, presetId)) {
                                startPendingFallback(activity);
                            }
                        } else {
                            // The queue is replaced by one home intent carrying the template
                            // action and the ordered list.
                            Intent intent = new Intent(activity, NavibarHomeActivity.class);
                            intent.setAction("com.wellatro.action.TEMPLATE_ACTION");
                            intent.putParcelableArrayListExtra("deeplink_action_data", deepLinkActionDatas);
                            pendingIntents.clear();
                            pendingIntents.add(intent);
                            startIntents(activity, pendingIntents);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the map step throws (for example, params text that is not valid
                        // JSON), the single-action template form is tried. Only if that also fails
                        // does it fall back to the queue.
                        if (!dispatchTemplateFallback(activity, deepMessage, presetId)) {
                            startPendingFallback(activity);
                        }
                        LogUtils.printStackTrace(throwable);
                    }
                });
        return true;
    }

    /**
     * Plain delegate to dispatchTemplate, used from the action-list failure paths.
     */
    public static boolean dispatchTemplateFallback(Activity activity, JSONObject deepMessage, String presetId) {
        return dispatchTemplate(activity, deepMessage, presetId);
    }

    /**
     * Single-action template form: reads the top-level "action" and "actionParams" and returns
     * false if either is missing. Otherwise it posts the matching sticky event, saves a non-empty
     * preset id, and launches home with a one-item action list.
     */
    public static boolean dispatchTemplate(Activity activity, JSONObject deepMessage, String presetId) {

        String action = deepMessage.optString("action");
        JSONObject optJSONObject = deepMessage.optJSONObject("actionParams");
        if (TextUtils.isEmpty(action) || optJSONObject == null) {
            return false;
        }
        if (action.equals("doc")) {
            EventBus.getDefault().postSticky(new AdMessageEvent(optJSONObject.optString("docid")));
        } else if (action.equals("channel")) {
            EventBus.getDefault().postSticky(new AdMessageEvent("2"));
        } else if (action.equals("bottom_tab")) {
            EventBus.getDefault().postSticky(new AdMessageEvent("1"));
        }
        if (!TextUtils.isEmpty(presetId)) {
            GlobalPrefs.getInstance().setDefaultChannelPresetId(presetId);
        }
        ArrayList<DeepLinkActionData> deepLinkActionDatas = new ArrayList<>();
        DeepLinkActionData deepLinkActionData = new DeepLinkActionData();
        deepLinkActionData.action = action;

        deepLinkActionData.params = optJSONObject.toString();
        deepLinkActionDatas.add(deepLinkActionData);

        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction("com.wellatro.action.TEMPLATE_ACTION");
        intent.putParcelableArrayListExtra("deeplink_action_data", deepLinkActionDatas);
        // Clearing first means only this home intent is started, and any earlier queued intents
        // are dropped.
        pendingIntents.clear();
        pendingIntents.add(intent);
        startActivitiesDelayed(activity, pendingIntents);
        return true;
    }

    public static boolean openTalk(Activity activity, JSONObject deepMessage) {
        if (deepMessage == null) {
            return false;
        }

        // A missing talk_id defaults to -1 and is rejected; 0 and above are accepted.
        int talkId = deepMessage.optInt("talk_id", -1);
        String talkName = deepMessage.optString("talk_name", "");
        if (talkId < 0) {
            return false;
        }

        TalkInfo talkInfo = new TalkInfo();
        talkInfo.talkId = talkId;
        talkInfo.name = talkName;
        Intent intent = new Intent(activity, TalkFeedActivity.class);
        intent.putExtra("talk_info", talkInfo);
        // Replaces the queue, so the talk feed is the only screen started.
        pendingIntents.clear();
        pendingIntents.add(intent);
        startActivitiesDelayed(activity, pendingIntents);
        return true;
    }

    /**
     * Copies the channel fields out of the message and delegates to openChannelTarget.
     */
    public static boolean openChannel(Activity activity, JSONObject deepMessage) {
        if (deepMessage == null) {
            return false;
        }

        String channelId = deepMessage.optString("channel_id");
        String channelTitle = deepMessage.optString("channel_name");
        String channelImgurl = deepMessage.optString("channel_cover");
        String channelDesc = deepMessage.optString("channel_summary");
        String channelType = deepMessage.optString("channel_type");
        String url = deepMessage.optString("url");
        String page = deepMessage.optString("page");
        String style = deepMessage.optString("channel_style", "");

        // Posted before openChannelTarget checks channel_id, so the event is sent even when the
        // method then returns false.
        EventBus.getDefault().postSticky(new AdMessageEvent("2"));
        return openChannelTarget(activity, channelId, channelTitle, channelImgurl, channelDesc, channelType, url, page, style);
    }

    /**
     * Checks in this order: "micro" video_type opens the micro video screen, a non-empty "type"
     * goes to the plugin opener, and otherwise the doc id decides. It returns false, posting
     * nothing, only when none of these applies.
     */
    public static boolean openDoc(Activity activity, JSONObject deepMessage) {
        if (deepMessage == null) {
            return false;
        }

        String docId = deepMessage.optString("docid");
        String pluginType = deepMessage.optString("type");

        if ("micro".equalsIgnoreCase(deepMessage.optString("video_type"))) {
            openMicroVideo(activity, docId, deepMessage.toString());
        } else if (!TextUtils.isEmpty(pluginType)) {
            openPluginType(activity, deepMessage, docId, pluginType);
        } else if (!TextUtils.isEmpty(docId)) {
            // Lower-casing makes the check case-insensitive. "V_abc" contains "v_" and opens the
            // "newshipin" bottom tab with the doc id as card data, while "abc" opens NewsActivity.
            if (docId.toLowerCase().contains("v_")) {
                openBottomTab(activity, "newshipin", docId);
            } else {
                openNewsDoc(activity, docId, deepMessage.toString());
            }
        } else {
            return false;
        }
        // Posted for every handled branch, including the micro and plugin branches where the doc
        // id may be empty.
        EventBus.getDefault().postSticky(new AdMessageEvent(docId));
        return true;
    }

    /**
     * Starts any queued intents first (after the delay), then runs the matching opener. With an
     * empty queue the opener runs right away. An unrecognised type does nothing, yet openDoc still
     * reports success.
     */
    public static void openPluginType(final Activity activity, final JSONObject deepMessage, final String docId, final String pluginType) {
        startActivitiesThen(activity, pendingIntents, new Runnable() {
            @Override
            public void run() {
                switch (pluginType) {
                    case "novel":
                        ContextHolderAdapter contextHolderAdapter = new ContextHolderAdapter();
                        contextHolderAdapter.refresh(RefreshData.fromDeeplink(34), activity);
                        contextHolderAdapter.setCallback(new ModelBuilderProvider(docId));
                        break;
                    case "comic":
                        ComicAlbumOpener comicAlbumOpener = new ComicAlbumOpener();
                        comicAlbumOpener.refresh(RefreshData.fromDeeplink(34), activity);
                        comicAlbumOpener.setCallback(new ComicModelProvider(docId,
                                deepMessage.optJSONObject("actionParams")));
                        break;
                    case "tv":
                        TvAlbumOpener tvAlbumOpener = new TvAlbumOpener();
                        tvAlbumOpener.refresh(RefreshData.fromDeeplink(34), activity);
                        tvAlbumOpener.setCallback(new JsonParamsProvider(deepMessage.optJSONObject("actionParams")));
                        break;
                    case "fm":
                        XimaAlbumNavigator ximaAlbumNavigator = new XimaAlbumNavigator();
                        // The "fm" opener receives fromDeeplink(2), while the other three receive
                        // fromDeeplink(34).
                        ximaAlbumNavigator.refresh(RefreshData.fromDeeplink(2), activity);
                        ximaAlbumNavigator.setCallback(new XimaAlbumModelProvider(docId, deepMessage.optJSONObject("actionParams")));
                        break;
                    default:

                        break;
                }
            }
        });
    }

    /**
     * Returns false only for an empty channel id. In every other branch it queues or launches a
     * screen and returns true. Theme sub-channels and we-media channels are checked before the
     * url, so a url on such a channel is ignored.
     */
    public static boolean openChannelTarget(Activity activity, String channelId, String channelTitle, String channelImgurl,
                                             String channelDesc, String channelType, String url, String page, String style) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        Channel channel = new Channel(channelId, channelTitle, channelType, channelDesc);
        channel.url = url;
        channel.fromId = channelId;
        channel.image = channelImgurl;

        final boolean isThemeChannel = Channel.isThemeSubChannel(channel);

        if (isThemeChannel) {
            // An "immersive" style, matched ignoring case, opens the video immerse screen. Any
            // other style opens the simple theme channel page.
            if ("immersive".equalsIgnoreCase(style)) {
                openImmersiveChannel(activity, channel);
            } else {
                Intent intent = SimpleThemeChannelActivity.generateIntent(activity, channel, 0, 1);
                intent.putExtra("channel", channel);
                pendingIntents.add(intent);
                startActivitiesDelayed(activity, pendingIntents);
            }
        } else if (Channel.isWeMediaChannel(channel)) {
            Intent intent = new Intent(activity, ProfileFeedActivityV2.class);
            intent.putExtra("profile_id", channel.fromId);
            pendingIntents.add(intent);
            startActivitiesDelayed(activity, pendingIntents);
        } else if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(activity, HipuWebViewActivity.class);
            String webUrl = url;
            // Adds header=2 as a query parameter: "/a" becomes "/a?header=2", and "/a?p=1" becomes
            // "/a?p=1&header=2".
            if (webUrl.contains("?")) {
                webUrl += "&header=2";
            } else {
                webUrl += "?header=2";
            }
            intent.putExtra("url", webUrl);
            intent.putExtra("webview_toolbar_type", "transparent");
            pendingIntents.add(intent);
            startActivitiesDelayed(activity, pendingIntents);
        } else {
            if ("main".equals(page)) {
                // The "main" page launches the home screen on the channel at once, bypassing the
                // queue and the delay. A non-home caller is then finished without an animation.
                NavibarHomeActivity.launchToChannel(activity, channelId, false);
                if (!(activity instanceof NavibarHomeActivity)) {
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
            } else {
                // Any other page value, including empty, opens the search result page for the
                // channel.
                Intent intent = new Intent(activity, SearchResultPageActivity.class);
                intent.putExtra("channel", channel);
                intent.putExtra("source_type", 1);
                pendingIntents.add(intent);
                startActivitiesDelayed(activity, pendingIntents);
            }
        }
        return true;
    }

    /**
     * Appends to the queue instead of replacing it. When the caller is already the home activity,
     * the intent uses the application context and carries the raw deep message with
     * "fromExternal". Otherwise it carries source_type 34.
     */
    public static void openNewsDoc(Activity activity, String docId, String deepMeassage) {
        if (activity instanceof NavibarHomeActivity) {
            Intent intent1 = new Intent(ContextUtil.getContext(), NewsActivity.class);
            intent1.putExtra("docid", docId);
            intent1.putExtra("fromExternal", true);
            intent1.putExtra("deepMeassage", deepMeassage);
            pendingIntents.add(intent1);
        } else {
            Intent intent2 = new Intent(activity, NewsActivity.class);
            intent2.putExtra("docid", docId);
            intent2.putExtra("source_type", 34);
            pendingIntents.add(intent2);
        }
        startActivitiesDelayed(activity, pendingIntents);
    }

    /**
     * Uses a freshly constructed Card, so impid and logmeta are whatever a new Card holds by
     * default. The channel's fromId is sent under both "channelid" and "from_id".
     */
    public static void openImmersiveChannel(Activity activity, @NonNull Channel channel) {
        Card card = new Card();
        Intent intent = new Intent(activity, VideoImmerseActivity.class);
        intent.putExtra("card", card);
        intent.putExtra("pageType", Card.PageType.Video);
        intent.putExtra("source_type", 1);
        intent.putExtra("channelid", channel.fromId);
        intent.putExtra("video_live", true);
        intent.putExtra("scroll_to_comment", false);
        intent.putExtra("impid", card.impId);
        intent.putExtra("logmeta", card.log_meta);
        intent.putExtra("immerse_data_source", 2);
        intent.putExtra("immerse_title", channel.name);
        intent.putExtra("from_id", channel.fromId);
        pendingIntents.add(intent);
        startActivitiesDelayed(activity, pendingIntents);
    }

    /**
     * Returns false for a null message or an empty url. Otherwise the url is opened unchanged.
     */
    public static boolean openUrl(Activity activity, JSONObject deepMessage) {
        if (deepMessage == null) {
            return false;
        }
        String url = deepMessage.optString("url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        openWebPage(activity, url);
        return true;
    }

    /**
     * Appends a web view intent to the queue and schedules the delayed launch.
     */
    public static void openWebPage(Activity activity, String url) {
        Intent intent = new Intent(activity, HipuWebViewActivity.class);
        intent.putExtra("url", url);
        pendingIntents.add(intent);
        startActivitiesDelayed(activity, pendingIntents);
    }

    /**
     * Same checks as openUrl, but the url goes to TopicWebActivity's own intent factory.
     */
    public static boolean openTopic(Activity activity, JSONObject deepMessage) {
        if (deepMessage == null) {
            return false;
        }
        String url = deepMessage.optString("url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        pendingIntents.add(TopicWebActivity.generateIntent(activity, url));
        startActivitiesDelayed(activity, pendingIntents);
        return true;
    }

    /**
     * Builds the micro video intent with the doc id and queues it behind anything already pending.
     */
    public static void openMicroVideo(Activity activity, String docId, String deepMessage) {
        pendingIntents.add(new VineIntentBuilder(activity, 5).setDocId(docId).build());
        startActivitiesDelayed(activity, pendingIntents);
    }

    /**
     * Passes empty card data, so the CommonModule fields are left untouched.
     */
    public static void openHomeTab(Activity activity, String tabId) {
        openBottomTab(activity, tabId, "");
    }

    /**
     * An unknown tab id only triggers the pending fallback, with no sticky event posted. A known
     * tab is switched to directly when the caller is home. Otherwise home is launched on that tab
     * after 1000 ms and the caller finishes. This path does not use or clear pendingIntents.
     */
    public static void openBottomTab(final Activity activity, String tabId, String cardData) {
        if (BottomTabType.fromString(tabId) == BottomTabType.NONE) {
            startPendingFallback(activity);
            return;
        }

        // Non-empty card data (the doc id from openDoc) is stored in CommonModule together with
        // the tab id and the marker "deeplink".
        if (!TextUtils.isEmpty(cardData)) {
            LogUtils.d("videoLog", "设置deeplink进入数据");
            CommonModule.getInstance().sessionId = tabId;
            CommonModule.getInstance().buildNumber = cardData;
            CommonModule.getInstance().extraInfo = "deeplink";
        }

        if (activity instanceof NavibarHomeActivity) {
            ((NavibarHomeActivity) activity).switchToBottomTabWith(BottomTabType.fromString(tabId));
        } else {
            ThreadUtils.postDelayed2UI(new Runnable() {
                @Override
                public void run() {
                    NavibarHomeActivity.launchToTab(activity, BottomTabType.fromString(tabId));
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
            }, 1000L);
        }
        // Posted synchronously, before the delayed home launch runs.
        EventBus.getDefault().postSticky(new AdMessageEvent("1"));
    }

    /**
     * Returns false only for a null bundle. Otherwise the plugin router intent is queued and
     * launched after the delay.
     */
    public static boolean openPlugin(Activity activity, Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        Intent intent = PluginRouterActivity.generateLaunchIntentWithBundle(activity, bundle);
        pendingIntents.add(intent);
        startActivitiesDelayed(activity, pendingIntents);
        return true;
    }

    /**
     * Queues an intent for the next delayed launch without scheduling one.
     */
    public static void addPendingIntent(Intent intent) {
        pendingIntents.add(intent);
    }

    /**
     * Does nothing when the caller is the home activity, so it stays in place. In debug builds an
     * empty queue throws. In other builds an empty queue makes startActivitiesDelayed return at
     * once, leaving the caller open.
     */
    public static void startPendingFallback(Activity activity) {
        if (activity instanceof NavibarHomeActivity) {
            return;
        }

        if (pendingIntents.isEmpty() && LogUtils.isDebug()) {
            throw new RuntimeException("target intent is empty!");
        }
        startActivitiesDelayed(activity, pendingIntents);
    }

    /**
     * Every caller shown passes pendingIntents itself. The emptiness check is repeated inside the
     * task because the shared list may have been cleared in between. For example, when two
     * handlers run within one second, the first task starts everything and clears it, and the
     * second task finds it empty and returns.
     */
    public static void startActivitiesDelayed(final Activity activity, final List<Intent> intents) {
        if (intents.isEmpty()) {
            return;
        }
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (intents.isEmpty()) {
                    return;
                }
                try {
                    // startActivities builds a back stack from the array, with the last intent on
                    // top. A non-home caller is then finished with no transition animation.
                    activity.startActivities(intents.toArray(new Intent[intents.size()]));
                    if (!(activity instanceof NavibarHomeActivity)) {
                        activity.overridePendingTransition(0, 0);
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared even when starting failed, so a failed batch is not retried by later
                // launches.
                pendingIntents.clear();
            }
        }, 1000L);
    }

    /**
     * Same delayed launch as startActivitiesDelayed, except that then runs after the intents start
     * and before the caller finishes. With an empty list, then runs immediately on the calling
     * thread. If startActivities throws, then is skipped, but the queue is still cleared.
     */
    public static void startActivitiesThen(final Activity activity, final List<Intent> intents, final Runnable then) {
        if (intents.isEmpty()) {
            if (then != null) {
                then.run();
            }
            return;
        }
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (intents.isEmpty()) {
                    if (then != null) {
                        then.run();
                    }
                    return;
                }
                try {
                    activity.startActivities(intents.toArray(new Intent[intents.size()]));
                    if (then != null) {
                        then.run();
                    }
                    if (!(activity instanceof NavibarHomeActivity)) {
                        activity.overridePendingTransition(0, 0);
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pendingIntents.clear();
            }
        }, 1000L);
    }
}
