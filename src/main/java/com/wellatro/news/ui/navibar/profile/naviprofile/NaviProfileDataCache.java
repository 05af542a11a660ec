/*
 * Builds and caches the data behind the profile page's cards. A JSON array of line items, from the
 * server or from the copy kept in SharedPreferences, is parsed into lineData and grouped by group
 * id into groupDatas. When a management group is present, the groups are split into visible and
 * hidden groups, ordered by id lists persisted through SPUtils. update drives this pipeline
 * (fromJson, addDataToGroup, removeInvalidData, appendGoatDebugAdGroup, then the ordering passes),
 * and updateGroupData and setGoatDebugAd rebuild the lists later. All state lives in one lazily
 * created singleton, and observers are held by weak reference and called synchronously for account
 * and card changes.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.navibar.homebottom.event.UpdateProfileLineItemEvent;
import com.wellatro.news.ui.navibar.profile.naviprofile.ad.GoatDebugAd;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileGroupData;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SPUtils;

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

/**
 * Purpose:
 * 负责解析服务器传递的 "我" 页面所有的基础数据.
 * 如 : HipuAccount 相关信息.
 * {@link com.wellatro.news.data.HipuAccount}
 *
 */
public final class NaviProfileDataCache {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly built instance.
     */
    public static volatile NaviProfileDataCache instance;
    /**
     * setGoatDebugAd sets this to an ad that passes isValid, or to null. appendGoatDebugAdGroup
     * reads it during every update, so it also affects later rebuilds.
     */
    public GoatDebugAd goatDebugAd;

    /**
     * 每次数据缓存对象发生变化, {@link #lineData} 都会发生变化.<br/><br/>
     * 此=>表示, 对 {@link #lineData} 的读操作, 不需要加锁.
     */
    public final CopyOnWriteArrayList<NaviProfileLineData> lineData = new CopyOnWriteArrayList<>();
    /**
     * update assigns a fresh list rather than clearing this one, so a reference or unmodifiable
     * view obtained earlier keeps showing the previous groups.
     */
    public CopyOnWriteArrayList<NaviProfileGroupData> groupDatas = new CopyOnWriteArrayList<>();
    //卡片管理面板隐藏的卡片数据
    public List<NaviProfileGroupData> detachedGroupDatas = new ArrayList<>();
    //卡片管理中不允许被删除的卡片名字
    public final Collection<String> cannotDetachGroupNames = new ArrayList<>();
    //数据是否为空
    public boolean isPageEmpty;
    /**
     * 卡片排序管理功能
     */
    //"我" 页面可见卡片的groupId.
    public List<String> visibleGroupIds = new ArrayList<>();
    //"我" 页面隐藏卡片的groupId.
    public List<String> invisibleGroupIds = new ArrayList<>();

    /**
     * Set in addDataToGroup when a non-guest account has a checkin item; nothing in this class
     * sets it back to false.
     */
    public boolean hasCheckIn;
    public int jiliWalletPoint;
    /**
     * Reset at the start of update and set by addDataToGroup when an item has group id management.
     * It decides whether update applies the stored card order.
     */
    public boolean hasManagementCard;


    /**
     * Weak references let listeners be collected without unregistering. Callers must keep their
     * own strong reference, or the listener is dropped at the next trim.
     */
    public final List<WeakReference<INaviProfileDataObserver>> weakRefNaviProfileDataChangeListeners = new ArrayList<>();
    /**
     * Only line items whose type is in this list count toward showProfilePageNew.
     */
    public final List<String> typeWithRedPoint = Arrays.asList("url", "mall", "feedback", "special_selling", "version_update");

    /**
     * The unsynchronized null test keeps later calls lock-free, and the second test inside the
     * lock stops two threads from both constructing.
     */
    public static NaviProfileDataCache getInstance() {
        if (instance == null) {
            synchronized (NaviProfileDataCache.class) {
                if (instance == null) {
                    instance = new NaviProfileDataCache();
                }
            }
        }
        return instance;
    }

