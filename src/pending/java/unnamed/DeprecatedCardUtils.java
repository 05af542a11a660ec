package unnamed;

/**
 * Each method only forwards to NetworkChecker and keeps no state of its own.
 */
@Deprecated
public class DeprecatedCardUtils {

    public static int getFeatureValue() {
        return NetworkChecker.getFeatureValue();
    }

    public static String getFeatureName() {
        return NetworkChecker.getFeatureName();
    }

    public static String getFeatureTag() {
        return NetworkChecker.getFeatureTag();
    }

    public static boolean isFeatureEnabled() {
        return NetworkChecker.isFeatureEnabled();
    }

    public static boolean isFeatureActive() {
        return NetworkChecker.isFeatureActive();
    }
}
