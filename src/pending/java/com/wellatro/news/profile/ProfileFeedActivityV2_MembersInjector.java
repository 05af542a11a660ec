package com.wellatro.news.profile;

import dagger.MembersInjector;

/**
 * Dagger field injector for ProfileFeedActivityV2.
 */
public final class ProfileFeedActivityV2_MembersInjector implements MembersInjector<ProfileFeedActivityV2> {

	public static void injectPresenter(ProfileFeedActivityV2 instance, ProfilePagePresenter presenter) {
		// Direct assignment requires presenter to stay non-private.
		instance.presenter = presenter;
	}
}
