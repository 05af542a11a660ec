/*
 * Builds a profile feed item that stacks a shared header above a content area supplied by a
 * subclass. The constructor inflates the common layout, wraps the header view in a FeedHeader tied
 * to the action helper, then asks the subclass for a content layout id and a holder built on that
 * inflated layout, and adds the holder's root into the container. Binding passes the same card to
 * the header and to the content holder, while attach and detach go to the header only. A sticky
 * icon shows only when a subclass enables it and the card reports sticky.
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
import com.wellatro.news.profile.viewholder.common.FeedHeader;
import com.wellatro.news.profile.viewholder.common.ProfileItemHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.profile.data.IProfileInfo;

/**
 * 个人中心Base类ViewHolder
 */
public abstract class BaseHeaderProfileViewHolder<T extends Card & IProfileInfo>
        extends BaseItemViewHolderWithExtraData<T, ProfileFeedActionHelper<T>> {

    public final ProfileItemHeaderView mProfileItemHeaderView;
    public final FrameLayout mContentContainer;
    /**
     * Typed as ? super T so a holder written for a wider card type can render this subclass's
     * cards.
     */
    public final BaseItemViewHolderWithExtraData<? super T, ?> mContentViewHolder;
    public final FeedHeader mHeader;
    public final View mStickyIconView;

    public BaseHeaderProfileViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_base_header_profile_item, ProfileFeedActionHelper.createFrom());

        mProfileItemHeaderView = (ProfileItemHeaderView) findViewById(R.id.profile_header_wrap);
        mHeader = new FeedHeader(mProfileItemHeaderView, actionHelper);
        mContentContainer = (FrameLayout) findViewById(R.id.profile_content_container);
        // Both abstract providers are called from the base constructor, before the subclass's own
        // fields are initialised, so implementations must not depend on subclass instance state;
        // inflating with attachToRoot false gives the container's layout params, and the addView
        // below does the single attach.
        mContentViewHolder = provideContentViewHolder(LayoutInflater.from(getContext())
                .inflate(provideContentLayoutId(), mContentContainer, false));
        mContentContainer.addView(mContentViewHolder.itemView);
        mStickyIconView = findViewById(R.id.sticky_icon_view);
    }

    @Override
    public void onBindViewHolder(T t, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(t, relatedData);
        mHeader.onCardBind(t);
        mContentViewHolder.onBindViewHolder(t, relatedData);

        // Both branches set visibility so a recycled holder that showed the icon for a sticky card
        // hides it again for a non-sticky one.
        if (stickyIconEnabled() && t.isSticky()) {
            mStickyIconView.setVisibility(View.VISIBLE);
        } else {
            mStickyIconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach() {
        if (mHeader != null) {
            mHeader.attach();
        }
    }

    @Override
    public void onDetach() {
        if (mHeader != null) {
            mHeader.detach();
        }
    }

    /**
     * Off by default; subclasses override this to let the card's sticky flag reveal the icon.
     */
    public boolean stickyIconEnabled() {
        return false;
    }

    /*** subViewHolder start */
    public abstract BaseItemViewHolderWithExtraData<? super T, ?> provideContentViewHolder(View contentView);

    @LayoutRes
    public abstract int provideContentLayoutId();
    /*** subViewHolder end */

}
