/*
 * Same construction as the header variant but without a profile header: the base item layout is
 * inflated, the subclass builds a content holder over its own layout, and that holder's root is
 * placed inside the content container. Binding runs the parent's binding first and then hands the
 * same card and related data to the content holder; no attach or detach hooks are added here.
 */
package com.wellatro.news.profile.viewholder;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.profile.data.IProfileInfo;

/**
 * 无Profile Header个人中心Base类ViewHolder
 */
public abstract class BaseProfileViewHolder<T extends Card & IProfileInfo>
        extends BaseItemViewHolderWithExtraData<T, ProfileFeedActionHelper<T>> {

    public final FrameLayout mContentContainer;
    public final BaseItemViewHolderWithExtraData<? super T, ?> mContentViewHolder;

    public BaseProfileViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_base_profile_item, ProfileFeedActionHelper.createFrom());

        mContentContainer = (FrameLayout) findViewById(R.id.profile_content_container);
        // Runs inside the base constructor, so subclass implementations see their own fields still
        // uninitialised; inflating against the container only supplies layout params, and the
        // addView below attaches it.
        mContentViewHolder = provideContentViewHolder(LayoutInflater.from(getContext())
                .inflate(provideContentLayoutId(), mContentContainer, false));
        mContentContainer.addView(mContentViewHolder.itemView);
    }

    @Override
    public void onBindViewHolder(T t, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(t, relatedData);
        mContentViewHolder.onBindViewHolder(t, relatedData);
    }

    /*** subViewHolder start */
    public abstract BaseItemViewHolderWithExtraData<? super T, ?> provideContentViewHolder(View contentView);

    @LayoutRes
    public abstract int provideContentLayoutId();
    /*** subViewHolder end */
}
