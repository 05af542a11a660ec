package com.wellatro.news.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tab red point manager
 */
public class RedPointManager {
    /**
     * Holds the shared instance. getInstance() creates it and loads its state.
     */
    public static volatile RedPointManager mInstance;
    /**
     * Red point flag for the my followed tab
     */
    public boolean mbRedPointFromMyFollowedTab = false;

    /**
     * Red point rules fetched from API that are not responded yet
     */
    public JSONArray notRespondedRules;

    /**
     * 0: don't know
     * 1: yes, need red point
     * -1: no, don't need red point
     */
    public int redPointForAppStoreResult = 0;
    /**
     * the last time of generate red point for AppCenter
     */
    public long lastCalculateTime;

    public final SharedPreferences mPreference = ContextUtil.getSharedPreferences("redpoint_manager");
    public JSONArray respondedRules;

    // Red point rule for the app store
    public JSONObject mAppStoreRule;
    // A JSON Object as a popup rule from server
    public JSONObject mPopupRule;

    /**
     * @return Return an instance that inited
     */
    public static RedPointManager getInstance() {
        // Double-checked creation. readRules() must run before clearExpiredRules(), because that
        // method reads respondedRules and both stored rules and would fail on nulls.
        // notRespondedRules always starts empty; only responded rules and the two single rules are
        // restored from preferences.
        if (mInstance == null) {
            synchronized (RedPointManager.class) {
                if (mInstance == null) {
                    RedPointManager manager = new RedPointManager();
                    manager.readRules();
                    manager.notRespondedRules = new JSONArray();
                    manager.clearExpiredRules();
                    mInstance = manager;
                }
            }
        }

        return mInstance;
    }

