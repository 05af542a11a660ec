/*
 * Turns a deep-link JSON message into screen launches. parseDeepLinkJson picks "deep_message" or
 * "backup_message" through a weighted random draw, and parseDeepMessage dispatches on the parsed
 * action method to helpers that build Intents. Most helpers append to the shared static intents
 * list and call launchTargetActivity, which after a delay starts the whole list as one stack,
 * finishes the calling activity unless it is NavibarHomeActivity, and empties the list. Template
 * and preset flows instead pack sorted DeepLinkActionData into a NavibarHomeActivity intent, which
 * handleDeepLinkAction later replays through TemplateProcessor. Many paths also post a sticky
 * DeferredRefreshEventForDeepLink.
 */
package com.wellatro.news.deeplink;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.apidatasource.api.config.ConfigApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.DeferredRefreshEventForDeepLink;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.replugin.liveplug.PluginRouterActivity;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.data.TalkInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.BottomTabAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ComicAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.IActionDataParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.MiguTVAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.MiguTvJumpChannelAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.NovelAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.XimaAudioAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.BottomTabTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ComicDeeplinkParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.MiguTvJumpChannelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.MiguTvTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.NormalDocTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.NovelDeeplinkParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.VideoTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.XimaAudioDeeplinkParser;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.XimaAudioTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ReportVersionUtil;
import com.wellatro.report.OnlineReport;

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

/**
 * 解析deeplink消息并跳转到对应页面
 */
public class DeepLinkRouter {
    /**
     * Shared launch queue used by every static method here. Intents added earlier end up lower in
     * the started stack, because startActivities puts the last intent on top. launchTargetActivity
     * empties it after each launch, and the template, talk and preset paths clear it before adding
     * their own intent.
     */
    public static List<Intent> intents = new ArrayList<>();
    /**
     * Default bottom-tab id for OPEN_HOMEPAGE when the message has no "tab_id".
     */
    private static final String HOME_PAGE = "shouye";

    /**
     * Queues an intent so that it launches beneath whatever the next appending opener adds. It
     * survives only until a path that clears the list, or until the next launch empties it.
     */
    public static void addIntent(Intent intent) {
        intents.add(intent);
    }

