/*
 * Keeps two most-recent-first histories of searched channels and themes, serialized to files in
 * the internal cache, and opens a chosen channel. Type 1 selects the search-history file with a
 * cap of 10; any other type selects the stock file with a cap of 20. Each save loads the list,
 * removes duplicates and overflow in one iterator pass, puts the new entry at index 0 and writes
 * the whole list back. openChannel routes a channel to the matching screen and reports pending
 * values through the caller's ExtraSetter.
 */
package unnamed;

import com.wellatro.news.util.SerializeUtil;

import com.wellatro.news.util.CommonStorageUtil;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.ThemeInfo;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.content.HipuWebViewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索历史管理
 */
public class SearchHistoryUtil {
    public static String lastPendingChannelNameKey = "lastPendingChannelName";
    public static String actionSourceKey = "actionSource";
    public static String albumKey = "album";
    public static String ximafmActionSourceKey = "ximafm_action_source";

    /**
     * Objects that are neither Channel nor ThemeInfo are dropped without saving.
     */
    public static void saveHistory(@NonNull Serializable object, int type) {
        // channel
        if (object instanceof Channel) {
            saveChannelHistory((Channel) object, type);
        } else if (object instanceof ThemeInfo) {
            saveThemeHistory((ThemeInfo) object, type);
        }
    }

    public static void saveChannelHistory(@NonNull Channel channel, int type) {
        int maxCount = type == 1 ? 10 : 20;
        // A channel known only by name (null type) is swapped for the ChannelManager's copy,
        // unless that copy is a we-media or stock channel.
        if (!TextUtils.isEmpty(channel.name) && channel.type == null) {
            Channel c = ChannelManager.getInstance().getChannelByName(channel.name);
            if (c != null && !Channel.isWeMediaChannel(c) && !Channel.isStockChannel(c)) {
                channel = c;
            }
        }
        List<Serializable> list = loadHistory(type);

        // 去除重复
        Iterator<Serializable> iterator = list.iterator();
        // i counts kept Channel entries with other names. With type 1, maxCount is 10: the first
        // nine are kept (i reaches 9) and each later one is removed, leaving ten after the new
        // channel is added. Entries of other classes are neither counted nor removed.
        int i = 0;
        while (iterator.hasNext()) {
            Serializable c = iterator.next();
            if (c instanceof Channel) {
                Channel other = (Channel) c;
                // Same-name entries never count toward the cap. One of the same type is dropped.
                // One of another type is merged through pickPreferredChannel and dropped, unless
                // either side is "media", in which case both are kept.
                if (other.name != null && other.name.equals(channel.name)) {
                    // 同一channel，根据类型判断应该保留哪个
                    if (TextUtils.equals(channel.type, other.type)) {
                        // 相同类型
                        iterator.remove();
                    } else {
                        // 不同类型
                        if (!TextUtils.equals(channel.type, "media") && !TextUtils.equals(other.type, "media")) {
                            // 没有媒体号
                            channel = pickPreferredChannel(other, channel);
                            iterator.remove();
                        }
                    }
                } else {
                    // 去掉重复后大于限制数的移除
                    if (i > maxCount - 2) {
                        iterator.remove();
                    } else {
                        i++;
                    }
                }
            }
        }
        list.add(0, channel);
        SerializeUtil.saveObjectToFile(list, getHistoryKey(type));
    }

    public static void saveThemeHistory(@NonNull ThemeInfo theme, int type) {
        int maxCount = type == 1 ? 10 : 20;
        List<Serializable> list = loadHistory(type);

        // 去除重复
        Iterator<Serializable> iterator = list.iterator();
        // Same cap as for channels: with maxCount 20, nineteen other themes survive, plus the new
        // one at the front.
        int i = 0;
        while (iterator.hasNext()) {
            Serializable c = iterator.next();
            if (c instanceof ThemeInfo) {
                ThemeInfo other = (ThemeInfo) c;
                // A theme with the same name is always dropped; a stored theme with a null name
                // never matches.
                if (other.themeName != null && other.themeName.equals(theme.themeName)) {
                    iterator.remove();
                } else {
                    // 去掉重复后大于限制数的移除
                    if (i > maxCount - 2) {
                        iterator.remove();
                    } else {
                        i++;
                    }
                }
            }
        }
        list.add(0, theme);
        SerializeUtil.saveObjectToFile(list, getHistoryKey(type));
    }

