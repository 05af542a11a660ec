/*
 * Mutable name and code pair with value equality: two pairs are equal when their codes match and
 * their names are both null or equal.
 */
package unnamed;

public class StringIntPair {
    public int code;
    public String name;

    public StringIntPair(String name, int code) {
        this.name = name;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StringIntPair.class != obj.getClass()) {
            return false;
        }
        StringIntPair stringIntPair = (StringIntPair) obj;
        if (this.code == stringIntPair.code) {
            String str = this.name;
            if (str != null) {
                return str.equals(stringIntPair.name);
            }
            if (stringIntPair.name == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Combines the name hash, or 0 for a null name, with the code: name "a" (hash 97) and code 2
     * give 97 * 31 + 2 = 3009.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        return ((str != null ? str.hashCode() : 0) * 31) + this.code;
    }
}
