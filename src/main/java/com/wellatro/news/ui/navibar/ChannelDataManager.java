/*
 * Saves and restores per-channel news lists as serialized files in the internal cache. Paths come
 * from getPathWithSourceType for online lists and getOfflinePathWithSourceType for offline lists.
 * Source types 2 and 5 (and 14 for online) map to fixed files, and all other channels go into a
 * channels folder keyed by id. Restores accept only an ArrayList and replace any other stored type
 * with an empty list. findBelongedGroup and clearChannelCache look channels up in the user's
 * groups.
 */
package com.wellatro.news.ui.navibar;

import android.text.TextUtils;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.util.ChannelSerializeUtil;
import com.wellatro.news.util.SerializeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChannelDataManager {

    /**
     * 将某个channel的新闻缓存到文件。
     * 该方法会根据情况进行存盘
     */
    public static void saveChannelToCacheFile(Channel c, boolean force, int source) {

        if (null == c) {
            return;
        }

        // 1. 如果非强制缓存且新闻列表range小于1，则一定不会缓存该数据
        if (!force && (null == c.newsList || c.newsList.size() < 1)) {
            return;
        }

        // 2. 如果数据没变化，不用缓存
        if (!c.dataChanged) {
            return;
        }

        // 3. 重置数据变化标记
        c.dataChanged = false;

        // 4. 得到存盘的路径
        String saveFile = getPathWithSourceType(c, source);

        // 5. 存盘
        if (source == 33) {
            ChannelSerializeUtil.saveUgcListToFile(c.newsList, saveFile);
        } else {
            ChannelSerializeUtil.saveNewsListToFile(c.newsList, saveFile);
        }
    }

    /**
     * 将某个channel的新闻从缓存文件中恢复
     */
    public static ArrayList<Card> restoreChannelFromCacheFile(Channel c, int souceType){

        // 1. 得到缓存文件
        String saveFile = getPathWithSourceType(c, souceType);

        // 2. 从缓存文件中恢复新闻数据
        Object obj = SerializeUtil.restoreObjectFromCache(saveFile);

        // 3. 分析反序列化出来的数据
        ArrayList<Card> results;
        try {
            // The cast checks only that the object is an ArrayList, not the element types. A null
            // result passes the cast, so this can return null, unlike the offline variant.
            results = (ArrayList<Card>) obj;
        }
        catch (ClassCastException e) { // 如果反序列化的数据非arrayList说明这个缓存故障了
            results = new ArrayList<Card>();
        }

        //返回
        return results;
    }

    /**
     * 从缓存文件中恢复ugc数据
     */
    public static ArrayList<UgcJokeCard> restoreUgcFromCacheFile(){
        // Example: this is the internal cache base followed by "/ugcListv4".
        String saveFile = StorageUtil.getInternalCacheBasePath() + UGC_CACHE_FILE + CACHE_VERSION_SUFFIX;
        Object obj = SerializeUtil.restoreObjectFromCache(saveFile);

        // 分析反序列化出来的数据，如果反序列化的数据非arrayList说明这个缓存故障了
        ArrayList<UgcJokeCard> results;
        try {
            results = (ArrayList<UgcJokeCard>) obj;
        }
        catch (ClassCastException e) {

            results = new ArrayList<UgcJokeCard>();
        }

        //返回
        return results;
    }

    private static String CHANNEL_CACHE_FOLDER = "/channels";
    private static String Best_CACHE_FILE = "/bestNewsList";
    private static String Hot_CACHE_FILE = "/hotNewsList";
    private static String Push_CACHE_FILE = "/pushNewsList";
    private static String UGC_CACHE_FILE = "/ugcList";
    // 缓存文件名的版本后缀
    private static String CACHE_VERSION_SUFFIX = "v4";

    /**
     * Unlike the online save there is no force flag or change flag: any non-empty list is written
     * every time.
     */
    public static void saveOfflineResultToCacheFile(Channel c, int souceType){
        if (null == c) {
            return;
        }

        // 1. 如果rang小于1，则一定不会缓存该数据
        if (null == c.newsList || c.newsList.size() < 1) {
            return;
        }

        // 2. 得到存盘的路径
        String saveFile = getOfflinePathWithSourceType(c,souceType);

        // 3. 存盘
        ChannelSerializeUtil.saveNewsListToFile(c.newsList, saveFile);

    }

    public static ArrayList<Card> restoreOfflineResultFromCacheFile(Channel c, int souceType){

        // 1. 得到缓存文件
        String saveFile = getOfflinePathWithSourceType(c,souceType);

        // 2. 从缓存文件中恢复新闻数据
        Object obj = SerializeUtil.restoreObjectFromCache(saveFile);

        // 3. 分析反序列化出来的数据
        ArrayList<Card> results;
        try {
            results = (ArrayList<Card>) obj;
        }
        catch (ClassCastException e) { // 如果反序列化的数据非arrayList说明这个缓存故障了
            results = new ArrayList<Card>();
        }
        // Null is replaced too, so callers always get a list.
        if (null == results) {
            results = new ArrayList<Card>();
        }

        //返回
        return results;
    }


    public static String getPathWithSourceType(Channel c, int souceType) {

        String saveFile;
        // Example: type 2 gives base + "/bestNewsListv4" and type 5 gives base + "/hotNewsListv4".
        // Any other type falls through to the channel folder.
        if (souceType == 2) {
            saveFile = StorageUtil.getInternalCacheBasePath() + Best_CACHE_FILE + CACHE_VERSION_SUFFIX;
        } else if (souceType == 5) {
            saveFile = StorageUtil.getInternalCacheBasePath() + Hot_CACHE_FILE + CACHE_VERSION_SUFFIX;
        } else if (souceType == 14) {
            saveFile = StorageUtil.getInternalCacheBasePath() + Push_CACHE_FILE + CACHE_VERSION_SUFFIX;
        } else { // 其他普通频道都走下面的逻辑
            // 存盘的根目录
            String root = StorageUtil.getInternalCacheBasePath();

            // 得到总体的存盘目录
            String baseCacheFolder = root + CHANNEL_CACHE_FOLDER + CACHE_VERSION_SUFFIX;

            // 得到具体的存盘目录
            File dirFile = new File(baseCacheFolder);
            if (!dirFile.exists()) {
                // mkdir creates only the last directory level, so this relies on the internal
                // cache base already existing.
                dirFile.mkdir();
            }

            // 得到存盘目录
            saveFile = baseCacheFolder + "/" + c.id;
            
            // 该频道按不同的源区分开来缓存
            if ("e2959951".equals(c.fromId) || "e2959951".equals(c.id)) {
                // For the channel matched by id or fromId e2959951, each source type gets its own
                // file. Example: channel id abc with type 7 gives ".../channelsv4/abc_7". Any
                // other channel is keyed by id alone.
                saveFile += "_" + souceType;
            }
        }

        return saveFile;
    }

    public static String getOfflinePathWithSourceType(Channel c, int souceType) {

        String saveFile;
        if (souceType == 2) {
            // "_offline" goes before the version suffix, giving for example
            // "/bestNewsList_offlinev4". Type 14 has no offline file of its own and uses the
            // channel folder.
            saveFile = StorageUtil.getInternalCacheBasePath() + Best_CACHE_FILE + "_offline" + CACHE_VERSION_SUFFIX;
        } else if (souceType == 5) {
            saveFile = StorageUtil.getInternalCacheBasePath() + Hot_CACHE_FILE + "_offline" + CACHE_VERSION_SUFFIX;
        } else { // 其他普通频道都走下面的逻辑
            // 存盘的根目录
            String root = StorageUtil.getInternalCacheBasePath();

            // 得到总体的存盘目录
            String baseCacheFolder = root + CHANNEL_CACHE_FOLDER + "_offline" + CACHE_VERSION_SUFFIX;

            // 得到具体的存盘目录
            File dirFile = new File(baseCacheFolder);
            if (!dirFile.exists()) {
                dirFile.mkdir();
            }

            // 得到存盘目录
            saveFile = baseCacheFolder + "/" + c.id;
            
            // 该频道按不同的源区分开来缓存
            if ("e2959951".equals(c.fromId) || "e2959951".equals(c.id)) {
                saveFile += "_" + souceType;
            }
        }

        return saveFile;
    }

    /**
     * Deletes only the un-suffixed online file for the channel's id. Offline files and
     * per-source-type files are left alone, and a channel not found among user channels is
     * ignored.
     */
    public static void clearChannelCache(String channelId) {

        Channel c = GroupDataManager.getInstance().getUserChannel(channelId);

        if (null == c) {
            return;
        }

        String saveFile = StorageUtil.getInternalCacheBasePath() + CHANNEL_CACHE_FOLDER + CACHE_VERSION_SUFFIX + "/" + c.id;

        File file = new File(saveFile);
        try {
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the first group that has a channel whose id or fromId equals the argument, skipping
     * null channels and empty groups. It returns null when nothing matches.
     */
    public static Group findBelongedGroup(String channelId) {
        List<Group> groups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
        if (groups != null && !groups.isEmpty()) {
            for (Group group : groups) {
                if (group.channels != null && !group.channels.isEmpty()) {
                    for (Channel channel : group.channels) {
                        if (channel != null && (TextUtils.equals(channelId, channel.id) || TextUtils.equals(channelId, channel.fromId))) {
                            return group;
                        }
                    }
                }
            }
        }
        return null;
    }
}
