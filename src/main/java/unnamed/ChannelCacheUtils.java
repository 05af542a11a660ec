/*
 * Builds on-disk paths for cached channel news lists under the app data directory, then reads and
 * writes those lists. Load methods restore an object through SerializeUtil and cast it. Save
 * methods pass the channel's newsList and a target path to CardListHelper. Both sides call
 * getChannelPath or getOfflineChannelPath with the same channel and type, so a save and a later
 * load reach the same file. Some types map to fixed files; every other type maps to a per-channel
 * file.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.util.SerializeUtil;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChannelCacheUtils {

    public static void deleteChannelCache(String channelIdStr) {
        // Only channels known to GroupDataManager as user channels are handled; an unknown id
        // deletes nothing.
        Channel c = GroupDataManager.getInstance().getUserChannel(channelIdStr);
        if (c == null)
            return;
        // This is the path getChannelPath builds for a per-channel type when no type suffix is
        // added.
        String path = AppUtils2.getDataDir() + "/channelsv4/" + c.id;
        File f = new File(path);
        // The result of delete is ignored and any exception is swallowed, so the caller never
        // learns whether the file went away.
        try {
            if (f.exists())
                f.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Find the group with specific channel
     *
     * @param channelId channel id or from id to find
     * @return found group object, null if not found
     */
    public static Group findGroupByChannelId(String channelId) {
        // Groups are scanned in list order, so when several groups hold a match, the first one
        // wins.
        List<Group> myGroups = GlobalDataCache.getInstance().getDefaultUserData().getUserGroups();
        if (myGroups == null || myGroups.isEmpty()) {
            return null;
        }
        for (Group g : myGroups) {
            if (g.channels == null || g.channels.isEmpty()) {
                continue;
            }
            for (Channel c : g.channels) {
                if (c == null) {
                    continue;
                }
                // TextUtils.equals treats two nulls as equal, so a null channelId matches a
                // channel whose id or fromId is null.
                if (TextUtils.equals(channelId, c.id) || TextUtils.equals(channelId, c.fromId)) {
                    return g;
                }
            }
        }
        return null;
    }

    public static String getOfflineChannelPath(Channel channel, int type) {
        // Types 2 and 5 return fixed files without reading channel, so channel may be null only
        // for those types.
        if (type == 2) {
            return AppUtils2.getDataDir() + "/bestNewsList_offlinev4";
        }
        if (type == 5) {
            return AppUtils2.getDataDir() + "/hotNewsList_offlinev4";
        } else {
            String path = AppUtils2.getDataDir() + "/channels_offlinev4";
            File f = new File(path);
            // mkdir creates only this last directory level and its result is ignored.
            if (!f.exists())
                f.mkdir();
            path += "/" + channel.id;
            // For example, a channel with id "x" and fromId "e2959951" at type 7 gets
            // ".../channels_offlinev4/x_7". Any other channel gets the same file for every type.
            if ("e2959951".equals(channel.fromId) || "e2959951".equals(channel.id))
                path += "_" + type;
            return path;
        }
    }


    /**
     * Mirrors getOfflineChannelPath with online file names, and also maps type 14 to a fixed push
     * file.
     */
    public static String getChannelPath(Channel channel, int type) {
        if (type == 2) {
            return AppUtils2.getDataDir() + "/bestNewsListv4";
        }
        if (type == 5) {
            return AppUtils2.getDataDir() + "/hotNewsListv4";
        }
        if (type == 14) {
            return AppUtils2.getDataDir() + "/pushNewsListv4";
        } else {
            String path = AppUtils2.getDataDir() + "/channelsv4";
            File f = new File(path);
            if (!f.exists())
                f.mkdir();
            path += "/" + channel.id;
            if ("e2959951".equals(channel.fromId) || "e2959951".equals(channel.id))
                path += "_" + type;
            return path;
        }
    }


    public static ArrayList<Card> loadChannelNews(Channel targetChannel, int type) {
        ArrayList<Card> cards;
        String path = getChannelPath(targetChannel, type);
        Object o = SerializeUtil.restoreObjectFromCache(path);

        try {
            // The cast checks only that the object is an ArrayList, not its elements. A null
            // restore result passes through unchanged and is returned as null.
            cards = (ArrayList<Card>) o;
        } catch (ClassCastException ex) {
            cards = new ArrayList<>();
        }

        return cards;
    }


    /**
     * 返回empty list而不是null list。
     */
    public static ArrayList<Card> loadOfflineChannelNews(Channel targetChannel, int type) {
        ArrayList<Card> cards;
        String path = getOfflineChannelPath(targetChannel, type);
        Object o = SerializeUtil.restoreObjectFromCache(path);

        try {
            cards = (ArrayList<Card>) o;
        } catch (ClassCastException ex) {
            cards = new ArrayList<>();
        }

        // Unlike loadChannelNews, a null restore result becomes an empty list here.
        if (cards == null) {
            return new ArrayList<Card>();
        } else {
            return cards;
        }
    }


    public static ArrayList<UgcJokeCard> loadUgcList() {
        ArrayList<UgcJokeCard> jokeCards;
        // One shared file for all UGC lists, independent of any channel.
        String path = AppUtils2.getDataDir() + "/ugcListv4";
        Object o = SerializeUtil.restoreObjectFromCache(path);
        try {
            jokeCards = (ArrayList<UgcJokeCard>) o;
        } catch (ClassCastException ex) {
            jokeCards = new ArrayList<>();
        }

        return jokeCards;
    }

    public static void saveChannelNews(Channel targetChannel, boolean forceSave, int type) {
        if (targetChannel == null)
            return;
        // forceSave lifts only this emptiness check; an unchanged channel is still skipped below.
        if (!forceSave && (targetChannel.newsList == null || targetChannel.newsList.size() < 1))
            return;
        if (!targetChannel.dataChanged)
            return;


        // The flag is cleared before the write is handed off, so a second call without new changes
        // writes nothing.
        targetChannel.dataChanged = false;
        String path = getChannelPath(targetChannel, type);
        // Type 33 lists go through the UGC joke filter; every other type goes through content
        // trimming.
        if (type == 33) {
            CardListHelper.filterUgcJokeCards(targetChannel.newsList, path);
        } else {
            CardListHelper.trimContentCards(targetChannel.newsList, path);
        }
    }

    /**
     * save offline channel
     */
    public static void saveOfflineChannelNews(Channel targetChannel, int type) {
        if (targetChannel == null) {
            return;
        }

        // Offline saves neither read nor clear dataChanged, so every call with a non-empty list
        // writes.
        if (targetChannel.newsList == null || targetChannel.newsList.size() < 1) {
            return;
        }


        String path = getOfflineChannelPath(targetChannel, type);
        CardListHelper.trimContentCards(targetChannel.newsList, path);
    }

}