    /**
     * Replays the last array saved by parseProfileInfo so the page has data before the server
     * answers. With nothing saved, update(null) still builds the header and the default settings
     * and night mode entries. If the saved text fails to parse, update is skipped and the group
     * lists stay empty.
     */
    public NaviProfileDataCache() {
        super();
        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("profile_lines");
        String savedString = sharedPreferences.getString("profileline", null);
        try {
            if (!TextUtils.isEmpty(savedString)) {
                JSONArray profileArray = new JSONArray(savedString);
                update(profileArray);
            } else {
                update(null);
            }
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 解析数据并保存到本地缓存
     */
    public void parseProfileInfo(JSONArray profileArray) {
        // update runs before the write, so the in-memory groups reflect the new array at once.
        // apply queues the write asynchronously, and a later constructor reads whatever was last
        // saved.
        update(profileArray);
        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("profile_lines");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("profileline", String.valueOf(profileArray));
        editor.apply();
    }


    /**
     * A null array is ignored and leaves the current lineData. Each element goes through Gson,
     * inflate and the isNotValid filter, and valid items get changeLineData's renaming. lineData
     * is replaced, and UpdateProfileLineItemEvent posted, only when at least one item survives; an
     * empty or fully invalid array keeps the old items and posts nothing.
     */
    public final void fromJson(JSONArray profileArray) {
        if (profileArray == null) {
            return;
        }
        int length = profileArray.length();
        Collection<NaviProfileLineData> dataList = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; i < length; ++i) {
            JSONObject jsonObject = profileArray.optJSONObject(i);
            NaviProfileLineData lineItemData = gson.fromJson(jsonObject.toString(), NaviProfileLineData.class);

            lineItemData.inflate();

            if (!lineItemData.isNotValid()) {
                changeLineData(lineItemData);
                dataList.add(lineItemData);
            }
        }
        if (!dataList.isEmpty()) {
            // clear and addAll are two separate writes. Holding the lock keeps synchronized
            // readers such as showProfilePageNew from seeing the empty state between them.
            synchronized (this) {
                lineData.clear();
                lineData.addAll(dataList);
            }
            EventBus.getDefault().post(new UpdateProfileLineItemEvent());
        }
    }

    /**
     * Relabels a manage_wemedia item when the active account is not WeMedia; other items are left
     * untouched.
     */
    public final void changeLineData(NaviProfileLineData lineData) {
        if (TextUtils.equals(lineData.getType(), "manage_wemedia") && !getAccount().isWeMedia()) {
            lineData.setName("创建一点号");
        }
    }


    /**
     * Returns a read-only view of the list current at call time, not a copy. A later update
     * assigns a new list that this view will not follow.
     */
    public synchronized List<NaviProfileGroupData> getGroupDatas() {
        return Collections.unmodifiableList(groupDatas);
    }

    /**
     * Splits the stored comma-joined text, so "general,activity" becomes [general, activity]. An
     * empty value yields an empty mutable list; otherwise Arrays.asList gives a fixed-size list
     * that rejects add and remove.
     */
    public static List<String> getListFromSp(String tag) {
        String stringList = SPUtils.getString("profileline", ContextUtil.getContext(), tag, "");

        if (TextUtils.isEmpty(stringList)) {
            return new ArrayList<>();
        } else {
            return Arrays.asList(stringList.split(","));
        }
    }

    /**
     * Joins ids with commas and drops the trailing one, so [general, activity] is stored as
     * "general,activity" and an empty list as "". getListFromSp reads it back, and the round trip
     * holds only for ids without commas.
     */
    public static void saveListToSp(String tag, List<String> stringList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String groupId : stringList) {
            stringBuilder.append(groupId).append(',');
        }
        //如果不为空, 删除末尾最后一个字符
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        SPUtils.put("profileline", ContextUtil.getContext(), tag, stringBuilder.toString());
    }

