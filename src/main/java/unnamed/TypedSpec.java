/*
 * A ChannelOption tagged with an integer type id; the other five constructor arguments go to the
 * superclass, and matchesType compares ids by plain equality.
 */
package unnamed;

public class TypedSpec extends ChannelOption {
    public final int typeId;

    public TypedSpec(int typeId, String displayName, boolean autoUpdate,
                     boolean openable, int priority, int weight) {
        super(displayName, autoUpdate, openable, priority, weight);
        this.typeId = typeId;
    }

    public boolean matchesType(int type) {
        return typeId == type;
    }
}