    /**
     * Check if need red point for this Group
     */
    public synchronized boolean needRedPointForApp(Group group) {
        if (group == null || group.fromId == null) {
            return false;
        }

        try {
            for (int i = 0; i < notRespondedRules.length(); i++) {
                JSONObject rule = notRespondedRules.getJSONObject(i);
                if (!group.fromId.equalsIgnoreCase(JsonUtil.readStringFromJson(rule, "fromid"))) {
                    continue;
                }

                long startTime = JsonUtil.readLongFromJson(rule, "start_ts", 0);
                long deadline = JsonUtil.readLongFromJson(rule, "end_ts", 0);
                long now = System.currentTimeMillis();
                if (startTime != 0 && deadline != 0 && now > startTime && now < deadline &&
                        TextUtils.isEmpty(JsonUtil.readStringFromJson(rule, "action")) &&
                        JsonUtil.readIntFromJson(rule, "num", 0) > 0) {
                    return true;
                }
            }
        } catch (JSONException ignored) {
            return false;
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Marks the rule of this group as responded
     */
    public synchronized void clearRedPointForApp(Group group) {
        if (group == null || group.fromId == null || notRespondedRules == null) {
            return;
        }

        JSONObject rule = null;
        int index = -1;
        for (int i = 0; i < notRespondedRules.length(); i++) {
            try {
                rule = notRespondedRules.getJSONObject(i);
                if (group.fromId.equalsIgnoreCase(JsonUtil.readStringFromJson(rule, "fromid"))) {
                    index = i;
                    break;
                }
            } catch (JSONException ignored) {
            }
        }

        if (index >= 0) {
            // Remove this rule from notRespondedRules and put it in the respondedRules
            remove(notRespondedRules, index);
            respondedRules.put(rule);
            mPreference.edit().putString("responded", respondedRules.toString()).apply();
        }
    }

    /**
     * Call to get all red point rules from API.
     * And generate red point data
     */
    public synchronized void init() {
        // getJSONObject and getJSONArray throw JSONException when a key is absent. A missing
        // "apps", "appstore" or "popup" therefore skips the sections after it and
        // generateRedPointForAppStore().
        APIExecutor.AppX_Updated_Config(new APIExecutor.CallbackWithJson() {
            @Override
            public void onSuccess(int statusCode, JSONObject object) {
                if (object == null) {
                    return;
                }
                try {
                    JSONObject badgeData = object.getJSONObject("badge_status_data");
                    if (badgeData == null) {
                        return;
                    }

                    JSONArray appsRules = badgeData.getJSONArray("apps");
                    if (appsRules != null) {
                        setRedPointRulesForApps(appsRules);
                    }

                    JSONObject appstoreRule = badgeData.getJSONObject("appstore");
                    if (appstoreRule != null) {
                        setAppStoreRule(appstoreRule);
                    }

                    JSONObject popupRule = badgeData.getJSONObject("popup");
                    if (popupRule != null) {
                        setPopupRule(popupRule);
                    }

                    generateRedPointForAppStore();
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onFailure(int statusCode, String response) {

            }
        });

        // Stamped when the request is sent, not on success, so a failed request still counts
        // against the 3-hour APPX_UPDATED_CONFIG threshold.
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.APPX_UPDATED_CONFIG);
    }

    /**
     * Init apps rules
     *
     * @param rules the app rules from API's response
     */
    public final void setRedPointRulesForApps(JSONArray rules) {
        // Expired responded rules are dropped first, so a fromid whose old rule ended can show a
        // red point again.
        clearExpiredRules();

        long now = System.currentTimeMillis();
        for (int i = 0; i < rules.length(); ++i) {
            try {
                JSONObject rule = rules.getJSONObject(i);

                // Check if the rule is expired
                long endTs = JsonUtil.readLongFromJson(rule, "end_ts", 0);
                // A missing or zero end_ts counts as expired, the same as in ruleExpired().
                if (endTs == 0 || now > endTs) {
                    continue;
                }

                String fromid = JsonUtil.readStringFromJson(rule, "fromid");
                if (TextUtils.isEmpty(fromid)) {
                    continue;
                }

                // Check if the fromid has already been responded
                boolean exist = false;
                // This match is case-sensitive, unlike the ignore-case match in
                // needRedPointForApp().
                for (int j = 0; j < respondedRules.length(); ++j) {
                    JSONObject respondedRule = respondedRules.getJSONObject(j);
                    if (respondedRule == null) {
                        continue;
                    }

                    String respondedFromId = JsonUtil.readStringFromJson(respondedRule, "fromid");
                    if (TextUtils.equals(respondedFromId, fromid)) {
                        exist = true;
                        break;
                    }
                }

                if (exist) {
                    continue;
                }

                // Check if the fromid is already in the notRespondedRules
                boolean found = false;
                for (int j = 0; j < notRespondedRules.length(); ++j) {
                    if (TextUtils.equals(fromid,
                            JsonUtil.readStringFromJson(notRespondedRules.getJSONObject(j), "fromid"))) {
                        found = true;
                        break;
                    }
                }

                // One rule per fromid. The first one kept wins, and a later rule for that fromid
                // in the same response is ignored.
                if (!found) {
                    notRespondedRules.put(rule);
                }
            } catch (Exception e) {
                // Any error stops the whole loop. Rules added before it stay.
                break;
            }
        }
    }

    /**
     * Clear the expired rules of apps and appstore
     */
    public final void clearExpiredRules() {
        // respondedRules may be dirty
        try {
            boolean dirty = false;
            JSONArray newRules = new JSONArray();
            for (int i = 0; i < respondedRules.length(); ++i) {
                JSONObject rule = respondedRules.getJSONObject(i);
                long deadline = JsonUtil.readLongFromJson(rule, "end_ts", 0);
                // Rewrites the preference only when at least one rule was dropped.
                if (deadline == 0 || (deadline != 0 && System.currentTimeMillis() > deadline)) {
                    dirty = true;
                } else {
                    newRules.put(rule);
                }
            }

            if (dirty) {
                respondedRules = newRules;
                mPreference.edit().putString("responded", respondedRules.toString()).apply();
            }
        } catch (JSONException e) {
            // An unreadable entry discards every responded rule, so their red points can show
            // again.
            respondedRules = new JSONArray();
            mPreference.edit().putString("responded", respondedRules.toString()).apply();
        }

        // Check if rules expired
        if (ruleExpired(mAppStoreRule)) {
            // An empty object has no end_ts, so it also counts as expired on later calls and is
            // written again.
            mAppStoreRule = new JSONObject();
            mPreference.edit().putString("appstore_rule", mAppStoreRule.toString()).apply();
        }
        if (ruleExpired(mPopupRule)) {
            mPopupRule = new JSONObject();
            mPreference.edit().putString("popup_rule", mPopupRule.toString()).apply();
        }
    }

    /**
     * Remove an item from JSONArray.
     * Notices: JSONArray.remove can't use below API 19
     */
    @SuppressLint("NewApi")
    public final void remove(JSONArray array, int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            array.remove(position);
        } else {
            JSONArray newArray = new JSONArray();
            for (int i = 0; i < array.length(); ++i) {
                if (i != position) {
                    try {
                        newArray.put(array.get(i));
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            notRespondedRules = newArray;
        }
    }

    /**
     * Init the apps rules, appstore rule, popup rule
     */
    public final void readRules() {
        // Init responded rules
        respondedRules = new JSONArray();
        String rules = mPreference.getString("responded", "");
        // A missing or unparsable stored value leaves an empty array or object, never null.
        if (!TextUtils.isEmpty(rules)) {
            try {
                respondedRules = new JSONArray(rules);
            } catch (JSONException ignored) {
                respondedRules = new JSONArray();
            }
        }

        // Init appstore rules
        mAppStoreRule = new JSONObject();
        rules = mPreference.getString("appstore_rule", "");
        if (!TextUtils.isEmpty(rules)) {
            try {
                mAppStoreRule = new JSONObject(rules);
            } catch (JSONException ignored) {
            }
        }

        // Init popup rules
        mPopupRule = new JSONObject();
        rules = mPreference.getString("popup_rule", "");
        if (!TextUtils.isEmpty(rules)) {
            try {
                mPopupRule = new JSONObject(rules);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Compare the rule from server with the rule stored locally.
     * Store it if it's not the same.
     */
    public final void setAppStoreRule(@NonNull JSONObject rule) {
        // An expired incoming rule is ignored and the current rule is kept.
        if (ruleExpired(rule)) {
            return;
        }

        if (!isSameRule(rule, mAppStoreRule)) {
            mAppStoreRule = rule;
            mPreference.edit().putString("appstore_rule", mAppStoreRule.toString()).apply();
        }
    }

    /**
     * Compare the rule from server with the rule stored locally.
     * Store it if it's not the same.
     */
    public final void setPopupRule(@NonNull JSONObject rule) {
        if (ruleExpired(rule)) {
            return;
        }

        // The image URL is handed to TipsImagesProvider only when the rule's times change.
        if (!isSameRule(rule, mPopupRule)) {
            mPopupRule = rule;
            mPreference.edit().putString("popup_rule", mPopupRule.toString()).apply();

            String newImageUrl = JsonUtil.readStringFromJson(mPopupRule, "image");
            if (!TextUtils.isEmpty(newImageUrl)) {
                TipsImagesProvider.getInstance().setUrl(TipsImagesProvider.TipImagePosition.BigImageForHomepage, newImageUrl);
            }
        }
    }

    /**
     * @return True if the given rule is expired. Return false, otherwise.
     */
    public final boolean ruleExpired(@NonNull JSONObject rule) {
        long deadline = JsonUtil.readLongFromJson(rule, "end_ts", 0);
        return deadline == 0 || (deadline != 0 && System.currentTimeMillis() > deadline);
    }

    /**
     * @return True if rule1 is the same rule as rule2, return false otherwise.
     */
    public final boolean isSameRule(@NonNull JSONObject rule1, @NonNull JSONObject rule2) {
        // The defaults differ (1 against -1), so a key missing from both rules never reads as
        // equal. For example, two rules without start_ts read 1 and -1, which makes them different
        // rules.
        return JsonUtil.readLongFromJson(rule1, "end_ts", 1) == JsonUtil.readLongFromJson(rule2, "end_ts", -1) &&
                JsonUtil.readLongFromJson(rule1, "start_ts", 1) == JsonUtil.readLongFromJson(rule2, "start_ts", -1);
    }

    /**
     * Call to check if we need to add red point in top info bar
     *
     * @return true, if there are new updates. Return false, otherwise.
     */
    public boolean needRedPointForTopInfoBar() {
        return UpdateFlagsUtil.getInstance().hasNewUpdates();
    }

    /**
     * Call to check if we need to add red point for AppCenter
     *
     * @return true, if need red point for AppCenter. Return false, otherwise.
     */
    public boolean needRedPointForAppCenter() {
        return redPointForAppStoreResult == 1;
    }

    /**
     * Generate red point data for AppCenter
     */
    public final void generateRedPointForAppStore() {
        long now = System.currentTimeMillis();
        // lastUpdate is 0 when the red point has never been shown, so now - 0 passes the one-week
        // check.
        long lastUpdate = mPreference.getLong("as_mr_ti", 0);
        // Check if current interval is less than 7 days (one week)
        // If the interval is less than 7 days, don't need red point
        if ((now - lastUpdate) < 604800000L) {
            redPointForAppStoreResult = -1;
            return;
        }

        // Need to refresh if:
        // - never calculated before
        // - calculated before but get result > 1 hour ago
        if (redPointForAppStoreResult == 0 || now - lastCalculateTime > 3600000) {
            // Use the current time to decide whether need to add red point
            if (now % 100 <= 4) {
                redPointForAppStoreResult = 1;
            } else {
                redPointForAppStoreResult = -1;
            }

            lastCalculateTime = now;
            // If need red point, record the current time
            if (redPointForAppStoreResult == 1) {
                // The one-week suppression starts only from a positive result.
                mPreference.edit().putLong("as_mr_ti", now).apply();
            }
        }
    }

    /**
     * Call to clear red point for AppCenter
     */
    public void clearRedPointForAppCenter() {
        redPointForAppStoreResult = -1;
    }

    /**
     * Red point for my followed tab, only when the third bottom tab is the follow tab
     */
    public boolean needRedPointForMyFollowed() {
        return mbRedPointFromMyFollowedTab &&
                BottomTabDataProvider.getInstance().thirdTabIsFollow();
    }

    /**
     * Clear red point for myFollowedTab
     */
    public void clearRedPointForMyFollowed() {
        mbRedPointFromMyFollowedTab = false;
    }
}
