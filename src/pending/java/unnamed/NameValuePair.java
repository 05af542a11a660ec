/*
 * Mutable name and value pair whose toString joins the two with '='; e.g. name a and value b give
 * a=b, and an unset part prints as null.
 */
package unnamed;

public class NameValuePair {

    public String name;

    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
