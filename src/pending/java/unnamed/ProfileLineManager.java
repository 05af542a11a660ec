/*
 * Keeps the profile menu lines in a process-wide singleton. Line data parsed from a JSON array,
 * read from the "profile_lines" preferences at construction or passed to saveLines, is grouped by
 * group id into ProfileLine entries. rebuildLines splits these into visibleLines and hiddenLines;
 * with a "management" group it applies the group-id orders saved under "visible" and "invisible",
 * and otherwise shows everything and wipes those orders. reorder applies a user-chosen order,
 * saves it and tells listeners. Listeners are held weakly and pruned before each notify or add.
 */
package unnamed;

import com.wellatro.news.util.SPUtils;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public final class ProfileLineManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ProfileLineManager instance;
    /**
     * Raw parsed line data; parseLines swaps its contents under the object lock, and the new-icon
     * and lookup methods read it.
     */
    public final CopyOnWriteArrayList<NaviProfileLineData> lines = new CopyOnWriteArrayList<>();
    /**
     * Header plus grouped lines in display order; rebuildLines assigns a fresh list, while reorder
     * clears and refills the same one.
     */
    public CopyOnWriteArrayList<ProfileLine> visibleLines = new CopyOnWriteArrayList<>();
    /**
     * Group ids in visible order, mirrored to the "visible" preference key as a comma-joined
     * string.
     */
    public List<String> visibleTypes = new ArrayList<>();
    public List<ProfileLine> hiddenLines = new ArrayList<>();
    /**
     * Group ids of hidden lines, mirrored to the "invisible" key; a synced rebuild moves lines of
     * these groups into hiddenLines.
     */
    public List<String> hiddenTypes = new ArrayList<>();
    /**
     * Holds line ids, not group ids, of general and activity lines, added during a synced rebuild;
     * isGeneralGroup looks values up here.
     */
    public final Collection<String> generalGroupIds = new ArrayList<>();
    /**
     * Weak references, so registering here does not keep a listener alive; cleared entries are
     * pruned before each notify and add.
     */
    public final List<WeakReference<ProfileLineListener>> listeners = new ArrayList<>();
    /**
     * Only lines of these types count toward hasNewIcon.
     */
    public final List<String> newIconTypes = Arrays.asList("url", "mall", "feedback", "special_selling", "version_update");
    public HipuAccount account;
    /**
     * Set by filterJili when no grouped line is left; isEmpty reports it.
     */
    public boolean noLines;
    /**
     * Set by buildLines when a checkin line is dropped because the account cannot check in;
     * nothing in this class resets it to false.
     */
    public boolean hasCheckin;
    /**
     * Set by buildLines once a "management" group is seen; it selects the saved-order branch of
     * rebuildLines.
     */
    public boolean needsSync;
    public int badgeCount;

    /**
     * With no saved string, rebuildLines(null) leaves lines empty, so the result is the header
     * plus a general group holding the default settings and night-mode entries. A malformed string
     * throws before rebuildLines runs, which leaves both the visible and hidden lists empty.
     */
    public ProfileLineManager() {
        SharedPreferences preferences = ContextUtil.getSharedPreferences("profile_lines");
        String profileLines = preferences.getString("profileline", null);

        try {
            if (!TextUtils.isEmpty(profileLines)) {
                this.rebuildLines(new JSONArray(profileLines));
            } else {
                this.rebuildLines(null);
            }

        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Selectable lines are the ones whose position gets saved: fixed lines and the general and
     * activity groups; null is not selectable.
     */
    public static boolean isSelectable(ProfileLine line) {
        return line != null && (line.isFixed() || TextUtils.equals("general", line.getGroupId()) || TextUtils.equals("activity", line.getGroupId()));
    }

    /**
     * After this, loadSavedTypes returns empty lists for both keys.
     */
    public static void clearPersistedState() {
        SPUtils.put("profileline", ContextUtil.getContext(), "invisible", "");
        SPUtils.put("profileline", ContextUtil.getContext(), "visible", "");
    }

    public static ProfileLineManager getInstance() {
        if (instance == null) {
            synchronized (ProfileLineManager.class) {
                if (instance == null) {
                    instance = new ProfileLineManager();
                }
            }
        }

        return instance;
    }

    /**
     * Splits the saved comma-joined ids, so "general,activity" gives [general, activity], and a
     * missing or blank value gives an empty list. A non-empty result comes from Arrays.asList and
     * is fixed-size, so nothing can be added to or removed from it.
     */
    public static List<String> loadSavedTypes(String key) {
        String types = SPUtils.getString("profileline", ContextUtil.getContext(), key, "");
        return TextUtils.isEmpty(types) ? new ArrayList<String>() : Arrays.asList(types.split(","));
    }

    /**
     * Group ids of the selectable lines in list order; other lines are left out of the saved
     * order.
     */
    public static List<String> getTypes(List<ProfileLine> lines) {
        List<String> types = new ArrayList<>();
        for (ProfileLine line : lines) {
            if (isSelectable(line)) {
                types.add(line.getGroupId());
            }
        }

        return types;
    }

    /**
     * Same filter as getTypes, but it collects line ids instead of group ids.
     */
    public static List<String> getIds(List<ProfileLine> lines) {
        List<String> ids = new ArrayList<>();
        for (ProfileLine line : lines) {
            if (isSelectable(line)) {
                ids.add(line.getLineId());
            }
        }

        return ids;
    }

    /**
     * Joins with commas and drops the trailing one, so [a, b] becomes "a,b" and an empty list
     * becomes "".
     */
    public static void saveTypes(String key, List<String> types) {
        StringBuilder sb = new StringBuilder();

        for (String type : types) {
            sb.append(type).append(',');
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        SPUtils.put("profileline", ContextUtil.getContext(), key, sb.toString());
    }

    /**
     * Updates every line of the given type, not just the first.
     */
    public synchronized void updateNewIcon(String type, boolean shown) {
        for (NaviProfileLineData line : this.lines) {
            if (line != null && TextUtils.equals(type, line.getType())) {
                line.setShowNewIcon(shown);
            }
        }
    }

    /**
     * Copies the list so later changes to the argument do not reach the field, then persists it.
     */
    public final void setVisibleTypes(List<String> visibleTypes) {
        this.visibleTypes = new ArrayList<>(visibleTypes);
        saveTypes("visible", visibleTypes);
    }

    /**
     * True when any line whose type is in newIconTypes shows its new icon; the loop checks every
     * line, but the result is the same as stopping at the first hit.
     */
    public synchronized boolean hasNewIcon() {
        if (lines.isEmpty()) {
            return false;
        }

        boolean find = false;
        int count = lines.size();
        for (int i = 0; i < count; i++) {
            NaviProfileLineData line = lines.get(i);
            if (line != null && this.newIconTypes.contains(line.getType())) {
                find = find || line.getShowNewIcon();
            }
        }

        return find;
    }

    public final void cleanListeners() {
        // Walks backwards so that removing an entry does not shift the entries still to be
        // checked.
        for (int i = this.listeners.size() - 1; i >= 0; i--) {
            WeakReference<ProfileLineListener> listener = this.listeners.get(i);
            if (null == listener || null == listener.get()) {
                this.listeners.remove(i);
            }
        }

    }

    public final synchronized void rebuildLines(JSONArray jSONArray) {
        // Reset first, because buildLines only ever sets needsSync to true.
        this.needsSync = false;
        // A null array keeps the current lines and only redoes the split; listeners are not
        // notified by this method.
        this.parseLines(jSONArray);
        this.visibleLines = new CopyOnWriteArrayList<>();
        this.hiddenLines = new ArrayList<>();
        List list = new ArrayList();
        // A header entry is placed before the grouped lines.
        list.add(new ProfileLine("header"));
        // Groups are built from lines; filterJili may then drop the jili group and sets noLines.
        list.addAll(this.filterJili(this.buildLines(this.lines)));
        // Without a management group every line is shown in built order and both saved orders are
        // wiped.
        if (!this.needsSync) {
            this.visibleLines.addAll(list);
            clearPersistedState();
        } else {
            this.loadTypes();

            int size = list.size();
            int index = 0;
            // Pass one moves non-selectable lines straight to visibleLines in built order. After a
            // removal the index stays where it is, because the next line has shifted into that
            // slot.
            while (index < size) {
                ProfileLine line = (ProfileLine) list.get(index);
                if (!isSelectable(line)) {
                    this.visibleLines.add(line);
                    list.remove(index);
                    size = list.size();
                    continue;
                }

                if (TextUtils.equals(line.getGroupId(), "general") || TextUtils.equals(line.getGroupId(), "activity")) {
                    this.generalGroupIds.add(line.getLineId());
                }
                index++;
            }

            size = list.size();
            index = 0;
            // Pass two moves lines whose group id is in the saved hidden list to hiddenLines.
            while (index < size) {
                ProfileLine line = (ProfileLine) list.get(index);
                if (this.hiddenTypes.contains(line.getGroupId())) {
                    this.hiddenLines.add(line);
                    list.remove(index);
                    size = list.size();
                    continue;
                }
                index++;
            }

            // Pass three: for each saved visible group id in order, the first remaining line with
            // that group moves to visibleLines. The break right after list.remove ends the
            // for-each before its iterator advances, which keeps the removal from raising
            // ConcurrentModificationException. Example: saved [activity, general] with remaining
            // [general, activity] appends activity, then general.
            for (String type : this.visibleTypes) {
                for (ProfileLine line : (List<ProfileLine>) list) {
                    if (TextUtils.equals(type, line.getGroupId())) {
                        this.visibleLines.add(line);
                        list.remove(line);
                        break;
                    }
                }
            }

            // Lines whose group is in neither saved list, such as newly added groups, are shown
            // after the ordered ones.
            if (!list.isEmpty()) {
                this.visibleLines.addAll(list);
            }

            // Saves the resulting visible order so that new groups keep their place next time;
            // hiddenTypes stays as loaded.
            setVisibleTypes(getTypes(this.visibleLines));
        }
    }

    public void refreshAccount() {
        // Replaces the cached account and fires onAccountRefreshed, not onLinesChanged.
        this.account = DataCacheManager.getInstance().getAccount();
        this.notifyRefreshed();
    }

    /**
     * lineIds holds line ids in the wanted order, and an empty list changes nothing. Visible and
     * hidden lines are merged, and lines whose group cannot change stay visible first. Named ids
     * follow in the given order, and every unnamed line becomes hidden. Example: ids [C, A] with
     * lines A, B, C gives C then A visible and B hidden.
     */
    public synchronized void reorder(List<String> lineIds) {
        if (lineIds.isEmpty()) {
            return;
        }

        // Visible lines come first, then the hidden lines not already present, so no line appears
        // twice.
        List allLines = new ArrayList();
        allLines.addAll(this.visibleLines);
        int size = this.hiddenLines.size();

        for (int i = 0; i < size; ++i) {
            if (!allLines.contains(this.hiddenLines.get(i))) {
                allLines.add(this.hiddenLines.get(i));
            }
        }

        this.visibleLines.clear();
        this.hiddenLines.clear();

        // Lines whose group cannot change are pulled out first and stay visible in their current
        // order; the index advances only when nothing was removed.
        for (int i = 0; i < allLines.size(); ) {
            ProfileLine line = (ProfileLine) allLines.get(i);
            if (line == null) {
                continue;
            }

            if (NaviProfileLineData.cannotChangeGroupIds.contains(line.getGroupId())) {
                this.visibleLines.add(line);
                allLines.remove(i);
            } else {
                i++;
            }
        }

        // Each id moves the first remaining line that has that id; ids that match nothing are
        // ignored.
        for (String id : lineIds) {
            for (ProfileLine line : (List<ProfileLine>) allLines) {
                if (line == null) {
                    break;
                }

                if (TextUtils.equals(line.getLineId(), id)) {
                    this.visibleLines.add(line);
                    allLines.remove(line);
                    break;
                }
            }
        }

        // Whatever is left becomes hidden; both orders are saved and listeners get onLinesChanged.
        this.hiddenLines.addAll(allLines);
        this.setVisibleTypes(getTypes(this.visibleLines));
        this.setInvisibleTypes(getTypes(this.hiddenLines));
        this.notifyChanged();
    }

    /**
     * Merges all data that shares a group id into the ProfileLine made at its first occurrence,
     * keeping first-appearance order, so groups [a, b, a] give a with two entries, then b. Lines
     * with no group id, the top group, and the checkin group when the account cannot check in are
     * skipped. If no settings or nightmode type was seen, a default entry for each is added to the
     * general group.
     */
    public final List<ProfileLine> buildLines(List<NaviProfileLineData> lines) {
        List<ProfileLine> result = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();
        boolean hasSettings = false;
        boolean hasNightMode = false;
        for (NaviProfileLineData line : lines) {
            if (TextUtils.isEmpty(line.getGroupId())) {
                continue;
            }

            if (!DataCacheManager.getInstance().getAccount().canCheckin() && TextUtils.equals(line.getGroupId(), "checkin")) {
                this.hasCheckin = true;
                continue;
            }

            if (TextUtils.equals(line.getGroupId(), "top")) {
                continue;
            }

            if (TextUtils.equals(line.getType(), "settings")) {
                hasSettings = true;
            }

            if (TextUtils.equals(line.getType(), "nightmode")) {
                hasNightMode = true;
            }

            if (map.containsKey(line.getGroupId())) {
                result.get(map.get(line.getGroupId())).addData(line);
            } else {
                result.add(new ProfileLine(line));
                map.put(line.getGroupId(), result.size() - 1);
            }

            // Once a management line has set needsSync for this build, later lines cannot clear
            // it.
            if (!this.needsSync) {
                this.needsSync = TextUtils.equals("management", line.getGroupId());
            }
        }

        if (!hasSettings) {
            NaviProfileLineData line = new NaviProfileLineData();
            line.setType("settings");
            line.setGroupId("general");
            line.setName("设置");
            line.setGroupName("常用设置");
            // When general is absent, the settings default creates it and records it in the map,
            // so the night-mode default below joins that same group instead of making a second
            // one.
            if (!map.containsKey("general")) {
                result.add(new ProfileLine(line));
                map.put(line.getGroupId(), result.size() - 1);
            } else {
                result.get(map.get("general")).addData(line);
            }
        }

        if (!hasNightMode) {
            NaviProfileLineData line = new NaviProfileLineData();
            line.setType("nightmode");
            line.setGroupId("general");
            line.setName("夜间模式");
            line.setGroupName("常用设置");
            if (!map.containsKey("general")) {
                result.add(new ProfileLine(line));
                map.put(line.getGroupId(), result.size() - 1);
            } else {
                result.get(map.get("general")).addData(line);
            }
        }

        return result;
    }

    /**
     * Compares against generalGroupIds, which holds line ids and is empty until a synced rebuild
     * has run.
     */
    public boolean isGeneralGroup(String groupId) {
        return this.generalGroupIds.contains(groupId);
    }

    public final void fixWemediaName(NaviProfileLineData data) {
        // getAccount loads the account on first use, so this works even before refreshAccount.
        if (TextUtils.equals(data.getType(), "manage_wemedia") && !this.getAccount().hasWemedia()) {
            data.setName("创建一点号");
        }

    }

    /**
     * Null leaves lines untouched. Each element is read with Gson into NaviProfileLineData,
     * inflated, and kept only if valid. If nothing valid remains, lines stays as it was and no
     * event is posted; otherwise lines is replaced whole and a PlainEvent goes to the default
     * EventBus.
     */
    public final void parseLines(JSONArray lines) {
        if (lines == null) {
            return;
        }

        List<NaviProfileLineData> data = new ArrayList<>();
        int length = lines.length();
        Gson gson = new Gson();
        for (int i = 0; i < length; i++) {
            JSONObject line = lines.optJSONObject(i);
            NaviProfileLineData profileLineData = gson.fromJson(line.toString(), NaviProfileLineData.class);
            profileLineData.inflate();
            if (!profileLineData.isNotValid()) {
                fixWemediaName(profileLineData);
                data.add(profileLineData);
            }
        }

        if (!data.isEmpty()) {
            synchronized (this) {
                this.lines.clear();
                this.lines.addAll(data);
            }

            EventBus.getDefault().post(new PlainEvent());
        }

    }

    public HipuAccount getAccount() {
        // Cached on first use; refreshAccount replaces it.
        if (this.account == null) {
            this.account = DataCacheManager.getInstance().getAccount();
        }

        return this.account;
    }

    /**
     * A read-only view of the current list object: rebuildLines assigns a new list, so a view
     * taken earlier keeps showing the old one, while reorder refills the same list and earlier
     * views see the change.
     */
    public List<ProfileLine> getHiddenLines() {
        return Collections.unmodifiableList(this.hiddenLines);
    }

    /**
     * Same view behavior as getHiddenLines.
     */
    public synchronized List<ProfileLine> getVisibleLines() {
        return Collections.unmodifiableList(this.visibleLines);
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    /**
     * Returns the first line of the given type, or null when none matches or lines is empty.
     */
    public synchronized NaviProfileLineData findLine(String type) {
        if (this.lines.isEmpty()) {
            return null;
        }

        int count = this.lines.size();
        for (int i = 0; i < count; i++) {
            NaviProfileLineData line = this.lines.get(i);
            if (line != null && TextUtils.equals(type, line.getType())) {
                return line;
            }
        }

        return null;
    }

    public boolean hasCheckin() {
        return this.hasCheckin;
    }

    public boolean isEmpty() {
        return this.noLines;
    }

    /**
     * Dead references are pruned first, so only live listeners are called.
     */
    public final void notifyRefreshed() {
        this.cleanListeners();
        for (WeakReference<ProfileLineListener> ref : this.listeners) {
            ProfileLineListener listener = ref.get();
            if (null != listener) {
                listener.onAccountRefreshed();
            }
        }

    }

    /**
     * Fires onLinesChanged on every live listener; reorder and setBadgeCount call it.
     */
    public final void notifyChanged() {
        this.cleanListeners();
        for (WeakReference<ProfileLineListener> ref : this.listeners) {
            ProfileLineListener listener = ref.get();
            if (null != listener) {
                listener.onLinesChanged();
            }
        }

    }

    public void saveLines(JSONArray lines) {
        // The split is rebuilt before the raw JSON text is stored, and that stored text is what
        // the constructor reads on the next start; apply writes the preference asynchronously.
        rebuildLines(lines);
        final SharedPreferences.Editor editor = ContextUtil.getSharedPreferences("profile_lines").edit();
        editor.putString("profileline", String.valueOf(lines));
        editor.apply();
    }

    public final void loadTypes() {
        this.visibleTypes = loadSavedTypes("visible");
        this.hiddenTypes = loadSavedTypes("invisible");
    }

    /**
     * Null is ignored, and a listener equal to one already registered is not added a second time.
     */
    public void addListener(ProfileLineManager.ProfileLineListener listener) {
        if (listener == null) {
            return;
        }

        this.cleanListeners();
        for (WeakReference<ProfileLineListener> ref : this.listeners) {
            if (listener.equals(ref.get())) {
                return;
            }
        }

        this.listeners.add(new WeakReference<>(listener));
    }

    /**
     * Drops the first jili group when invites are disabled; only that first jili group is
     * examined, because the loop breaks there. The given list is changed in place and returned,
     * and noLines records whether it is now empty. Null yields a new empty list and leaves noLines
     * unchanged.
     */
    public final List<ProfileLine> filterJili(List<ProfileLine> lines) {
        if (lines == null) {
            return new ArrayList<>();
        }

        int size = lines.size();
        int removeIndex = -1;
        for (int i = 0; i < size; i++) {
            ProfileLine line = lines.get(i);
            if (line == null || !TextUtils.equals("jili", line.getGroupId())) {
                continue;
            }

            if (!PromotionNavigator.isInviteEnabled()) {
                removeIndex = i;
            }
            break;
        }

        if (removeIndex >= 0) {
            lines.remove(removeIndex);
        }

        this.noLines = lines.isEmpty();
        return lines;
    }

    public final void setInvisibleTypes(List<String> lines) {
        // Copies the list and persists it, like setVisibleTypes.
        this.hiddenTypes = new ArrayList<>(lines);
        saveTypes("invisible", lines);
    }

    public void setBadgeCount(int count) {
        // The count is stored and then announced through onLinesChanged.
        this.badgeCount = count;
        this.notifyChanged();
    }

    /**
     * Callbacks fired by notifyChanged and notifyRefreshed.
     */
    public interface ProfileLineListener {
        void onLinesChanged();

        void onAccountRefreshed();
    }
}
