/*
 * Sets the activity's public presenter field from a Dagger Provider, taking one get() result for
 * each injectMembers call.
 */
package com.wellatro.news.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFeedActivityV2_MembersInjector implements MembersInjector<ProfileFeedActivityV2> {
	private final Provider<ProfilePagePresenter> presenterProvider;

	public ProfileFeedActivityV2_MembersInjector(Provider<ProfilePagePresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(ProfileFeedActivityV2 instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Assigns the field directly, so it must stay non-private.
	 */
	public static void injectPresenter(ProfileFeedActivityV2 instance, ProfilePagePresenter presenter) {
		instance.presenter = presenter;
	}
}
