/*
 * Contract for a navigation view that shows one Group, takes top bar background and info bar style
 * listeners, toggles its top bar and offers two refresh entry points.
 */
package unnamed;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.infobar.TopInfoBar;

public interface NaviGroupView {
    void setGroup(Group group);

    void setGroupTopbarBgChangeListener(GroupTopbarBackgroundHost groupTopbarBackgroundHost);

    void setInfoBarListener(TopInfoBar.TopInfoBarDescription infoBarStyleProvider);

    void setTopBarVisible(boolean visible);

    void superRefreshData();

    void superRefreshDataFromTop();
}