    /**
     * Loads the stored order into the fields; update calls this only when a management group
     * exists.
     */
    public final void readCardManagementDataFromSp() {
        visibleGroupIds = getListFromSp("visible");
        invisibleGroupIds = getListFromSp("invisible");
    }

    /**
     * Called when no management group is present, so a management card that appears later starts
     * without a stale order.
     */
    public static void clearCardManagementDataInSp() {
        SPUtils.put("profileline", ContextUtil.getContext(), "invisible", "");
        SPUtils.put("profileline", ContextUtil.getContext(), "visible", "");
    }

    /**
     * Keeps a mutable copy in memory and persists the caller's list as text.
     */
    public final void setVisibleGroupIdsToSp(List<String> list) {
        visibleGroupIds = new ArrayList<>(list);
        saveListToSp("visible", list);
    }

    public final void setInvisibleGroupIdsToSp(List<String> list) {
        invisibleGroupIds = new ArrayList<>(list);
        saveListToSp("invisible", list);
    }

    /**
     * "我" 页面卡片管理中隐藏的部分数据
     */
    public List<NaviProfileGroupData> getDetachedGroupDatas() {
        return Collections.unmodifiableList(detachedGroupDatas);
    }

    /**
     * 判断卡片是否不允许被隐藏
     */
    public boolean cannotDetach(String groupName) {
        return cannotDetachGroupNames.contains(groupName);
    }

    public boolean isPageEmpty() {
        return isPageEmpty;
    }


    /**
     * ORs the new-icon flag across items whose type is in typeWithRedPoint, so one flagged item is
     * enough. An empty lineData gives false.
     */
    public synchronized boolean showProfilePageNew() {
        if (lineData.isEmpty()) {
            return false;
        }
        int size = lineData.size();
        boolean show = false;
        for (int index = 0; index < size; index++) {
            NaviProfileLineData shownLineData = lineData.get(index);
            if (shownLineData != null && typeWithRedPoint.contains(shownLineData.getType())) {
                show |= shownLineData.getShowNewIcon();
            }
        }
        return show;
    }

    /**
     * Sets the flag on every item of the given type, not just the first.
     */
    public synchronized void setShowNew(String type, boolean showNew) {
        for (NaviProfileLineData data : lineData) {
            if (data != null && TextUtils.equals(type, data.getType())) {
                data.setShowNewIcon(showNew);
            }
        }
    }

    /**
     * Returns the first item whose type matches, or null when none does or lineData is empty.
     */
    public synchronized NaviProfileLineData getNaviProfileLineDataForSpecificType(String dataType) {
        if (lineData.isEmpty()) {
            return null;
        }
        int size = lineData.size();
        for (int index = 0; index < size; index ++) {
            NaviProfileLineData shownLineData = lineData.get(index);
            if (shownLineData != null && TextUtils.equals(dataType, shownLineData.getType())) {
                return shownLineData;
            }
        }
        return null;
    }

    /**
     * Stores the ad only if it is valid, removes any existing ad group from the visible groups,
     * and inserts a fresh one when an ad is kept. Passing null or an invalid ad therefore strips
     * the card. The persisted visible ids are not rewritten here, and observers are notified
     * afterward.
     */
    public synchronized void setGoatDebugAd(GoatDebugAd ad) {
        goatDebugAd = (ad == null || !ad.isValid()) ? null : ad;
        removeGoatDebugAdGroup(groupDatas);
        appendGoatDebugAdGroup(groupDatas);
        onCardDataChanged();
    }

