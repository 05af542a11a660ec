package unnamed;

/**
 * Adds and removes page listeners for back presses.
 */
public interface BackPressDispatcher {
    void addOnBackPressListener(PageBackPressListener pageBackPressListener);

    void removeOnBackPressListener(PageBackPressListener pageBackPressListener);
}
