/*
 * An immutable int and float pair for use as a hash key; equals and hashCode both use the int
 * value and the float's bit pattern, so equal keys always hash alike.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IntFloatKey {
    public final int value;
    public final float weight;

    public IntFloatKey(int value, float weight) {
        this.value = value;
        this.weight = weight;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        } else if(obj != null && IntFloatKey.class == obj.getClass()) {
            IntFloatKey key = (IntFloatKey)obj;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches floatToIntBits in hashCode.
            return this.value != key.value?false:Float.compare(key.weight, this.weight) == 0;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte result = 17;
        int result1 = 31 * result + this.value;
        result1 = 31 * result1 + Float.floatToIntBits(this.weight);
        return result1;
    }
}