    /**
     * Order matters here. hasManagementCard must be reset before fromJson and addDataToGroup set
     * it, and the header group is always added first. Jili filtering happens before the ad is
     * placed after general or header. Without a management group the groups are shown in arrival
     * order and the stored order is cleared.
     */
    public final synchronized void update(JSONArray updateJsonData) {
        hasManagementCard = false;
        fromJson(updateJsonData);

        groupDatas = new CopyOnWriteArrayList<>();
        detachedGroupDatas = new ArrayList<>();

        List<NaviProfileGroupData> newGroupDatas = new ArrayList<>();

        //添加第一个总是owner卡片
        newGroupDatas.add(new NaviProfileGroupData("header"));

        newGroupDatas.addAll(removeInvalidData(addDataToGroup(lineData)));

        appendGoatDebugAdGroup(newGroupDatas);

        if (!hasManagementCard) {
            groupDatas.addAll(newGroupDatas);
            clearCardManagementDataInSp();
            return;
        }
        readCardManagementDataFromSp();

        //找到所有不允许被管理的卡片
        int groupDataCount = newGroupDatas.size();
        // Moves every group that allowManagement rejects straight into groupDatas, in arrival
        // order, so these fixed groups precede all manageable ones. Removing at i without
        // advancing re-checks the element that shifted into slot i. Names of general and activity
        // groups are recorded as undetachable; nothing here clears that collection, so repeated
        // updates append duplicates, which contains ignores.
        for (int i = 0; i < groupDataCount; ) {
            NaviProfileGroupData groupData = newGroupDatas.get(i);
            if (!allowManagement(groupData)) {
                groupDatas.add(groupData);
                newGroupDatas.remove(i);
                groupDataCount = newGroupDatas.size();
                continue;
            }
            if (TextUtils.equals(groupData.getGroupId(), "general") || TextUtils.equals(groupData.getGroupId(), "activity")) {
                cannotDetachGroupNames.add(groupData.getGroupName());
            }
            i++;
        }

        //找到被隐藏的可管理的卡片
        groupDataCount = newGroupDatas.size();
        // Manageable groups whose id was stored as invisible go to detachedGroupDatas and off the
        // page.
        for (int i = 0; i < groupDataCount; ) {
            NaviProfileGroupData groupData = newGroupDatas.get(i);
            if (invisibleGroupIds.contains(groupData.getGroupId())) {
                detachedGroupDatas.add(groupData);
                newGroupDatas.remove(i);
                groupDataCount = newGroupDatas.size();
                continue;
            }
            i++;
        }

        //将数据按照visibleGroupIds中的顺序进行排序
        for (String groupId : visibleGroupIds) {
            for (NaviProfileGroupData groupData : newGroupDatas) {
                if (TextUtils.equals(groupId, groupData.getGroupId())) {
                    groupDatas.add(groupData);
                    newGroupDatas.remove(groupData);
                    break;
                }
            }
        }

        //加入新增剩余的可显示未排序的卡片
        if (!newGroupDatas.isEmpty()) {
            // Groups the stored order has not seen yet go to the end. Example: with stored visible
            // [activity, general] and invisible [v1], and manageable groups general, activity, v1
            // and v2 arriving, the page shows the fixed groups, then activity, general and v2, and
            // v1 is detached.
            groupDatas.addAll(newGroupDatas);
        }

        // Saves the resulting order so newly appended groups keep their place next time; the
        // invisible list is left as stored.
        setVisibleGroupIdsToSp(readGroupIdsFromGroupDatas(groupDatas));
    }

    /**
     * Does nothing without a valid ad. Earlier ad groups are removed first, so at most one
     * remains. It is placed right after general, else right after header, else at the end; for
     * example, [header, general, x] becomes [header, general, ad, x].
     */
    public final void appendGoatDebugAdGroup(List<NaviProfileGroupData> target) {
        if (target == null || goatDebugAd == null || !goatDebugAd.isValid()) {
            return;
        }

        removeGoatDebugAdGroup(target);
        NaviProfileGroupData adGroupData = new NaviProfileGroupData("goat_debug_ad");
        adGroupData.setGoatDebugAd(goatDebugAd);
        int insertIndex = findInsertIndexAfter(target, "general");
        if (insertIndex < 0) {
            insertIndex = findInsertIndexAfter(target, "header");
        }
        // findInsertIndexAfter returns index + 1, which is at most size, so add at that index is
        // in range. The else branch covers the -1 case.
        if (insertIndex >= 0 && insertIndex <= target.size()) {
            target.add(insertIndex, adGroupData);
        } else {
            target.add(adGroupData);
        }
    }

