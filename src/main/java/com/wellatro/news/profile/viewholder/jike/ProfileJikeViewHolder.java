/*
 * Shows a profile feed card of the Jike kind with a header, a content view, and a panel for share,
 * comment and thumb-up. The constructor wires every listener once, and onBindViewHolder then hands
 * the current card to the header, the image-click listener, the content view and the panel. Each
 * panel interceptor reports its action and returns false when allowOps passes (for thumb-up, also
 * a blacklist check); otherwise it returns true. The header's attach and detach follow the
 * holder's onAttach and onDetach.
 */
package com.wellatro.news.profile.viewholder.jike;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.R;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.profile.viewholder.common.FeedHeader;
import com.wellatro.news.profile.viewholder.common.ProfileItemHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikeContentView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.BaseOnJikeImageViewClickListener;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.JiKeAllLevelCardWhenCLiclJikeImage;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileJikeCard;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CustomizedToastUtil;

public class ProfileJikeViewHolder extends BaseItemViewHolderWithExtraData<ProfileJikeCard, ProfileFeedActionHelper<ProfileJikeCard>>
        implements View.OnClickListener, CardUserInteractionPanel.OnShareClickListener, CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {
    public final FeedHeader mHeader;
    public final CardUserInteractionPanel userInteractionPanel;
    public final JikeContentView contentView;
    public final BaseOnJikeImageViewClickListener onJikeImageViewClickListener;

    public ProfileJikeViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.viewholder_profile_jike, ProfileFeedActionHelper.createFrom());
        mHeader = new FeedHeader((ProfileItemHeaderView) itemView.findViewById(R.id.v_head), actionHelper);
        contentView = findViewById(R.id.jk_content);
        contentView.setOnClickListener(this);
        // One image-click listener is made per holder and rebound to each new card in
        // onBindViewHolder with index 0.
        onJikeImageViewClickListener = new JiKeAllLevelCardWhenCLiclJikeImage();
        contentView.setOnChildClickListener(onJikeImageViewClickListener);
        // The title listener reads the card field at click time, so it opens whichever card is
        // bound then, not the card bound when the listener was made.
        contentView.setOnTitleClickListener(new JikeContentView.OnTitleClickListener() {
            @Override
            public void onTitleClick() {
                actionHelper.showNewsOrList(card, false);
            }
        });
        userInteractionPanel = findViewById(R.id.user_interaction_panel);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only a view with id v_title opens the card here; clicks from any other view routed to
        // this listener do nothing.
        if (v.getId() == R.id.v_title) {
            actionHelper.showNewsOrList(card, false);
        }
    }

    @Override
    public void onBindViewHolder(ProfileJikeCard item, @Nullable ActionHelperRelatedData relatedData) {
        // super runs first. The calls that follow pass the card field rather than item, while the
        // share flag is read from item.
        super.onBindViewHolder(item, relatedData);
        mHeader.onCardBind(card);
        onJikeImageViewClickListener.onBindData(card, actionHelper, 0);
        contentView.onBindData(card);
        userInteractionPanel.onBindData(card, relatedData);
        userInteractionPanel.showShareArea(!item.disableShare());
    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public boolean interceptBeforeShareClick() {
        if (allowOps()) {
            actionHelper.reportClickShareCardInFeeds(card);
            return false;
        }
        return true;
    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public boolean interceptBeforeCommentClick() {
        if (allowOps()) {
            actionHelper.reportShowNewsCommentUI(card);
            return false;
        }
        return true;
    }

    @Override
    public void afterThumbUpClick() {

    }

    @Override
    public boolean interceptBeforeThumbUp() {
        // allowOps is checked first, so a profile under review gets its prompt and the blacklist
        // lookup is skipped. A blacklisted author blocks thumb-up without any prompt.
        if (allowOps() && !isInBlackList()) {
            actionHelper.reportThumbUpDoc(card);
            return false;
        }
        return true;
    }


    /**
     * Checks review status in order. A failed review shows the review_failed prompt and returns
     * false; a review not yet passed shows the reviewing prompt and returns false; a passed review
     * returns true. Any call can therefore show a toast.
     */
    public final boolean allowOps() {
        ProfileInfo profileInfo = card.getProfileInfo();
        if (profileInfo.isReviewFailed()) {
            CustomizedToastUtil.showPrompt(R.string.profile_status_review_failed, false);
            return false;
        }
        if (!profileInfo.isPassReview()) {
            CustomizedToastUtil.showPrompt(R.string.profile_status_reviewing, false);
            return false;
        }
        return true;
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

    public final boolean isInBlackList() {
        // The lookup uses the utk from the bound card's profile info.
        return BlackListHelper.isInBlacklist(card.profileInfo.utk);
    }
}
