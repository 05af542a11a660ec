/*
 * Keeps the app's shared news state in one process-wide instance: cached card lists, deleted and
 * visited document ids, the current user's channel data and push counters. getInstance creates it
 * lazily, and the constructor loads only the visited-document map. restoreFromCache then loads
 * user data and the deleted list, and saveToCacheFile writes that state back to internal cache
 * files through SerializeUtil and to settings through SettingsUtil. Account and cookie data are
 * not kept here but read from and written to AccountApiService.
 */
package com.wellatro.news.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.db.FeedbackDBUtil;
import com.wellatro.news.ui.follow.UserFriend;
import com.wellatro.news.util.ChannelSerializeUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SerializeUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.YdUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

public final class GlobalDataCache {

    public static final String TAG = "GlobalDataCache";

    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance; reset
     * swaps it without taking the lock.
     */
    public static volatile GlobalDataCache mInstance;

    /**
     * Per-instance cache, while clearOldAccountData also calls the static CoinCache.clear before
     * reset builds a new instance.
     */
    public final CoinCache coinCache = new CoinCache();
    public ArrayList<Card> mBestNewsList;
    public ArrayList<Card> mHotNewsList;

    /**
     * addToDeletedDocList holds this at 200 entries at most, and cardCanShow reads it without a
     * null check.
     */
    public HashSet<String> mDeletedDocList;

    public RecommendChannel recommendChannel;

    public LinkedList<Channel> mGuideRecommendList;

    //热词缓存
    public LinkedList<Keyword> mHotWordsList;

    public List<ThemeInfo> hotSearchThemeList;

    /**
     * Dirty flags: saveBestNewsToFile and saveHotNewsToFile write a list only while its flag is
     * set, then clear it.
     */
    public boolean mbBestNewsListChanged;
    public boolean mbHotNewsListChanged;

    public long mServerTimeOffset;

    public boolean mbFollowingFriendsChanged;
    public List<UserFriend> mFollowingFriends;

    public List<Channel> mRecommendTagsList;

    public int mTotalPushNewsCount;
    public boolean mbHasNewPush;

    public HashMap<String, ReadDocItem> mVisitedDocMap;

    /**
     * Set once the visited map has passed 600 entries; saveVisitedDocMap then empties the map
     * before writing it.
     */
    public boolean shouldPurgeVisitedDocMap;

    /**
     * Null until getUserData or restoreFromCache loads it; clearCurrentUserData sets it back to
     * null so the next access reloads it.
     */
    public volatile UserDataCache mUserData;

    public String mLastReadDocId;
    public String mOpenByPushWithDocid;
    public String mLastReadPushedDocId;
    public boolean mReadPushDocBeforeNextAutoRefresh;
    public boolean mHasGroupChange;
    public boolean initRestore;

