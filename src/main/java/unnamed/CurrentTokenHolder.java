package unnamed;

/**
 * Process-wide holder for one token string, created lazily by getInstance. The token is null until
 * setToken stores a value, and later calls replace it.
 */
public class CurrentTokenHolder {
    public String token;
    public static CurrentTokenHolder instance;

    public static CurrentTokenHolder getInstance() {
        if (instance == null) {
            synchronized (CurrentTokenHolder.class) {
                if (instance == null) {
                    instance = new CurrentTokenHolder();
                }
            }
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
