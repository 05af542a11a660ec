package unnamed;

import com.wellatro.news.profile.ProfilePagePresenter;

public final class ProfilePresenterInjector implements nx6<NaviProfileHeaderViewHolder> {
    /**
     * Assigns the presenter directly, and a later call replaces the earlier one.
     */
    public static void injectPresenter(NaviProfileHeaderViewHolder naviProfileHeaderViewHolder, ProfilePagePresenter profilePagePresenter) {
        naviProfileHeaderViewHolder.presenter = profilePagePresenter;
    }
}