    /**
     * Equal types return ch2, and a null ch1 type also returns ch2; otherwise ch1 wins. The caller
     * passes the stored entry first, so a stored typed channel beats a new null-typed one, while a
     * stored null-typed one yields to the new channel.
     */
    public static Channel pickPreferredChannel(@NonNull Channel ch1, @NonNull Channel ch2) {
        if (TextUtils.equals(ch1.type, ch2.type)) {
            // 同类型的拿后一个
            return ch2;
        } else if (ch1.type == null) {
            return ch2;
        } else {
            return ch1;
        }
    }

    // 历史与自选股作为两类数据，分开保存
    public static String getHistoryKey(int type) {
        return CommonStorageUtil.getInternalCacheBasePath() + (type == 1 ? "/saved_search_history" : "/saved_search_stock");
    }

    @SuppressWarnings("unchecked")
    public static List<Serializable> loadHistory(int type) {
        List<Serializable> list = null;
        Object obj = null;
        // A read failure, a null result or a non-List object all produce a new empty list. A List
        // result is cast to ArrayList, so callers get a list they can add to and save.
        try {
            obj = SerializeUtil.restoreObjectFromCache(getHistoryKey(type));
        } catch (Exception e) {
            list = new ArrayList<Serializable>();
            e.printStackTrace();
        }
        if (obj instanceof List<?>) {
            list = (ArrayList<Serializable>) obj;
        }
        if (list == null) {
            list = new ArrayList<Serializable>();
        }
        return list;
    }

    public static void openChannel(@NonNull Channel channel, boolean isOnlyTextSearch, @NonNull Activity activity, String actionSource, ExtraSetter setter) {
        if (null == channel) {
            return;
        }

        // The pending channel name is cleared first; some branches below set it again.
        if (setter != null) {
            setter.put(lastPendingChannelNameKey, null);
        }

        // Matched case-insensitively. This path launches by name with the album key and fixed
        // strings, then clears the action source.
        if (ximafmActionSourceKey.equalsIgnoreCase(actionSource)) {
            ChannelNavigator.launchWithName(activity, channel.name, channel, albumKey, ximafmActionSourceKey, "token");
            if (setter != null) {
                setter.put(actionSourceKey, null);
            }
        } else if (Channel.isThemeSubChannel(channel) && tryOpenThemeSubChannel(activity, channel)) {
            return;
        } else if ("url_channel".equalsIgnoreCase(channel.type) && !TextUtils.isEmpty(channel.url)) {
            String url;
            // 统一带上header=2
            if (channel.url.contains("?")) {
                url = channel.url + "&header=2";
            } else {
                url = channel.url + "?header=2";
            }
            HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(activity).setUrl(url).setToolbarType("transparent"));
        } else if (Channel.isWeMediaChannel(channel) && !channel.isOnKeywordSearch) {
            if (!ChannelManager.getInstance().isSubscribedChannel(channel)) {
                String channelName = channel.name;
                if (setter != null) {
                    setter.put(lastPendingChannelNameKey, channelName);
                }
            }
            ProfileFeedActivityV2.launchActivity(activity, channel.fromId);
        } else {
            // Unsubscribed channels record their name and subscribed ones write null, so the key
            // is always written when a setter exists.
            String channelName = null;
            if (!ChannelManager.getInstance().isSubscribedChannel(channel)) {
                channelName = channel.name;
            }
            if (setter != null) {
                setter.put(lastPendingChannelNameKey, channelName);
            }
            // Without an id, a non-local channel is launched by name, with the action source if
            // one is given, and a local one is launched directly; a given action source is then
            // cleared. A channel with an id is always launched directly.
            if (TextUtils.isEmpty(channel.id)) {
                if (TextUtils.isEmpty(actionSource)) {
                    if (!ChannelManager.isLocalChannel(channel)) {
                        // 不是本地的频道
                        ChannelNavigator.launchWithName(activity, channel.name, channel, "", "", "");
                    } else {
                        ChannelNavigator.launch(activity, channel);
                    }
                } else {
                    if (!ChannelManager.isLocalChannel(channel)) {
                        // 不是本地的频道
                        ChannelNavigator.launchWithName(activity, channel.name, channel, "", actionSource, "");
                    } else {
                        ChannelNavigator.launch(activity, channel);
                    }
                    if (setter != null) {
                        setter.put(actionSourceKey, null);
                    }
                }
            } else {
                ChannelNavigator.launch(activity, channel);
            }
        }
    }

    public static boolean tryOpenThemeSubChannel(@NonNull Activity activity, Channel channel) {
        ChannelOpener channelOpener = new ChannelOpener();
        return channelOpener.openChannel(activity, channel);
    }


    /**
     * Receives key and value pairs from openChannel, which writes null to reset a key.
     */
    public interface ExtraSetter {
        void put(String key, String value);
    }
}
