/*
 * Keeps the search history on disk and routes a picked search result to the screen that shows it.
 * History is one serialized list per search type, mixing Channel and ThemeInfo entries. Each add
 * reads the whole list through getSearchHistoryList, drops older entries with the same name and
 * entries beyond the cap, puts the new one first and writes the list back. launchNextActivity
 * picks a destination by action source and channel kind, and reports pending-channel and
 * action-source changes to the caller through OnHotWordProcessingListener.
 */
package com.wellatro.news.ui.search;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ThemeDiffContentActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.util.SerializeUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchUtil {

    /**
     * Keys passed to OnHotWordProcessingListener. launchNextActivity sends
     * KEY_LAST_PENDING_CHANNEL_NAME with an unbooked channel name or null, and KEY_ACTION_SRC with
     * null to clear the action source once it has been used.
     */
    public static String KEY_ACTION_SRC = "actionSource";
    public static String KEY_LAST_PENDING_CHANNEL_NAME = "lastPendingChannelName";

    /**
     * Content type and action source used together: an actionSrc equal to XIMA_FM_ACTIONSOUCE,
     * ignoring case, sends the item to a keyword channel with the album type.
     */
    public static String XIMA_FM_CTYPE = "album";
    public static String XIMA_FM_ACTIONSOUCE = "ximafm_action_source";

    /**
     * Receives key/value updates from launchNextActivity; a null value means the caller should
     * clear what it holds under that key.
     */
    public interface OnHotWordProcessingListener {
        void onHotWordProcessing(String key, String value);
    }

    /**
     * Dispatches on the runtime type; items that are neither Channel nor ThemeInfo are not stored.
     */
    public static void addSearchWordInHistory(@NonNull Serializable item, int mSearchType) {
        if (item instanceof Channel) {
            Channel channel = (Channel) item;
            addSearchWordInHistoryInner(channel, mSearchType);
        } else if (item instanceof ThemeInfo) {
            ThemeInfo info = (ThemeInfo) item;
            addSearchWordInHistoryInner(info, mSearchType);
        }
    }

    public static void addSearchWordInHistoryInner(@NonNull Channel channelItem, int mSearchType) {
        Channel item;

        // Search type 1 keeps up to 10 channels and any other type keeps 20; the same test picks
        // the file in getSavedHistoryPath.
        final int MAX_HISTORY_COUNT = mSearchType == 1 ? 10 : 20;
        int historyCount = 0;

        // A bare name with no type is swapped for the channel GroupDataManager knows by that name,
        // unless that channel is a we-media or stock channel, so the stored entry carries its full
        // details.
        if (!TextUtils.isEmpty(channelItem.name) && channelItem.type == null) {
            final Channel channel = GroupDataManager.getInstance().getChannelByName(channelItem.name);
            if (channel != null && !Channel.isWeMediaChannel(channel) && !Channel.isStockChannel(channel)) {
                channelItem = channel;
            }
        }
        item = channelItem;

        final List<Serializable> historyList = getSearchHistoryList(mSearchType);
        Iterator<Serializable> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            Serializable o = iterator.next();
            // ThemeInfo entries share the file but are left in place and do not count toward the
            // channel cap.
            if (!(o instanceof Channel)) {
                continue;
            }

            final Channel historyInfo = (Channel) o;
            if (historyInfo.name != null && historyInfo.name.equals(item.name)) {
                // Same name and same type is a plain repeat, so the old entry is dropped and the
                // item moves to the front.
                if (TextUtils.equals(item.type, historyInfo.type)) {  // 同名的名称类型
                    iterator.remove();
                } else {
                    // Same name with a different type: when neither is a media channel the two
                    // merge into the one replaceSameNameChannel picks. If either is media, both
                    // are kept and the old one is not counted.
                    if (!TextUtils.equals(item.type, "media") && !TextUtils.equals(historyInfo.type, "media")) {
                        item = replaceSameNameChannel(historyInfo, item);
                        iterator.remove();
                    }
                }
            } else {
                // Counts other channels in list order. With a cap of 10, the first 9 survive
                // (historyCount reaches 9) and every later one is removed, so the new item at
                // index 0 makes 10.
                if (historyCount > MAX_HISTORY_COUNT - 2) {
                    iterator.remove();
                } else {
                    ++historyCount;
                }
            }
        }
        historyList.add(0, item);

        // The whole list, ThemeInfo entries included, is written back over the file it was read
        // from.
        SerializeUtil.saveObjectToFile(historyList, getSavedHistoryPath(mSearchType));
    }

    /**
     * Keeps the history entry only when it has a type and that type differs from the new one;
     * otherwise the new channel wins. Example: history type "x" with new type null returns the
     * history entry, while history type null with new type "x" returns the new one.
     */
    @NonNull
    public static Channel replaceSameNameChannel(@NonNull Channel historyChannel, @NonNull Channel newChannel) {
        if (TextUtils.equals(historyChannel.type, newChannel.type)) {
            return newChannel;
        }
        if (historyChannel.type == null) {
            return newChannel;
        }
        return historyChannel;
    }


    /**
     * Same pruning as the Channel version, matched by themeName only. Channel entries are skipped
     * and not counted, so the cap applies to themes alone.
     */
    public static void addSearchWordInHistoryInner(@NonNull ThemeInfo item, int mSearchType) {
        final int MAX_HISTORY_COUNT = mSearchType == 1 ? 10 : 20;
        int historyCount = 0;
        final List<Serializable> historyList = getSearchHistoryList(mSearchType);
        Iterator<Serializable> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            Serializable o = iterator.next();
            if (!(o instanceof ThemeInfo)) {
                continue;
            }
            final String historyThemeName = ((ThemeInfo) o).themeName;
            if (historyThemeName != null && historyThemeName.equals(item.themeName)) {
                iterator.remove();
            } else {
                if (historyCount > MAX_HISTORY_COUNT - 2) {
                    iterator.remove();
                } else {
                    ++historyCount;
                }
            }
        }
        historyList.add(0, item);

        SerializeUtil.saveObjectToFile(historyList, getSavedHistoryPath(mSearchType));
    }

    /**
     * Never returns null: a failed read, a missing file or a stored object that is not a List all
     * give a new empty list. Callers add to this list and then save it.
     */
    public static List<Serializable> getSearchHistoryList(int mSearchType) {
        ArrayList<Serializable> result = null;
        Object obj = null;
        try {
            obj = SerializeUtil.restoreObjectFromCache(SearchUtil.getSavedHistoryPath(mSearchType));
        } catch (Exception e) {
            result = new ArrayList<>();
            e.printStackTrace();
        }
        if (obj instanceof List) {
            result = (ArrayList<Serializable>) obj;
        }

        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    /**
     * Type 1 reads and writes saved_search_history under the internal cache base path; every other
     * type shares saved_search_stock.
     */
    public static String getSavedHistoryPath(int mSearchType) {
        return StorageUtil.getInternalCacheBasePath() +
                (mSearchType == 1 ? "/saved_search_history" : "/saved_search_stock");
    }

    public static void launchNextActivity(@NonNull Channel item, boolean openWithAnim, @NonNull Activity parent, String actionSrc, OnHotWordProcessingListener mHotWordProcessingListener) {
        if (item == null) {
            return;
        }
        // Clears the pending channel name first; later branches set it again only when the chosen
        // channel is not booked.
        if (mHotWordProcessingListener != null)
            mHotWordProcessingListener.onHotWordProcessing(KEY_LAST_PENDING_CHANNEL_NAME, null);
        if (XIMA_FM_ACTIONSOUCE.equalsIgnoreCase(actionSrc)) {
            ChannelRouter.launchKeywordChannel(parent, item.name, item, XIMA_FM_CTYPE, XIMA_FM_ACTIONSOUCE, "token");
            if (mHotWordProcessingListener != null) {
                mHotWordProcessingListener.onHotWordProcessing(KEY_ACTION_SRC, null);
            }
            return;
        }
        // Theme sub channel
        if (Channel.isThemeSubChannel(item) && launchThemeActivity(parent, item)) {
            return;
        }
        // Url channel
        if ("url_channel".equalsIgnoreCase(item.type) && !TextUtils.isEmpty(item.url)) {
            String url = item.url;
            // Adds the header parameter with the right separator: "page" becomes "page?header=2",
            // and "page?a=1" becomes "page?a=1&header=2".
            if (url.contains("?")) {
                url += "&header=2";
            } else {
                url += "?header=2";
            }
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(parent).url(url).toolbarType("transparent"));
        } else {
            // Media
            if (Channel.isWeMediaChannel(item) && !item.isOnKeywordSearch) {
                if (!GroupDataManager.getInstance().isChannelBooked(item)) {
                    String lastPendingChannelName = item.name;
                    if (mHotWordProcessingListener != null)
                        mHotWordProcessingListener.onHotWordProcessing(KEY_LAST_PENDING_CHANNEL_NAME, lastPendingChannelName);
                }
                ProfileFeedActivityV2.launchActivity(parent, item.fromId);
            } else {
                String lastPendingChannelName = null;
                if (!GroupDataManager.getInstance().isChannelBooked(item)) {
                    lastPendingChannelName = item.name;
                }
                if (mHotWordProcessingListener != null)
                    mHotWordProcessingListener.onHotWordProcessing(KEY_LAST_PENDING_CHANNEL_NAME, lastPendingChannelName);
                // Without an id the channel is resolved by name. Channels that cannot be booked
                // open as keyword channels carrying the action source, and bookable ones go
                // through searchChannel. A non-empty action source is cleared afterwards.
                if (TextUtils.isEmpty(item.id)) {
                    if (TextUtils.isEmpty(actionSrc)) {
                        if (!GroupDataManager.canChannelBooked(item)) {
                            ChannelRouter.launchKeywordChannel(parent, item.name, item, "", "", "");
                        } else {
                            ChannelRouter.searchChannel(parent, item);
                        }
                    } else {
                        if (!GroupDataManager.canChannelBooked(item)) {
                            ChannelRouter.launchKeywordChannel(parent, item.name, item, "", actionSrc, "");
                        } else {
                            ChannelRouter.searchChannel(parent, item);
                        }
                        if (mHotWordProcessingListener != null)
                            mHotWordProcessingListener.onHotWordProcessing(KEY_ACTION_SRC, null);

                    }
                } else {
                    ChannelRouter.searchChannel(parent, item);
                }
            }
        }
    }

    /**
     * Returns whether the theme helper opened a screen for the channel; a new helper is made on
     * each call.
     */
    public static boolean launchThemeActivity(@NonNull Activity context, Channel channel) {
        return new ThemeDiffContentActionHelper().launchThemeActivity(context, channel);
    }
}