    public final void removeGoatDebugAdGroup(List<NaviProfileGroupData> target) {
        if (target == null) {
            return;
        }
        // Walks backward so a removal does not shift entries still to be checked; every ad group
        // is removed, not just the first.
        for (int index = target.size() - 1; index >= 0; index--) {
            NaviProfileGroupData groupData = target.get(index);
            if (groupData != null && TextUtils.equals(groupData.getGroupId(), "goat_debug_ad")) {
                target.remove(index);
            }
        }
    }

    /**
     * Returns the slot just after the first group with the id, so a match at the last index gives
     * size, which List.add accepts as appending. Returns -1 when the id is absent.
     */
    public final int findInsertIndexAfter(List<NaviProfileGroupData> target, String groupId) {
        int size = target.size();
        for (int index = 0; index < size; index++) {
            NaviProfileGroupData groupData = target.get(index);
            if (groupData != null && TextUtils.equals(groupData.getGroupId(), groupId)) {
                return index + 1;
            }
        }
        return -1;
    }

    /**
     * Groups line items by group id, keeping the order in which each id first appears, with the
     * map holding each group's list index. Items with no group id and top items are dropped.
     * Checkin items for a non-guest account only set hasCheckIn, while for a guest they form an
     * ordinary group.
     */
    public final List<NaviProfileGroupData> addDataToGroup(List<NaviProfileLineData> result) {
        List<NaviProfileGroupData> naviProfileGroupDataList = new ArrayList<>();

        Map<String, Integer> groupPostionList = new HashMap<>();
        boolean hasSetting = false;
        boolean hasNightMode = false;
        for (NaviProfileLineData mData : result) {
            if (TextUtils.isEmpty(mData.getGroupId())) {
                continue;
            }
            if (!GlobalDataCache.getInstance().getActiveAccount().isGuestAccount() && TextUtils.equals(mData.getGroupId(), "checkin")) {
                hasCheckIn = true;
            } else if (TextUtils.equals(mData.getGroupId(), "top")) {
                //ignore
            } else {
                if (TextUtils.equals(mData.getType(), "settings")) {
                    hasSetting = true;
                }
                if (TextUtils.equals(mData.getType(), "nightmode")) {
                    hasNightMode = true;
                }
                if (groupPostionList.containsKey(mData.getGroupId())) {
                    naviProfileGroupDataList.get(groupPostionList.get(mData.getGroupId())).addDatas(mData);
                } else {
                    naviProfileGroupDataList.add(new NaviProfileGroupData(mData));
                    groupPostionList.put(mData.getGroupId(), naviProfileGroupDataList.size() - 1);
                }
                if (!hasManagementCard) {
                    hasManagementCard = TextUtils.equals("management", mData.getGroupId());
                }
            }
        }
        // Guarantees the settings and night mode entries. When the data lacks one, a default item
        // is appended to the general group, creating that group at the end if needed. Example:
        // with groups [a, b] and neither item, general is created after b holding settings, and
        // night mode is then added to it.
        if (!hasSetting) {
            NaviProfileLineData settingdata = new NaviProfileLineData();
            settingdata.setType("settings");
            settingdata.setGroupId("general");
            settingdata.setName("设置");
            settingdata.setGroupName("常用设置");
            if (!groupPostionList.containsKey("general")) {
                naviProfileGroupDataList.add(new NaviProfileGroupData(settingdata));
                groupPostionList.put(settingdata.getGroupId(), naviProfileGroupDataList.size() - 1);
            } else {
                naviProfileGroupDataList.get(groupPostionList.get("general")).addDatas(settingdata);
            }
        }
        if (!hasNightMode) {
            NaviProfileLineData nightModeData = new NaviProfileLineData();
            nightModeData.setType("nightmode");
            nightModeData.setGroupId("general");
            nightModeData.setName("夜间模式");
            nightModeData.setGroupName("常用设置");
            if (!groupPostionList.containsKey("general")) {
                naviProfileGroupDataList.add(new NaviProfileGroupData(nightModeData));
                groupPostionList.put(nightModeData.getGroupId(), naviProfileGroupDataList.size() - 1);
            } else {
                naviProfileGroupDataList.get(groupPostionList.get("general")).addDatas(nightModeData);
            }
        }
        return naviProfileGroupDataList;
    }

