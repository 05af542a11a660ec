/*
 * Resolves the page enum id for a screen by first asking its visible child fragments and then
 * falling back to the screen's own id. getPageEnumId collects the fragments from an activity's
 * support manager or from a fragment's child manager, and findPageEnumId scans them.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Collection;

public class PageEnumHelper {

    /**
     * Returns the first non-zero id from a fragment that is PageEnumAware, visible and has its
     * user visible hint set. Null, empty or unmatched input gives 0. For example, a hidden
     * fragment with id 5 followed by a visible one with id 0 yields 0, so the caller falls back.
     */
    public static int findPageEnumId(Collection<Fragment> fragments) {
        int pageEnumId = 0;
        if (fragments == null || fragments.isEmpty()) {
            return pageEnumId;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof PageEnumAware && fragment.isVisible() && fragment.getUserVisibleHint()) {
                pageEnumId = ((PageEnumAware) fragment).getPageEnumIdIncludeFragment();
                if (pageEnumId != 0) return pageEnumId;
            }
        }
        return pageEnumId;
    }


    /**
     * 与当前视图最接近的page_enum_id
     *
     * @param pageEnumAware 当前视图所在页面
     * @return 当前page_enum_id
     */
    public static int getPageEnumId(PageEnumAware pageEnumAware) {
        Collection<Fragment> fragments = null;
        // Any other kind of PageEnumAware leaves fragments null, which findPageEnumId turns into
        // 0.
        if (pageEnumAware instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) pageEnumAware;
            fragments = fragmentActivity.getSupportFragmentManager().getFragments();
        } else if (pageEnumAware instanceof Fragment) {
            Fragment fragment = (Fragment) pageEnumAware;
            fragments = fragment.getChildFragmentManager().getFragments();
        }
        int pageEnumId = findPageEnumId(fragments);
        // 0 means no visible child supplied an id, so the screen's own id is used.
        if (pageEnumId == 0) {
            pageEnumId = pageEnumAware.getPageEnumId();
        }
        return pageEnumId;
    }
}
