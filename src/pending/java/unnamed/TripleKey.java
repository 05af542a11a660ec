/*
 * Immutable key of three strings in which secondary and tertiary may be null. equals compares the
 * three fields in turn with ByteUtil.isEqual, and hashCode folds them with multiplier 31.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TripleKey {
    public final String primary;
    @Nullable
    public final String secondary;
    @Nullable
    public final String tertiary;

    public TripleKey(String primary, @Nullable String secondary, @Nullable String tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TripleKey other = (TripleKey) obj;
        if (ByteUtil.isEqual(this.primary, other.primary) && ByteUtil.isEqual(this.secondary, other.secondary) && ByteUtil.isEqual(this.tertiary, other.tertiary)) {
            return result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // primary is dereferenced directly, so it must be non-null. A null secondary or tertiary
        // adds 0, giving (p*31 + s)*31 + t, so keys differing only in a null versus an empty-hash
        // field can collide.
        int hashCode = this.primary.hashCode() * 31;
        String secondary = this.secondary;
        int tertiaryHash = 0;
        int combined = (hashCode + (secondary != null ? secondary.hashCode() : 0)) * 31;
        String tertiary = this.tertiary;
        if (tertiary != null) {
            tertiaryHash = tertiary.hashCode();
        }
        return combined + tertiaryHash;
    }
}
