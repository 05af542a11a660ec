/*
 * Keeps one ChannelSelectState per page tag in a process-wide singleton and forwards each call to
 * the state for the given tag, creating it first if absent. Callbacks attach with a hash code
 * through loadChannel, and removeExpiredChannel drops a tag's state once releasing that hash code
 * leaves it empty. syncGroups prunes states whose tag is not the fromId of a current group, and
 * the enabled flag is only stored and returned.
 */
package unnamed;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChannelManager2 {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    public volatile static ChannelManager2 instance;
    /**
     * A plain HashMap; every access goes through synchronized methods, including
     * getOrCreateChannel for the unsynchronized callers.
     */
    public Map<String, ChannelSelectState> channelMap = new HashMap<>();
    public boolean enabled;

    public static ChannelManager2 getInstance() {
        if (instance == null) {
            synchronized (ChannelManager2.class) {
                if (instance == null) {
                    instance = new ChannelManager2();
                }
            }
        }
        return instance;
    }

    public void addToChannel(String pageTag, String selectId) {
        ChannelSelectState selectState = getOrCreateChannel(pageTag);
        selectState.forceJumpChannel(selectId);
    }

    public void clearChannel(String pageTag) {
        ChannelSelectState selectState = getOrCreateChannel(pageTag);
        selectState.flushPending();
    }

    /**
     * Read-only callers such as getChannelText also create an entry for an unknown tag.
     */
    public final synchronized ChannelSelectState getOrCreateChannel(String pageTag) {
        if (channelMap.containsKey(pageTag)) {
            return channelMap.get(pageTag);
        } else {
            ChannelSelectState selectState = new ChannelSelectState(pageTag);
            channelMap.put(pageTag, selectState);
            return selectState;
        }
    }

    public String getChannelText(String pageTag, boolean needCommaAtFront) {
        ChannelSelectState selectState = getOrCreateChannel(pageTag);
        return selectState.resolveName(needCommaAtFront);
    }

    public String getDefaultChannelText(boolean needCommaAtFront) {
        // The default text always comes from the fixed tag "g181".
        ChannelSelectState selectState = getOrCreateChannel("g181");
        return selectState.resolveName(needCommaAtFront);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void updateChannelValue(String pageTag, String selectId) {
        ChannelSelectState selectState = getOrCreateChannel(pageTag);
        selectState.forceRefreshChannel(selectId);
    }

    public void loadChannel(ChannelCallback callback, String pageTag, long hashCodeOfCallback) {
        getOrCreateChannel(pageTag).attach(callback, hashCodeOfCallback);
    }

    /**
     * Synchronized so no entry is added or removed while the values are iterated.
     */
    public synchronized void refreshAll() {
        for (ChannelSelectState selectState : channelMap.values()) {
            selectState.clearSelect();
        }
    }

    public void refreshChannel(String pageTag) {
        ChannelSelectState selectState = getOrCreateChannel(pageTag);
        selectState.resetOrUpdate();
    }

    public synchronized void syncGroups(List<Group> groups) {
        // A null or empty list clears every tag, including ones with attached callbacks.
        if (groups == null || groups.isEmpty()) {
            channelMap.clear();
            return;
        }

        List<String> idList = new ArrayList<>();
        for (Group group : groups) {
            if (group != null)
                idList.add(group.fromId);
        }

        // Example: groups with fromIds "a" and "b" and keys "a" and "c" leave only "a"; null
        // groups are skipped.
        Iterator<String> iterator = channelMap.keySet().iterator();

        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!idList.contains(key))
                iterator.remove();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setChannelName(String pageTag, String selectName) {
        ChannelSelectState channelSelectState = getOrCreateChannel(pageTag);
        channelSelectState.setPending(selectName);
    }

    public void setChannelTag(String pageTag, String selectId) {
        ChannelSelectState channelSelectState = getOrCreateChannel(pageTag);
        channelSelectState.setPendingLocked(selectId);
    }

    public synchronized void removeExpiredChannel(String pageTag, long hashCodeOfBind) {
        // An unknown tag is created here and may be removed again at once if release reports it
        // empty.
        ChannelSelectState channelSelectState = getOrCreateChannel(pageTag);
        boolean isEmpty = channelSelectState.releaseIfMatch(hashCodeOfBind);
        if (isEmpty) {
            channelMap.remove(pageTag);
        }
    }

    public interface ChannelCallback {
        void forceJumpChannel(String selectId);

        void clearCurrentSelect();

        void updateChannel(String selectName);

        boolean resetChannel(String name);

        void forceRefreshChannel(String selectId);

        Channel getCurrentChannel();
    }
}
