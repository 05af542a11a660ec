/*
 * Contract for two int getters that return a page enum id, with and without the fragment included.
 */
package unnamed;

public interface PageEnumAware {
    int getPageEnumId();

    int getPageEnumIdIncludeFragment();
}
