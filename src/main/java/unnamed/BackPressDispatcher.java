/*
 * Declares a pair of calls for adding and removing OnBackPressListener instances on whatever
 * implements it.
 */
package unnamed;

import com.wellatro.customwidgets.utils.OnBackPressListener;

public interface BackPressDispatcher {
    void addOnBackPressListener(OnBackPressListener pageBackPressListener);

    void removeOnBackPressListener(OnBackPressListener pageBackPressListener);
}