    /**
     * The deleted set starts empty with capacity 200 so cardCanShow works before restoreFromCache
     * runs; only the visited map is read from disk here.
     */
    public GlobalDataCache() {
        mDeletedDocList = new HashSet<String>(200);
        mFollowingFriends = new ArrayList<UserFriend>();
        mRecommendTagsList = new ArrayList<Channel>();

        restoreVisitedDocMap();
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once an instance exists, and
     * the second check stops two threads from each building one.
     */
    public static GlobalDataCache getInstance() {
        if (null == mInstance) {
            synchronized (GlobalDataCache.class) {
                if (null == mInstance) {
                    mInstance = new GlobalDataCache();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a fresh instance, forces its default user's channels to disk through dropUserData
     * even when groupJson is empty, then writes everything else, including push counters and the
     * visited map, without trimming.
     */
    public static void reset() {
        mInstance = null;
        mInstance = new GlobalDataCache();
        mInstance.dropUserData();
        mInstance.saveToCacheFile(false);
    }

    /**
     * Makes sure the singleton exists, then hands the saved account to AccountApiService and
     * rebuilds its cookie from it.
     */
    public static void readSavedAccountInfo() {

        if (mInstance == null)
            getInstance();

        HipuAccount account = HipuAccount.readAccount();

        AccountApiService ser = ApiServiceManager.get(AccountApiService.class);
        ser.setAccount(account);
        ser.initializeCookie();
        Log.d(TAG, "restore acvd:" + account.userid);
        Log.d(TAG, "restore acnm:" + account.username);

    }

    public void restoreFromCache() {
        // Runs at most once per instance. User data is read from file only if it was not already
        // loaded lazily through getUserData.
        if (initRestore) return;
        initRestore = true;

        if (mUserData == null)
            restoreUserDataFromFile();

        // The read replaces the set only when the file holds a HashSet, so a missing or unreadable
        // file keeps the current set.
        readDeletedDocListFromFile();
        if (mDeletedDocList == null)
            mDeletedDocList = new HashSet<String>(600);

        mHasGroupChange = false;

        // These lists are dropped so they are rebuilt on demand; mFollowingFriends becomes null
        // even though the constructor gave it an empty list.
        mGuideRecommendList = null;
        mHotWordsList = null;
        mHotNewsList = null;
        mFollowingFriends = null;

        mRecommendTagsList = new LinkedList<Channel>();

        // Push counters come from settings and are written back under the same keys by
        // saveToCacheFile.
        mTotalPushNewsCount = SettingsUtil.readInt("push_new_count");
        mbHasNewPush = SettingsUtil.readBoolean("has_new_push");
    }

    /**
     * When bAboutQuit is true, trimCacheContent nulls the best and hot news lists first, so
     * saveUserDataToFile skips writing them even if their dirty flags are set.
     */
    public void saveToCacheFile(final boolean bAboutQuit) {
        if (bAboutQuit)
            trimCacheContent();

        saveUserDataToFile();
        writeDeletedDocListToFile();

        SettingsUtil.writeInt("push_new_count", mTotalPushNewsCount);
        SettingsUtil.writeBoolean("has_new_push", mbHasNewPush);

        saveVisitedDocMap();
    }

    /**
     * Writes a new UserDataCache holding only userid and groupJson to userDatav4, then clears
     * groupJson in memory. With rightNow false an empty groupJson counts as nothing to save, so
     * only pending group changes cause a write.
     */
    public final void saveUserChannels(boolean rightNow) {

        UserDataCache udc = getDefaultUserData();

        // no changes
        if (!rightNow && TextUtils.isEmpty(udc.groupJson))
            return;

        // save data
        UserDataCache savedUdc = new UserDataCache();
        savedUdc.userid = udc.userid;
        savedUdc.groupJson = udc.groupJson;
        SerializeUtil.saveObjectToFile(savedUdc, StorageUtil.getInternalCacheBasePath() + "/userDatav4");
        // clear data
        udc.clearGroupJson();
        Log.d(TAG, "save user data to file success");
    }

    /**
     * A ConcurrentModificationException raised while saving is swallowed, so that save is simply
     * dropped.
     */
    public final void dropUserData() {
        try {
            saveUserChannels(true);
        } catch (ConcurrentModificationException e) {
        }
    }

    public void saveUserChannels() {
        try {
            saveUserChannels(false);
        } catch (ConcurrentModificationException e) {
        }
    }

    /**
     * Hot words are emptied before the reference is dropped, so any other holder of the same list
     * also sees it empty.
     */
    public final void trimCacheContent() {

        mBestNewsList = null;
        mHotNewsList = null;

        mGuideRecommendList = null;
        mRecommendTagsList = null;
        hotSearchThemeList = null;

        if (mHotWordsList != null)
            mHotWordsList.clear();
        mHotWordsList = null;

        mFollowingFriends = null;
    }

    @NonNull
    public UserDataCache getDefaultUserData() {
        return getUserData(getActiveAccount().userid);
    }

    /**
     * Synchronized so the lazy file load runs at most once at a time. For a different user the
     * same object is reused: with cached userid 5 and a call for 7, userid becomes 7 and the
     * blacklist is cleared, but the group data is kept.
     */
    public final synchronized UserDataCache getUserData(long userid) {
        if (mUserData == null) {
            restoreUserDataFromFile();
        }

        if (userid == mUserData.userid)
            return mUserData;

        mUserData.userid = userid;
        mUserData.setBlacklist(null);

        return mUserData;
    }

    /**
     * Deletes the per-user cache, the cached list files and the channel directories, then empties
     * the in-memory lists and the favorite and feedback databases. mUserData is nulled so the next
     * getUserData reloads it from userDatav4 or from the preset groups.
     */
    public final void clearCurrentUserData() {
        {
            StorageUtil.clearUserCache(String.valueOf(getActiveAccount().userid));

            FileUtil.deleteFile(StorageUtil.getInternalCacheBasePath() + "/bestNewsListv4");
            FileUtil.deleteFile(StorageUtil.getInternalCacheBasePath() + "/hotNewsListv4");

            FileUtil.deleteFile(StorageUtil.getInternalCacheBasePath() + "/bestNewsList_offlinev4");
            FileUtil.deleteFile(StorageUtil.getInternalCacheBasePath() + "/hotNewsList_offlinev4");

            FileUtil.deleteFile(StorageUtil.getInternalCacheBasePath() + "/ugcListv4");

            FileUtil.deleteDir(StorageUtil.getInternalCacheBasePath() + "/channelsv4");
            FileUtil.deleteDir(StorageUtil.getInternalCacheBasePath() + "/channels_offlinev4");

            if (mBestNewsList != null)
                mBestNewsList.clear();

            mUserData = null;

            if (mRecommendTagsList != null)
                mRecommendTagsList.clear();

            if (hotSearchThemeList != null)
                hotSearchThemeList.clear();

            if (mBestNewsList != null)
                mBestNewsList.clear();

            if (mHotWordsList != null)
                mHotWordsList.clear();

            if (mGuideRecommendList != null)
                mGuideRecommendList.clear();

            if (mHotNewsList != null)
                mHotNewsList.clear();

            if (mFollowingFriends != null)
                mFollowingFriends.clear();

            FavoriteDBUtil.clearAllFavoriteDocs();
            FeedbackDBUtil.clearAll();
        }
        {
            mbHasNewPush = false;
            mTotalPushNewsCount = 0;
        }
        // reset
        {
            mHasGroupChange = false;
        }
    }

    /**
     * Skips the write when the list is null or unchanged, and clears the dirty flag only after a
     * write.
     */
    public final void saveBestNewsToFile() {
        if (mBestNewsList != null && mbBestNewsListChanged) {
            String path = StorageUtil.getInternalCacheBasePath() + "/bestNewsListv4";
            ChannelSerializeUtil.saveNewsListToFile(mBestNewsList, path);
            mbBestNewsListChanged = false;
        }
    }

    public final void saveHotNewsToFile() {
        if (mHotNewsList != null && mbHotNewsListChanged) {
            String path = StorageUtil.getInternalCacheBasePath() + "/hotNewsListv4";
            ChannelSerializeUtil.saveNewsListToFile(mHotNewsList, path);

            mbHotNewsListChanged = false;
        }
    }

    public void saveUserFollowingFriendsToFile() {
        if (mFollowingFriends != null && mbFollowingFriendsChanged) {
            String path = StorageUtil.getInternalCacheBasePath() + "followingFriendsv4";
            ChannelSerializeUtil.saveFollowingFriendsListToFile(mFollowingFriends, path);

            mbFollowingFriendsChanged = false;
        }
    }

    /**
     * Null or empty lists are not written, so the previous discovery file stays on disk.
     */
    public static void saveDiscoveryCardsToCacheFile(List<Card> cardList) {
        if (cardList == null || cardList.isEmpty()) {
            return;
        }
        ChannelSerializeUtil.saveDiscoveryCardsToFile(cardList, StorageUtil.getInternalCacheBasePath() + "/discoveryv4");
    }

    /**
     * A null result passes the cast, so callers can get null; only an object of another type falls
     * back to an empty list.
     */
    public static ArrayList<Card> restoreDiscoveryCardFromCacheFile() {
        ArrayList<Card> cardList;
        Object obj = SerializeUtil.restoreObjectFromCache(StorageUtil.getInternalCacheBasePath() + "/discoveryv4");
        try {
            cardList = (ArrayList<Card>) obj;
        } catch (ClassCastException e) {
            cardList = new ArrayList<Card>();
        }
        return cardList;
    }

    public final void readDeletedDocListFromFile() {
        Object obj = SerializeUtil.restoreObjectFromCache(StorageUtil.getInternalCacheBasePath() + "/deletedDocListv4");
        if (obj != null) {
            try {
                mDeletedDocList = (HashSet<String>) obj;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the whole set under deletedDocListv4, the same path readDeletedDocListFromFile reads.
     */
    public final void writeDeletedDocListToFile() {
        if (mDeletedDocList == null)
            return;
        String path = StorageUtil.getInternalCacheBasePath() + "/deletedDocListv4";
        SerializeUtil.saveObjectToFile(mDeletedDocList, path);
    }

    /**
     * Saves channels through the non-forced saveUserChannels, so an empty groupJson does not
     * overwrite userDatav4.
     */
    public final void saveUserDataToFile() {
        saveBestNewsToFile();
        saveHotNewsToFile();
        saveUserChannels();
        Log.d(TAG, "save user data to file success");
    }

    /**
     * When userDatav4 does not hold a UserDataCache, a new one is seeded with the asset
     * presetGroups.json. Group parsing errors are only logged, so mUserData is never left null
     * after this call.
     */
    public final void restoreUserDataFromFile() {
        Log.e("fred", "GlobalDataCache restore called once");
        Object obj = SerializeUtil.restoreObjectFromCache(StorageUtil.getInternalCacheBasePath() + "/userDatav4");
        if (!(obj instanceof UserDataCache)) {
            // fall back to the preset groups
            Log.e(TAG, "restore user data from file failed");
            mUserData = new UserDataCache();
            mUserData.groupJson = YdUtil.readAndClose(ResourceUtil.openAsset("presetGroups.json"));
        } else {
            mUserData = (UserDataCache) obj;
        }

        try {
            mUserData.restoreUserGroups(CommonBusinessModule.getInstance().getUserGroupParser());

            Log.e(TAG, "restore user data from file success : " + mUserData);
            Log.e(TAG, "after restore, the group list is : " + mUserData.getUserGroups());
        } catch (Exception e) {
            DebugUtil.printStackTrace(false, e);
            Log.e(TAG, "fall to user cache file not exist case");
        }


    }

    // account data
    public String getCookie() {
        AccountApiService ser = ApiServiceManager.get(AccountApiService.class);
        return ser.getCookie();
    }

    public void setCookie(String cookie) {
        AccountApiService ser = ApiServiceManager.get(AccountApiService.class);
        ser.setCookie(cookie);
    }

    public static long readLastServerDiffTime() {
        // 0 is returned when no offset was saved yet.
        SharedPreferences prefs = ContextUtil.getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
        return prefs.getLong("diffTime", 0);
    }

    /**
     * apply writes the preference in the background and does not report failure.
     */
    public static void saveServerDiffTime(long t) {
        SharedPreferences prefs = ContextUtil.getContext().getSharedPreferences("cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("diffTime", t);
        editor.apply();
    }

    /**
     * Returns whatever AccountApiService holds; clearOldAccountData sets that to null before
     * calling reset.
     */
    @NonNull
    public HipuAccount getActiveAccount() {
        AccountApiService ser = ApiServiceManager.get(AccountApiService.class);
        return ser.getAccount();
    }

    public void setActiveAccount(HipuAccount acc) {
        AccountApiService ser = ApiServiceManager.get(AccountApiService.class);
        ser.setAccount(acc);
    }

    /**
     * The order matters: user data and the profile image file are cleared while the active account
     * is still set, since both read its userid and profileImage. Only then are the account, coins
     * and preferences dropped and the instance rebuilt by reset.
     */
    public void clearOldAccountData() {
        Log.e(TAG, "clearOldAccountData called");

        HipuAccount.clearAccountFile();
        {
            clearCurrentUserData();

            String profileImage = getActiveAccount().profileImage;
            if (profileImage != null) {
                // Deletes the cached profile image file; any exception is ignored so account
                // clearing goes on.
                String fnBtn = StorageUtil.getCacheFileName(profileImage, 0, null);
                try {
                    File f = new File(fnBtn);

                    if (f.exists()) {
                        f.delete();
                    }
                } catch (Exception e) {

                }
            }
        }

        // drop current active account
        setActiveAccount(null);
        CoinCache.clear();
        SettingsUtil.removePreferenceFile();
        reset();
    }

    // filter
    public void addToDeletedDocList(Card docId) {
        if (docId == null)
            return;
        addToDeletedDocList(docId.id);
    }

    /**
     * Example: with 200 ids stored, the set is cleared and the new id makes it 1; with 199 it
     * simply grows to 200.
     */
    public final void addToDeletedDocList(String docid) {
        if (TextUtils.isEmpty(docid))
            return;

        if (mDeletedDocList == null) {
            mDeletedDocList = new HashSet<String>(200);
        }

        // ensure max 200 entries
        if (mDeletedDocList.size() > 199)
            mDeletedDocList.clear();

        mDeletedDocList.add(docid);
    }
    ////////////////////////////////////////////////////////

    // UI judgement
    public boolean hasAccount() {
        return getActiveAccount().isValidAccount();
    }

    /**
     * True unless the card id is in the deleted set.
     */
    public boolean cardCanShow(Card newsCard) {
        return !mDeletedDocList.contains(newsCard.id);
    }

    public boolean isDocAlreadyRead(String docId) {
        return mVisitedDocMap.containsKey(docId);
    }

    /**
     * The purge flag is raised when the map already holds more than 600 entries, but entries keep
     * being added until saveVisitedDocMap runs. A document read again keeps its ReadDocItem and
     * only its channel is updated.
     */
    public void addToReadedDocList(String docid, String channelId) {
        if (!shouldPurgeVisitedDocMap && mVisitedDocMap.size() > 600)
            shouldPurgeVisitedDocMap = true;

        if (mVisitedDocMap.containsKey(docid)) {
            // maybe should change readtime here
            mVisitedDocMap.get(docid).docChannel = channelId;
        } else {
            mVisitedDocMap.put(docid, new ReadDocItem(channelId));
        }
    }

    /**
     * Once the purge flag is set, the file written here holds an empty map.
     */
    public final void saveVisitedDocMap() {

        if (shouldPurgeVisitedDocMap)
            mVisitedDocMap.clear();

        String path = StorageUtil.getInternalCacheBasePath() + "/visitedDocsv4";
        SerializeUtil.saveObjectToFile(mVisitedDocMap, path);
    }

    /**
     * Falls back to an empty map when the file is missing or holds another type, so
     * isDocAlreadyRead and addToReadedDocList never meet null.
     */
    public final void restoreVisitedDocMap() {
        Object obj = SerializeUtil.restoreObjectFromCache(StorageUtil.getInternalCacheBasePath() + "/visitedDocsv4");
        if (obj != null) {
            try {
                mVisitedDocMap = (HashMap<String, ReadDocItem>) obj;
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }

        if (mVisitedDocMap == null)
            mVisitedDocMap = new HashMap<String, ReadDocItem>();
    }

    /**
     * Returns the pending push docid once and resets it to "", so a second call returns "" until
     * setOpenByPush sets it again.
     */
    public String isOpenByPushAndSetToFalse() {
        if (!TextUtils.isEmpty(mOpenByPushWithDocid)) {
            String docId = mOpenByPushWithDocid;
            mOpenByPushWithDocid = "";
            return docId;
        }

        return "";
    }

    public void setOpenByPush(String docid) {
        mOpenByPushWithDocid = docid;
    }

    public RecommendChannel getRecommendChannel() {
        return recommendChannel;
    }

    public void setRecommendChannel(RecommendChannel recommendChannel) {
        this.recommendChannel = recommendChannel;
    }

    public void setReadPushDocBeforeNextAutoRefresh(boolean mBeforeAutoRef) {
        this.mReadPushDocBeforeNextAutoRefresh = mBeforeAutoRef;
    }

    public boolean hasReadPushDocBeforeNextAutoRefresh() {
        return mReadPushDocBeforeNextAutoRefresh;
    }

    public String getLastReadPushedDocId() {
        return mLastReadPushedDocId;
    }

    public void setLastReadPushedDocId(String mLastReadPushedDocId) {
        this.mLastReadPushedDocId = mLastReadPushedDocId;
    }

    public CoinCache getCoinCache() {
        return coinCache;
    }

    /**
     * 订阅的频道中，自媒体频道里是否包含自己账号留下的自媒体频道
     */
    public boolean isSelfWemediaChannel(Channel channel) {
        // True only for a we-media channel whose fromId matches the active account's we-media
        // channel id.
        if (Channel.isWeMediaChannel(channel) &&
                getActiveAccount() != null &&
                TextUtils.equals(getActiveAccount().getWemediaChannelFromId(), channel.fromId)) {
            return true;
        }

        return false;
    }

}
