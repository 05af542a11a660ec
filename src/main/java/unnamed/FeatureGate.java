/*
 * Always answers false; the given config is never read.
 */
package unnamed;

public final class FeatureGate {
    public static boolean isEnabled(VideoUploadConfig config) {
        return false;
    }
}
