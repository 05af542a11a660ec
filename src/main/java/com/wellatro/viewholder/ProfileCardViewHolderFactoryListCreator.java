/*
 * Builds a new mutable list of six profile card view holder factories in a fixed order: single
 * video, joke, picture gallery, news, comment, then the jike card. Each call creates new factory
 * instances, so separate callers never get the same list or the same factories. The list is typed
 * List<Object>, so entries come back without their factory types.
 */
package com.wellatro.viewholder;

import com.wellatro.news.profile.viewholder.NewProfileCommentViewHolderFactory;
import com.wellatro.news.profile.viewholder.gallery.ProfilePictureGalleryViewHolderFactory;
import com.wellatro.news.profile.viewholder.jike.ProfileJikeCardViewHolderFactory;
import com.wellatro.news.profile.viewholder.joke.ProfileJokeCardViewHolderFactory;
import com.wellatro.news.profile.viewholder.news.ProfileNewsCardViewHolderFactory;
import com.wellatro.news.profile.viewholder.video.ProfileSingleVideoViewHolderFactory;

import java.util.ArrayList;
import java.util.List;

public final class ProfileCardViewHolderFactoryListCreator {

    public static List<Object> createFactoryList() {
        List<Object> viewHolderFactoryList = new ArrayList<>();
        viewHolderFactoryList.add(new ProfileSingleVideoViewHolderFactory());
        viewHolderFactoryList.add(new ProfileJokeCardViewHolderFactory());
        viewHolderFactoryList.add(new ProfilePictureGalleryViewHolderFactory());
        viewHolderFactoryList.add(new ProfileNewsCardViewHolderFactory());
        viewHolderFactoryList.add(new NewProfileCommentViewHolderFactory());
        viewHolderFactoryList.add(new ProfileJikeCardViewHolderFactory());
        return viewHolderFactoryList;
    }
}
