/*
 * Holds an immutable name and value pair with value-based equality, hashing and a readable string
 * form.
 */
package unnamed;

import android.text.TextUtils;

public final class Header2 {
    /**
     * 消息头部的名字
     */
    public final String name;
    /**
     * 消息头部的值
     */
    public final String value;

    public Header2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Exact class comparison means only another Header2 can be equal.
        if (object == null || Header2.class != object.getClass()) {
            return false;
        }
        Header2 header = (Header2) object;
        // TextUtils.equals treats two nulls as equal, which matches hashCode's use of 0 for a null
        // field.
        return TextUtils.equals(name, header.name) && TextUtils.equals(value, header.value);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 × name hash + value hash; with both fields null, the
        // result is 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces, for example, Header[name=Accept,value=text/plain]; null fields print as null.
        builder.append("Header[");
        builder.append("name=").append(name);
        builder.append(",value=").append(value);
        builder.append("]");
        return builder.toString();
    }
}
