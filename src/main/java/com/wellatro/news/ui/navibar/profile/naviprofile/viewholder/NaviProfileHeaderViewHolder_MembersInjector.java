/*
 * Dagger MembersInjector that fills NaviProfileHeaderViewHolder's @Inject field
 * mProfilePagePresenter. injectMembers takes a presenter from the provider on each call and
 * assigns it through the static helper, which can also be called directly with a presenter.
 * Whether repeated calls return the same instance depends on how the provider's binding is scoped.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import com.wellatro.news.profile.ProfilePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NaviProfileHeaderViewHolder_MembersInjector implements MembersInjector<NaviProfileHeaderViewHolder> {

    private final Provider<ProfilePagePresenter> mProfilePagePresenterProvider;

    public NaviProfileHeaderViewHolder_MembersInjector(Provider<ProfilePagePresenter> mProfilePagePresenterProvider) {
        this.mProfilePagePresenterProvider = mProfilePagePresenterProvider;
    }

    @Override
    public void injectMembers(NaviProfileHeaderViewHolder instance) {
        injectMProfilePagePresenter(instance, mProfilePagePresenterProvider.get());
    }

    public static void injectMProfilePagePresenter(NaviProfileHeaderViewHolder instance,
                                                   ProfilePagePresenter mProfilePagePresenter) {
        instance.mProfilePagePresenter = mProfilePagePresenter;
    }
}
