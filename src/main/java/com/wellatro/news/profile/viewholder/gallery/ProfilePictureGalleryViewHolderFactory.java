/*
 * Chooses which gallery view holder renders a ProfilePictureGalleryCard, and is registered under
 * the ProfileCard category through the ViewHolderFactory annotation.
 */
package com.wellatro.news.profile.viewholder.gallery;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.profile.data.ProfilePictureGalleryCard;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

/**
 * ProfilePictureGalleryCard的ViewHolder工厂类 用于动态构建ViewHolder
 */
@ViewHolderFactory(category = "ProfileCard")
public class ProfilePictureGalleryViewHolderFactory extends AbstractCardViewHolderFactory<ProfilePictureGalleryCard> {

    @Override
    public Class<?> getItemClass() {
        return ProfilePictureGalleryCard.class;
    }

    @Override
    public Class<?>[] getViewHolderClassList() {
        // Lists the same two classes that getViewHolderClass can return.
        return new Class[]{
                PictureGalleryProfileViewHolder.class,
                PictureGallery3ImagesProfileViewHolder.class
        };
    }

    @Override
    public Class<?> getViewHolderClass(ProfilePictureGalleryCard item) {
        // Only a displayType of exactly 357 picks the three-image holder. Every other value, zero
        // included, falls back to the single-image holder.
        if (item.displayType != 357) {
            return PictureGalleryProfileViewHolder.class;
        } else {
            return PictureGallery3ImagesProfileViewHolder.class;
        }
    }
}
