package unnamed;

public class TripleKey {
    public String first;
    public String second;
    public String third;

    public TripleKey(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public boolean equals(Object key) {
        // Any null part makes equals false, even for the same instance. The argument must be a
        // TripleKey.
        if (first != null && second != null && third != null) {
            TripleKey key2 = (TripleKey) key;
            if (first.equals(key2.first) && second.equals(key2.second) && third.equals(key2.third)) {
                return true;
            }
        }
        return false;
    }
}
