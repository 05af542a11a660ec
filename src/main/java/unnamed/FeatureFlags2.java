/*
 * Holds one global on/off switch, false until set, read through isEnabled.
 */
package unnamed;

@Deprecated
public class FeatureFlags2 {
  public static boolean sEnabled;

  public static boolean isEnabled() { return sEnabled; }
}
