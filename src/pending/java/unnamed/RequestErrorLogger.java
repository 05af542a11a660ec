package unnamed;

import java.util.List;

public final class RequestErrorLogger {

    /**
     * Both methods ignore their arguments and return at once.
     */
    public static void logFailures(CacheStore.Entry url, List urls, Exception exception) {
    }

    public static void logFailure(CacheStore.Entry url, Exception exception) {
    }

}
