/*
 * Holds shared state for the interest-selection flow as a singleton. It decides whether an
 * interest dialog or feed card may be shown and which one, caches interest lists and configs in
 * memory, and keeps one-time flags and the chosen result in the interest_config SharedPreferences.
 * Each decision combines the strategy's UI type codes, the app run count and those stored flags.
 * showInterestDialog checks canShowInterestDialog, picks a dialog by bottom tab and UI type, and
 * ties its dismissal to PopupTipsManager and an EventBus event. A refresh message is kept as JSON
 * and is merged with newer messages while a three-minute window is open.
 */
package com.wellatro.news.ui.interestsplash.util;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.common.util.FtueManager;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.interestsplash.CrowdBottomDialog;
import com.wellatro.news.ui.interestsplash.GenderBottomDialog;
import com.wellatro.news.ui.interestsplash.InterestCrowdBottomDialog;
import com.wellatro.news.ui.interestsplash.RebootInterestDilog;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestCard;
import com.wellatro.news.ui.interestsplash.card.ChooseInterestStickyCard;
import com.wellatro.news.ui.interestsplash.event.InterestChoiceFinishEvent;
import com.wellatro.news.ui.interestsplash.splashapi.InterestListApi;
import com.wellatro.news.ui.interestsplash.strategy.IInterestUITypeStrategy;
import com.wellatro.news.ui.interestsplash.strategy.NormalInterestUITypeStrategy;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.HomeBottomTabController;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class InterestNavigator {

    public String refreshMessage = "";
    /**
     * Epoch millis after which merging stops. It starts at 0, so the message counts as expired
     * until setRefreshMessageInvalidTime is called.
     */
    public long refreshMessageInvalidTime;

    /**
     * Both maps are in memory only and are keyed by getKey, so their contents are gone when the
     * process ends.
     */
    public Map<String, List<InterestBean>> mInterestListDatas = new HashMap<>();
    public Map<String, JSONObject> mInterestConfig = new HashMap<>();

    public static volatile InterestNavigator instance;
    public final SharedPreferences preferences = ContextUtil.getSharedPreferences("interest_config");

    /**
     * Set once the guest list request has been dispatched, so later guest calls skip it. This
     * class never clears it.
     */
    public volatile boolean hasSendApi = false;

    public IInterestUITypeStrategy iInterestUIStartagy;

    public InterestNavigator() {
        iInterestUIStartagy = new NormalInterestUITypeStrategy();
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock ensures only one instance is created.
     */
    public static InterestNavigator getInstance() {
        if (instance == null) {
            synchronized (InterestNavigator.class) {
                if (instance == null) {
                    instance = new InterestNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * A null result is stored as an empty string, which getInterestChoiceResult then reads back as
     * null.
     */
    public void saveInterestChoiceResult(JSONObject jsonObject) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("interest_choice_result", jsonObject == null ? "" : jsonObject.toString());
        editor.apply();
    }

    /**
     * Returns null when nothing is saved or the stored text is not valid JSON, because the parse
     * failure is logged and then swallowed.
     */
    public JSONObject getInterestChoiceResult() {
        JSONObject jsonObject = null;

        String info = preferences.getString("interest_choice_result", "");

        try {
            jsonObject = new JSONObject(info);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return jsonObject;
    }

    /**
     * The check runs inside ThreadUtils.exec. A request with no listener is sent only if one of
     * the three interest UIs could still be shown and no guest request has been sent yet.
     */
    public void sendInterestListApiForGuestAccount() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                if (canShowInterestNewDialog() || canShowChooseInterestStickyCard() || canShowChooseInterestCard()) {
                    if (hasSendApi) {
                        return;
                    }
                    hasSendApi = true;
                    new InterestListApi(null).dispatch();
                }
            }
        });
    }

    /**
     * Dispatches every time, whatever hasSendApi holds, and reports to the given listener.
     */
    public void sendInterestListApiForLoginAccount(BaseTaskListener listener) {
        new InterestListApi(listener).dispatch();
    }

    public void saveInterestConfig(int pageType, int gender, JSONObject jsonObject) {
        mInterestConfig.put(getKey(pageType, gender), jsonObject);
    }

    @Nullable
    public JSONObject getInterestConfig(int pageType, int gender) {
        return mInterestConfig.get(getKey(pageType, gender));
    }

    public void saveInterestListApiInfo(int pageType, int gender, List<InterestBean> interestBeans) {
        mInterestListDatas.put(getKey(pageType, gender), interestBeans);
    }

    @Nullable
    public List<InterestBean> getInterestListApiInfo(int pageType, int gender) {
        return mInterestListDatas.get(getKey(pageType, gender));
    }

    @Nullable
    public List<InterestBean> getInterestListInfo(int pageType, int gender) {
        return mInterestListDatas.get(getKey(pageType, gender));
    }

    /**
     * Joins the two numbers with an underscore, so page type 0 and gender 1 give 0_1.
     */
    public static String getKey(int pageType, int gender) {
        return String.valueOf(pageType) + "_" + String.valueOf(gender);
    }

    public boolean isNewInterestShowed() {
        return preferences.getBoolean("key_new_interest_showed", false);
    }

    public void setNewInterestShowed() {
        preferences.edit().putBoolean("key_new_interest_showed", true).apply();
    }

    public void setSplashInterestInfoLoaded() {
        setNewInterestShowed();
    }

    public boolean hasShowGameDialog() {
        return preferences.getBoolean("has_show_game_dialog", false);
    }

    public void setHasShowGameDialog() {
        preferences.edit().putBoolean("has_show_game_dialog", true).apply();
    }

    public boolean hasSelectedInterestInfo() {
        return preferences.getBoolean("interest_has_been_selected", false);
    }

    public void seInterestInfoSelected() {
        preferences.edit().putBoolean("interest_has_been_selected", true).apply();
    }

    // 记录新用户登录时间
    public void setNewUserLoginTime() {
        preferences.edit().putLong("new_user_login_time", System.currentTimeMillis()).apply();
    }

    // 判断是否是新用户
    public boolean isNewUserOfInterest() {
        long lastLoginTime = preferences.getLong("new_user_login_time", 0);
        // True within 24 hours of the recorded time. If no time was ever recorded, the default 0
        // makes the difference the whole epoch time, so it returns false.
        return System.currentTimeMillis() - lastLoginTime <= 24 * 60 * 60 * 1000;
    }

    public void setRefreshMessage(String  refreshMessage) {
        // Merges only when the new and current messages are both non-empty and the window is still
        // open. Otherwise the new text replaces the old, even if it is empty or null. Keys in the
        // new message win, so {"a":1,"b":2} followed by {"b":3} gives {"a":1,"b":3}. If either
        // side fails to parse, or the merge fails, the new text replaces the old.
        if (!TextUtils.isEmpty(refreshMessage) && !TextUtils.isEmpty(this.refreshMessage) && !isRefreshMessageInvalid()) {
            JSONObject oldJsonObj = null;
            JSONObject newJsonObj = null;
            try {
                oldJsonObj = new JSONObject(this.refreshMessage);
            } catch (JSONException e) {

            }
            try {
                newJsonObj = new JSONObject(refreshMessage);
            } catch (JSONException e) {

            }
            if (oldJsonObj != null && newJsonObj != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = merge(oldJsonObj, newJsonObj);
                } catch (JSONException e) {

                }
                if (jsonObject == null) {
                    this.refreshMessage = refreshMessage;
                } else {
                    this.refreshMessage = jsonObject.toString();
                }
            } else {
                this.refreshMessage = refreshMessage;
            }
        } else {
            this.refreshMessage = refreshMessage;
        }
    }

    /**
     * Copies keys left to right into a new object, so a later object overwrites an earlier one on
     * a shared key.
     */
    public static JSONObject merge(JSONObject... jsonObjects) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (JSONObject temp : jsonObjects) {
            Iterator<String> iterator = temp.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = temp.get(key);
                jsonObject.put(key, value);
            }
        }
        return jsonObject;
    }

    public String getRefreshMessage() {
        return refreshMessage;
    }

    public void setRefreshMessageInvalidTime() {
        // Opens a window of 180,000 ms from now, during which setRefreshMessage merges messages
        // instead of replacing them.
        refreshMessageInvalidTime = System.currentTimeMillis() + 3 * 60 * 1000;
    }

    public boolean isRefreshMessageInvalid() {
        return System.currentTimeMillis() > refreshMessageInvalidTime;
    }

    /**
     * Returns early if either argument is null, the activity is finishing, canShowInterestDialog
     * is false, or the current tab has no dialog. The tab is read once, and the dismiss listener
     * uses that captured value.
     */
    public void showInterestDialog(FragmentActivity activity, HomeBottomTabController homeBottomTabController) {
        if (activity == null || homeBottomTabController == null) {
            return;
        }

        if (ContextUtil.isActivityFinish(activity)) {
            return;
        }

        final BottomTabType currentBottomType = homeBottomTabController.getCurrentBottomTabType();

        if (!canShowInterestDialog()) {
            return;
        }
        BaseBottomSheetDialogFragment dialog = InterestNavigator.getInstance().getInterestDialog(currentBottomType);
        if (dialog != null) {
            dialog.setDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the flag that was set before show and records the close time. On tabs
                    // other than the home page, it posts InterestChoiceFinishEvent only when a
                    // refresh message is waiting.
                    PopupTipsManager.getInstance().setHomeTipShowing(false);
                    //处理弹窗关闭时间
                    PopupTipsManager.getInstance().timeMarkForHomeActivity();
                    if (currentBottomType == BottomTabType.HOME_PAGE) {
                        return;
                    }
                    if (!TextUtils.isEmpty(InterestNavigator.getInstance().getRefreshMessage())) {
                        EventBus.getDefault().post(new InterestChoiceFinishEvent());
                    }
                }
            });

            PopupTipsManager.getInstance().setHomeTipShowing(true);
            dialog.show(activity.getSupportFragmentManager(), null);
        }
    }

    /**
     * Since && binds tighter than ||, this reads: (first app run or (UI type 8 and not yet shown))
     * and a valid group cache and no privacy dialog showing. Every call marks the new-interest
     * dialog as shown, even when it returns false, so after one call only the first-run branch can
     * make it true.
     */
    public boolean canShowInterestDialog() {
        boolean canShowInterestDialog = (FtueManager.getInstance().getAppRunTimes() == 1 || iInterestUIStartagy.getHomeInterestUIType() == 8 && !InterestNavigator.getInstance().isNewInterestShowed())
                && GroupDataManager.getInstance().checkGroupListInDataCacheValid()
                && !PopupTipsManager.getInstance().isPrivacyDialogShowing();

        InterestNavigator.getInstance().setNewInterestShowed();
        return canShowInterestDialog;
    }

    /**
     * Only the home page and reboot tabs get a dialog. Any other tab gives null.
     */
    public BaseBottomSheetDialogFragment getInterestDialog(BottomTabType currentTabType) {
        switch (currentTabType) {
            case HOME_PAGE:
                return getHomePageInterestDialog();
            case REBOOT:
                return getRebootInterestDialog();
            default:
                return null;
        }
    }

    /**
     * Chooses by the home UI type: 4 gives the gender dialog, 5 gives the crowd dialog only when
     * the cached 0_0 list starts with an old-format item, 8 gives the interest crowd dialog, and 9
     * gives the reboot dialog in mode 1. Any other type gives null.
     */
    public BaseBottomSheetDialogFragment getHomePageInterestDialog() {
        BaseBottomSheetDialogFragment interestDialog = null;
        switch (iInterestUIStartagy.getHomeInterestUIType()) {
            case 4:
                interestDialog = GenderBottomDialog.newInstance();
                break;
            case 5:
                List<InterestBean> interestBeans1 = getInterestListApiInfo(0, 0);
                if (interestBeans1 != null && !interestBeans1.isEmpty() && !isNewInterestData(interestBeans1.get(0))) {
                    interestDialog = CrowdBottomDialog.newInstance();
                }
                break;
            case 8:
                List<InterestBean> interestBeans = getInterestListInfo(0, 0);
                // isNewInterestData already requires a non-empty nested list, so for type 8 the
                // dialog is built whenever the cached 0_0 list is non-empty.
                boolean hasSelectedGender = interestBeans == null || interestBeans.isEmpty();
                if (!hasSelectedGender && isNewInterestData(interestBeans.get(0))) {
                    List<InterestBean> interestBeanList = ((InterestTypeBean) interestBeans.get(0)).getInterestBeanList();
                    hasSelectedGender = interestBeanList == null || interestBeanList.isEmpty();
                }
                if (!hasSelectedGender) {
                    interestDialog = InterestCrowdBottomDialog.newInstance();
                }
                break;
            case 9:
                interestDialog = RebootInterestDilog.newInstance(1);
                break;
            default:
                break;
        }
        return interestDialog;
    }

    /**
     * Only an InterestTypeBean with a non-empty nested list counts as new format. Anything else,
     * including null, does not.
     */
    public boolean isNewInterestData(InterestBean bean) {
        if (bean instanceof InterestTypeBean) {
            List<InterestBean> interestBeanList = ((InterestTypeBean) bean).getInterestBeanList();
            if (interestBeanList != null && !interestBeanList.isEmpty()) {
                //新数据格式
                return true;
            }
        }
        return false;
    }

    /**
     * Only reboot UI type 1 gives a dialog, built in mode 0.
     */
    public BaseBottomSheetDialogFragment getRebootInterestDialog() {
        if (iInterestUIStartagy.getRebootInterestUIType() == 1) {
            return RebootInterestDilog.newInstance(0);
        }
        return null;
    }

    public boolean canShowInterestNewDialog() {
        return iInterestUIStartagy.getHomeInterestUIType() == 8
                && !InterestNavigator.getInstance().isNewInterestShowed();
    }

    /**
     * The inline card needs UI type 7 and is shown until it is viewed or closed. The sticky card
     * needs type 6, is shown until closed, and appears only within the first three app runs.
     */
    public boolean canShowChooseInterestCard() {
        return iInterestUIStartagy.getHomeInterestUIType() == 7 && !isChooseInterestCardViewed() && !isChooseInterestCardClosed();
    }

    public boolean canShowChooseInterestStickyCard() {
        return iInterestUIStartagy.getHomeInterestUIType() == 6 && !isChooseInterestStickyCardClosed() && FtueManager.getInstance().getAppRunTimes() <= 3;
    }

    /**
     * Returns null when the card may not be shown or when the cached 0_0 list is missing or empty.
     */
    @Nullable
    public ChooseInterestCard getChooseInterestCard(){
        if (!canShowChooseInterestCard()){
            return null;
        }
        List<InterestBean> interestBeans = getInterestListApiInfo(0, 0);
        if (interestBeans != null && !interestBeans.isEmpty()) {
            return new ChooseInterestCard(interestBeans);
        }
        return null;
    }

    @Nullable
    public ChooseInterestStickyCard getChooseInterestStickyCard(){
        if (!canShowChooseInterestStickyCard()){
            return null;
        }
        List<InterestBean> interestBeans = getInterestListApiInfo(0, 0);
        if (interestBeans != null && !interestBeans.isEmpty()) {
            return new ChooseInterestStickyCard(interestBeans);
        }
        return null;
    }

    public void chooseInterestCardViewed() {
        preferences.edit().putBoolean("chooseInterestCardViewed", true).apply();
    }

    public boolean isChooseInterestCardViewed(){
        return preferences.getBoolean("chooseInterestCardViewed",false);
    }

    public void closeChooseInterestCard(){
        preferences.edit().putBoolean("closeChooseInterestCard", true).apply();
    }
    public void closeChooseInterestStickyCard(){
        preferences.edit().putBoolean("closeChooseInterestStickyCard", true).apply();
    }

    public boolean isChooseInterestCardClosed() {
        return preferences.getBoolean("closeChooseInterestCard", false);
    }

    public boolean isChooseInterestStickyCardClosed(){
        return preferences.getBoolean("closeChooseInterestStickyCard", false);
    }
}
