/*
 * Callback that is told which Fragment is now selected.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentSelectionListener {

    /**
     * 设置当前的Fragment
     */
    void setSelectedFragment(Fragment selectedFragment);
}
