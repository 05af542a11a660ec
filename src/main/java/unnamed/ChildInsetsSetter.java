/*
 * Callback contract that passes window insets and a transparent-background flag.
 */
package unnamed;

public interface ChildInsetsSetter {
    void setChildInsets(Object childWindowInsets, boolean isTransparentBackground);
}
