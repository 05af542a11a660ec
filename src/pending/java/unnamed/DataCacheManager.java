/*
 * Keeps the app's process-wide cache of user data, news lists, visited and deleted document ids
 * and push counters, and writes them back to files under the cache directory. A single instance is
 * reached through getInstance: its constructor loads visited docs, initialize loads user data and
 * deleted ids once, and saveAllData writes everything back. The account itself lives in
 * AccountApiService, and getUserDataCache binds the cached user data to that account's id.
 * Clearing an account deletes its files, empties the in-memory collections and replaces the
 * singleton through reset.
 */
package unnamed;

import com.wellatro.news.util.YdUtil;

import com.wellatro.news.util.SerializeUtil;

import com.wellatro.news.util.FileUtil;

import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.common.util.StorageUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.Keyword;
import com.wellatro.news.data.ReadDocItem;
import com.wellatro.news.data.RecommendChannel;
import com.wellatro.news.data.UserDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.ui.follow.UserFriend;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.SettingsUtil;

public final class DataCacheManager {
    public static final String TAG = "x32";

    public long diffTimeMillis;

    public volatile UserDataCache userDataCache;
    public List<UserFriend> friends = new ArrayList<>();
    /**
     * Each dirty flag pairs with the list before it: a save writes the list only while it is
     * non-null and its flag is set, then clears the flag.
     */
    public boolean followingFriendsDirty;
    public ArrayList<Card> bestNewsList;
    public boolean bestNewsDirty;
    public ArrayList<Card> hotNewsList;
    public boolean hotNewsDirty;
    public String lastDocId;
    public HashMap<String, ReadDocItem> visitedDocs;
    /**
     * Set by recordVisitedDoc once the map passes 600 entries; saveVisitedDocs then empties the
     * map before writing it.
     */
    public boolean visitedDocsOverflow;
    public boolean sessionFlag;
    public int newPushCount;
    public boolean hasNewPush;
    public String lastReferrer;
    public String pendingLink;
    public boolean restored;
    public boolean dataDirty;
    public LinkedList<Channel> channels;
    public List<Channel> channelList = new ArrayList<>();
    public List<ThemeInfo> themeInfos;
    public LinkedList<Keyword> keywords;
    /**
     * Capacity 200 matches the cap in addDeletedDocId, which empties the set once it holds 200
     * ids.
     */
    public HashSet<String> deletedDocIds = new HashSet<>(200);
    public RecommendChannel recommendChannel;
    public final CheckInManager checkInManager = new CheckInManager();

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile DataCacheManager instance;

    /**
     * save discovery cards list to file
     */
    public static void saveDiscoveryCards(List<Card> discoveryCards) {
        // Null or empty input returns early, leaving any previously written discovery file in
        // place.
        if (discoveryCards == null || discoveryCards.isEmpty()) {
            return;
        }
        CardListHelper.filterDiscoveryCards(discoveryCards, AppUtils2.getCacheDir() + "/discoveryv4");
    }

