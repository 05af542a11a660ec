/*
 * Keeps interest-onboarding state for the process in one lazily created manager. Flags are
 * persisted in the "interest_config" preferences, the interest JSON string has a three-minute
 * freshness window, and per-channel JSON and bean lists are held in memory. The style index from
 * strategy picks the surface: bottom sheets for styles 4, 5, 8 and 9, the sticky card for 6, or
 * the inline card for 7. fetchInterestInBackground sends one InterestListRequest when a surface is
 * due, and the factories read beans stored under "0_0". showInterestDialog checks eligibility,
 * builds a sheet for the tab and blocks home popups until dismissal.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;
import com.wellatro.news.ui.interestsplash.CrowdBottomDialog;
import com.wellatro.news.ui.interestsplash.GenderBottomDialog;
import com.wellatro.news.ui.interestsplash.InterestCrowdBottomDialog;
import com.wellatro.news.ui.interestsplash.RebootInterestDilog;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.util.PopupTipsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.LogUtils;

public final class InterestConfigManager {

    /**
     * Double-checked singleton; volatile so no thread sees a reference to a half-built manager.
     */
    public static volatile InterestConfigManager instance=null;
    /**
     * Backs every persistent flag here; writes use apply(), so later reads in this process see the
     * value at once while the disk write is queued.
     */
    public final SharedPreferences prefs;
    /**
     * Once set, later fetchInterestInBackground calls return without dispatching;
     * fetchInterestWithCallback ignores it.
     */
    public volatile boolean requestSent=false;

    /**
     * Empty until mergeInterestJson sets it; the dismiss listener in showInterestDialog reads it.
     */
    public String interestJson="";
    /**
     * Epoch millis after which cached JSON counts as stale; it starts at 0, so data is expired
     * until refreshExpireTime runs.
     */
    public long expireTime;
    /**
     * Both maps key by buildKey, so (0, 0) becomes "0_0", the only key the card and dialog
     * factories read.
     */
    public Map<String,JSONObject> jsonByKey=new HashMap<>();
    public Map<String,List<InterestBean>> interestBeansByKey=new HashMap<>();
    /**
     * Supplies getStyleIndex and getRebootStyleIndex, which decide every card and dialog variant
     * below.
     */
    public IntRange2 strategy = new VideoTabIndexProvider();

   /**
    * The launch count comes from AppRunStats, so from the fourth launch on the card stops
    * appearing even if it was never closed.
    */
   public boolean shouldShowStickyCard() {
        // 样式6、未关闭且启动次数不超过3次时展示
        return strategy.getStyleIndex() == 6
                && !isChooseInterestStickyCardClosed()
                && AppRunStats.getInstance().getRunTimes() <= 3;
    }

    public InterestConfigManager() {
        prefs = AppContext.getPreferences("interest_config");
    }

    /**
     * The lock is taken only while instance is still null; after that the unsynchronized read
     * returns the shared manager.
     */
    public static InterestConfigManager getInstance() {
        if (instance == null) {
            synchronized (InterestConfigManager.class) {
                if (instance == null) {
                    instance = new InterestConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Joins the indices with an underscore, e.g. (2, 15) gives "2_15".
     */
    public static String buildKey(int channelIndex, int subChannelIndex) {
        return channelIndex + "_" + subChannelIndex;
    }

    public String getInterestJson() {
        return interestJson;
    }

    public void putJson(int channelIndex, int subChannelIndex, JSONObject json) {
        jsonByKey.put(buildKey(channelIndex, subChannelIndex), json);
    }

    public JSONObject getJson(int channelIndex, int subChannelIndex) {
        return jsonByKey.get(buildKey(channelIndex, subChannelIndex));
    }

    public List<InterestBean> getInterestBeans(int channelIndex, int subChannelIndex) {
        return interestBeansByKey.get(buildKey(channelIndex, subChannelIndex));
    }

    /**
     * Same lookup as getInterestBeans; the style-8 branch of createInterestDialog reads through
     * this name.
     */
    public List<InterestBean> getCachedInterestBeans(int channelIndex, int subChannelIndex) {
        return interestBeansByKey.get(buildKey(channelIndex, subChannelIndex));
    }

    public void putInterestBeans(int channelIndex, int subChannelIndex, List<InterestBean> beans) {
        interestBeansByKey.put(buildKey(channelIndex, subChannelIndex), beans);
    }

    public boolean isInterestSelected() {
        return prefs.getBoolean("interest_has_been_selected", false);
    }

    public void markInterestSelected() {
        prefs.edit().putBoolean("interest_has_been_selected", true).apply();
    }

    public void recordNewUserLoginTime() {
        prefs.edit().putLong("new_user_login_time", System.currentTimeMillis()).apply();
    }

    // 新用户登录后 24 小时内
    public boolean isNewUserWithinOneDay() {
        // Defaults to 0 when never recorded, so the difference spans the whole epoch and the
        // result is false.
        long loginTime = prefs.getLong("new_user_login_time", 0L);
        // 86400000 ms is 24 hours: logged in at T, this is still true at T+86400000 and false one
        // millisecond later.
        return System.currentTimeMillis() - loginTime <= 86400000L;
    }

    public boolean isGameDialogShown() {
        return prefs.getBoolean("has_show_game_dialog", false);
    }

    public void fetchInterestInBackground() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // Any one of the three display conditions is enough to need interest data.
                boolean needsFetch = shouldShowNewUserInterest(InterestConfigManager.this)
                        || shouldShowStickyCard()
                        || shouldShowChooseInterestCardFor(InterestConfigManager.this);

                if (!needsFetch) return;
                // Check-then-set, so repeat calls after the first dispatch return early.
                if (isRequestSent(InterestConfigManager.this)) return;
                setRequestSent(InterestConfigManager.this, true);

                // A null callback means the background fetch reports to no listener, unlike
                // fetchInterestWithCallback.
                InterestListRequest request = new InterestListRequest(null);
                request.dispatch();
            }
        });
    }

    public static boolean isRequestSent(InterestConfigManager manager) {
        return manager.requestSent;
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setRequestSent(InterestConfigManager manager, boolean value) {
        manager.requestSent = value;
        return value;
    }

    public static boolean shouldShowNewUserInterest(InterestConfigManager manager) {
        return manager.needsNewUserInterest();
    }

    public static boolean shouldShowChooseInterestCardFor(InterestConfigManager manager) {
        return manager.shouldShowChooseInterestCard();
    }

    /**
     * Dispatches unconditionally, with no display checks and no requestSent guard.
     */
    public void fetchInterestWithCallback(TaskFinishListener callback) {
        new InterestListRequest(callback).dispatch();
    }

    public void markGameDialogShown() {
        prefs.edit().putBoolean("has_show_game_dialog", true).apply();
    }

    public void markNewInterestShown() {
        prefs.edit().putBoolean("key_new_interest_showed", true).apply();
    }

    public void markInterestShown() {
        markNewInterestShown();
    }

    public boolean isNewInterestShown() {
        return prefs.getBoolean("key_new_interest_showed", false);
    }

    public void mergeInterestJson(String newJson) {
        // The new string replaces the cache outright when it is empty, when nothing is cached yet,
        // or when the cache is past expireTime.
        if (TextUtils.isEmpty(newJson) || TextUtils.isEmpty(interestJson) || isDataExpired()) {
            interestJson = newJson;
            return;
        }

        JSONObject cachedJson = parseJson(interestJson);
        JSONObject incomingJson = parseJson(newJson);

        // If either side fails to parse, the new string is taken as is.
        if (cachedJson == null || incomingJson == null) {
            interestJson = newJson;
            return;
        }

        JSONObject merged;
        try {
            merged = mergeJson(cachedJson, incomingJson);
        } catch (JSONException e) {
            merged = null;
        }

        // If merging throws, the raw new string wins, so interestJson is always reassigned.
        if (merged != null) {
            interestJson = merged.toString();
        } else {
            interestJson = newJson;
        }
    }

    private static JSONObject parseJson(String jsonStr) {
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Shallow left-to-right copy: a later source overwrites an earlier one's key, and nested
     * objects are replaced whole. E.g. {"a":1,"b":2} then {"b":3} gives {"a":1,"b":3}.
     */
    public static JSONObject mergeJson(JSONObject... sources) throws JSONException {
        JSONObject merged = new JSONObject();
        for (JSONObject obj : sources) {
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, obj.get(key));
            }
        }
        return merged;
    }

    public boolean isChooseInterestCardViewed() {
        return prefs.getBoolean("chooseInterestCardViewed", false);
    }

    public boolean isChooseInterestCardClosed() {
        return prefs.getBoolean("closeChooseInterestCard", false);
    }

    public boolean isChooseInterestStickyCardClosed() {
        return prefs.getBoolean("closeChooseInterestStickyCard", false);
    }

    public void markChooseInterestCardViewed() {
        prefs.edit().putBoolean("chooseInterestCardViewed", true).apply();
    }

    public void closeChooseInterestCard() {
        prefs.edit().putBoolean("closeChooseInterestCard", true).apply();
    }

    public void closeChooseInterestStickyCard() {
        prefs.edit().putBoolean("closeChooseInterestStickyCard", true).apply();
    }

    public void saveChoiceResult(JSONObject choiceResult) {
        SharedPreferences.Editor editor = prefs.edit();
        // Null is stored as an empty string, which getChoiceResult cannot parse and so turns back
        // into null.
        editor.putString("interest_choice_result", choiceResult == null ? "" : choiceResult.toString());
        editor.apply();
    }

    public JSONObject getChoiceResult() {
        String json = prefs.getString("interest_choice_result", "");
        JSONObject result = null;
        try {
            // Throws on the empty default or on malformed text; the exception is logged and null
            // is returned.
            result = new JSONObject(json);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return result;
    }

    /**
     * True only for an InterestTypeBean whose child list has an entry; plain beans and null give
     * false.
     */
    public boolean isNonEmptyInterestType(InterestBean bean) {
        if (bean instanceof InterestTypeBean) {
            List<InterestBean> childList = ((InterestTypeBean) bean).getInterestBeanList();
            if (childList != null && !childList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public void refreshExpireTime() {
        // 180000 ms is three minutes from now.
        expireTime = System.currentTimeMillis() + 180000L;
    }

    public boolean isDataExpired() {
        return System.currentTimeMillis() > expireTime;
    }

    /**
     * Returns null unless the style is 7, the card has been neither viewed nor closed, and beans
     * exist under "0_0".
     */
    public ChooseInterestCard createChooseInterestCard() {
        if (!shouldShowChooseInterestCard()) {
            return null;
        }
        List<InterestBean> beans = getInterestBeans(0, 0);
        if (beans == null || beans.isEmpty()) {
            return null;
        }
        return new ChooseInterestCard(beans);
    }

    /**
     * Same pattern as createChooseInterestCard, gated by shouldShowStickyCard instead.
     */
    public ChooseInterestStickyCard createChooseInterestStickyCard() {
        if (!shouldShowStickyCard()) {
            return null;
        }
        List<InterestBean> beans = getInterestBeans(0, 0);
        if (beans == null || beans.isEmpty()) {
            return null;
        }
        return new ChooseInterestStickyCard(beans);
    }

    public void showInterestDialog(FragmentActivity activity, final BottomTabManager2 dialogProvider) {
        // Null arguments or an activity that AppContext reports unusable end the call before any
        // flag is written.
        if (activity == null || dialogProvider == null || AppContext.isActivityUnavailable(activity)) {
            return;
        }

        final BottomTabType tabType = dialogProvider.getTabType();
        // canShowInterestDialog also writes the new-interest flag, so reaching here uses up the
        // style-8 one-time show even if no dialog is built afterwards.
        if (!canShowInterestDialog()) {
            return;
        }

        BaseBottomSheetDialogFragment dialog = getInstance().createDialogForTab(tabType);
        if (dialog == null) {
            return;
        }

        // Dismissing lifts the home block and resumes home tips. Tabs other than HOME_PAGE then
        // post an update event if interest JSON is cached.
        dialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PopupTipsManager.getInstance().setHomeBlocked(false);
                PopupTipsManager.getInstance().onHomePageLaunch();
                if (tabType == BottomTabType.HOME_PAGE) {
                    return;
                }
                if (!TextUtils.isEmpty(InterestConfigManager.getInstance().getInterestJson())) {
                    EventBus.getDefault().post(new InterestUpdateEvent());
                }
            }
        });
        // Home is blocked before showing and released by the dismiss listener, which keeps other
        // home tips back while the sheet is up.
        PopupTipsManager.getInstance().setHomeBlocked(true);
        dialog.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Both flags are persisted, so the style-7 card stays hidden for good once it is viewed or
     * closed.
     */
    public boolean shouldShowChooseInterestCard() {
        return strategy.getStyleIndex() == 7
                && !isChooseInterestCardViewed()
                && !isChooseInterestCardClosed();
    }

    public boolean canShowInterestDialog() {
        // && binds before ||, so the first launch qualifies on its own, otherwise style 8 with the
        // flag unset. E.g. run 2, style 8, not yet shown gives true, and the channel and popup
        // checks can still veto it.
        boolean show = AppRunStats.getInstance().getRunTimes() == 1
                || strategy.getStyleIndex() == 8 && !isNewInterestShown();
        if (show) {
            show = ChannelManager.getInstance().isInterestDialogEnabled() && !PopupTipsManager.getInstance().isHidden();
        }
        // Runs whatever the outcome, so later calls under style 8 see the flag set and only the
        // first-launch clause can pass.
        markNewInterestShown();
        return show;
    }

    /**
     * Same style-8 clause as canShowInterestDialog, without writing the flag.
     */
    public boolean needsNewUserInterest() {
        return strategy.getStyleIndex() == 8 && !isNewInterestShown();
    }

    public BaseBottomSheetDialogFragment createDialogForTab(BottomTabType tabType) {
        BaseBottomSheetDialogFragment dialog = null;
        // Only the home and reboot tabs have dialogs; any other tab gives null and
        // showInterestDialog returns.
        switch (tabType) {
            case HOME_PAGE:
                dialog = createInterestDialog();
                break;
            case REBOOT:
                dialog = createRebootDialog();
                break;
            default:
                break;
        }
        return dialog;
    }

    public BaseBottomSheetDialogFragment createInterestDialog() {
        int styleIndex = strategy.getStyleIndex();
        // Style 4 shows the gender sheet with no data check.
        if (styleIndex == 4) {
            return GenderBottomDialog.newInstance();
        } else if (styleIndex == 5) {
            List<InterestBean> beans = getInterestBeans(0, 0);
            // Style 5 needs a non-empty list whose first item is not a type bean with children.
            boolean shouldShow = beans != null && !beans.isEmpty()
                    && !isNonEmptyInterestType(beans.get(0));
            return shouldShow ? CrowdBottomDialog.newInstance() : null;
        } else if (styleIndex == 8) {
            // Style 8 first takes emptiness from the list, then, if its first item is a type bean
            // with children, from that child list.
            List<InterestBean> beans = getCachedInterestBeans(0, 0);
            boolean empty = beans == null || beans.isEmpty();
            if (!empty && isNonEmptyInterestType(beans.get(0))) {
                InterestTypeBean typeBean = (InterestTypeBean) beans.get(0);
                List<InterestBean> childList = typeBean.getInterestBeanList();
                empty = childList == null || childList.isEmpty();
            }
            return empty ? null : InterestCrowdBottomDialog.newInstance();
        } else if (styleIndex == 9) {
            // Style 9 and the reboot tab both use RebootInterestDilog, passing 1 here and 0 in
            // createRebootDialog.
            return RebootInterestDilog.newInstance(1);
        }
        return null;
    }

    public BaseBottomSheetDialogFragment createRebootDialog() {
        // The reboot dialog uses its own style index, and only the value 1 produces it.
        if (strategy.getRebootStyleIndex() != 1) {
            return null;
        }
        return RebootInterestDilog.newInstance(0);
    }
}
