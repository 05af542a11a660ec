/*
 * Immutable event holding a channel id, which is passed to BaseStringEvent, plus visibility and
 * cancel flags and a count with its limit. Each value is readable both as a public final field and
 * through a getter.
 */
package unnamed;

public class ChannelOption extends BaseStringEvent {
    public final boolean cancelable;
    public final boolean visible;
    public final int count;
    public final int limit;

    /**
     * The constructor takes visible before cancelable, which is the reverse of the field order, so
     * match positions carefully when calling it.
     */
    public ChannelOption(String channelId, boolean visible, boolean cancelable, int count, int limit) {
        super(channelId);
        this.cancelable = cancelable;
        this.visible = visible;
        this.count = count;
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    public int getCount() {
        return count;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isVisible() {
        return visible;
    }
}
