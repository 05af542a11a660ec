/*
 * Keeps offline-download preferences in a lazily created singleton, persisted by Java
 * serialization to a file named offline under the internal cache path. getInstance creates the
 * instance and restores the channel list and the last user choice from that file, and
 * saveToCacheFile writes the whole object back. getCurrentUserChoice reconciles the stored choice,
 * which maps group names to channel ids, against the user's current groups and channels. It prunes
 * what no longer exists and falls back to the first two channels of the first group. The download
 * service sits in a transient field, so it is never written to the file.
 */
package com.wellatro.news.ui.offline;

import android.text.TextUtils;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class OfflineSetting implements Serializable {
    /**
     * Changing this id stops files written under the old id from loading; restore then logs the
     * error and keeps the defaults.
     */
    private static final long serialVersionUID = 3L;
    private static final String TAG = "OfflineSetting";
    private static final String CACHE_FILE_NAME = "offline";

    /**
     * One channel entry. Progress starts at 0, and the two-argument constructor leaves it
     * unselected.
     */
    public static class OfflineChnItem implements Serializable {

        private static final long serialVersionUID = 3L;

        public OfflineChnItem(String id, String name) {
            chnId = id;
            chnName = name;
            progress = 0;
            selected = false;
        }

        public OfflineChnItem(String id, String name, boolean state) {
            chnId = id;
            chnName = name;
            progress = 0;
            selected = state;
        }

        public String chnId;
        public String chnName;
        public int progress;
        public boolean selected;
    }

    private LinkedList<OfflineChnItem> offlineChnList;

    @Deprecated
    public LinkedList<OfflineChnItem> getOfflineChnItem() {
        return offlineChnList;
    }

    public void setOfflineChnItem(LinkedList<OfflineChnItem> item) {
        offlineChnList = item;
    }

    /**
     * Maps group name to selected channel ids, in insertion order. It stays null until restored,
     * set, or built by getCurrentUserChoice.
     */
    private LinkedHashMap<String, ArrayList<String>> mLastUserChoice;

    private OfflineSetting() {
        offlineChnList = new LinkedList<OfflineChnItem>();
    }

    private static OfflineSetting mInstance;

    /**
     * The first call reads the cache file on the calling thread.
     */
    public static OfflineSetting getInstance() {
        if (mInstance == null) {
            mInstance = new OfflineSetting();
            mInstance.restoreFromCacheFile();
        }

        if (mInstance.offlineChnList != null) {
            mInstance.offlineChnList.size();
        }
        return mInstance;
    }

    private void restoreFromCacheFile() {
        String fullPath = StorageUtil.getInternalCacheBasePath() + "/" + CACHE_FILE_NAME;
        Log.d(TAG, "cache path:" + fullPath);
        OfflineSetting tmp = null;
        ObjectInputStream ois = null;
        try {
            // A missing file is silent and leaves the fresh defaults; other read errors are
            // logged. The stream is closed after a successful read, and otherwise in finally.
            ois = new ObjectInputStream(new FileInputStream(fullPath));
            try {
                tmp = (OfflineSetting) ois.readObject();
                ois.close();
                ois = null;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                    ois = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both fields are replaced only when an object was read.
        if (tmp != null) {
            offlineChnList = tmp.offlineChnList;
            mLastUserChoice = tmp.mLastUserChoice;
        }

    }

    public void saveToCacheFile() {
        String fullPath = StorageUtil.getInternalCacheBasePath() + "/" + CACHE_FILE_NAME;
        Log.d(TAG, "cache path:" + fullPath);
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(new FileOutputStream(fullPath));
            // Writes this instance without the transient service. Write failures are only logged.
            oos.writeObject(OfflineSetting.this);
            oos.flush();
            oos.reset();
            oos.close();
            oos = null;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                    oos = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces the singleton with a default instance and overwrites the file. The object this is
     * called on keeps its own state, so the instance must be fetched again.
     */
    public void reset() {
        mInstance = new OfflineSetting();
        mInstance.saveToCacheFile();
    }

    public LinkedHashMap<String, ArrayList<String>> getCurrentUserChoice() {
        // No groups gives null.
        final List<Group> currentUserGroups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
        if (currentUserGroups == null || currentUserGroups.isEmpty()) {
            return null;
        }

        // With nothing stored, the default is the first two channels of the first group, keyed by
        // the group's name. A null list, fewer than two channels or an empty id returns null
        // without storing anything.
        if (mLastUserChoice == null || mLastUserChoice.isEmpty()) {
            Group defaultGroup = currentUserGroups.get(0);
            String channelId1;
            String channelId2;
            try {
                channelId1 = GroupDataManager.getInstance().getGroupChannelList(defaultGroup.id).get(0).id;
                channelId2 = GroupDataManager.getInstance().getGroupChannelList(defaultGroup.id).get(1).id;
            } catch (@SuppressWarnings("ProhibitedExceptionCaught") NullPointerException | IndexOutOfBoundsException e) {
                return null;
            }
            if (!TextUtils.isEmpty(channelId1) && !TextUtils.isEmpty(channelId2)) {
                mLastUserChoice = new LinkedHashMap<>();
                ArrayList<String> channelIds = new ArrayList<>();
                channelIds.add(channelId1);
                channelIds.add(channelId2);
                mLastUserChoice.put(defaultGroup.name, channelIds);
                return mLastUserChoice;
            } else {
                return null;
            }
        }
        // Stored groups are matched by name. Unmatched names are removed, and matched current
        // groups are kept for the channel check. Example: with {A, B} stored and current groups A
        // and C, A is kept and B is removed.
        List<String> removedGroupNames = new ArrayList<>();
        List<Group> groupsToBeDeleted = new ArrayList<>();
        for (String storedGroupName : mLastUserChoice.keySet()) {
            boolean matched = false;
            for (Group group : currentUserGroups) {
                if (TextUtils.equals(group.name, storedGroupName)) {
                    groupsToBeDeleted.add(group);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                removedGroupNames.add(storedGroupName);
            }
        }
        if (!removedGroupNames.isEmpty()) {
            for (String name : removedGroupNames) {
                mLastUserChoice.remove(name);
            }
        }
        // check if there is any non-existing channels
        List<String> channelsToBeDeleted = new ArrayList<>();
        List<Group> groupsToBeRemoved = new ArrayList<>();
        // For each kept group, any stored channel id missing from the group's current channel list
        // is removed, and a group left with no channels is dropped.
        for (Group group : groupsToBeDeleted) {
            channelsToBeDeleted.clear();
            for (String storedChannelId : mLastUserChoice.get(group.name)) {
                boolean matched = false;
                for (Channel channel : GroupDataManager.getInstance().getGroupChannelList(group.id)) {
                    if (TextUtils.equals(storedChannelId, channel.id)) {
                        matched = true;
                        break;
                    }
                }
                if (!matched) {
                    channelsToBeDeleted.add(storedChannelId);
                }
            }
            if (!channelsToBeDeleted.isEmpty()) {
                mLastUserChoice.get(group.name).removeAll(channelsToBeDeleted);
                if (mLastUserChoice.get(group.name).isEmpty()) {
                    groupsToBeRemoved.add(group);
                }
            }
        }
        if (!groupsToBeRemoved.isEmpty()) {
            for (Group group : groupsToBeRemoved) {
                mLastUserChoice.remove(group.name);
            }
        }
        // If pruning emptied the map, the recursive call takes the empty-map path above and builds
        // the default, or returns null if no default can be built.
        if (mLastUserChoice.isEmpty()) {
            return getCurrentUserChoice();
        }
        return mLastUserChoice;
    }

    /**
     * The map is stored as given, and getCurrentUserChoice later prunes that same map in place.
     */
    public void setUserChoice(LinkedHashMap<String, ArrayList<String>> userChoice) {
        mLastUserChoice = userChoice;
    }


    /**
     * Transient, so it is never serialized and restore leaves it untouched.
     */
    private transient OfflineDownloadService mService;

    public void setService(OfflineDownloadService service) {
        mService = service;
    }

    /**
     * Does nothing until a service has been set.
     */
    public void stopCurrentDownloadService() {
        if (mService != null) {
            mService.cancelFetchContentForChannels();
        }
    }
}
