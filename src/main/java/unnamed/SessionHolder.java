/*
 * Process-wide holder for one mutable string, created lazily on the first getInstance call.
 */
package unnamed;

public class SessionHolder {

    public static SessionHolder instance;

    public static SessionHolder getInstance() {
        if (instance == null) {
            // The second null check inside the class lock stops two racing first calls from
            // creating two instances.
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        return instance;
    }

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
