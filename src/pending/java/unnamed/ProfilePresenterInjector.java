/*
 * Writes a ProfilePagePresenter directly into a NaviProfileHeaderViewHolder's presenter field, in
 * the style of a Dagger members injector.
 */
package unnamed;

import com.wellatro.news.profile.ProfilePagePresenter;

public final class ProfilePresenterInjector implements MembersInjector<NaviProfileHeaderViewHolder> {
    public static void injectPresenter(NaviProfileHeaderViewHolder naviProfileHeaderViewHolder, ProfilePagePresenter profilePagePresenter) {
        naviProfileHeaderViewHolder.presenter = profilePagePresenter;
    }
}
