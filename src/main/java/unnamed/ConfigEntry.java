/*
 * Channel event that adds an immutable enabled flag, name and timeout in milliseconds. The timeout
 * is -1 when a constructor without a timeout argument is used.
 */
package unnamed;

import com.wellatro.news.event.channel.ChannelEvent;

public class ConfigEntry extends ChannelEvent {

    public final boolean enabled;

    public final String name;

    public final long timeoutMillis;

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public ConfigEntry(String type, String favorite, boolean enabled) {
        super(type, favorite);
        this.enabled = enabled;
        this.name = type;
        this.timeoutMillis = -1L;
    }

    /**
     * Unlike the other constructors, this one passes item rather than type to the superclass, so
     * name and the superclass's first value can differ.
     */
    public ConfigEntry(String type, String item, String favorite, boolean enabled) {
        super(item, favorite);
        this.enabled = enabled;
        this.name = type;
        this.timeoutMillis = -1L;
    }

    public ConfigEntry(String type, String favorite, boolean enabled, long timeoutMillis) {
        super(type, favorite);
        this.enabled = enabled;
        this.name = type;
        this.timeoutMillis = timeoutMillis;
    }
}