    /**
     * Returns true only when the selected message parses and its handler reports success.
     * "stop_ts" is compared with System.currentTimeMillis(). A missing stop_ts reads as 0, so no
     * draw happens and deep_message is used.
     */
    public static boolean parseDeepLinkJson(Activity activity, String preset_config) {
        try {
            JSONObject jsonObject = new JSONObject(preset_config);
            JSONArray jsonArray = jsonObject.optJSONArray("ab_ratio");
            long stopTimeStamp = jsonObject.optLong("stop_ts");
            boolean actionMethodIsBackUp = false; // true 表示选择backup_message， false 表示选择deep_message
            if (System.currentTimeMillis() < stopTimeStamp) {
                // optString yields an empty string rather than null for a missing key, so in
                // practice the draw runs whenever "ab_ratio" is an array.
                if (jsonObject.optString("backup_message") != null && jsonArray != null) {
                    ArrayList<Integer> abRatioList = new ArrayList<>();
                    int sumOfRatio = 0;
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // Each weight is scaled by 100 and truncated. For example, [0.3, 0.7]
                        // becomes [30, 70] with a sum of 100.
                        int ratio = (int) (jsonArray.optDouble(i) * 100);
                        sumOfRatio += ratio;
                        abRatioList.add(ratio);
                    }
                    // A sum of zero or less skips the draw, because nextInt needs a positive
                    // bound, and deep_message stays selected.
                    if (sumOfRatio > 0) {
                        // The draw is uniform in [0, sum). Only the first weight is compared
                        // against it, and the later weights only widen the range. With [30, 70],
                        // draws 0 to 30 keep deep_message and draws 31 to 99 choose
                        // backup_message.
                        int randomValue = new Random().nextInt(sumOfRatio);
                        if (randomValue <= (abRatioList.size() > 0 ? abRatioList.get(0) : 100)) {
                            actionMethodIsBackUp = false;
                        } else {
                            actionMethodIsBackUp = true;
                        }
                    }
                }
            }
            String deepMessage = actionMethodIsBackUp ? jsonObject.optString("backup_message") : jsonObject.optString("deep_message");
            // If the chosen key is absent or empty, the method returns false without attempting a
            // launch.
            if (TextUtils.isEmpty(deepMessage)) {
                return false;
            }
            return parseDeepMessage(activity, deepMessage);
        } catch (JSONException e) {
            // Malformed config JSON is logged and reported as not handled.
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    public static boolean parseDeepMessage(Activity activity, String deepMessage) {
        try {
            // The same JSON object is parsed twice: DeepLinkData extracts the routing fields, and
            // the raw object is handed on so each handler can read its own keys.
            JSONObject deepMessageJson = new JSONObject(deepMessage);
            DeepLinkData deepLinkData = new DeepLinkData();
            if (!deepLinkData.parseDeepInfo(deepMessageJson)) {
                return false;
            }
            // Unknown action methods return false. For the known ones, the result is the handler's
            // own success flag.
            switch (deepLinkData.actionMethod) {
                case "OPEN_URL": {
                    // An OPEN_URL without a type is treated as a plain web page.
                    if (TextUtils.isEmpty(deepLinkData.type)) {
                        return openURL(activity, deepMessageJson);
                    }
                    // Both zhibo types go through clickZhiBo, which can still fall back to
                    // openURL.
                    if (TextUtils.equals(deepLinkData.type, "zhibo_video")) {
                        return clickZhiBo(activity, deepMessageJson);
                    }
                    if (TextUtils.equals(deepLinkData.type, "zhibo_imagetext")) {
                        return clickZhiBo(activity, deepMessageJson);
                    }
                    // Unlike the two checks above, this type match ignores case. Any remaining
                    // type falls through to a plain web page.
                    if ("quora".equalsIgnoreCase(deepLinkData.type)) {
                        return launchQuoraWeb(activity, deepMessageJson);
                    }

                    return openURL(activity, deepMessageJson);
                }
                case "CLICK_DOC": {
                    return clickDoc(activity, deepMessageJson);
                }
                case "CREATE_CHANNEL":
                case "CLICK_CHANNEL": {
                    return clickChannel(activity, deepMessageJson);
                }
                case "OPEN_HOMEPAGE": {
                    // This case always reports success. An unrecognised tab id still launches
                    // through the queued-intent fallback in launchMainPage.
                    launchMainPage(activity, deepMessageJson.optString("tab_id", HOME_PAGE));
                    return true;
                }
                case "OPEN_PRESET": {
                    // The preset is resolved asynchronously from the server. True means only that
                    // the request was started.
                    return handlePresetInfo(activity, deepLinkData.presetId);
                }
                case "TEMPLATE": {
                    return handleTemplateAction(activity, deepMessageJson, deepLinkData.presetId);
                }
                case "CLICK_TALK": {
                    return handleTalkJumpAction(activity, deepMessageJson);
                }
                default:
                    return false;
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * A message carrying a non-empty "items" array is handled as several actions. Otherwise its
     * top-level "action" and "actionParams" are used as one action.
     */
    public static boolean handleTemplateAction(Activity activity, JSONObject actionJson, final String preset_id) {
        if (actionJson == null) {
            return false;
        }
        // 处理 tabarray
        if (openMultiPage(activity, actionJson, preset_id)) {
            return true;
        }
        // 处理单个
        return openTemplatePage(activity, actionJson, preset_id);
    }

    /**
     * Never returns null; a missing or empty "items" gives an empty list. Each entry keeps its
     * order and is kept only when it has a non-empty "action" and an "actionParams" object.
     */
    public static ArrayList<DeepLinkActionData> parseDeepDataList(JSONObject actionJson) {
        ArrayList<DeepLinkActionData> dataArrayList = new ArrayList<>();
        JSONArray jsonArray = actionJson.optJSONArray("items");
        if (jsonArray == null || jsonArray.length() == 0)
            return dataArrayList;

        String transition_type = "";
        for (int i = 0; i < jsonArray.length(); i++) {
            DeepLinkActionData actionData = new DeepLinkActionData();
            actionData.action = jsonArray.optJSONObject(i).optString("action");
            if (!TextUtils.isEmpty(transition_type)) {
                transition_type += "|";
                transition_type += actionData.action;
            } else {
                transition_type = actionData.action;
            }
            JSONObject actionParams = jsonArray.optJSONObject(i).optJSONObject("actionParams");
            if (!TextUtils.isEmpty(actionData.action) && actionParams != null) {
                // actionParams is stored as a JSON string so it can travel inside the Parcelable
                // extra. handleDeepLinkAction turns it back into JSON with
                // DeepLinkActionData.convert.
                actionData.actionParams = actionParams.toString();
                dataArrayList.add(actionData);
            }
        }
        return dataArrayList;
    }

    /**
     * Requires a non-empty "action" and an "actionParams" object. It posts a sticky refresh event:
     * the docid for "doc", "2" for "channel", "1" for "bottom_tab", and nothing for other actions.
     * It then records the preset id and launches NavibarHomeActivity carrying a one-element action
     * list.
     */
    public static boolean openTemplatePage(Activity activity, JSONObject actionJson, final String preset_id) {
        String action = actionJson.optString("action");
        JSONObject actionParams = actionJson.optJSONObject("actionParams");
        if (TextUtils.isEmpty(action) || actionParams == null) {
            return false;
        }
        if (action.equals("doc")) {
            // The event is sticky, so a subscriber that registers after the launch still receives
            // it.
            EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(actionParams.optString("docid")));
        } else if (action.equals("channel")) {
            EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink("2"));
        } else if (action.equals("bottom_tab")) {
            EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink("1"));
        }
        if (!TextUtils.isEmpty(preset_id)) {
            // This preset id is what getRefreshData later attaches to transit docs.
            GlobalConfig.getInstance().setChannelPresetId(preset_id);
        }
        ArrayList<DeepLinkActionData> deepLinkActionDataArrayList = new ArrayList<>();
        DeepLinkActionData actionData = new DeepLinkActionData();
        actionData.action = action;
        actionData.actionParams = actionParams.toString();
        deepLinkActionDataArrayList.add(actionData);
        Intent intent = new Intent(activity, NavibarHomeActivity.class);
        intent.setAction("com.wellatro.action.TEMPLATE_ACTION");
        intent.putParcelableArrayListExtra("deeplink_action_data", deepLinkActionDataArrayList);
        // Clearing drops any intents queued earlier, so only the home activity with this action is
        // started.
        intents.clear();
        intents.add(intent);

        launchTargetActivity(activity, intents);
        return true;
    }

    /**
     * Returns false only when parseDeepDataList finds no usable items. Otherwise it returns true
     * at once, and the sorting and launch run later on the main thread through the discarded
     * subscription.
     */
    @SuppressLint("CheckResult")
    public static boolean openMultiPage(Activity activity, final JSONObject actionJson, final String preset_id) {
        ArrayList<DeepLinkActionData> dataArrayList = parseDeepDataList(actionJson);
        if (dataArrayList == null || dataArrayList.size() == 0)
            return false;
        // observeOn(mainThread) schedules the map and the subscriber onto the main thread, so
        // neither runs inside this call.
        Observable.just(dataArrayList)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ArrayList<DeepLinkActionData>, ArrayList<DeepLinkActionData>>() {
                    @Override
                    public ArrayList<DeepLinkActionData> apply(ArrayList<DeepLinkActionData> deepLinkActionData) throws Exception {
                        //排序，保证切换底tab再打开频道
                        if (deepLinkActionData.size() <= 1) {
                            // A single action posts the same sticky events as openTemplatePage.
                            // Here the docid is read with opt(...).toString(), so a missing docid
                            // throws and control passes to the error consumer below.
                            if (deepLinkActionData.size() == 1 && !TextUtils.isEmpty(deepLinkActionData.get(0).action)) {
                                if (deepLinkActionData.get(0).action.equals("doc")) {
                                    JSONObject deepLinkJsonData = new JSONObject(deepLinkActionData.get(0).actionParams);
                                    EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(deepLinkJsonData.opt("docid").toString()));
                                } else if (deepLinkActionData.get(0).action.equals("channel")) {
                                    EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink("2"));
                                } else if (deepLinkActionData.get(0).action.equals("bottom_tab")) {
                                    EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink("1"));
                                }
                            }
                            return deepLinkActionData;
                        }

                        // With two actions, a bottom_tab or channel action goes first and
                        // tv_station goes last. For example, [tv_station, channel] becomes
                        // [channel, tv_station]. Actions are never null here because
                        // parseDeepDataList drops empty ones.
                        if (deepLinkActionData.size() == 2) {
                            Collections.sort(deepLinkActionData, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData o1, DeepLinkActionData o2) {
                                    if (o1.action.equalsIgnoreCase("bottom_tab") || o1.action.equalsIgnoreCase("channel")) {
                                        return -1;
                                    }

                                    if (o2.action.equalsIgnoreCase("bottom_tab") || o2.action.equalsIgnoreCase("channel")) {
                                        return 1;
                                    }

                                    if (o1.action.equalsIgnoreCase("tv_station")) {
                                        return 1;
                                    }

                                    if (o2.action.equalsIgnoreCase("tv_station")) {
                                        return -1;
                                    }

                                    return 0;
                                }
                            });
                        } else {
                            // With three or more actions, bottom_tab comes first, tv_station comes
                            // last, and channel comes before other actions. For example, [doc,
                            // channel, bottom_tab] sorts to [bottom_tab, channel, doc].
                            Collections.sort(deepLinkActionData, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData o1, DeepLinkActionData o2) {
                                    if (o1.action.equalsIgnoreCase("bottom_tab")) {
                                        return -1;
                                    }
                                    if (o2.action.equalsIgnoreCase("bottom_tab")) {
                                        return 1;
                                    }

                                    if (o1.action.equalsIgnoreCase("tv_station")) {
                                        return 1;
                                    }

                                    if (o2.action.equalsIgnoreCase("tv_station")) {
                                        return -1;
                                    }

                                    if (!(o1.action.equalsIgnoreCase("bottom_tab") || o1.action.equalsIgnoreCase("channel"))) {
                                        return 1;
                                    }

                                    if (!(o2.action.equalsIgnoreCase("bottom_tab") || o2.action.equalsIgnoreCase("channel"))) {
                                        return -1;
                                    }

                                    return 0;
                                }
                            });
                        }

                        return deepLinkActionData;
                    }
                })
                .subscribe(new Consumer<ArrayList<DeepLinkActionData>>() {
                    @Override
                    public void accept(ArrayList<DeepLinkActionData> deepLinkActionDatas) throws Exception {
                        // The sorted list is sent as one TEMPLATE_ACTION intent, and
                        // NavibarHomeActivity replays it in this order.
                        if (!deepLinkActionDatas.isEmpty()) {
                            Intent intent = new Intent(activity, NavibarHomeActivity.class);
                            intent.setAction("com.wellatro.action.TEMPLATE_ACTION");
                            intent.putParcelableArrayListExtra("deeplink_action_data", deepLinkActionDatas);
                            intents.clear();
                            intents.add(intent);

                            launchTargetActivity(activity, intents);
                        } else if (!openTemplatePage(activity, actionJson, preset_id)){
                            launchMainPage(activity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the chain fails, it retries with the top-level single action. If that
                        // also fails, it launches whatever is already queued.
                        if (!openTemplatePage(activity, actionJson, preset_id)) {
                            launchMainPage(activity);
                        }
                        LogUtils.printStackTrace(throwable);
                    }
                });

        // True is returned before anything is launched, because the launch happens in the
        // subscriber.
        return true;
    }

    /**
     * 处理广告卡片的模板action
     */
    public static boolean handleAdTemplateAction(Context context, Card card, String action, String actionParams) {
        // Handles an ad card's action and derives the RefreshData from the card itself. Once the
        // inputs are present, the method returns true even when JSON parsing or processing throws,
        // because those errors are only logged.
        if (card != null && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(actionParams)) {
            try {
                JSONObject actionParamsJsonObject = new JSONObject(actionParams);
                // The processor is configured step by step: action name, parsed params, context,
                // then refresh data. processAction runs last, after the configuration is complete.
                new TemplateProcessor()
                        .actionProcessor(action)
                        .dataParser(null, actionParamsJsonObject)
                        .updateContext(context)
                        .updateRefreshData(RefreshData.fromCard(card))
                        .processAction();
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
            return true;
        }
        return false;
    }

    /**
     * Opens a talk feed. It needs a non-negative "talk_id" and rejects a missing one through the
     * -1 default. A missing "talk_name" becomes an empty name.
     */
    public static boolean handleTalkJumpAction(Activity activity, JSONObject actionItemParamsJson) {
        if (actionItemParamsJson == null) {
            return false;
        }

        int talkId = actionItemParamsJson.optInt("talk_id", -1);
        String talkName = actionItemParamsJson.optString("talk_name", "");

        // Zero is accepted; only negative or missing ids fail.
        if (talkId < 0) {
            return false;
        }

        TalkInfo talkInfo = new TalkInfo();
        talkInfo.talkId = talkId;
        talkInfo.name = talkName;

        Intent intent = new Intent(activity, TalkFeedActivity.class);
        intent.putExtra("talk_info", talkInfo);

        // Clearing makes the talk page the only intent started.
        intents.clear();
        intents.add(intent);

        launchTargetActivity(activity, intents);

        return true;
    }

    /**
     * Stores the preset id, fetches its action package, and reports the action types. It then
     * launches NavibarHomeActivity with the sorted actions, or falls back to launchMainPage when
     * nothing usable comes back or the request fails. It returns true as soon as the request is
     * set up.
     */
    @SuppressLint("CheckResult")
    public static boolean handlePresetInfo(final Activity activity, final String preset_id) {
        if (TextUtils.isEmpty(preset_id)) {
            return false;
        }
        GlobalConfig.getInstance().setChannelPresetId(preset_id);
        ApiGenerator.createApi(ConfigApi.class).getQudaoPackage(preset_id)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .compose(ApiDispatcher.<JSONObject>applyMainThreadSchedulers())
                .map(new Function<JSONObject, ArrayList<DeepLinkActionData>>() {
                    @Override
                    public ArrayList<DeepLinkActionData> apply(JSONObject response) throws Exception {
                        // Records every item's action in order, joined with "|", including items
                        // later skipped for missing params. For example, actions bottom_tab then
                        // doc produce "bottom_tab|doc".
                        String transition_type = "";
                        ArrayList<DeepLinkActionData> itemArrayList = new ArrayList<>();
                        if (response != null) {
                            JSONObject resultJson = response.optJSONObject("result");
                            if (resultJson != null) {
                                JSONArray jsonArray = resultJson.optJSONArray("items");
                                for (int i = 0; i < jsonArray.length(); ++i) {
                                    DeepLinkActionData itemData = new DeepLinkActionData();
                                    itemData.action = jsonArray.optJSONObject(i).optString("action");
                                    if (!TextUtils.isEmpty(transition_type)) {
                                        transition_type += "|";
                                        transition_type += itemData.action;
                                    } else {
                                        transition_type = itemData.action;
                                    }

                                    JSONObject itemParamJson = jsonArray.optJSONObject(i).optJSONObject("actionParams");
                                    // Applies the same filter as parseDeepDataList: both a
                                    // non-empty action and an actionParams object are required.
                                    if (TextUtils.isEmpty(itemData.action) || itemParamJson == null) {
                                        continue;
                                    }
                                    itemData.actionParams = itemParamJson.toString();
                                    itemArrayList.add(itemData);
                                }
                                // The report with type 27 is sent only when the response has a
                                // "result" object. A null response or a missing result yields an
                                // empty list and no report.
                                OnlineUserActionReport onlineUserActionReport = new OnlineUserActionReport();
                                onlineUserActionReport.userRiseCS = preset_id;
                                onlineUserActionReport.transitionType = transition_type;
                                new OnlineReport.Builder(27).
                                        OnlineUserActionReport(onlineUserActionReport).submit();

                            }
                        }
                        return itemArrayList;
                    }
                })
                .map(new Function<ArrayList<DeepLinkActionData>, ArrayList<DeepLinkActionData>>() {
                    @Override
                    public ArrayList<DeepLinkActionData> apply(ArrayList<DeepLinkActionData> deepLinkActionData) throws Exception {
                        // Uses the same ordering rules as openMultiPage, but a single item here
                        // posts no refresh event.
                        if (deepLinkActionData.size() <= 1) {
                            return deepLinkActionData;
                        }

                        if (deepLinkActionData.size() == 2) {
                            Collections.sort(deepLinkActionData, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData o1, DeepLinkActionData o2) {
                                    if (o1.action.equalsIgnoreCase("bottom_tab") || o1.action.equalsIgnoreCase("channel")) {
                                        return -1;
                                    }

                                    if (o2.action.equalsIgnoreCase("bottom_tab") || o2.action.equalsIgnoreCase("channel")) {
                                        return 1;
                                    }

                                    if (o1.action.equalsIgnoreCase("tv_station")) {
                                        return 1;
                                    }

                                    if (o2.action.equalsIgnoreCase("tv_station")) {
                                        return -1;
                                    }

                                    return 0;
                                }
                            });
                        } else {
                            Collections.sort(deepLinkActionData, new Comparator<DeepLinkActionData>() {
                                @Override
                                public int compare(DeepLinkActionData o1, DeepLinkActionData o2) {
                                    if (o1.action.equalsIgnoreCase("bottom_tab")) {
                                        return -1;
                                    }
                                    if (o2.action.equalsIgnoreCase("bottom_tab")) {
                                        return 1;
                                    }

                                    if (o1.action.equalsIgnoreCase("tv_station")) {
                                        return 1;
                                    }

                                    if (o2.action.equalsIgnoreCase("tv_station")) {
                                        return -1;
                                    }

                                    if (!(o1.action.equalsIgnoreCase("bottom_tab") || o1.action.equalsIgnoreCase("channel"))) {
                                        return 1;
                                    }

                                    if (!(o2.action.equalsIgnoreCase("bottom_tab") || o2.action.equalsIgnoreCase("channel"))) {
                                        return -1;
                                    }

                                    return 0;
                                }
                            });
                        }

                        return deepLinkActionData;
                    }
                })
                .subscribe(new Consumer<ArrayList<DeepLinkActionData>>() {
                    @Override
                    public void accept(ArrayList<DeepLinkActionData> deepLinkActionDatas) throws Exception {
                        if (!deepLinkActionDatas.isEmpty()) {
                            Intent intent = new Intent(activity, NavibarHomeActivity.class);
                            // PRESET_GEN_ACTION, rather than TEMPLATE_ACTION, marks these actions
                            // as coming from a server preset.
                            intent.setAction("com.wellatro.action.PRESET_GEN_ACTION");
                            intent.putParcelableArrayListExtra("deeplink_action_data", deepLinkActionDatas);
                            intents.clear();
                            intents.add(intent);

                            launchTargetActivity(activity, intents);
                        } else {
                            // No usable items means only previously queued intents are launched.
                            // In a debug build with an empty queue, launchMainPage throws.
                            launchMainPage(activity);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request or a processing error falls back the same way and logs
                        // the error.
                        launchMainPage(activity);
                        LogUtils.printStackTrace(throwable);
                    }
                });
        return true;
    }

    /**
     * 处理intent中携带的deeplink模板action
     */
    public static boolean handleDeepLinkAction(Context context, Intent intent) {
        // Replays every action in the "deeplink_action_data" extra, in stored order, through one
        // reused TemplateProcessor. A failing action is logged and the loop continues. Returns
        // true whenever the extra is present, even if every action fails, and false when it is
        // absent or reading it throws.
        try {
            List<DeepLinkActionData> deepLinkActions = intent.getParcelableArrayListExtra("deeplink_action_data");
            if (deepLinkActions != null) {
                TemplateProcessor templateAction = new TemplateProcessor();
                for (DeepLinkActionData deepLinkAction : deepLinkActions) {
                    try {
                        // The parser and context must be set before getRefreshData, because
                        // getRefreshData inspects the parser the processor now holds.
                        templateAction
                                .actionProcessor(deepLinkAction.action)
                                .dataParser(null, DeepLinkActionData.convert(deepLinkAction.actionParams))
                                .updateContext(context);
                        templateAction
                                .updateRefreshData(getRefreshData(deepLinkAction.action, templateAction.getDataParser()))
                                .processAction();
                        // A bottom_tab action also saves its tab as the default preset bottom tab,
                        // so the choice outlasts this launch.
                        if ("bottom_tab".equalsIgnoreCase(deepLinkAction.action) &&
                                templateAction.getDataParser() instanceof BottomTabTemplateParser) {
                            BottomTabAction.Data bottomTabActionData = ((BottomTabTemplateParser) templateAction.getDataParser()).parse();
                            if (bottomTabActionData != null) {
                                GlobalConfig.getInstance().setDefaultPresetBottomTab(bottomTabActionData.tab);
                            }
                        }

                        if ("tv_jump_channel".equalsIgnoreCase(deepLinkAction.action) &&
                                templateAction.getDataParser() instanceof MiguTvJumpChannelTemplateParser) {
                            MiguTvJumpChannelAction.Data miguTVJumpChannelActionData = ((MiguTvJumpChannelTemplateParser) templateAction.getDataParser()).parse();
                            if (miguTVJumpChannelActionData != null) {
                                // A tv_jump_channel with openType 0 makes "tv" the default tab,
                                // but only when a tv bottom tab actually exists.
                                if (miguTVJumpChannelActionData.openType == 0) {
                                    if (BottomTabDataProvider.getInstance().getDataByType(BottomTabType.fromString("tv")) != null) {
                                        GlobalConfig.getInstance().setDefaultPresetBottomTab("tv");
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
     * For doc, video and audio actions whose parser has the matching type, the parsed isTransit
     * flag decides the result. Other actions are never transit. A transit doc gets
     * fromDeeplink(34, presetId) with the id stored by openTemplatePage or handlePresetInfo;
     * anything else gets fromDeeplink(34).
     */
    public static RefreshData getRefreshData(String action, IActionDataParser dataParser) {
        boolean isTransit = false;
        if ("doc".equalsIgnoreCase(action) && dataParser instanceof NormalDocTemplateParser) {
            isTransit = ((NormalDocTemplateParser) dataParser).parse().isTransit;
        } else if ("video".equalsIgnoreCase(action) && dataParser instanceof VideoTemplateParser) {
            isTransit = ((VideoTemplateParser) dataParser).parse().isTransit;
        } else if ("audio".equalsIgnoreCase(action) && dataParser instanceof  XimaAudioTemplateParser) {
            isTransit = ((XimaAudioTemplateParser) dataParser).parse().isTransit;
        }

        if (isTransit) {
            return RefreshData.fromDeeplink(34, GlobalConfig.getInstance().getChannelPresetId());
        } else {
            return RefreshData.fromDeeplink(34);
        }
    }

    /**
     * Does nothing on NavibarHomeActivity. Otherwise it launches the queued intents. A debug build
     * throws when the queue is empty, while a release build then launches nothing, because
     * launchTargetActivity returns early.
     */
    public static void launchMainPage(final Activity activity) {
        if (activity instanceof NavibarHomeActivity) {
            return;
        }

        if (intents.isEmpty() && LogUtils.isDebug()) {
            throw new RuntimeException("target intent is empty!");
        }

        launchTargetActivity(activity, intents);
    }

    /**
     * 启动指定底tab页面
     *
     * @param tabId 底tab的id
     */
    public static void launchMainPage(final Activity activity, final String tabId) {
        // Delegates with an empty docId, so no preload data is set.
        launchMainPage(activity, tabId, "");
    }

    /**
     * 启动指定底tab页面
     *
     * @param tabId 底tab的id
     * @param docId 切换到Tab的同时，跳转给定的看点视频
     */
    public static void launchMainPage(final Activity activity, final String tabId, final String docId) {
        // An unrecognised tab id falls back to the queued intents, skips the refresh event, and
        // returns.
        if (BottomTabType.fromString(tabId) == BottomTabType.NONE) {
            launchMainPage(activity);
            return;
        }

        // The tab id, doc id and source "deeplink" are left in CommonBusinessModule for the tab to
        // pick up once it loads.
        if (!TextUtils.isEmpty(docId)) {
            LogUtils.d("videoLog", "设置deeplink进入数据");
            CommonBusinessModule.getInstance().currentPreloadTabId = tabId;
            CommonBusinessModule.getInstance().currentPreloadDocId = docId;
            CommonBusinessModule.getInstance().currentTabVideoSourceFrom = "deeplink";
        }

        // On the home activity the tab switches at once. From any other activity, a delayed task
        // opens the home activity on that tab without animation and finishes the caller.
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
            }, 1000);
        }
        // Posted in both branches, and posted immediately, even though the launch from other
        // activities happens later.
        EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink("1"));
    }

    public static void openVine(Activity activity, String docid, String deepMatch) {
        // The vine intent is appended to whatever is already queued, and everything launches
        // together.
        intents.add(new VineNavigator(activity, 5).setActionDocid(docid).getIntent());
        launchTargetActivity(activity, intents);
    }

    /**
     * Launches the queued intents, then runs the action for "tv", "comic", "novel" or "fm"; other
     * types run nothing. With an empty queue, the action runs immediately on the calling thread
     * and the caller is not finished.
     */
    public static void localThirdDoc(final Activity activity, final JSONObject deepMessageJson, final String docid, final String type) {
        launchTargetActivity(activity, intents, new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case "tv":
                        MiguTVAction miguTVAction = new MiguTVAction();
                        miguTVAction.updateRefreshDataAndContext(RefreshData.fromDeeplink(34), activity);
                        miguTVAction.processAction(new MiguTvTemplateParser(deepMessageJson.optJSONObject("actionParams")));
                        break;
                    case "comic":
                        ComicAction comicAction = new ComicAction();
                        comicAction.updateRefreshDataAndContext(RefreshData.fromDeeplink(34), activity);
                        comicAction.processAction(new ComicDeeplinkParser(docid, deepMessageJson.optJSONObject("actionParams")));
                        break;
                    case "novel":
                        NovelAction novelAction = new NovelAction();
                        novelAction.updateRefreshDataAndContext(RefreshData.fromDeeplink(34), activity);
                        novelAction.processAction(new NovelDeeplinkParser(docid));
                        break;
                    case "fm":
                        XimaAudioAction ximaAudioAction = new XimaAudioAction();
                        // The "fm" action uses fromDeeplink(2), while the other three types use
                        // fromDeeplink(34).
                        ximaAudioAction.updateRefreshDataAndContext(RefreshData.fromDeeplink(2), activity);
                        ximaAudioAction.processAction(new XimaAudioDeeplinkParser(docid, deepMessageJson.optJSONObject("actionParams")));
                        break;

                }
            }
        });
    }

    /**
     * Checks run in this order: a "micro" video_type, then any non-empty type, then an empty docid
     * (returns false), then a docid containing "v_" ignoring case, then a plain doc page. For
     * example, docid "V_12" lowercases to "v_12" and opens the "newshipin" tab with that doc.
     */
    public static boolean clickDoc(Activity currentActivity, JSONObject deepMessageJson) {
        if (deepMessageJson == null) {
            return false;
        }
        final String docid = deepMessageJson.optString("docid");
        String type = deepMessageJson.optString("type");

        String videoType = deepMessageJson.optString("video_type");
        if ("micro".equalsIgnoreCase(videoType)) {
            openVine(currentActivity, docid, deepMessageJson.toString());
        } else if (!TextUtils.isEmpty(type)) {
            localThirdDoc(currentActivity, deepMessageJson, docid, type);
        } else if (TextUtils.isEmpty(docid)) {
            return false;
        } else if (docid.toLowerCase().contains("v_")) {
            launchMainPage(currentActivity, "newshipin", docid);
        } else {
            openDocPage(currentActivity, docid, deepMessageJson.toString());
        }

        // Posted for every path that returns true, with the docid as read, which may be empty on
        // the vine and typed paths.
        EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink(docid));
        return true;
    }

    /**
     * Acts on the map from ReportVersionUtil. A "channel" value goes to ChannelRouter with "g181",
     * and a non-empty "doc" value starts NewsActivity directly, bypassing the queue and the delay.
     * Returns true for any non-empty map, even one with neither key.
     */
    public static boolean handleSpecialChannelJumpAction(Context context) {
        Map<String, String> generalJumpChannelInfoMap = ReportVersionUtil.getGeneralJumpChannelInfo();
        if (generalJumpChannelInfoMap == null || generalJumpChannelInfoMap.isEmpty()) {
            return false;
        }
        if (generalJumpChannelInfoMap.containsKey("channel")) {
            ChannelRouter.gotoHomeChannel("g181", generalJumpChannelInfoMap.get("channel"));
        }

        if (generalJumpChannelInfoMap.containsKey("doc")) {
            String docId = generalJumpChannelInfoMap.get("doc");
            if (!TextUtils.isEmpty(docId)) {
                Intent newsIntent = new Intent(context, NewsActivity.class);
                newsIntent.putExtra("docid", docId);
                newsIntent.putExtra("source_type", 34);
                context.startActivity(newsIntent);
            }
        }
        return true;
    }

    public static boolean clickChannel(Activity currentActivity, JSONObject deepMessageJson) {
        if (deepMessageJson == null) {
            return false;
        }
        // optString turns each missing field into an empty string, so openChannelPage never
        // receives null strings from here.
        final String channelId = deepMessageJson.optString("channel_id");
        String title = deepMessageJson.optString("channel_name");
        String cover = deepMessageJson.optString("channel_cover");
        String description = deepMessageJson.optString("channel_summary");
        String channelType = deepMessageJson.optString("channel_type");
        String url = deepMessageJson.optString("url");
        String page = deepMessageJson.optString("page");
        String channelStyle = deepMessageJson.optString("channel_style");
        // The refresh event is posted before validation, so it fires even when a missing
        // channel_id makes the call return false.
        EventBus.getDefault().postSticky(new DeferredRefreshEventForDeepLink("2"));
        return openChannelPage(currentActivity, channelId, title, cover, description, channelType, url, page, channelStyle);
    }

    /**
     * Requires a channel id. The checks run in this order: a theme sub-channel opens an immersive
     * video or a theme page, a we-media channel opens a profile, a non-empty url opens a web page,
     * page "main" switches the home channel, and anything else opens a search result page.
     */
    public static boolean openChannelPage(Activity currentActivity, String channelId, String title, String cover,
                                           String description, String channelType, final String url, String page, String channelStyle) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        Channel channel = new Channel(channelId, title, channelType, description);
        channel.url = url;
        channel.fromId = channelId;
        channel.image = cover;
        if (Channel.isThemeSubChannel(channel)) {
            if ("immersive".equalsIgnoreCase(channelStyle)) {
                launchImmerseVideo(currentActivity, channel);
            } else {
                Intent startIntent = SimpleThemeChannelActivity.generateIntent(currentActivity, channel, 0, 1);
                startIntent.putExtra("channel", channel);
                intents.add(startIntent);
                launchTargetActivity(currentActivity, intents);
            }
            return true;
        } else if (Channel.isWeMediaChannel(channel)) {
            Intent intent = new Intent(currentActivity, ProfileFeedActivityV2.class);
            intent.putExtra("profile_id", channel.fromId);
            intents.add(intent);
            launchTargetActivity(currentActivity, intents);
            return true;
        } else {
            if (!TextUtils.isEmpty(url)) {
                Intent startIntent = new Intent(currentActivity, HipuWebViewActivity.class);
                // Adds the header flag to the url. "page" becomes "page?header=2", and "page?x=1"
                // becomes "page?x=1&header=2".
                startIntent.putExtra("url", url.contains("?") ? (url + "&header=2") : (url + "?header=2"));
                startIntent.putExtra("webview_toolbar_type", "transparent");
                intents.add(startIntent);
                launchTargetActivity(currentActivity, intents);
                return true;
            } else if ("main".equals(page)) {
                // This path bypasses the queue and the delay. It finishes the caller immediately
                // unless the caller is the home activity.
                NavibarHomeActivity.launchToChannel(currentActivity, channelId, false);
                if (!(currentActivity instanceof NavibarHomeActivity)){
                    currentActivity.overridePendingTransition(0,0);
                    currentActivity.finish();
                }
                return true;
            } else {
                Intent startIntent = new Intent(currentActivity, SearchResultPageActivity.class);
                startIntent.putExtra("channel", channel);
                startIntent.putExtra("source_type", 1);
                intents.add(startIntent);
                launchTargetActivity(currentActivity, intents);
                return true;
            }
        }
    }


    /**
     * Builds the immersive page from a freshly created, empty Card, so impid and logmeta come from
     * its defaults. The channel is identified by fromId, and the intent is appended to the queue.
     */
    public static void launchImmerseVideo(Activity context, @NonNull final Channel channel) {
        Card card = new Card();
        Intent intent = new Intent(context, VideoImmerseActivity.class);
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
        intents.add(intent);
        launchTargetActivity(context, intents);
    }

    public static boolean clickZhiBo(Activity activity, JSONObject deepMessageJson) {
        if (deepMessageJson == null) {
            return false;
        }

        // Without the "zhiboplug" plugin installed, the message is opened as a plain URL, which
        // fails when "url" is missing.
        if (!RePlugin.isPluginInstalled("zhiboplug")) {
            return openURL(activity, deepMessageJson);
        }

        final String docid = deepMessageJson.optString("docid");
        String type = deepMessageJson.optString("type");
        // An image-text message with a plugin older than 177 also falls back to the URL.
        if (TextUtils.equals("zhibo_imagetext", type) && YdPluginManager.isLowVersion("zhiboplug", 177)) {
            // 走到图文新逻辑但插件版本仍为旧版
            return openURL(activity, deepMessageJson);
        }

        Bundle bundle = new Bundle();
        bundle.putString("docid", docid);
        bundle.putString("plugin_type", type);
        return openPluginPage(activity, bundle);
    }

    /**
     * A null bundle returns false. Otherwise the plugin router intent is appended to the queue and
     * launched.
     */
    public static boolean openPluginPage(Activity activity, Bundle bundle) {
        if (bundle == null) {
            return false;
        }
        Intent eduIntent = PluginRouterActivity.generateLaunchIntentWithBundle(activity, bundle);
        intents.add(eduIntent);

        launchTargetActivity(activity, intents);
        return true;
    }

    /**
     * Returns false on a missing or empty "url". Otherwise the url is opened unchanged, without
     * the header flag that openChannelPage adds.
     */
    public static boolean openURL(Activity activity, JSONObject deepMessageJson) {
        if (deepMessageJson == null) {
            return false;
        }
        String url = deepMessageJson.optString("url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        openWebPage(activity, url);
        return true;
    }

    /**
     * Same url rule as openURL, but the page is TopicWebActivity.
     */
    public static boolean launchQuoraWeb(Activity context, JSONObject deepMessageJson) {
        if (deepMessageJson == null) {
            return false;
        }

        String url = deepMessageJson.optString("url");
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        Intent startIntent = TopicWebActivity.generateIntent(context, url);
        intents.add(startIntent);
        launchTargetActivity(context, intents);
        return true;
    }

    public static void openWebPage(Activity activity, String url) {
        // The intent is appended, so queued intents launch beneath the web page.
        Intent intent = new Intent(activity, HipuWebViewActivity.class);
        intent.putExtra("url", url);
        intents.add(intent);
        launchTargetActivity(activity, intents);
    }

    public static void openDocPage(Activity activity, String docId, String deepMatch) {
        // When starting from the home activity, the intent uses the application context and
        // carries "fromExternal" and the raw message under the key "deepMeassage" as spelled. From
        // elsewhere it carries source type 34 instead.
        if (activity instanceof NavibarHomeActivity) {
            Intent newsIntent = new Intent(ContextUtil.getContext(), NewsActivity.class);
            newsIntent.putExtra("docid", docId);
            newsIntent.putExtra("fromExternal", true);
            newsIntent.putExtra("deepMeassage", deepMatch);
            intents.add(newsIntent);
        } else {
            Intent newsIntent = new Intent(activity, NewsActivity.class);
            newsIntent.putExtra("docid", docId);
            newsIntent.putExtra("source_type", 34);
            intents.add(newsIntent);
        }
        launchTargetActivity(activity, intents);
    }

    /**
     * 开启目标Activity，Activity需要启动多个
     */
    public static void launchTargetActivity(final Activity context, final List<Intent> targetIntents) {
        // Every caller passes the shared intents list itself. The delayed task therefore re-checks
        // it, because another launch may already have run and cleared it. When two calls are
        // pending, the first to run starts everything and the second finds the list empty.
        if (targetIntents.isEmpty()) {
            return;
        }
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (targetIntents.isEmpty()) {
                    return;
                }
                try {
                    // The array copy is started as one back stack with its last intent on top. The
                    // caller is then finished without animation unless it is the home activity.
                    context.startActivities(targetIntents.toArray(new Intent[0]));
                    if (!(context instanceof NavibarHomeActivity)) {
                        context.overridePendingTransition(0, 0);
                        context.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The shared list is emptied even when startActivities throws, so a failed batch
                // is not retried.
                DeepLinkRouter.intents.clear();
            }
        }, 1000);
    }

    /**
     * 需要加入特殊Runnable用于处理页面加载完毕后的处理
     */
    public static void launchTargetActivity(final Activity context, final List<Intent> targetIntents, final Runnable runnable) {
        // With an empty list, the runnable runs at once on the calling thread and nothing is
        // delayed.
        if (targetIntents.isEmpty()) {
            if (runnable != null) {
                runnable.run();
            }
            return;
        }
        ThreadUtils.postDelayed2UI(new Runnable() {
            @Override
            public void run() {
                if (targetIntents.isEmpty()) {
                    if (runnable != null) {
                        runnable.run();
                    }
                    return;
                }
                try {
                    context.startActivities(targetIntents.toArray(new Intent[0]));
                    // The runnable runs after the activities are started and before the caller
                    // finishes. If startActivities throws, the runnable is skipped.
                    if (runnable != null) {
                        runnable.run();
                    }
                    if (!(context instanceof NavibarHomeActivity)) {
                        context.overridePendingTransition(0, 0);
                        context.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DeepLinkRouter.intents.clear();
            }
        }, 1000);
    }
}
