package unnamed;

public class OppoPushTokenHolder {
    /**
     * Empty until setToken runs. setToken stores whatever it is given, null included.
     */
    public String token = "";
    public static OppoPushTokenHolder instance;

    public static OppoPushTokenHolder getInstance() {
        if (instance == null) {
            synchronized (OppoPushTokenHolder.class) {
                if (instance == null) {
                    instance = new OppoPushTokenHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Logs each access but never the token itself.
     */
    public String getToken() {
        Logger.log("push", "oppo_push:getToken");
        return token;
    }

    public void setToken(String token) {
        Logger.log("push", "oppo_push:setToken");
        this.token = token;
    }
}
