/*
 * Tracks which channel a key should select and forwards refresh, jump and reset requests to an
 * attached ChannelCallback. resolveName asks the resolver built for the key for a channel id and
 * records it as currentName. It also records the id as pendingName unless the callback already
 * shows it. resetOrUpdate and flushPending later hand pendingName to the callback.
 * setPendingLocked raises pendingRefresh, which makes both of them return early until
 * resolveName(true) clears it. attach binds a callback with a request id, and releaseIfMatch
 * detaches it only for that same id.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;

public class ChannelSelectState {

    public ChannelSelectState(String key) {
        this.key = key;
        resolver = AdapterSelector.createAdapter(key);
    }

    public interface ChannelNameResolver {
        String resolve(String key);
    }

    public String currentName;
    public String key;
    /**
     * Starts empty rather than null. flushPending and a successful resetChannel set it to null.
     */
    public String pendingName = "";
    /**
     * 当前切换频道的状态是否锁住
     */
    public boolean locked;

    public boolean pendingRefresh;
    public ChannelManager2.ChannelCallback listener;
    /**
     * -1 while no callback is attached.
     */
    public long requestId = -1;
    public ChannelNameResolver resolver;

    /**
     * 强制刷新指定频道
     */
    public void forceRefreshChannel(String fromId) {
        if (listener != null) {
            listener.forceRefreshChannel(fromId);
        }
    }

    /**
     * 强制切换到指定频道
     */
    public void forceJumpChannel(String fromId) {
        if (listener != null) {
            listener.forceJumpChannel(fromId);
        }
    }

    public void flushPending() {
        if (pendingRefresh) {
            return;
        }
        if (listener != null) {
            listener.forceRefreshChannel(pendingName);
            pendingName = null;
        }
    }

    public String resolveName(boolean changed) {
        if (changed) {
            pendingRefresh = false;
        }
        // The resolver runs only on the first call or when changed is true; otherwise the cached
        // name is returned.
        if (currentName == null || changed) {
            String name = resolver.resolve(key);
            if (!TextUtils.equals(name, currentName) && !TextUtils.isEmpty(name)) {
                boolean newTag = true;
                // If a pending name exists and nothing was resolved before, that earlier pending
                // name is kept. Otherwise the new name becomes pending only when the callback's
                // current channel differs from it, or when no callback is attached.
                if (!TextUtils.isEmpty(pendingName) && TextUtils.isEmpty(currentName)) {
                    newTag = false;
                } else if (listener != null) {
                    Channel channel = listener.getCurrentChannel();
                    newTag = channel == null || !TextUtils.equals(channel.fromId, name);
                }
                if (newTag) {
                    pendingName = name;
                }
                currentName = name;
            }
        }
        return currentName;
    }

    public boolean releaseIfMatch(long res) {
        if (res != requestId) {
            return false;
        }
        listener = null;
        requestId = -1;
        return true;
    }


    public void clearSelect() {
        if (!locked) {
            pendingRefresh = false;
            pendingName = "";
        }
        if (listener != null) {
            listener.clearCurrentSelect();
        }
    }

    public void resetOrUpdate() {
        if (pendingRefresh) {
            return;
        }
        if (listener != null) {
            if (TextUtils.isEmpty(pendingName)) {
                listener.updateChannel(pendingName);
            } else if (listener.resetChannel(pendingName)) {
                pendingName = null;
            }
        }
    }

    /**
     * 更正目标Name
     */
    public void setPending(String fromId) {
        this.pendingName = fromId;
    }

    /**
     * 设置目标Name，并进入锁住模式
     */
    public void setPendingLocked(String fromId) {
        this.pendingName = fromId;
        locked = true;
        pendingRefresh = true;
    }

    /**
     * 绑定回调
     */
    public void attach(ChannelManager2.ChannelCallback callback, long reqId) {
        listener = callback;
        requestId = reqId;
    }
}
