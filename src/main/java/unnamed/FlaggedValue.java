/*
 * Pairs a final int key with a mutable value and three boolean flags. Cloning copies the key and
 * flags and deep-copies the value only when it is a StockChannelInfo, so any other value is shared
 * between the original and the copy. Equality needs the exact same class and a matching key, value
 * and all three flags.
 */
package unnamed;

public class FlaggedValue<E> implements Cloneable {
    public boolean checked;
    public boolean enabled;
    public boolean expanded;
    public final int key;
    public E value;

    public FlaggedValue(int key, E value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public FlaggedValue clone() throws CloneNotSupportedException {
        FlaggedValue flaggedValue = null;
        try {
            flaggedValue = (FlaggedValue) super.clone();
            // super.clone keeps the runtime class and copies the reference, so checking the copy's
            // value is the same as checking this.value.
            if (flaggedValue.value instanceof StockChannelInfo) {
                flaggedValue.value = ((StockChannelInfo) this.value).clone();
            }
        } catch (CloneNotSupportedException e) {
            // A clone failure is printed and null is returned, so callers get null rather than an
            // exception despite the throws clause.
            e.printStackTrace();
        }
        return flaggedValue;
    }

    @Override
    public boolean equals(Object obj) {
        // The exact class comparison means a subclass instance never equals a FlaggedValue.
        if (obj == null || FlaggedValue.class != obj.getClass()) {
            return false;
        }
        FlaggedValue flaggedValue = (FlaggedValue) obj;
        if (this.key != flaggedValue.key) {
            return false;
        }
        E e = this.value;
        if (e != null ? !e.equals(flaggedValue.value) : flaggedValue.value != null) {
            return false;
        }
        if (this.checked != flaggedValue.checked) {
            return false;
        }
        if (this.expanded != flaggedValue.expanded) {
            return false;
        }
        return this.enabled == flaggedValue.enabled;
    }
}
