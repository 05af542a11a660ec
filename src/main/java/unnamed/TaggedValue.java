/*
 * Abstract carrier of an int value. The only subtype shown, ShortValue, adds a short, and create
 * always returns a ShortValue with both arguments.
 */
package unnamed;

public abstract class TaggedValue {

    public static class ShortValue extends TaggedValue {
        public final short shortValue;
        public ShortValue(int value, short shortValue) {
            super(value);
            this.shortValue = shortValue;
        }
    }

    public final int value;

    public TaggedValue(int value) {
        this.value = value;
    }

    public static TaggedValue create(int value, short shortValue) {
        return new ShortValue(value, shortValue);
    }
}
