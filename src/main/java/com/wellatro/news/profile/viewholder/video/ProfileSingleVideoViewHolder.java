/*
 * Shows a single profile video card: a header, a cover sized to the picture's aspect ratio, the
 * duration, a play count, the title, an optional theme label and a share/comment/thumb-up panel.
 * Taps on the title, the cover and the duration ids open the video through the shared action
 * helper, and the theme label opens a theme landing page. The panel's callbacks go through
 * allowOps, which shows a prompt and blocks the action unless the card's profile info has passed
 * review. The header is attached and detached together with the holder.
 */
package com.wellatro.news.profile.viewholder.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.profile.viewholder.common.FeedHeader;
import com.wellatro.news.profile.viewholder.common.ProfileItemHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileVideoLiveCard;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

public class ProfileSingleVideoViewHolder extends BaseItemViewHolderWithExtraData<ProfileVideoLiveCard, ProfileFeedActionHelper<ProfileVideoLiveCard>> implements
        View.OnClickListener, CardUserInteractionPanel.OnShareClickListener, CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {

    /**
     * Computed once per holder from the screen width minus two dimension resources, so it does not
     * follow later changes in screen size.
     */
    public final int mAvailableWidth = DensityUtil.getScreenWidth() - ResourceUtil.getResources().getDimensionPixelSize(2131166180) - ResourceUtil.getResources().getDimensionPixelSize(2131166182);

    public final FeedHeader header;
    public final YdNetworkImageView videoCoverImg;
    public final TextView videoDuration;
    public TextView mPlayCount;
    public YdImageView mEyeImage;
    public YdView mCountDividerView;
    public final YdTextView title;
    public final YdTextView mThemelabel;
    public final CardUserInteractionPanel userInteractionPanel;

    public ProfileSingleVideoViewHolder(@NonNull ViewGroup parent) {
        super(parent, 2131560022, ProfileFeedActionHelper.createFrom());

        // The header shares this holder's action helper, so its actions report through the same
        // helper.
        header = new FeedHeader((ProfileItemHeaderView) itemView.findViewById(2131365320), actionHelper);
        videoCoverImg = itemView.findViewById(2131363023);
        videoCoverImg.setOnClickListener(this);
        videoDuration = itemView.findViewById(2131367268);

        // These three views are shown or hidden as a group, depending on whether the play count is
        // zero.
        mPlayCount = (TextView) findViewById(2131367292);
        mEyeImage = (YdImageView) findViewById(2131363452);
        mCountDividerView = (YdView) findViewById(2131365194);
        title = itemView.findViewById(2131362930);
        title.setOnClickListener(this);
        mThemelabel = itemView.findViewById(2131366552);
        // Starts hidden; onBindThemeLabel shows it only when the card has a named theme.
        mThemelabel.setVisibility(View.GONE);
        mThemelabel.setOnClickListener(this);

        userInteractionPanel = (CardUserInteractionPanel) findViewById(2131367222);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
    }

    @Override
    public void onBindViewHolder(ProfileVideoLiveCard profileVideoLiveCard, @Nullable ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(profileVideoLiveCard, actionHelperRelatedData);
        header.onCardBind(card);

        // Formatted before the zero check, so the text is set even while the count views are
        // hidden.
        String playCount = ViewHolderTextViewUtil.formatCount(card.playTimes);
        String durationStr = MathUtils.getDurationString(card.videoDuration);
        if (TextUtils.isEmpty(durationStr)) {
            videoDuration.setVisibility(View.GONE);
        } else {
            videoDuration.setText(durationStr);
            videoDuration.setVisibility(View.VISIBLE);
        }

        // A zero play count hides the eye icon, the divider and the count together, so no empty
        // "0" group is left.
        if (card.playTimes == 0) {
            mEyeImage.setVisibility(View.GONE);
            mCountDividerView.setVisibility(View.GONE);
            mPlayCount.setVisibility(View.GONE);
        } else {
            mEyeImage.setVisibility(View.VISIBLE);
            mCountDividerView.setVisibility(View.VISIBLE);
            mPlayCount.setVisibility(View.VISIBLE);
        }

        mPlayCount.setText(playCount);
        title.setText(card.title);

        // Portrait covers take half of the available width
        int width = card.picWidth >= card.picHeight ? mAvailableWidth : (mAvailableWidth / 2);
        // The height keeps the picture's aspect ratio. Example: 1280x720 at a width of 1000 gives
        // 720 * 1000 / 1280 = 562. A portrait 720x1280 at a width of 500 gives 888. With no
        // positive height and width, the layout size is left as it is and the URL is loaded directly.
        if (card.picHeight > 0 && card.picWidth > 0) {
            int height = card.picHeight * width / card.picWidth;
            // The same width and height go to both the layout params and the image request, so the
            // decoded image matches the view's size.
            ViewGroup.LayoutParams layoutParams = videoCoverImg.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            videoCoverImg.setLayoutParams(layoutParams);
            videoCoverImg.setCustomizedImageSize(width, height);
            videoCoverImg.setImageUrl(card.mCoverPicture, 5, false);
        } else {
            videoCoverImg.withImageUrl(profileVideoLiveCard.mCoverPicture).withDirectUrl(true).build();
        }
        onBindThemeLabel(card);
        // The panel is bound last, and it calls the interceptBefore methods below when its buttons
        // are tapped.
        userInteractionPanel.onBindData(card, actionHelperRelatedData);
    }

    public final void onBindThemeLabel(VideoLiveCard card) {
        // A null card leaves the label in whatever state it was in.
        if (card == null) {
            return;
        }
        // Both a theme object and a non-empty name are needed; otherwise the label is hidden so a
        // recycled holder does not keep an old theme.
        if (card.getSingleThemeVineInfo() != null && !TextUtils.isEmpty(card.getSingleThemeVineInfo().name)) {
            mThemelabel.setVisibility(View.VISIBLE);
            mThemelabel.setText(card.getSingleThemeVineInfo().name);
        } else {
            mThemelabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The title, duration and cover ids, plus one other id, open the video with false; another
        // id opens it with true, the same call the comment button makes.
        switch (v.getId()) {
            case 2131362930:
            case 2131367268:
            case 2131363023:
            case 2131367277:
                actionHelper.showSingleVine(card, false);
                break;
            case 2131366552:
                actionHelper.launchKuaishouThemeLandingPage(card);
                break;
            case 2131362922:
                actionHelper.showSingleVine(card, true);
                break;
        }
    }

    @Override
    public void onAttach() {
        // Starts or stops the header together with the holder's attach state.
        if (header != null) {
            header.attach();
        }
    }

    @Override
    public void onDetach() {
        if (header != null) {
            header.detach();
        }
    }

    @Override
    public boolean interceptBeforeShareClick() {
        // After reporting it returns false when the action is allowed, and true when allowOps
        // blocks it.
        if (allowOps()) {
            actionHelper.reportClickShareCardInFeeds(card);
            return false;
        }
        return true;
    }

    @Override
    public boolean interceptBeforeCommentClick() {
        if (allowOps()) {
            actionHelper.showSingleVine(card, true);
        }
        // Always returns true: when the action is allowed, the holder opens the video itself
        // instead of leaving the comment click to the panel.
        return true;
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        if (allowOps()) {
            actionHelper.reportThumbUpDoc(card);
            return false;
        }
        return true;
    }

    /**
     * A failed review is checked first and shows one prompt; any other state that has not passed
     * review shows a second prompt; both return false.
     */
    public final boolean allowOps() {
        ProfileInfo info = card.getProfileInfo();
        if (info.isReviewFailed()) {
            CustomizedToastUtil.showPrompt(2131888225, false);
            return false;
        } else if (!info.isPassReview()) {
            CustomizedToastUtil.showPrompt(2131888227, false);
            return false;
        }
        return true;
    }

    /**
     * No follow-up is needed after any of the three panel actions.
     */
    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }

}
