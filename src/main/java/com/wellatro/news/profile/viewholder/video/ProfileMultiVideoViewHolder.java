/*
 * Renders one cell of a profile's video grid from a VideoLiveCard: a cover image, a review-status
 * tag and a play count. The constructor fixes the cell to a third of the shorter screen side wide
 * and 191dp tall, and the bind step sizes the image request to match. The review state of the card
 * drives two views: a failed or pending review shows the tag and hides the play count, and a
 * passed review hides the tag and shows the count when it formats to non-empty text. The profile
 * id is saved when the holder is bound and read when the cover is tapped, so a click relies on a
 * bind having happened first.
 */
package com.wellatro.news.profile.viewholder.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.ui.profile.data.WemediaProfileInfo;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.thor.util.TextUtils;

public class ProfileMultiVideoViewHolder extends BaseItemViewHolderWithExtraData<VideoLiveCard, ProfileFeedActionHelper<VideoLiveCard>> implements View.OnClickListener {
    /**
     * Field initializers run after the superclass constructor returns, so itemView is already set
     * and these lookups are non-null by the time the constructor body resizes the cover.
     */
    public final YdTextView playNumber = itemView.findViewById(2131365200);
    public final YdNetworkImageView cover = itemView.findViewById(2131363023);

    public final YdTextView reviewTag = itemView.findViewById(2131365541);
    /**
     * Written on each bind and read only by onClick, as the owner id for non-wemedia cards.
     */
    public String profileId;

    public ProfileMultiVideoViewHolder(@NonNull ViewGroup parent) {
        super(parent, 2131560020, ProfileFeedActionHelper.createFrom());

        // The cover's own layout params are changed in place, and the same width then sizes the
        // whole item below.
        ViewGroup.LayoutParams getLayoutParams = cover.getLayoutParams();
        getLayoutParams.width = getCoverWidth();
        cover.setLayoutParams(getLayoutParams);

        cover.setOnClickListener(this);

        // The item height of 191dp matches the height passed to the image loader when the holder
        // is bound, so the request matches the view.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(getLayoutParams.width, DensityUtil.dp2px(191f));
        itemView.setLayoutParams(lp);
    }

    @Override
    public void onBindViewHolder(VideoLiveCard videoLiveCard, @Nullable ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(videoLiveCard, actionHelperRelatedData);
        // Overwritten on every bind, so a recycled holder never keeps the previous card's profile
        // id.
        profileId = actionHelperRelatedData.refreshData.profileId;

        setReviewTag();
        setPlayNumber();
        cover.setCustomizedImageSize(getCoverWidth(), DensityUtil.dp2px(191f));
        cover.setImageUrl(card.mCoverPicture, 5, false);
    }

    // Three covers per row, based on the shorter screen side
    public final int getCoverWidth() {
        // The result uses integer division: on a 1080x2340 screen it gives (1080 - 6) / 3 = 358
        // pixels, and rotating the device does not change it.
        return (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - 6) / 3;
    }

    public final void setReviewTag() {
        // Failure is checked before pending review, so a card that reports both shows the failure
        // tag.
        if (card.isReviewFailed()) {
            setTagReviewFailed();
        } else if (card.isUnderReview()) {
            setTagUnderReview();
        } else {
            setTagReviewPass();
        }
    }

    public final void setTagUnderReview() {
        // Only the pending tag switches its background and text colour for night mode; the failure
        // tag uses fixed resources.
        boolean isNight = NightModeConfig.getInstance().getNightMode();
        int bgId = isNight ? 2131233046 : 2131233045;
        int colorId = isNight ? 2131101409 : 2131101408;
        reviewTag.setBackgroundResource(bgId);
        reviewTag.setTextColor(ResourceUtil.getColor(colorId));
        reviewTag.setText("审核中");
        reviewTag.setVisibility(View.VISIBLE);
    }

    public final void setTagReviewFailed() {
        reviewTag.setBackgroundResource(2131233044);
        reviewTag.setTextColor(ResourceUtil.getColor(2131101401));
        reviewTag.setText("审核未通过");
        reviewTag.setVisibility(View.VISIBLE);
    }

    public final void setTagReviewPass() {
        reviewTag.setVisibility(View.GONE);
    }

    public final void setPlayNumber() {
        // Uses the same order of checks as setReviewTag, so the play count is hidden exactly when
        // a tag is visible.
        if (card.isReviewFailed()) {
            playNumber.setVisibility(View.GONE);
        } else if (card.isUnderReview()) {
            playNumber.setVisibility(View.GONE);
        } else {
            // A play count that formats to an empty string hides the view, while the text is still
            // set.
            String playNumberStr = MathUtils.getPlayTimeString(card.playTimes, '万');
            boolean isShow = !TextUtils.isEmpty(playNumberStr);
            playNumber.setVisibility(isShow ? View.VISIBLE : View.GONE);
            playNumber.setText(playNumberStr);
        }
    }

    @Override
    public void onClick(View v) {
        // Cards that do not implement IProfileInfo ignore the tap.
        if (card instanceof IProfileInfo) {
            ProfileInfo info = ((IProfileInfo) card).getProfileInfo();
            // For wemedia profiles the id comes from the card's own wemedia info, and the cast
            // relies on isWemedia being true only for WemediaProfileInfo; other profiles use the
            // id saved at bind.
            if (info.isWemedia()) {
                actionHelper.showVineList(card, ((WemediaProfileInfo) info).mWemediaInfo.fromId);
            } else {
                actionHelper.showVineList(card, profileId);
            }
        }
    }
}
