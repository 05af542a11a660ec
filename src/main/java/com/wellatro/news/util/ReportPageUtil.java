/*
 * Resolves the page id to report for an activity or fragment by looking one level down at the
 * fragments it hosts and preferring a visible reporting child's id over the host's own.
 */
package com.wellatro.news.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.report.ReportPage;

import java.util.Collection;

public class ReportPageUtil {

    /**
     * For a page that is neither a FragmentActivity nor a Fragment the fragment list stays null,
     * so the page's own id is returned.
     */
    public static int getValidePage(ReportPage page) {
        Collection<Fragment> fragments = null;
        if (page instanceof FragmentActivity) {
            FragmentActivity act = (FragmentActivity) page;
            FragmentManager fragmentManager = act.getSupportFragmentManager();
            fragments = fragmentManager.getFragments();
        } else if (page instanceof Fragment) {
            Fragment frag = (Fragment) page;
            FragmentManager fragmentManager = frag.getChildFragmentManager();
            fragments = fragmentManager.getFragments();
        }
        int result = getValidPage(fragments);
        if (result == 0) {
            result = page.getPageEnumId();
        }
        return result;
    }

    /**
     * Returns the first nonzero id from a fragment that is a ReportPage, visible and has its
     * user-visible hint set; 0 means none qualified, which the caller treats as not found.
     */
    public static int getValidPage(Collection<Fragment> fragments) {
        int result = 0;
        if (fragments == null || fragments.isEmpty()) {
            return result;
        }

        for (Fragment fragment : fragments) {
            if (!(fragment instanceof ReportPage)) {
                continue;
            }
            if (fragment.isVisible() && fragment.getUserVisibleHint()) {
                result = ((ReportPage) fragment).getPageEnumIdIncludeFragment();
                if (result != 0) {
                    break;
                }
            }
        }

        return result;
    }
}
