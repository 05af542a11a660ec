/*
 * Holds the author header of a joke card: avatar, name, post time and a review status tag. onBind
 * fills these from a JokeCard and keeps the card so that click handling and setReviewTag can read
 * it later. Tapping the avatar or the name opens the author's profile through UserActionUtil. The
 * header is hidden entirely when JokeCard.JokeHeaderInfoEffective rejects the card.
 */
package com.wellatro.news.ui.newslist;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class JokeHeaderCardView extends RecyclerView.ViewHolder implements View.OnClickListener {

    public JokeCard mJokeCard;

    public ConstraintLayout mUgcContainer;
    public YdRoundedImageView mUgcUserPic;
    public TextView mUgcUserName;
    public TextView mUgcTime;
    public ImageView mUgcSelected;
    public final TextView mUgcReviewTag;
    public View mUgcFollowed;

    public final Context mContext;

    public JokeHeaderCardView(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mUgcContainer = itemView.findViewById(R.id.ugc_container);
        mUgcUserPic = itemView.findViewById(R.id.ugc_userpic);
        mUgcUserName = itemView.findViewById(R.id.ugc_user_name);
        mUgcTime = itemView.findViewById(R.id.ugc_time);
        mUgcSelected = itemView.findViewById(R.id.ugc_selected);
        mUgcFollowed = itemView.findViewById(R.id.ugc_followed_btn);
        // The follow button is hidden for every card and is never shown again in this holder.
        mUgcFollowed.setVisibility(View.INVISIBLE);
        mUgcReviewTag = itemView.findViewById(R.id.tv_review_tag);
    }

    public void onBind(JokeCard card) {
        // Returns early if any view or the card is null, leaving mJokeCard and the views from the
        // previous bind in place.
        if (!checkNull(mUgcUserPic, mUgcTime, mUgcUserName, card)) {
            return;
        }
        mJokeCard = card;
        if (JokeCard.JokeHeaderInfoEffective(card)) {
            mUgcContainer.setVisibility(View.VISIBLE);
            mUgcUserPic.withRoundAsCircle(true);
            // The avatar is drawn as a circle from the author's profile URL.
            mUgcUserPic.setImageUrl(mJokeCard.mAuthorInfo.profile, 0, false, true);
            mUgcUserPic.setOnClickListener(this);
            // The card date is formatted relative to the device clock, adjusted by the cached
            // server time offset.
            mUgcTime.setText(TimeUtil.convertNewsTime(((Card) mJokeCard).date, mContext, GlobalDataCache.getInstance().mServerTimeOffset));
            mUgcUserName.setText(mJokeCard.mAuthorInfo.nikeName);
            // Both listeners go to this holder, and onClick routes them by view id.
            mUgcUserName.setOnClickListener(this);
            setReviewTag();

        } else {
            mUgcContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when every argument is non-null. A null array returns false, and an empty
     * argument list returns true.
     */
    public final boolean checkNull(Object... args) {
        if (args == null)
            return false;

        for (Object arg : args) {
            if (arg == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * The tag is hidden for cards without review state and for cards that passed review. Otherwise
     * it shows "failed" or "under review" text, styled for the night mode in effect at bind time.
     */
    public final void setReviewTag() {
        if (!(mJokeCard instanceof IReviewState)) {
            mUgcReviewTag.setVisibility(View.GONE);
            return;
        }

        IReviewState reviewCard = (IReviewState) mJokeCard;
        if (reviewCard.isPassReview()) {
            mUgcReviewTag.setVisibility(View.GONE);
        } else {
            mUgcReviewTag.setVisibility(View.VISIBLE);
            // Night mode is read on each bind, so rebinding picks up a theme change.
            mUgcReviewTag.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ? R.drawable.bg_round_corners_review_tag_night : R.drawable.bg_round_corners_review_tag);
            mUgcReviewTag.setTextColor(NightModeConfig.getInstance().getNightMode() ? itemView.getResources().getColor(R.color.red_fc697e) : itemView.getResources().getColor(R.color.red_fd2c53));
            if (reviewCard.isReviewFailed()) {
                mUgcReviewTag.setText(itemView.getResources().getString(R.string.feed_failed_review));
            } else {
                mUgcReviewTag.setText(itemView.getResources().getString(R.string.feed_under_review));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The name and the avatar open the same profile, identified by the author's utk.
        switch (v.getId()) {
            case R.id.ugc_user_name:
            case R.id.ugc_userpic:
                launchProfileActivity(mJokeCard.mAuthorInfo.utk);
                break;
        }
    }

    public void launchProfileActivity(String utk) {
        UserActionUtil.launchProfileActivity(mContext, mJokeCard, utk);
    }
}