    /**
     * Removes at most the first jili group, and only when JiliUtil reports the feature disabled;
     * the loop stops at the first jili group either way. isPageEmpty is set from the result, which
     * excludes the header that update adds separately.
     */
    public final List<NaviProfileGroupData> removeInvalidData(List<NaviProfileGroupData> naviProfileGroupDataList) {
        if (naviProfileGroupDataList == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < naviProfileGroupDataList.size(); i++) {
            NaviProfileGroupData groupData = naviProfileGroupDataList.get(i);
            if (groupData == null) {
                continue;
            }
            if (TextUtils.equals("jili", groupData.getGroupId())) {
                if (!JiliUtil.isJiliEnabled()) {
                    naviProfileGroupDataList.remove(i);
                }
                break;
            }
        }
        this.isPageEmpty = naviProfileGroupDataList.isEmpty();
        return naviProfileGroupDataList;
    }

    /**
     * 查看所有允许管理的卡片
     */
    public static List<String> readGroupIdsFromGroupDatas(List<NaviProfileGroupData> needFullLineData) {
        List<String> visibleGroupId = new ArrayList<>();

        for (NaviProfileGroupData groupData : needFullLineData) {
            if (allowManagement(groupData)) {
                visibleGroupId.add(groupData.getGroupId());
            }
        }

        return visibleGroupId;
    }

    /**
     *  读取所获得的既可显示也可隐藏的卡片组
     */
    public static List<String> readGroupNamesFromGroupDatas(List<NaviProfileGroupData> groupDatas) {
        List<String> groupNames = new ArrayList<>();

        for (NaviProfileGroupData groupData : groupDatas) {
            if (allowManagement(groupData)) {
                groupNames.add(groupData.getGroupName());
            }
        }

        return groupNames;
    }

    /**
     * 卡片组为竖直卡片, 或者卡片id为 general / activity
     */
    public static boolean allowManagement(NaviProfileGroupData groupData) {
        return groupData != null && (groupData.isVerticalCate()
                || TextUtils.equals("general", groupData.getGroupId())
                || TextUtils.equals("activity", groupData.getGroupId()));
    }

    public boolean hasCheckIn() {
        return hasCheckIn;
    }

    /**
     * Only notifies observers; no cached data is changed.
     */
    public void updateAccount() {
        onAccountDataChanged();
    }


    /**
     * Reads the active account on each call rather than caching it.
     */
    public HipuAccount getAccount() {
        return GlobalDataCache.getInstance().getActiveAccount();
    }

    /**
     * Trims dead references first, then skips a listener that is already present by equals, so
     * none is added twice.
     */
    public void registerDataChangeListennerAsWeakReference(INaviProfileDataObserver listenner) {
        if (listenner == null) {
            return;
        }
        trimDataChangeListeners();
        for (WeakReference<INaviProfileDataObserver> weakRefListener : weakRefNaviProfileDataChangeListeners) {
            if (listenner.equals(weakRefListener.get())) {
                return;
            }
        }
        weakRefNaviProfileDataChangeListeners.add(new WeakReference<>(listenner));
    }

