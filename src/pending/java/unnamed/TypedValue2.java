/*
 * Immutable pair of a string value and an int type, checked at construction through Args.notNull
 * and Args.notNegative; toString returns only the value.
 */
package unnamed;

public final class TypedValue2 {
    public final String value;
    public final int type;

    public TypedValue2(final String value, final int type) {
        this.value = Args.notNull(value, "Value");
        this.type = Args.notNegative(type, "Type");
    }

    public int getType() {
        return this.type;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
