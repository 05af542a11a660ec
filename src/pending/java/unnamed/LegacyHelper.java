/*
 * Holds a deprecated static applyLegacy with an empty body, so calls have no effect.
 */
package unnamed;

public final class LegacyHelper {
    public LegacyHelper() { }

    @Deprecated
    public static void applyLegacy(
            DrmEventListener drmESharedListener, int windowIndex, MediaSourceHolder.PeriodId mediaPeriodId) {
    }
}