    public static void saveDiffTime(long diff) {
        SharedPreferences pref = ContextUtil.getContext()
                .getSharedPreferences("cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong("diffTime", diff);
        // apply writes asynchronously; getDiffTime reads the same "cookie" file and key and
        // returns 0 when nothing was saved.
        editor.apply();
    }

    public DataCacheManager() {
        // Loading here makes visitedDocs non-null before recordVisitedDoc or isDocVisited
        // dereference it.
        restoreVisitedDocs();
    }

    public static DataCacheManager getInstance() {
        if (null == instance) {
            synchronized (DataCacheManager.class) {
                if (null == instance) {
                    instance = new DataCacheManager();
                }
            }
        }
        return instance;
    }

    public static long getDiffTime() {
        SharedPreferences pref = ContextUtil.getContext()
                .getSharedPreferences("cookie", Context.MODE_PRIVATE);
        return pref.getLong("diffTime", 0L);
    }

    /**
     * The saved account is installed first and its cookie is initialized after it. Both log lines
     * read fields of the returned account, so readAccount must not return null.
     */
    public static void restoreAccountInfo() {
        // Creates the singleton if absent; the assignment repeats what getInstance already stores.
        if (null == instance) {
            instance = getInstance();
        }

        HipuAccount account = HipuAccount.readAccount();
        AccountApiService accountManager = ApiServiceManager.get(AccountApiService.class);
        accountManager.setAccount(account);
        accountManager.initializeCookie();

        LogUtils.i(TAG, "restore acvd:" + account.userid);
        LogUtils.i(TAG, "restore acnm:" + account.username);
    }

    public final void loadDeletedDocs() {
        Object obj = SerializeUtil.restoreObjectFromCache(AppUtils2.getCacheDir() + "/deletedDocListv4");
        if (obj != null) {
            // The cast checks only that the object is a HashSet, not its element type; if the cast
            // fails, the current set is kept.
            try {
                deletedDocIds = (HashSet<String>) obj;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    public static void reset() {
        // Replaces the singleton with a fresh instance whose constructor reloads visited docs from
        // file. Its userDataCache starts null, so the forced save restores user data from file
        // before writing it back; saveAllData then finds the news lists null and skips them, but
        // writes the new empty deleted-id set, zeroed push counters and the visited docs.
        instance = null;
        instance = new DataCacheManager();
        instance.saveUserDataSafely();
        instance.saveAllData(false);
    }

    public static ArrayList<Card> getDiscoveryCards() {
        Object cacheObj = SerializeUtil.restoreObjectFromCache(AppUtils2.getCacheDir() + "/discoveryv4");
        ArrayList<Card> discoveryCards;
        try {
            // A null from the cache passes this cast, so the method can return null; only an
            // object of another class falls back to an empty list.
            discoveryCards = (ArrayList<Card>) cacheObj;
        } catch (ClassCastException e) {
            discoveryCards = new ArrayList<>();
        }
        return discoveryCards;
    }

    public void initialize() {
        // Runs at most once per instance: restored is set before loading, so a later call returns
        // early even if the loading below throws.
        if (!restored && userDataCache == null) {
            restored = true;

            restoreUserData();

            loadDeletedDocs();

            if (deletedDocIds == null) {
                deletedDocIds = new HashSet<>(600);
            }

            dataDirty = false;
            hotNewsList = null;
            channels = null;
            // Lists are dropped so no stale data is used, and channelList gets an empty LinkedList
            // instead of null. Push counters are read back from the settings keys that saveAllData
            // writes.
            channelList = new LinkedList<>();
            keywords = null;
            friends = null;
            newPushCount = SettingsUtil.readInt("push_new_count");
            hasNewPush = SettingsUtil.readBoolean("has_new_push");
        }
    }

    public final void restoreUserData() {
        LogUtils.d("dev", "GlobalDataCache restore called once");
        Object cacheObj = SerializeUtil.restoreObjectFromCache(AppUtils2.getCacheDir() + "/userDatav4");
        // instanceof is false for null as well as for another class, so either result leads to a
        // fresh cache seeded from the preset groups asset.
        if (cacheObj instanceof UserDataCache) {
            userDataCache = (UserDataCache) cacheObj;
        } else {
            LogUtils.d(TAG, "restore user data from file failed");
            userDataCache = new UserDataCache();
            userDataCache.groupJson = YdUtil.readAndClose(ResourceUtil.openAsset("presetGroups.json"));
        }

        // Failures while rebuilding the groups are logged and swallowed, leaving userDataCache set
        // but its groups possibly not restored.
        try {
            userDataCache.restoreUserGroups(CommonBusinessModule.getInstance().getUserGroupParser());
            LogUtils.d(TAG, "restore user data from file success : " + userDataCache);
            LogUtils.d(TAG, "after restore, the group list is : " + userDataCache.getUserGroups());
        } catch (Exception e) {
            DebugUtil.printStackTrace(false, e);
            LogUtils.d(TAG, "fall to user cache file not exist case");
        }
    }

    public final void restoreVisitedDocs() {
        Object cacheObj = SerializeUtil.restoreObjectFromCache(AppUtils2.getCacheDir() + "/visitedDocsv4");
        if (null != cacheObj) {
            try {
                visitedDocs = (HashMap<String, ReadDocItem>) cacheObj;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        // A null or wrongly typed cache result both end with an empty map, so visitedDocs is never
        // left null.
        if (null == visitedDocs) {
            visitedDocs = new HashMap<>();
        }
    }

    public final void saveBestNewsList() {
        if (bestNewsList != null && bestNewsDirty) {
            String fileName = AppUtils2.getCacheDir() + "/bestNewsListv4";

            CardListHelper.trimContentCards(bestNewsList, fileName);

            bestNewsDirty = false;
        }
    }

    public final void saveHotNewsList() {
        if (hotNewsList != null && hotNewsDirty) {
            String fileName = AppUtils2.getCacheDir() + "/hotNewsListv4";

            CardListHelper.trimContentCards(hotNewsList, fileName);
            hotNewsDirty = false;
        }
    }

    public void saveAllData(boolean needClear) {
        // Clearing first nulls the news lists, so saveNewsLists then skips them and their files
        // are not rewritten.
        if (needClear) {
            clearCaches();
        }

        saveNewsLists();
        saveDeletedDocs();
        SettingsUtil.writeInt("push_new_count", newPushCount);
        SettingsUtil.writeBoolean("has_new_push", hasNewPush);
        saveVisitedDocs();
    }

    public void saveUserDataQuietly() {
        try {
            // Unforced, so nothing is written while groupJson is empty; a
            // ConcurrentModificationException raised during the save is dropped and that save is
            // skipped.
            saveUserDataFile(false);
        } catch (ConcurrentModificationException ignore) {
        }
    }

    public final void saveUserDataFile(boolean force) {
        UserDataCache usrDataCache = getUserDataCache();
        if (!force && TextUtils.isEmpty(usrDataCache.groupJson)) return; //if we have no data to save, just return
        // Only userid and groupJson are copied into the object that gets serialized; other fields
        // of the live cache are not written.
        UserDataCache cacheForWrite = new UserDataCache();
        cacheForWrite.userid = usrDataCache.userid;
        cacheForWrite.groupJson = usrDataCache.groupJson;
        String fileName = AppUtils2.getCacheDir() + "/userDatav4";
        SerializeUtil.saveObjectToFile(cacheForWrite, fileName);
        // After this, an unforced save returns early until groupJson is set again, so the same
        // data is not rewritten; a forced save still writes whatever groupJson then holds.
        usrDataCache.clearGroupJson(); //since the data saved in file, we clear the json

        LogUtils.i(TAG, "save user data to file success");
    }

    public final void saveNewsLists() {
        saveBestNewsList();
        saveHotNewsList();
        saveUserDataQuietly();
        LogUtils.i(TAG, "save user data to file success");
    }

    public void saveFollowingFriends() {
        if (friends != null && followingFriendsDirty) {
            String fileName = AppUtils2.getCacheDir() + "followingFriendsv4";
            CardListHelper.submitUserFriends(friends, fileName);
            followingFriendsDirty = false;
        }
    }

    public final void saveVisitedDocs() {
        // Once the map has overflowed it is emptied before writing, so the file receives an empty
        // map.
        if (visitedDocsOverflow) {
            visitedDocs.clear();
        }

        String filePath = AppUtils2.getCacheDir() + "/visitedDocsv4";
        SerializeUtil.saveObjectToFile(visitedDocs, filePath);
    }

    public void setAccount(HipuAccount account) {
        ApiServiceManager.get(AccountApiService.class).setAccount(account);
    }

    public void setAccountSecret(String secret) {
        ApiServiceManager.get(AccountApiService.class).setCookie(secret);
    }

    public void setReferrer(String referrer) {
        lastReferrer = referrer;
    }

    public void setPendingLink(String link) {
        pendingLink = link;
    }

    public void setSessionFlag(boolean willSet) {
        sessionFlag = willSet;
    }

    public void setRecommendChannel(RecommendChannel recommendChannel) {
        this.recommendChannel = recommendChannel;
    }

    public final void clearCaches() {
        bestNewsList = null;
        hotNewsList = null;
        channels = null;
        channelList = null;
        themeInfos = null;
        // Clearing before dropping the reference empties the list for any other holder of the same
        // object.
        if (null != keywords) {
            keywords.clear();
        }
        keywords = null;
        friends = null;
    }

    public final void saveDeletedDocs() {
        if (deletedDocIds == null) {
            return;
        }

        String filePath = AppUtils2.getCacheDir() + "/deletedDocListv4";
        SerializeUtil.saveObjectToFile(deletedDocIds, filePath);
    }

    public void markCardDeleted(Card card) {
        if (card == null) {
            return;
        } else {
            addDeletedDocId(card.id);
        }
    }

    public final void addDeletedDocId(String docId) {
        if (TextUtils.isEmpty(docId)) {
            return;
        }

        if (deletedDocIds == null) {
            deletedDocIds = new HashSet<>(200);
        }

        // Caps the set at 200: once it holds 200 ids it is emptied wholesale before the new id is
        // added, so adding a 201st id leaves a set of size 1.
        if (deletedDocIds.size() > 199) {
            deletedDocIds.clear();
        }

        deletedDocIds.add(docId);
    }

    public void recordVisitedDoc(String key, String channelId) {
        // past 600 entries the visited docs are dropped on the next save
        if (!visitedDocsOverflow && visitedDocs.size() > 600) {
            visitedDocsOverflow = true;
        }
        // The size check runs before the insert, so the flag is set on the call made when the map
        // already holds 601 entries; an existing key only gets its channel updated.
        if (visitedDocs.containsKey(key)) {
            visitedDocs.get(key).docChannel = channelId;
        } else {
            visitedDocs.put(key, new ReadDocItem(channelId));
        }
    }

    public boolean isCardNotDeleted(Card card) {
        // The card must not be null, since card.id is read directly.
        return !deletedDocIds.contains(card.id);
    }

    public final void resetAccountCaches() {
        HipuAccount account = getAccount();
        // The cache directory is switched to the current account's id first, so every delete below
        // targets that account's files.
        AppUtils2.setUserCacheDir(String.valueOf(account.userid));

        FileUtil.deleteFile(AppUtils2.getCacheDir() + "/bestNewsListv4");
        FileUtil.deleteFile(AppUtils2.getCacheDir() + "/hotNewsListv4");

        FileUtil.deleteFile(AppUtils2.getCacheDir() + "/bestNewsList_offlinev4");
        FileUtil.deleteFile(AppUtils2.getCacheDir() + "/hotNewsList_offlinev4");

        FileUtil.deleteFile(AppUtils2.getCacheDir() + "/ugcListv4");

        FileUtil.deleteDir(AppUtils2.getCacheDir() + "/channelsv4");
        FileUtil.deleteDir(AppUtils2.getCacheDir() + "/channels_offlinev4");

        // In-memory collections are cleared in place rather than nulled, so objects other code
        // already holds become empty too; userDataCache is nulled so getUserDataCacheFor restores
        // it from file on next use.
        if (bestNewsList != null) {
            bestNewsList.clear();
        }

        userDataCache = null;

        if (channelList != null) {
            channelList.clear();
        }

        if (themeInfos != null) {
            themeInfos.clear();
        }

        if (bestNewsList != null) {
            bestNewsList.clear();
        }

        if (keywords != null) {
            keywords.clear();
        }

        if (channels != null) {
            channels.clear();
        }

        if (hotNewsList != null) {
            hotNewsList.clear();
        }

        if (friends != null) {
            friends.clear();
        }

        FavoriteDBUtil.clearAllFavoriteDocs();
        FeedbackMessageDb.deleteAll();
        hasNewPush = false;
        newPushCount = 0;
        dataDirty = false;
    }

    public void clearAccountData() {
        LogUtils.d(TAG, "clearOldAccountData called");
        // Order matters: the account file goes first, then the account caches, and the avatar path
        // is read while the service still holds the old account, before setAccount(null) removes
        // it.
        HipuAccount.clearAccountFile();
        resetAccountCaches();

        String oldAvatar = getAccount().profileImage;
        if (oldAvatar != null) {
            String path = StorageUtil.getCacheFileName(oldAvatar, 0, null);
            // Failures deleting the cached avatar are ignored so the remaining cleanup still runs.
            try {
                File f = new File(path);
                if (f.exists()) {
                    f.delete();
                }
            } catch (Exception e) {
            }
        }

        setAccount(null);

        CheckInManager.resetCoins();

        SettingsUtil.removePreferenceFile();

        // Replaces the singleton; references to this object held elsewhere keep pointing at the
        // discarded instance.
        DataCacheManager.reset();
    }

    public final void saveUserDataSafely() {
        try {
            // Forced, so user data is written even when groupJson is empty.
            saveUserDataFile(true);
        } catch (ConcurrentModificationException ignore) {
        }
    }

    @NonNull
    public HipuAccount getAccount() {
        return ApiServiceManager.get(AccountApiService.class).getAccount();
    }

    public CheckInManager getReadRecords() {
        return checkInManager;
    }

    public String getAccountUid() {
        return ApiServiceManager.get(AccountApiService.class).getCookie();
    }

    @NonNull
    public UserDataCache getUserDataCache() {
        // Passes the current account's id so the cache is rebound whenever the account changes.
        long accountUserId = getAccount().userid;
        return getUserDataCacheFor(accountUserId);
    }

    public String getReferrer() {
        return lastReferrer;
    }

    public RecommendChannel getRecommendChannel() {
        return recommendChannel;
    }

    /**
     * Synchronized so the lazy restore and the id rebind happen together. A cache holding user 5
     * that is asked for user 7 gets userid 7 and a null blacklist; asking for 7 again returns it
     * unchanged.
     */
    public final synchronized UserDataCache getUserDataCacheFor(long accountUserId) {
        long userid = accountUserId;
        if (userDataCache == null) {
            restoreUserData();
        }

        if (userid != userDataCache.userid) {
            userDataCache.userid = userid;
            userDataCache.setBlacklist(null);
        }

        return userDataCache;
    }

    public boolean hasAccountFeature() {
        return getAccount().isValidAccount();
    }

    public boolean getSessionFlag() {
        return sessionFlag;
    }

    public boolean isDocVisited(String docKey) {
        boolean isThere = visitedDocs.containsKey(docKey);
        return isThere;
    }

    public String takePendingLink() {
        // One-shot: a non-empty link is returned once and the field is emptied, so a second call
        // returns an empty string.
        String link = "";
        if (!TextUtils.isEmpty(pendingLink)) {
            link = pendingLink;
            pendingLink = "";
        }
        return link;
    }

    public boolean isOwnWeMediaChannel(Channel channel) {
        return Channel.isWeMediaChannel(channel)
                && (getAccount() != null && TextUtils.equals(getAccount().getWemediaChannelFromId(), channel.fromId));
    }
}
