/*
 * Base view holder for joke cards in a news list. It binds a card's summary, keyword tags, author
 * header and review badge, along with an interaction panel and a featured comment view.
 * onBindViewHolder registers the holder on the default EventBus, binds the panel and fetches the
 * featured comment through the action helper. onDetach undoes the registration and disposes any
 * following tasks. The update methods read the current card and views that initUgc or initSummary
 * must look up first, and they return early when any of these is null. Comment, share and thumb-up
 * clicks go through intercept checks that stop cards that failed or are under review; otherwise
 * the action is reported through the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.joke;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.comment.CommentThumbEvent;
import com.wellatro.news.follow.domain.interactor.CreateFollowingTask;
import com.wellatro.news.follow.domain.interactor.GetFollowingStateTask;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.JokeCard;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JokeCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.EventNotifyUpdateActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.ui.widgets.AmazingCommentView;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The holder listens to its own panel, featured comment view and item view, so every callback acts
 * on the one card currently bound.
 */
public abstract class AbstractJokeCardViewHolder extends BaseItemViewHolderWithExtraData<JokeCard, JokeCardViewHelper>
        implements
        FontUtil.OnFontSizeChangeListener,
        IAdmireActionHelper.IUiCallback,
        View.OnClickListener,
        CardUserInteractionPanel.OnShareClickListener,
        CardUserInteractionPanel.OnCommentClickListener,
        CardUserInteractionPanel.OnThumbUpClickListener,
        AmazingCommentView.OnAmazingCommentThumbUpListener,
        AmazingCommentView.OnAmazingCommentContentClick {

    public CardUserInteractionPanel userInteractionPanel;
    public AmazingCommentView amazingCommentView;

    public Comment mAmazingComment;
    public LayoutInflater mInflater;
    /**
     * Set back to false on every bind, so a recycled holder does not keep the value it held for an
     * earlier card.
     */
    public final AtomicBoolean mChangingFollowingStatus = new AtomicBoolean(false);
    /**
     * Disposed in onDetach when non-null, together with mGetFollowingStateTask.
     */
    public CreateFollowingTask mCreateFollowingTask;
    public GetFollowingStateTask mGetFollowingStateTask;
    /**
     * for UGC blow
     */
    public ImageView mHotFlag;
    /**
     * Must be assigned before initSummary runs; if it is null, initSummary returns without looking
     * anything up.
     */
    public YdRelativeLayout mSummaryContainer;

    /**
     * Must be assigned before initUgc runs; if it is null, the author header views stay null and
     * updateUGC returns early.
     */
    public ConstraintLayout mUgcContainer;
    public YdRoundedImageView mUgcUserPic;
    public TextView mUgcTime;
    public TextView mUgcUserName;
    public ImageView mUgcSelected;
    public YdTextView mUgcFollowBtn;
    public ViewGroup mTagContainer;
    public RelativeLayout mTopContainer;
    public TextView mUgcReviewTag;
    public ExpandableTextView mSummary;


    /**
     * Guards registerFontSizeChange so the holder is added to FontUtil's listeners at most once,
     * even if initSummary runs again.
     */
    public boolean isRegisterFontSizeChange;
    /**
     * Base summary size in dp, taken from the first measured text size. A value of 0 means it has
     * not been captured yet, and every font change scales from this base rather than from the size
     * already scaled.
     */
    @Dimension(unit = Dimension.DP)
    public float originCommentSize;

    public AbstractJokeCardViewHolder(ViewGroup parent, @LayoutRes int layoutId, JokeCardViewHelper actionHelper) {
        super(parent, layoutId, actionHelper);
        init();

    }

    public AbstractJokeCardViewHolder(View itemView, @Nullable JokeCardViewHelper actionHelper) {
        super(itemView, actionHelper);
        init();
    }

    /**
     * Called from both constructors. It makes this holder the listener of the panel's thumb-up,
     * comment and share buttons, of the featured comment view and of the whole item, so the
     * inflated layout must contain both views.
     */
    public final void init() {
        userInteractionPanel = itemView.findViewById(R.id.user_interaction_panel);
        userInteractionPanel = findViewById(R.id.user_interaction_panel);
        userInteractionPanel.setOnThumbUpClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnShareClickListener(this);

        amazingCommentView = findViewById(R.id.card_amazing_comment);
        amazingCommentView.setOnAmazingCommentThumbUpListener(this);
        amazingCommentView.setOnAmazingCommentContentClick(this);

        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(JokeCard item, ActionHelperRelatedData relatedData) {
        // Cleared before anything else, so a follow change that was pending on the previous card
        // does not carry over to this one.
        mChangingFollowingStatus.set(false);
        // Holders are rebound many times while attached, so the registration is checked first;
        // EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onBindViewHolder(item, relatedData);
        userInteractionPanel.onBindData(item, relatedData);
        // Kept in mAmazingComment so that thumb events and the blacklist check can compare against
        // the comment shown here.
        mAmazingComment = actionHelper.getAmazingComment(card);
        amazingCommentView.onBindData(card, mAmazingComment, getLifecycleOwner());
    }

    @Override
    public void onClick(View v) {
        // On an editable card, a click on the summary opens nothing. Every other click opens the
        // document, including a click on the summary of a card that is not editable.
        if (card.isEditAble() && v.getId() == R.id.summary) {
            // no-op, do nothing here
        } else {
            launchActivity(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the registration in onBindViewHolder, so a detached holder stops receiving
        // follow and comment thumb events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mCreateFollowingTask != null) {
            // Disposing here stops pending follow work from outliving the detached view.
            mCreateFollowingTask.dispose();
        }
        if (mGetFollowingStateTask != null) {
            mGetFollowingStateTask.dispose();
        }
    }

    public void launchActivity(boolean isLocateComment) {
        // The document is opened first and the open is reported after.
        actionHelper.openDoc(card);
        actionHelper.reportOpenDoc(card);
    }

    public void initUgc() {
        // Looks up the author header views inside mUgcContainer only, so ids repeated elsewhere in
        // the item are not picked up.
        if (!checkNull(mUgcContainer)) {
            return;
        }
        mUgcUserPic = mUgcContainer.findViewById(R.id.profile_icon);
        mUgcUserName = mUgcContainer.findViewById(R.id.txt_ugc_name);
        mUgcTime = mUgcContainer.findViewById(R.id.txt_ugc_time);
        mUgcSelected = mUgcContainer.findViewById(R.id.selected);
        mUgcFollowBtn = mUgcContainer.findViewById(R.id.follow);
        mUgcReviewTag = mUgcContainer.findViewById(R.id.txt_ugc_review_tag);
    }

    public void initSummary() {
        // When this passes, the summary gets its content listener and the container routes clicks
        // to onClick. The holder then registers for font changes and applies the current scale
        // right away, so the first display already uses it.
        if (!checkNull(mSummaryContainer)) {
            return;
        }
        mSummary = findViewById(R.id.summary);
        mSummary.setOnTextContentClickListener(mOnExpandTextViewClickListener);
        mHotFlag = findViewById(R.id.hot);
        mSummaryContainer.setOnClickListener(this);
        registerFontSizeChange();
        onFontSizeChange();
    }

    public final void registerFontSizeChange() {
        if (isRegisterFontSizeChange) {
            return;
        }
        isRegisterFontSizeChange = true;
        FontUtil.addFontSizeChangeListener(this);
    }

    public void updateSummary() {
        // checkNull is true only when all three are non-null, so a holder without a summary
        // section skips this update.
        if (!checkNull(mHotFlag, mSummary, card)) {
            return;
        }

        // The tag bits are tested in order, and the bit with value 2 wins over 4. A tag of 6 shows
        // the first image, a tag of 4 shows the second, and a tag of 1 or 0 hides the flag.
        if ((card.tag & 2) == 2) {
            mHotFlag.setImageResource(2131232442);
            mHotFlag.setVisibility(View.VISIBLE);
        } else if ((card.tag & 4) == 4) {
            mHotFlag.setImageResource(2131233975);
            mHotFlag.setVisibility(View.VISIBLE);
        } else {
            mHotFlag.setVisibility(View.GONE);
        }

        boolean hasRead = GlobalDataCache.getInstance().isDocAlreadyRead(card.id);
        String text = card.summary;
        int length = text.length();
        // Removes only one trailing newline: "a\n" becomes "a", while "a\n\n" becomes "a\n". An
        // empty summary is skipped by the length check.
        if (length > 0 && text.charAt(length - 1) == '\n') {
            text = text.substring(0, length - 1);
        }

        // Setting text only when it differs avoids rebuilding the emotion spans on every rebind.
        // The emotion size follows the summary's current text size.
        if (!TextUtils.equals(mSummary.getText().toString(), text)) {
            mSummary.setText(EmotionHelper.getEmotionText(text, mSummary.getTextSize()), true);
        }

        // The read state comes from the global cache, keyed by card id, and is applied even when
        // the text was not reset.
        ViewHolderTextViewUtil.changeExpandableTextViewReadState(mSummary, hasRead);
    }

    public void updateUGC() {
        if (!checkNull(mUgcContainer, mUgcUserPic, mUgcTime, mUgcUserName, card)) {
            return;
        }
        // Only a UgcJokeCard shows the author header; any other card hides the whole container.
        if (card instanceof UgcJokeCard) {
            UgcJokeCard ugcCard = (UgcJokeCard) card;
            mUgcContainer.setVisibility(View.VISIBLE);
            mUgcUserPic.withRoundAsCircle(true);
            // Both the avatar and the name open the author's source through the action helper.
            mUgcUserPic.setImageUrl(ugcCard.mAuthorInfo.profile, 0, false, true);
            mUgcUserPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionHelper.launchSource(ugcCard, null);
                }
            });
            mUgcTime.setText(
                    TimeUtil.convertNewsTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
            mUgcUserName.setText(ugcCard.mAuthorInfo.nikeName);
            mUgcUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionHelper.launchSource(ugcCard, null);
                }
            });

            // The host context picks the mode. Inside UGCActivity, the selection toggle shows for
            // editable cards and the follow button is hidden. Elsewhere the follow button shows
            // only when needToShowFollowBtn is set, and its final state comes back through
            // onStatus.
            if (getContext() instanceof UGCActivity) {
                // if Activity is UGCActivity, show the select button and hide the follow button

                if (mUgcSelected != null) {
                    mUgcSelected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the card's own selected flag, posts EventNotifyUpdateActivity,
                            // and then redraws the icon from the new flag value.
                            card.setSelected(!card.isSelected());
                            EventBus.getDefault().post(new EventNotifyUpdateActivity());
                            updateSelected(mUgcSelected, card.isSelected());
                        }
                    });
                    if (card.isEditAble()) {
                        mUgcSelected.setVisibility(View.VISIBLE);
                        updateSelected(mUgcSelected, card.isSelected());
                    } else {
                        mUgcSelected.setVisibility(View.GONE);
                    }
                }
                if (mUgcFollowBtn != null) {
                    mUgcFollowBtn.setVisibility(View.GONE);
                }
            } else {
                // not UGCActivity, hide the select button and show the follow button
                if (mUgcSelected != null) {
                    mUgcSelected.setVisibility(View.GONE);
                }
                if (mUgcFollowBtn != null) {
                    if (ugcCard.needToShowFollowBtn) {
                        mUgcFollowBtn.setVisibility(View.VISIBLE);
                        if (actionHelper != null) {
                            // Passes this holder as the callback, so the answer arrives in
                            // onStatus.
                            actionHelper.requestStatus(ugcCard, this);
                        }
                    } else {
                        mUgcFollowBtn.setVisibility(View.GONE);
                    }
                }
            }

            // Runs for every UGC card in both modes.
            setReviewTag();
        } else {
            mUgcContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStatus(boolean needToUpdateAdmire, boolean isCancel) {
        if (needToUpdateAdmire) {
            mUgcFollowBtn.setVisibility(View.VISIBLE);
            mUgcFollowBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (card instanceof UgcJokeCard) {
                        actionHelper.admire((UgcJokeCard) card, null);
                    }
                }
            });
        } else {
            mUgcFollowBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the badge for cards that passed review. Otherwise it picks the background and text
     * colour from night mode, and one of two strings depending on whether review failed or is
     * still pending.
     */
    public final void setReviewTag() {
        if (card instanceof UgcJokeCard) {
            UgcJokeCard ugcCard = (UgcJokeCard) card;
            if (ugcCard.isPassReview()) {
                mUgcReviewTag.setVisibility(View.GONE);
            } else {
                mUgcReviewTag.setVisibility(View.VISIBLE);
                mUgcReviewTag.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ? 2131234244 : 2131234243);
                mUgcReviewTag.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131100265) : getResources().getColor(2131100264));

                if (ugcCard.isReviewFailed()) {
                    mUgcReviewTag.setText(getResources().getString(2131888224));
                } else {
                    mUgcReviewTag.setText(getResources().getString(2131888226));
                }
            }
        }
    }

    public void updateSelected(ImageView iv, boolean selected) {
        if (!checkNull(iv)) {
            return;
        }
        // The selected drawable comes from ImageUtil; the unselected one comes from resources.
        iv.setImageDrawable(selected ? ImageUtil.getIconSelectDrawable() : getResources().getDrawable(2131231661));
    }

    public void updateFollowedStatus(TextView followState, boolean isFollowed) {
        if (!checkNull(followState)) {
            return;
        }
        // A followed state disables the button so it cannot be tapped again. The unfollowed state
        // takes its background from the current skin and enables the button again.
        if (isFollowed) {
            followState.setText(getResources().getString(2131886755));
            followState.setTextColor(getResources().getColor(2131101170));
            followState.setBackgroundResource(2131233750);
            followState.setEnabled(false);
        } else {
            followState.setText(getResources().getString(2131888230));
            followState.setTextColor(getResources().getColor(2131101328));
            followState.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
            followState.setEnabled(true);
        }
    }

    /**
     * Reuses existing tag views before inflating new ones. With 3 children and 2 keywords,
     * children 0 and 1 are reused and child 2 is hidden. With 1 child and 3 keywords, child 0 is
     * reused and two views are inflated. Only newly inflated views receive listener.
     */
    public void updateTags(View.OnClickListener listener) {
        if (!checkNull(mTagContainer, card)) {
            return;
        }

        List<String> keywords = card.keywords;
        // A null or empty keyword list hides the container and leaves its children as they are.
        if (keywords == null || keywords.isEmpty()) {
            mTagContainer.setVisibility(View.GONE);
            return;
        }

        int index = 0;
        for (int i = 0; i < keywords.size(); i++) {
            TextView textView;
            if (i < mTagContainer.getChildCount()) {
                textView = (TextView) mTagContainer.getChildAt(index);
                textView.setVisibility(View.VISIBLE);
                // index advances only while children are reused, so after the loop it marks the
                // first child left without a keyword.
                index++;
            } else {
                if (mInflater == null) {
                    // Created once and kept for later binds.
                    mInflater = LayoutInflater.from(getContext());
                }
                textView = (TextView) mInflater.inflate(2131558902, mTagContainer, false);
                textView.setOnClickListener(listener);
                mTagContainer.addView(textView);
            }
            textView.setText(keywords.get(i));
        }

        int count = mTagContainer.getChildCount();
        // When there are more children than keywords, the children from index onward are hidden;
        // with no surplus the loop is skipped.
        if (keywords.size() < count) {
            for (int j = index; j < count; j++) {
                mTagContainer.getChildAt(j).setVisibility(View.GONE);
            }
        }

        mTagContainer.setVisibility(View.VISIBLE);
    }


    /**
     * Returns true only when every argument is non-null, and false when the array itself is null;
     * callers return early on false.
     */
    public final boolean checkNull(Object... objects) {
        if (objects == null) {
            return false;
        }
        for (Object obj : objects) {
            if (obj == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a prompt before returning true, so calling it has a visible side effect and is not
     * only a check.
     */
    public final boolean ugcCardFailReview() {
        // if ugc failed to pass the review, will not show share layout
        if (card instanceof IReviewState && ((IReviewState) card).isReviewFailed()) {
            CustomizedToastUtil.showPrompt(2131888225, false);
            return true;
        }
        return false;
    }

    public final boolean ugcCardUnderReview() {
        // if ugc is still under review, will not show share layout
        if (card instanceof IReviewState && ((IReviewState) card).isUnderReview()) {
            CustomizedToastUtil.showPrompt(2131888227, false);
            return true;
        }
        return false;
    }


    @Override
    public boolean interceptBeforeCommentClick() {
        // A failed card shows its prompt and stops before the under-review check runs. Only a card
        // that passes both checks is reported and allowed to proceed.
        if (ugcCardFailReview() || ugcCardUnderReview()) return true;

        actionHelper.reportOpenDocFromComment(card);
        return false;
    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public boolean interceptBeforeShareClick() {
        // Same review gate as comments; the share report is sent only when sharing goes ahead.
        if (ugcCardFailReview() || ugcCardUnderReview()) return true;

        actionHelper.reportShareDoc(card);
        return false;
    }


    @Override
    public void afterShareClick() {

    }

    @Override
    public boolean interceptBeforeThumbUp() {
        // Same review gate; the thumb-up report is sent before the panel carries out the thumb-up.
        if (ugcCardFailReview() || ugcCardUnderReview()) return true;

        actionHelper.reportThumbUpDoc(card);
        return false;
    }

    @Override
    public void afterThumbUpClick() {

    }


    /**
     * Priority 100 delivers this event here before subscribers with default priority. The update
     * applies only when the event's utk matches the card author's utk.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFollowStateEvent event) {
        if (event == null || card == null || card.mAuthorInfo == null ||
                !TextUtils.equals(event.mUtk, card.mAuthorInfo.utk)) {
            return;
        }
        updateFollowedStatus(mUgcFollowBtn, event.mbIsFollowed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentThumbEvent thumbEvent) {
        if (thumbEvent == null) {
            return;
        }

        // Only a thumb event for the featured comment shown here rebinds the comment view, using
        // the same comment object.
        if (mAmazingComment == null || !TextUtils.equals(thumbEvent.mCommentId, mAmazingComment.id)) {
            return;
        }
        amazingCommentView.onBindData(card, mAmazingComment, getLifecycleOwner());
    }


    @Override
    public void onFontSizeChange() {
        if (mSummary != null) {
            // For example, if the first measured size converts to 16 dp, 16 is stored, and each
            // change then sets the size to dp2px of the scaled 16, so repeated changes do not
            // compound.
            if (originCommentSize == 0) {
                originCommentSize = DensityUtil.px2dp(mSummary.getTextSize());
            }
            mSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil
                    .dp2px(FontUtil.getScaleTextSize(originCommentSize)));
        }
    }

    @Override
    public boolean interceptBeforeAmazingCommentThumbUp() {
        // Blocks the thumb-up and shows a prompt when the featured comment's author is
        // blacklisted; this is checked before the review state.
        if (mAmazingComment != null && BlackListHelper.isInBlacklist(mAmazingComment.mCommentUtk)) { // black list check
            CustomizedToastUtil.showPrompt(BlackListHelper.getErrorMsgDueToInBlacklist(), false);
            return true;
        }
        if (ugcCardFailReview() || ugcCardUnderReview()) {
            return true;
        }
        // When the checks above pass, an editable card still blocks the thumb-up, and a card that
        // is not editable lets it through.
        return card.isEditAble();
    }

    @Override
    public void afterAmazingCommentThumbUp() {
        // Reported only after the featured comment's thumb-up went ahead.
        actionHelper.reportThumbUpAmazingComment(card);
    }

    @Override
    public void onAmazingCommentClick() {
        launchActivity(true);
    }

    /**
     * Content clicks in the summary open the document. Expand and collapse taps submit a report
     * whose id depends on the direction, along with the card's document, channel, impression and
     * display scope values.
     */
    public ExpandableTextView.OnExpandTextViewClickListener mOnExpandTextViewClickListener = new ExpandableTextView.OnExpandTextViewClickListener() {
        @Override
        public boolean contentClick() {
            // Returns true after opening, while the collapse handler below returns false after its
            // report.
            launchActivity(false);
            return true;
        }

        @Override
        public boolean collapseButtonClick(boolean isCollapse) {
            //report 展开或收起
            int reportId;
            if (isCollapse) {
                reportId = 3183;
            } else {
                reportId = 3184;
            }
            new Report.Builder(reportId).page(17).card(41).
                    docId(card.id).channelFromId(card.channelFromId).
                    channelId(card.channelId).
                    impressionId(card.impId).
                    extraParams("display_scope", card.displayScope).submit();
            return false;
        }
    };
}
