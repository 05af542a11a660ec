/*
 * Process-wide mutable holder: INSTANCE carries one String, which stays null until setValue runs,
 * and access is not synchronized.
 */
package unnamed;

public class StringHolder4 {

    public static final StringHolder4 INSTANCE = new StringHolder4();

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
