/*
 * Dagger factory that builds ProfilePagePresenter through its no-argument constructor, leaving
 * every task field null until members injection runs.
 */
package com.wellatro.news.profile;

import dagger.internal.Factory;

public final class ProfilePagePresenter_Factory implements Factory<ProfilePagePresenter> {
    @Override
    public ProfilePagePresenter get() {
        return new ProfilePagePresenter();
    }

    public static ProfilePagePresenter newProfilePagePresenter() {
        return new ProfilePagePresenter();
    }
}
