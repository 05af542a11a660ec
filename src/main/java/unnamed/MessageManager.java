/*
 * Keeps listeners grouped by channel and delivers JSON messages to every listener on a channel.
 * Registration, removal and delivery all run under the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MessageManager {

    public Map<String, Map<String, ReportListener>> listeners = new HashMap<>();
    public long nextId = 0;
    public long nextMessageId = 0;

    /**
     * Ids are the channel, a dash and a counter shared by all channels. For example, registering
     * on "feed" first gives "feed-0", and then registering on "ads" gives "ads-1".
     */
    public String register(String channel, ReportListener listener) {
        synchronized (this) {
            if (!listeners.containsKey(channel)) {
                listeners.put(channel, new HashMap<String, ReportListener>());
            }
            String id = channel + "-" + nextId++;
            listeners.get(channel).put(id, listener);
            return id;
        }
    }

    public void unregister(String id) {
        synchronized (this) {
            // The channel is taken as the text before the first dash of the id. This matches the
            // register format only when the channel name itself contains no dash.
            String channel = id.substring(0, id.indexOf("-"));
            if (listeners.containsKey(channel)) {
                listeners.get(channel).remove(id);
            }
        }
    }

    public void dispatch(String channel, JSONObject msg) {
        synchronized (this) {
            if (listeners.containsKey(channel)) {
                // Each dispatch gets one message id shared by all its listeners, and the counter
                // moves only when the channel has an entry. Listeners run while the lock is held.
                String msgId = "msg-" + nextMessageId++;
                for (Map.Entry<String, ReportListener> entry : listeners.get(channel).entrySet()) {
                    entry.getValue().onReport(msgId, channel, msg);
                }
            }
        }
    }
}
