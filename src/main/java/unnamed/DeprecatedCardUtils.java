package unnamed;

/**
 * Each method only forwards to NetworkChecker (isFeatureActive to NetworkUtil) and keeps no state of its own.
 */
@Deprecated
public class DeprecatedCardUtils {

    public static int getFeatureValue() {
        return NetworkChecker.getNetworkType();
    }

    public static String getFeatureName() {
        return NetworkChecker.getNetworkTypeName();
    }

    public static String getFeatureTag() {
        return NetworkChecker.getNetworkTypeName();
    }

    public static boolean isFeatureEnabled() {
        return NetworkChecker.isNetworkAvailable();
    }

    public static boolean isFeatureActive() {
        return com.wellatro.news.util.NetworkUtil.isNetworkMetered();
    }
}
