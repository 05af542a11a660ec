/*
 * Binds one profile-feed item header, either from a comment wrapper or from a profile card, and
 * routes its clicks to a ProfileFeedActionHelper. The constructor wires avatar, username, more and
 * follow listeners onto a ProfileItemHeaderView. onCommentBind or onCardBind then stores the bound
 * source and its utk, and pushes the date and ProfileInfo into the view. Clicks and follow-state
 * events read that stored state, so a bind call must come before they matter. onUpdateEvent
 * receives events only between attach and detach, which register this object with the default
 * EventBus.
 */
package com.wellatro.news.profile.viewholder.common;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedHeader implements View.OnClickListener {
    public ProfileItemHeaderView mProfileItemHeaderView;
    public ProfileFeedActionHelper mHelper;
    public Card profileCard;
    /**
     * onCommentBind sets this and onCardBind clears it. The card field is handled the other way
     * round, so the more button picks one dialog.
     */
    public ProfileCommentWrapper commentWrapper;
    /**
     * User id from the last bound ProfileInfo. It is used for follow, unfollow and profile
     * navigation, and is matched against follow-state events.
     */
    public String utk;

    public FeedHeader(ProfileItemHeaderView itemView, ProfileFeedActionHelper helper) {
        if (null == itemView) {
            return;
        }
        mProfileItemHeaderView = itemView;
        mProfileItemHeaderView.mAvatarImageView.setOnClickListener(this);
        mProfileItemHeaderView.mMoreView.setOnClickListener(this);
        mProfileItemHeaderView.mUsernameTextView.setOnClickListener(this);
        // The listener reads mHelper and utk at tap time, so assigning mHelper below and binding
        // later still take effect. Unselected corresponds to the not-followed state set in
        // ProfileItemHeaderView.onBind.
        mProfileItemHeaderView.mFollowButton.setOnButtonClickListener(
                new YdProgressButton.OnButtonClickListener() {
                    @Override
                    public void onClickInUnSelectedState(View view) {
                        mHelper.followFriend(utk);
                    }

                    @Override
                    public void onClickInSelectedState(View view) {
                        mHelper.unFollowFriend(utk);
                    }
                });
        this.mHelper = helper;
    }

    public void onCommentBind(ProfileCommentWrapper commentWrapper) {
        this.commentWrapper = commentWrapper;
        // Clearing the card makes the more button open the comment dialog and lifts the
        // avatar-click exception that applies to cards.
        this.profileCard = null;
        this.utk = commentWrapper.getProfileInfo().utk;
        ProfileInfo profileInfo = commentWrapper.getProfileInfo();
        _onBind(commentWrapper.getDate(), profileInfo);
    }

    public void onCardBind(IProfileInfo iProfileInfo) {
        if (iProfileInfo instanceof Card) {
            profileCard = (Card) iProfileInfo;
            _onBind(profileCard.date, iProfileInfo.getProfileInfo());
        } else {
            // A non-Card source binds an empty header, because ProfileItemHeaderView hides its
            // controls on null info. utk and the review tag below still come from its ProfileInfo.
            _onBind("", null);
        }
        commentWrapper = null;
        ProfileInfo profileInfo = iProfileInfo.getProfileInfo();
        utk = profileInfo.utk;
        setReviewTag(profileInfo.isPassReview(), profileInfo.isReviewFailed());
    }

    public final void _onBind(String date, ProfileInfo profileInfo) {
        mProfileItemHeaderView.onBind(date, profileInfo, mHelper);
    }

    @Override
    public void onClick(View v) {
        // Avatar and username both open utk's profile. The one exception is a card whose cType is
        // "duanneirong" in any letter case and whose displayType is 220; then the tap does
        // nothing.
        if (v.getId() == R.id.img_profile_header_avatar || v.getId() == R.id.tv_profile_header_username) {
            if (profileCard != null && "duanneirong".equalsIgnoreCase(profileCard.cType) &&
                    profileCard.displayType == 220) {
                return;
            }
            mHelper.showUserProfileUI(v.getContext(), utk);
        } else if (v.getId() == R.id.img_profile_header_more) {
            // A bound comment wins over a card; if neither is bound, the tap does nothing.
            if (null != commentWrapper) {
                mHelper.showProfileCommentMoreDialog(mProfileItemHeaderView, commentWrapper);
            } else if (null != profileCard) {
                mHelper.showProfileCardDialog(mProfileItemHeaderView, profileCard);
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateFollowStateEvent event) {
        if (event == null) {
            return;
        }
        // Removing the sticky event stops EventBus from delivering it again to headers that
        // register later. The removal happens whether or not utk matches.
        EventBus.getDefault().removeStickyEvent(event);
        if (TextUtils.equals(event.mUtk, utk)) {
            // While loading, the button is disabled and started. Otherwise it is re-enabled,
            // fail() is called, and its selected state is set to event.mbIsFollowed.
            if (event.mbIsLoading) {
                mProfileItemHeaderView.mFollowButton.setEnabled(false);
                mProfileItemHeaderView.mFollowButton.start();
            } else {
                mProfileItemHeaderView.mFollowButton.setEnabled(true);
                mProfileItemHeaderView.mFollowButton.fail();
                mProfileItemHeaderView.mFollowButton.setSelected(event.mbIsFollowed);
            }
        }
    }

    /**
     * A passed review hides the tag. Otherwise the tag is shown with one of two string resources,
     * chosen by isReviewFailed.
     */
    public final void setReviewTag(boolean isPassReview, boolean isReviewFailed) {
        if (isPassReview){
            mProfileItemHeaderView.mReviewTextView.setVisibility(View.GONE);
        } else {
            mProfileItemHeaderView.mReviewTextView.setVisibility(View.VISIBLE);
            if (isReviewFailed) {
                mProfileItemHeaderView.mReviewTextView.setText(mProfileItemHeaderView.getResources()
                    .getString(2131888224));
            } else {
                mProfileItemHeaderView.mReviewTextView.setText(mProfileItemHeaderView.getResources()
                        .getString(2131888226));
            }
        }
    }

    public void attach() {
        // The isRegistered check makes repeated attach calls harmless, since EventBus rejects
        // registering the same subscriber twice. detach is guarded the same way.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void detach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
