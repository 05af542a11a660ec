/*
 * Decides when red-dot badges appear for app groups and keeps the rules behind them.
 * fetchBadgeStatus pulls a config whose apps, appstore and popup entries feed updateApps,
 * updateAppStoreRule and updatePopupRule, then rolls a random badge sample. Responded groups and
 * both rules persist in the "redpoint_manager" preferences and are dropped once their end_ts
 * passes, while app items live only in memory. shouldShowBadge and markGroupResponded read and
 * move those app items by their fromid.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Group;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.TipsImagesProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.JsonUtil;
import com.wellatro.news.util.ContextUtil;

public class RedPointManager {

    public static volatile RedPointManager instance;

    /**
     * Holds the responded list, both rules and the time the badge was last shown.
     */
    public final SharedPreferences prefs = ContextUtil.getSharedPreferences("redpoint_manager");

    public int badgeState;  // 1: shown, -1: hidden, 0: not rolled yet
    /**
     * Kept only in memory, so each new instance starts at 0 and its first roll is not held back by
     * the hourly interval.
     */
    public long lastCheckTime;
    public boolean hasPendingCheck;

    public JSONObject appStoreRule;
    /**
     * Starts empty on every new instance and is filled only from fetched config; it is never
     * persisted.
     */
    public JSONArray appItems;
    public JSONArray respondedGroups;
    public JSONObject popupRule;

    public static RedPointManager getInstance() {
        if (instance == null) {
            synchronized (RedPointManager.class) {
                if (instance == null) {
                    // The instance is fully loaded and cleaned before it is stored in the volatile
                    // field, so other threads never see it half-built.
                    RedPointManager created = new RedPointManager();
                    created.loadState();
                    created.appItems = new JSONArray();
                    created.cleanExpiredRules();
                    instance = created;
                }
            }
        }
        return instance;
    }

    public final void cleanExpiredRules() {
        try {
            JSONArray cleaned = new JSONArray();
            boolean changed = false;
            // A responded entry is kept only while its end_ts is set and not yet passed;
            // preferences are rewritten only when something was dropped.
            for (int i = 0; i < respondedGroups.length(); ++i) {
                JSONObject item = respondedGroups.getJSONObject(i);

                long end = JsonUtil.readLongFromJson(item, "end_ts", 0);
                if (!(end != 0 && System.currentTimeMillis() <= end)) {
                    changed = true;
                    continue;
                }

                cleaned.put(item);
            }
            if (changed) {
                respondedGroups = cleaned;
                prefs.edit().putString("responded", respondedGroups.toString()).apply();
            }
        } catch (JSONException ex) {
            respondedGroups = new JSONArray();
            prefs.edit().putString("responded", respondedGroups.toString()).apply();
        }
        // An expired or undated rule is replaced with an empty object, which has no end_ts and so
        // counts as expired again on the next pass.
        if (isExpired(appStoreRule)) {
            appStoreRule = new JSONObject();
            prefs.edit().putString("appstore_rule", appStoreRule.toString()).apply();
        }
        if (isExpired(popupRule)) {
            popupRule = new JSONObject();
            prefs.edit().putString("popup_rule", popupRule.toString()).apply();
        }
    }

    /**
     * Moves the group's entry from the app items to the responded list and persists that list.
     */
    public synchronized void markGroupResponded(Group group) {
        if (group == null || group.fromId == null || appItems == null) {
            return;
        }

        int found = -1;
        JSONObject wanted = null;
        for (int i = 0; i < appItems.length(); ++i) {
            try {
                wanted = appItems.getJSONObject(i);
                // Matches fromid ignoring case and stops at the first hit; entries that fail to
                // parse are skipped.
                if (!group.fromId.equalsIgnoreCase(JsonUtil.readStringFromJson(wanted, "fromid"))) {
                    continue;
                }
                found = i;
                break;
            } catch (JSONException ex) {
                continue;
            }
        }

        // wanted holds the matched entry only when found is set; that same object moves to the
        // responded list, where its end_ts later decides when cleanExpiredRules drops it.
        if (found >= 0) {
            removeAt(appItems, found);
            respondedGroups.put(wanted);

            prefs.edit().putString("responded", respondedGroups.toString()).apply();
        }
    }

    public void resetBadgeState() {
        badgeState = -1;
    }

    public void clearPendingCheck() {
        hasPendingCheck = false;
    }

    public final void rollBadgeSample() {
        long currentTime = System.currentTimeMillis();

        // Within a week of the last time the badge was turned on, keep it off.
        final long MS_RECENT = 1000 * 60 * 60 * 24 * 7;
        long asmrti = prefs.getLong("as_mr_ti", 0);

        // MS_RECENT is 604,800,000 ms; a badge shown less than that long ago forces the state to
        // hidden without rolling.
        if (currentTime - asmrti < MS_RECENT) {
            badgeState = -1;
            return;
        }

        // roll out
        final long MS_INTERVAL = 1000 * 60 * 60;
        // Rolls when nothing has been rolled yet or more than an hour (3,600,000 ms) has passed
        // since the last roll; otherwise the previous result stands.
        if (badgeState == 0 || currentTime - lastCheckTime > MS_INTERVAL) {
            // The last two decimal digits of the clock decide: 0 to 4 show the badge, about 5
            // rolls in 100. A time ending in 03 shows it; one ending in 57 hides it.
            if ((currentTime % 100) <= 4) {
                badgeState = 1;
            } else {
                badgeState = -1;
            }

            lastCheckTime = currentTime;

            // Recording the show time starts the week-long hold-off checked above.
            if (badgeState == 1) {
                prefs.edit().putLong("as_mr_ti", currentTime).apply();
            }
        }
    }

    public synchronized void fetchBadgeStatus() {
        // The result arrives through the callback, while the refresh is marked right after this
        // call returns, whatever the response.
        NewsApi2.fetchUpdatedConfig(new NewsApi2.JsonCallback() {
            @Override
            public void onSuccess(int httpCode, JSONObject json) {
                if (json == null) {
                    return;
                }

                try {
                    // getJSONObject and getJSONArray throw when a key is missing rather than
                    // returning null, so one missing entry skips every later step, the roll
                    // included, and the exception is swallowed.
                    JSONObject config = json.getJSONObject("badge_status_data");
                    if (config != null) {
                        JSONArray appItems = config.getJSONArray("apps");
                        if (appItems != null) {
                            updateApps(appItems);
                        }
                        JSONObject appStoreRule = config.getJSONObject("appstore");
                        if (appStoreRule != null) {
                            updateAppStoreRule(appStoreRule);
                        }
                        JSONObject popupRule = config.getJSONObject("popup");
                        if (popupRule != null) {
                            updatePopupRule(popupRule);
                        }
                        rollBadgeSample();
                    }
                } catch (JSONException ex) {
                }
            }

            @Override
            public void onFailure(int httpCode, String reason) {
            }
        });

        RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.APPX_UPDATED_CONFIG);
    }

    public final boolean isSameRule(@NonNull JSONObject item, @NonNull JSONObject item2) {
        // The defaults differ per side (1 versus -1), so two rules that both lack a timestamp are
        // never treated as the same.
        return JsonUtil.readLongFromJson(item, "end_ts", 1) == JsonUtil.readLongFromJson(item2, "end_ts", -1) &&
                JsonUtil.readLongFromJson(item, "start_ts", 1) == JsonUtil.readLongFromJson(item2, "start_ts", -1);
    }

    public final boolean isExpired(@NonNull JSONObject object) {
        long end = JsonUtil.readLongFromJson(object, "end_ts", 0);
        // A missing or zero end_ts counts as expired, as does any end_ts already passed.
        return end == 0 || end != 0 && System.currentTimeMillis() > end;
    }

    public final void updateAppStoreRule(@NonNull JSONObject rule) {
        if (isExpired(rule)) {
            return;
        }
        // A rule with the same start and end times as the stored one is ignored, even if its other
        // fields differ.
        if (isSameRule(rule, appStoreRule)) {
            return;
        }
        appStoreRule = rule;
        prefs.edit().putString("appstore_rule", appStoreRule.toString()).apply();
    }

    public final void updatePopupRule(@NonNull JSONObject rule) {
        if (isExpired(rule)) {
            return;
        }
        if (isSameRule(rule, popupRule)) {
            return;
        }

        popupRule = rule;
        prefs.edit().putString("popup_rule", popupRule.toString()).apply();
        String image = JsonUtil.readStringFromJson(popupRule, "image");
        // Only a newly stored popup rule that carries an image triggers caching of that image.
        if (!TextUtils.isEmpty(image)) {
            TipsImagesProvider.getInstance().cacheImage(TipsImagesProvider.TipImagePosition.BigImageForHomepage, image);
        }
    }

    public synchronized boolean shouldShowBadge(Group group) {
        if (group == null || group.fromId == null) {
            return false;
        }

        try {
            JSONObject object;

            // Every entry with a matching fromid is checked. The first one active now (strictly
            // between a nonzero start_ts and end_ts) that has no action and a positive num shows
            // the badge.
            for (int i = 0; i < appItems.length(); ++i) {
                object = appItems.getJSONObject(i);

                if (!group.fromId.equalsIgnoreCase(JsonUtil.readStringFromJson(object, "fromid"))) {
                    continue;
                }

                long start = JsonUtil.readLongFromJson(object, "start_ts", 0);
                long end = JsonUtil.readLongFromJson(object, "end_ts", 0);
                long now = System.currentTimeMillis();
                if (start != 0 && end != 0 && now > start && now < end) {
                    if (TextUtils.isEmpty(JsonUtil.readStringFromJson(object, "action")) &&
                            JsonUtil.readIntFromJson(object, "num", 0) > 0) {
                        return true;
                    }
                }
            }
        } catch (JSONException ignore) {
            return false;
        } catch (Exception ignore) {
            return false;
        }

        return false;
    }

    public boolean isBadgeOn() {
        return badgeState == 1;
    }

    public boolean isAppsBadgeVisible() {
        return hasPendingCheck && RedRemindManager.getInstance().isRemindEnabled();
    }

    public boolean isPushEnabled() {
        return BottomTabNavigator.getInstance().isPushEnabled();
    }

    public final void loadState() {
        // Each value defaults to an empty structure, and a stored string that fails to parse
        // leaves that default in place.
        respondedGroups = new JSONArray();
        String respondedData = prefs.getString("responded", "");
        if (!TextUtils.isEmpty(respondedData)) {
            try {
                respondedGroups = new JSONArray(respondedData);
            } catch (JSONException ex) {
                respondedGroups = new JSONArray();
            }
        }

        appStoreRule = new JSONObject();
        String appStoreRuleStr = prefs.getString("appstore_rule", "");
        if (!TextUtils.isEmpty(appStoreRuleStr)) {
            try {
                appStoreRule = new JSONObject(appStoreRuleStr);
            } catch (JSONException ex) {
            }
        }
        popupRule = new JSONObject();
        String popuplRuleStr = prefs.getString("popup_rule", "");
        if (!TextUtils.isEmpty(popuplRuleStr)) {
            try {
                popupRule = new JSONObject(popuplRuleStr);
            } catch (JSONException ex) {
            }
        }
    }

    @SuppressLint("NewApi")
    public final void removeAt(JSONArray jsonArray, int index) {
        // JSONArray.remove exists only from KitKat on; below it, a copy without the index is built
        // and stored in appItems, which is the array the only shown caller passes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            jsonArray.remove(index);
        } else {
            JSONArray newResult = new JSONArray();
            for (int i = 0 ; i < jsonArray.length(); ++i) {
                if (i != index) {
                    try {
                        newResult.put(jsonArray.get(i));
                    } catch (JSONException ex) {
                        throw new RuntimeException(ex);
                    }
                }
            }
            appItems = newResult;
        }
    }

    /**
     * Adds the unexpired items of `editedItems` that are neither responded to nor already known.
     *
     * @param editedItems
     */
    public final void updateApps(JSONArray editedItems) {
        // Expired responded entries are dropped first, so a group whose responded record has
        // lapsed can be added again.
        cleanExpiredRules();

        long now = System.currentTimeMillis();
        JSONObject editedItem = null;
        JSONObject memoryItem = null;

        for (int i = 0; i < editedItems.length(); ++i) {
            try {
                editedItem = editedItems.getJSONObject(i);
                long end = JsonUtil.readLongFromJson(editedItem, "end_ts", 0);

                // Items without an end_ts, or already past it, are skipped.
                if (end == 0 || now > end) {
                    continue;
                }

                String fid = JsonUtil.readStringFromJson(editedItem, "fromid");
                if (TextUtils.isEmpty(fid)) {
                    continue;
                }

                int found = -1;

                // skip items that were already responded to
                boolean skip = false;
                for (int j = 0; j < respondedGroups.length(); ++j) {
                    memoryItem = respondedGroups.getJSONObject(j);
                    if (memoryItem == null) {
                        continue;
                    }

                    // Unlike markGroupResponded, fromid is compared case-sensitively here.
                    if (TextUtils.equals(fid, JsonUtil.readStringFromJson(memoryItem, "fromid"))) {
                        skip = true;
                        break;
                    }
                }

                if (skip) {
                    continue;
                }

                for (int j = 0; j < appItems.length(); ++j) {
                    if (TextUtils.equals(fid, JsonUtil.readStringFromJson(appItems.getJSONObject(j), "fromid"))) {
                        found = j;
                        break;
                    }
                }

                // Only new fromids are appended; an existing item is kept as it is, not replaced
                // by the fetched one.
                if (found < 0) {
                    appItems.put(editedItem);
                }
            } catch (Exception ex) {
                // Any failure stops processing of the remaining fetched items; those already added
                // stay.
                break;
            }
        }
    }
}