    /**
     * Iterates backward so a removal does not skip the next element.
     */
    public final void trimDataChangeListeners() {
        for (int i = weakRefNaviProfileDataChangeListeners.size() - 1; i >= 0; i--) {
            WeakReference<INaviProfileDataObserver> weakRef = weakRefNaviProfileDataChangeListeners.get(i);
            if (weakRef == null || weakRef.get() == null) {
                weakRefNaviProfileDataChangeListeners.remove(i);
            }
        }
    }

    /**
     * Listeners run synchronously on the calling thread, in registration order.
     */
    public final void onAccountDataChanged() {
        trimDataChangeListeners();
        for (WeakReference<INaviProfileDataObserver> weakRef : weakRefNaviProfileDataChangeListeners) {
            final INaviProfileDataObserver listenner = weakRef.get();
            if (listenner != null) {
                listenner.onAccountChange();
            }
        }
    }

    public final void onCardDataChanged() {
        trimDataChangeListeners();
        for (WeakReference<INaviProfileDataObserver> weakRef : weakRefNaviProfileDataChangeListeners) {
            final INaviProfileDataObserver listenner = weakRef.get();
            if (listenner != null) {
                listenner.onCardDataChange();
            }
        }
    }

    /**
     * Rebuilds the visible and hidden groups from the chosen card names. Both lists are merged
     * without duplicates and cleared, and groups whose id is in cannotChangeGroupIds stay visible
     * first. Then groups are shown in the order of addedGroupName, matched by group name, and the
     * rest become hidden. Both orders are persisted and observers notified. An empty name list
     * leaves everything unchanged. Example: visible [F, A], hidden [B] and names [B, A], with F
     * fixed, gives visible [F, B, A] and hidden [].
     */
    public synchronized void updateGroupData(List<String> addedGroupName) {
        if (addedGroupName.isEmpty()) {
            return;
        }

        List<NaviProfileGroupData> newGroupDatas = new ArrayList<>();
        //把detachedGroupDatas加入到新的集合中
        newGroupDatas.addAll(groupDatas);
        int size = detachedGroupDatas.size();
        for (int j = 0; j < size; j++) {
            if (!newGroupDatas.contains(detachedGroupDatas.get(j))) {
                newGroupDatas.add(detachedGroupDatas.get(j));
            }
        }
        groupDatas.clear();
        detachedGroupDatas.clear();
        // 不允许变更的卡片组始终保留显示
        for (int i = 0; i < newGroupDatas.size(); ) {
            NaviProfileGroupData groupData = newGroupDatas.get(i);
            if (groupData == null) {
                continue;
            }
            if (NaviProfileLineData.cannotChangeGroupIds.contains(groupData.getGroupId())) {
                groupDatas.add(groupData);
                newGroupDatas.remove(i);
                continue;
            }
            i++;
        }
        for (String s : addedGroupName) {
            for (NaviProfileGroupData groupData : newGroupDatas) {
                if (groupData == null) {
                    break;
                }
                if (TextUtils.equals(groupData.getGroupName(), s)) {
                    groupDatas.add(groupData);
                    newGroupDatas.remove(groupData);
                    break;
                }
            }
        }
        detachedGroupDatas.addAll(newGroupDatas);
        setVisibleGroupIdsToSp(readGroupIdsFromGroupDatas(groupDatas));
        setInvisibleGroupIdsToSp(readGroupIdsFromGroupDatas(detachedGroupDatas));

        onCardDataChanged();
    }

    public int getJiliWalletPoint() {
        return jiliWalletPoint;
    }

    /**
     * Every call notifies card observers, even when the value is unchanged.
     */
    public void setJiliWalletPoint(int jiliWalletPoint) {
        this.jiliWalletPoint = jiliWalletPoint;
        onCardDataChanged();
    }

    /**
     * Receives callbacks from onAccountDataChanged and onCardDataChanged; registered instances are
     * only weakly held.
     */
    public interface INaviProfileDataObserver {
        /**
         * 用户数据缓存对象发生变化
         */
        void onAccountChange();

        /**
         * 卡片数据发生变化
         */
        void onCardDataChange();
    }
}
