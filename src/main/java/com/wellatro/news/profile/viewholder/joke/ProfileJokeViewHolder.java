/*
 * Binds a ProfileJokeCard into a profile feed item: a header, an optional expandable summary, one
 * scaled preview picture and a panel for share, comment and thumb-up. onBindViewHolder feeds the
 * header, the summary and showJokePicture from the inherited card field, and taps on the picture
 * or summary open the card through the action helper. The panel calls back before each of its
 * three actions. allowOps gates all three on the profile's review state, and thumb-up is also
 * refused for blacklisted profiles.
 */
package com.wellatro.news.profile.viewholder.joke;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.wellatro.news.profile.action.ProfileFeedActionHelper;
import com.wellatro.news.profile.viewholder.common.FeedHeader;
import com.wellatro.news.profile.viewholder.common.ProfileItemHeaderView;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.DynamicRatioSingleImageView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.PictureSize;
import com.wellatro.news.ui.profile.data.ProfileInfo;
import com.wellatro.news.ui.profile.data.ProfileJokeCard;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CustomizedToastUtil;

import java.util.Map;

/**
 * 文字笑话
 */
public class ProfileJokeViewHolder extends
        BaseItemViewHolderWithExtraData<ProfileJokeCard, ProfileFeedActionHelper<ProfileJokeCard>>
        implements View.OnClickListener, CardUserInteractionPanel.OnShareClickListener, CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener {
    // header
    public final FeedHeader mHeader = new FeedHeader((ProfileItemHeaderView) itemView.findViewById(2131365320), actionHelper);

    // joke image
    public final View mImageWrapperView = itemView.findViewById(2131365279);
    /**
     * Field initializers run right after the super constructor returns, so itemView and the
     * inherited actionHelper are already set here. mImageView also exists before the constructor
     * body attaches its click listener.
     */
    public final DynamicRatioSingleImageView mImageView = itemView.findViewById(R.id.image);
    public final TextView mPicNumber;

    public final ExpandableTextView mContent;

    // footer
    public final CardUserInteractionPanel userInteractionPanel;

    public ProfileJokeViewHolder(@NonNull ViewGroup parent) {
        super(parent, 2131560018, ProfileFeedActionHelper.createFrom());

        mImageView.setOnClickListener(this);
        mPicNumber = itemView.findViewById(2131365179);
        mContent = itemView.findViewById(2131362930);

        userInteractionPanel = findViewById(2131367222);
        // The panel reports its three clicks back to this holder's intercept and after callbacks.
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the picture is registered with this listener; the summary opens the card through
        // its own listener set in onBindViewHolder.
        if (v.getId() == R.id.image) {
            actionHelper.showNewsUI(card, false);
        }
    }

    @Override
    public void onBindViewHolder(ProfileJokeCard item, @Nullable ActionHelperRelatedData data) {
        // The code below reads the inherited card field rather than the item parameter.
        super.onBindViewHolder(item, data);
        mHeader.onCardBind(card);
        // An empty or null summary hides the text and clears its listener, so a recycled view
        // keeps no handler from an earlier bind.
        if (TextUtils.isEmpty(card.summary)) {
            mContent.setVisibility(View.GONE);
            mContent.setOnTextContentClickListener(null);
        } else {
            mContent.setVisibility(View.VISIBLE);
            mContent.setText(EmotionHelper.getEmotionText(card.summary, mContent.getTextSize()));
            // A tap on the text body opens the card the same way a tap on the picture does.
            mContent.setOnTextContentClickListener(new ExpandableTextView.OnExpandTextViewClickListener() {
                @Override
                public boolean contentClick() { 
                    actionHelper.showNewsUI(card, false);
                    return true;
                }

                @Override
                public boolean collapseButtonClick(boolean collapseTextView) {
                    return false;
                }
            });
        }
        showJokePicture(card);
        userInteractionPanel.onBindData(card, data);
    }

    // 显示笑话图片
    public final void showJokePicture(JokeCard jokeCard) {
        // With no pictures the whole image area is hidden. Otherwise only the map's first entry in
        // iteration order is shown, and the count label appears only when the map holds two or
        // more pictures.
        if (jokeCard.pictureArrayMap.isEmpty()) {
            mImageWrapperView.setVisibility(View.GONE);
        } else {
            mImageWrapperView.setVisibility(View.VISIBLE);
            if (jokeCard.pictureArrayMap.size() > 1) {
                mPicNumber.setVisibility(View.VISIBLE);
            } else {
                mPicNumber.setVisibility(View.GONE);
            }
            Map.Entry<String, PictureSize> entry = jokeCard.pictureArrayMap.entrySet().iterator().next();
            String url = entry.getKey();
            PictureSize pictureSize = entry.getValue();
            float width = pictureSize.width;
            float height = pictureSize.height;

            // 基准图宽570：大于基准宽时宽取570，高等比缩放；高度最多855
            if (width > 570) {
                // Example: 1140 x 1000 scales by 0.5 to 570 x 500. 1140 x 2000 becomes 570 x 1000
                // and is then capped below. Widths of 570 or less are never enlarged.
                height *= (570 / width);
                width = 570;
            }
            // The cap leaves width unchanged, so 400 x 1000 ends as 400 x 855. The int casts
            // truncate, so 189.8 becomes 189.
            height = Math.min(height, 855.0F);
            mImageView.setImageUrl((int) width, (int) height, card.cType, url);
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

    @Override
    public boolean interceptBeforeShareClick() {
        // When allowOps passes, the click is reported and false is returned. Otherwise true is
        // returned after allowOps has already shown a prompt.
        if (allowOps()) {
            actionHelper.reportClickShareCardInFeeds(card);
            return false;
        }
        return true;
    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public boolean interceptBeforeCommentClick() {
        // Same gate as share: opening the comment page is reported only for a profile that passes
        // allowOps.
        if (allowOps()) {
            actionHelper.reportShowNewsCommentUI(card);
            return false;
        }
        return true;
    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public boolean interceptBeforeThumbUp() {
        // The blacklist is checked only after allowOps passes. A blacklisted profile gets true
        // back with no prompt from this method and no thumb-up report.
        if (allowOps() && !isInBlackList()) {
            actionHelper.reportThumbUpDoc(card);
            return false;
        }
        return true;
    }

    @Override
    public void afterThumbUpClick() {

    }

    public final boolean allowOps() {
        ProfileInfo profileInfo = card.getProfileInfo();
        // Failure is tested first, so a profile flagged as failed gets only the first prompt. Any
        // other profile that has not passed review gets the second.
        if (profileInfo.isReviewFailed()) {
            //审核未通过
            CustomizedToastUtil.showPrompt(2131888225, false);
            return false;
        }
        if (!profileInfo.isPassReview()) {
            CustomizedToastUtil.showPrompt(2131888227, false);
            return false;
        }
        return true;
    }

    public final boolean isInBlackList() {
        return BlackListHelper.isInBlacklist(card.profileInfo.utk);
    }

}
