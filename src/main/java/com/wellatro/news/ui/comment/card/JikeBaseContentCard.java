/*
 * Base holder for Jike feed cards that shows an author header with a follow button and a review
 * tag, leaving the card body to subclasses via `initWidgets` and `showItemData`. `onBind` stores
 * the card, fills the header from the first available source (UGC info, author info, then we-media
 * channel) and then calls the subclass. Follow-button taps go through `actionHelper`'s
 * `admire`/`dislike` methods and return via `mUiCallback`, which restyles the button. On a
 * completed change, the we-media success handlers update the card's channel and post a
 * `ChannelBookedEvent`. The `@Subscribe` methods keep the button in step with `ChannelBookedEvent`
 * and `UpdateFollowStateEvent` on the main thread while the holder is registered on the default
 * `EventBus`.
 */
package com.wellatro.news.ui.comment.card;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeContentHeaderActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class JikeBaseContentCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * While true, both `showHeaderPanel` and `showFollowBtn` force the follow button to GONE for
     * UGC cards.
     */
    public boolean hideUgcSub = true;
    public ViewGroup mHeaderPanel;
    public boolean mbHasSubscribe;
    public Context mContext;
    public JikeCard mCard;
    /**
     * These values are passed to `actionHelper` once in the constructor, so later changes reach
     * only the 301 report in `afterSubscribeSuccess`.
     */
    public int mReportCard = 1033;
    public int mReportPage = 34;
    public int mSourceType = 1;
    public JikeContentHeaderActionHelper actionHelper;

    public YdTextView mAuthorName;
    public YdTextView mPublishDate;
    public YdTextView mAuthorDesc;
    public ImageView mIconV;
    public YdProgressButton mUserFollowBtn;
    public YdRoundedImageView mAuthorProfile;
    public TextView mUgcReviewTag;
    public View ugcReviewDivider;

    public JikeBaseContentCard(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        // `initWidgets` runs inside the super constructor call of a subclass, before that
        // subclass's own field initializers. A subclass field that has an initializer and is also
        // set in `initWidgets` is overwritten afterwards.
        initWidgets(itemView);
        initHeaderPanel(itemView);

        // Created last; the follow button listener reads `actionHelper` only when tapped, so the
        // earlier wiring does not need it yet.
        actionHelper = new JikeContentHeaderActionHelper(context, mReportCard, mReportPage);
    }

    public abstract void initWidgets(View itemView);

    /**
     * Every layout using this holder needs all these ids; a missing `header_panel` or
     * `user_follow_btn` fails on the listener calls below.
     */
    public final void initHeaderPanel(View itemView) {
        mHeaderPanel = (ViewGroup) itemView.findViewById(R.id.header_panel);
        mAuthorProfile = (YdRoundedImageView) itemView.findViewById(R.id.author_profile);
        mIconV = (ImageView) itemView.findViewById(R.id.constraintLayoutIcon);
        mAuthorName = (YdTextView) itemView.findViewById(R.id.author_name);
        mPublishDate = (YdTextView) itemView.findViewById(R.id.publish_date);
        mAuthorDesc = (YdTextView) itemView.findViewById(R.id.author_desc);

        mUserFollowBtn = (YdProgressButton) itemView.findViewById(R.id.user_follow_btn);

        mUgcReviewTag = itemView.findViewById(R.id.ugc_review_tag);
        ugcReviewDivider = itemView.findViewById(R.id.ugc_review_divider);

        mHeaderPanel.setOnClickListener(this);
        // The button's selected state mirrors the subscription, so a tap while selected unfollows
        // via `dislike` and a tap while unselected follows via `admire`. Both report back through
        // `mUiCallback`.
        mUserFollowBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                actionHelper.dislike(mCard, mUiCallback);
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                actionHelper.admire(mCard, mUiCallback);
            }
        });
    }

    /**
     * Instance initializers run before the constructor body, so this callback already exists when
     * `initHeaderPanel` wires the button. `isPatch` true only starts the progress animation; false
     * ends it, restyles the button, and runs the matching success handler.
     */
    public final IAdmireActionHelper.IUiCallback mUiCallback = new IAdmireActionHelper.IUiCallback() {
        @Override
        public void onStatus(boolean admire, boolean isPatch) {
            if (isPatch) {
                mUserFollowBtn.start();
            } else {
                mUserFollowBtn.success();

                changeSubscribe(admire);

                if (admire) {
                    afterSubscribeSuccess();
                } else {
                    afterUnsubScribeSuccess();
                }
            }
        }
    };

    /**
     * For a valid we-media card this submits report 301, then looks up the user's copy of the
     * channel by `fromId`. When that copy has a non-empty id, the id is copied into the card's
     * channel, `shareId` is copied only if the card has none, and a booked=true event is posted
     * with that id. A null context or missing user channel returns before posting.
     */
    public final void afterSubscribeSuccess() {
        if (null != actionHelper && actionHelper.isValidWemedia(mCard)) {
            new Report.Builder(301).page(mReportPage).card(mReportCard).docId(mCard.id).channelFromId(mCard.weMediaChannel.fromId).submit();
            final Channel userChannel = GroupDataManager.getInstance().getUserChannel(mCard.weMediaChannel.fromId);

            if (null == mContext || null == userChannel) {
                return;
            }

            if (!TextUtils.isEmpty(userChannel.id)) {
                mCard.weMediaChannel.id = userChannel.id;
                if (mCard.weMediaChannel.shareId == null && userChannel.shareId != null) {
                    mCard.weMediaChannel.shareId = userChannel.shareId;
                }
                EventBus.getDefault().post(new ChannelBookedEvent(userChannel.id, userChannel.name, true));
            }

        } else {
            if (null != actionHelper) {
                actionHelper.isValidUgc(mCard);
            }
        }
    }

    /**
     * Clears the channel id to "" and posts booked=false keyed by `fromId`; `onEventMainThread`
     * matches on `fromId` as well as id, so holders still receive it after the id is cleared.
     */
    public final void afterUnsubScribeSuccess() {
        if (null != actionHelper && actionHelper.isValidWemedia(mCard)) {
            mCard.weMediaChannel.id = "";
            EventBus.getDefault().post(new ChannelBookedEvent(mCard.weMediaChannel.fromId, mCard.weMediaChannel.name, false));
        } else {
            if (null != actionHelper) {
                actionHelper.isValidUgc(mCard);
            }
        }
    }

    /**
     * Only text, text color and background change here; neither `mbHasSubscribe` nor the selected
     * state is touched. The unfollowed background comes from the current skin.
     */
    public final void changeSubscribe(boolean admire) {
        if (admire) {
            mUserFollowBtn.setText(ResourceUtil.getString(2131888357));
            mUserFollowBtn.setTextColor(ResourceUtil.getColor(2131101170));
            mUserFollowBtn.setBackgroundResource(2131233750);
        } else {
            mUserFollowBtn.setText(ResourceUtil.getString(2131888356));
            mUserFollowBtn.setTextColor(ResourceUtil.getColor(2131101328));
            mUserFollowBtn.setBackgroundResource(SkinLoaderProvider.getInstance().getShapeSolidRadius12SkinSecondaryBtnBg());
        }
    }

    /**
     * `mCard` is assigned before the null check, so a null bind clears the card but leaves the
     * views unchanged.
     */
    public void onBind(JikeCard jikeCard) {
        this.mCard = jikeCard;
        if (jikeCard == null) {
            return;
        }

        showHeaderPanel();
        showItemData();
    }

    public abstract void showItemData();

    /**
     * The button and panel start GONE, so a card with no author source keeps the header hidden;
     * `setReviewTag` runs in every case.
     */
    public final void showHeaderPanel() {
        mUserFollowBtn.setVisibility(View.GONE);
        mHeaderPanel.setVisibility(View.GONE);

        mAuthorProfile.withRoundAsCircle(true);
        mAuthorProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // For an `IUgcInfo` card whose UGC info is null, the panel stays hidden and the later
        // branches are not tried.
        if (mCard instanceof IUgcInfo) {
            if (mCard.getUgcInfo() != null) {
                mHeaderPanel.setVisibility(View.VISIBLE);
                UgcInfo ugcInfo = mCard.getUgcInfo();
                mAuthorName.setText(ugcInfo.getNikeName());
                String date;
                // `publishDate` is preferred and `date` is the fallback; both pass through
                // `trimSeconds`.
                if (TextUtils.isEmpty(mCard.publishDate)) {
                    date = mCard.date;
                } else {
                    date = mCard.publishDate;
                }
                mPublishDate.setText(trimSeconds(date));
                mAuthorProfile.setImageUrl(ugcInfo.profile, 4, false, true);
                // When the helper rejects this utk the button stays hidden; otherwise
                // `showFollowBtn` decides its visibility.
                if (null != actionHelper && actionHelper.isInvalidDisplayUgcFollowBtn(ugcInfo.utk)) {
                    mUserFollowBtn.setVisibility(View.GONE);
                } else {
                    showFollowBtn();
                }
            }
            // Checked after `showFollowBtn`, so it overrides the button to GONE synchronously.
            if (hideUgcSub) {
                mUserFollowBtn.setVisibility(View.GONE);
            }
        } else if (mCard.mAuthorInfo != null) {
            mHeaderPanel.setVisibility(View.VISIBLE);
            mAuthorName.setText(mCard.mAuthorInfo.getNikeName());
            String date;
            if (TextUtils.isEmpty(mCard.publishDate)) {
                date = mCard.date;
            } else {
                date = mCard.publishDate;
            }
            mPublishDate.setText(trimSeconds(date));
            mAuthorProfile.setImageUrl(mCard.mAuthorInfo.profile, 4, false, true);
            if (null != actionHelper && actionHelper.isInvalidDisplayUgcFollowBtn(mCard.mAuthorInfo.utk)) {
                mUserFollowBtn.setVisibility(View.GONE);
            } else {
                showFollowBtn();
            }
            if (hideUgcSub) {
                mUserFollowBtn.setVisibility(View.GONE);
            }

            // The fee label appears only when `from` equals "feidian" and `docFee` is at least 1;
            // for example, `docFee` 5 puts 5 into the label.
            if (TextUtils.equals(mCard.from, "feidian") && mCard.docFee >= 1) {
                mAuthorDesc.setVisibility(View.VISIBLE);
                mAuthorDesc.setText("稿费" + mCard.docFee + "元");
            } else {
                mAuthorDesc.setVisibility(View.GONE);
            }
        } else if (mCard.weMediaChannel != null) {
            mHeaderPanel.setVisibility(View.VISIBLE);
            mAuthorProfile.setImageUrl(mCard.weMediaChannel.image, 4, true, true);
            mAuthorName.setText(mCard.weMediaChannel.name);
            mIconV.setImageResource(ImageUtil.selectSmallRoundVIcon(mCard.weMediaChannel.wemediaVPlus));

            String date;
            if (TextUtils.isEmpty(mCard.publishDate)) {
                date = mCard.date;
            } else {
                date = mCard.publishDate;
            }
            mPublishDate.setText(trimSeconds(date));
            if (!TextUtils.isEmpty(mCard.weMediaAuthentication)) {
                mAuthorDesc.setVisibility(View.VISIBLE);
                mAuthorDesc.setText(" • " + mCard.weMediaAuthentication);
            } else {
                // INVISIBLE keeps the description's space in this branch, unlike the GONE used for
                // the author-info case.
                mAuthorDesc.setVisibility(View.INVISIBLE);
            }
            // The stored subscription flag comes from `ChannelUtil.updateChannelInfo`. A channel
            // with neither id nor `fromId` hides the button, and the selected state is set from
            // the flag either way.
            mbHasSubscribe = ChannelUtil.updateChannelInfo(mCard.weMediaChannel, true);
            if (TextUtils.isEmpty(mCard.weMediaChannel.id) && TextUtils.isEmpty(mCard.weMediaChannel.fromId)) {
                mUserFollowBtn.setVisibility(View.GONE);
            } else {
                showFollowBtn();
            }

            mUserFollowBtn.setSelected(mbHasSubscribe);
        }

        setReviewTag();
    }

    /**
     * Acts only when the helper accepts the card as UGC or we-media. `display_flag` 0 leaves the
     * button INVISIBLE without asking for status. Any other value keeps it INVISIBLE until a
     * non-patch status arrives, which sets the flag, restyles the button and makes it VISIBLE.
     */
    public final void showFollowBtn() {
        if (mCard != null && (null != actionHelper && (actionHelper.isValidUgc(mCard) || actionHelper.isValidWemedia(mCard)))) {
            if (hideUgcSub && actionHelper.isValidUgc(mCard)) {
                mUserFollowBtn.setVisibility(View.GONE);
            } else if (mCard.display_flag == 0) {
                mUserFollowBtn.setVisibility(View.INVISIBLE);
            } else {
                mUserFollowBtn.setVisibility(View.INVISIBLE);
                actionHelper.requestStatus(mCard, new IAdmireActionHelper.IUiCallback() {
                    @Override
                    public void onStatus(boolean admire, boolean isPatch) {
                        if (!isPatch) {
                            mbHasSubscribe = admire;
                            changeSubscribe(admire);
                            mUserFollowBtn.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Drops everything from the last colon onward, so "12:30:45" becomes "12:30"; text without a
     * colon is returned as is and null becomes "".
     */
    private static String trimSeconds(String date) {
        if (date == null) {
            return "";
        }
        int idx = date.lastIndexOf(":");
        return idx < 0 ? date : date.substring(0, idx);
    }

    /**
     * For `IReviewState` cards that have not passed review, the tag and divider are shown, with
     * background and color picked by night mode and text picked by `isReviewFailed`; all other
     * cards hide both.
     */
    public final void setReviewTag() {
        if (mCard instanceof IReviewState) {
            IReviewState reviewState = (IReviewState) mCard;
            if (reviewState.isPassReview()) {
                mUgcReviewTag.setVisibility(View.GONE);
                ugcReviewDivider.setVisibility(View.GONE);
            } else {
                mUgcReviewTag.setVisibility(View.VISIBLE);
                ugcReviewDivider.setVisibility(View.VISIBLE);
                mUgcReviewTag.setBackgroundResource(NightModeConfig.getInstance().getNightMode() ? 2131234244 : 2131234243);
                mUgcReviewTag.setTextColor(NightModeConfig.getInstance().getNightMode() ? mContext.getResources().getColor(2131100265) :
                        mContext.getResources().getColor(2131100264));
                if (reviewState.isReviewFailed()) {
                    mUgcReviewTag.setText(mContext.getResources().getString(2131888224));
                } else {
                    mUgcReviewTag.setText(mContext.getResources().getString(2131888226));
                }
            }
        } else {
            mUgcReviewTag.setVisibility(View.GONE);
            ugcReviewDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the header panel is handled; any other view using this listener does nothing.
        switch (v.getId()) {
            case R.id.header_panel:
                onclickHeader();
                break;
            default:
                break;
        }
    }

    /**
     * The author utk takes priority over the we-media `fromId`; with neither present the tap does
     * nothing.
     */
    public final void onclickHeader() {
        if (null != mCard.mAuthorInfo && !TextUtils.isEmpty(mCard.mAuthorInfo.utk)) {
            ProfileFeedActivityV2.launchActivity(mContext, mCard.mAuthorInfo.utk);
        } else if (null != mCard.weMediaChannel && !TextUtils.isEmpty(mCard.weMediaChannel.fromId)) {
            ProfileFeedActivityV2.launchActivity(mContext, mCard.weMediaChannel.fromId);
        }
    }

    /**
     * Both ids are compared because subscribe posts the channel id while unsubscribe posts
     * `fromId`. Only the selected state and channel info are updated; the text and colors are left
     * to `changeSubscribe`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        if (event == null) {
            return;
        }

        Channel channel = mCard.getWeMediaChannel();
        if (channel == null) {
            return;
        }

        if (TextUtils.equals(event.getChnId(), channel.fromId) || TextUtils.equals(event.getChnId(), channel.id)) {
            mbHasSubscribe = event.isBooked();
            mUserFollowBtn.setSelected(mbHasSubscribe);
            ChannelUtil.updateChannelInfo(mCard.weMediaChannel, mbHasSubscribe);
        }
    }

    /**
     * A matching utk only restyles the button; `mbHasSubscribe` and the selected state are left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFollowState(UpdateFollowStateEvent event) {
        if (event == null) {
            return;
        }

        UgcInfo ugcInfo = mCard.getUgcInfo();
        if (ugcInfo == null) {
            return;
        }

        if (TextUtils.equals(event.mUtk, ugcInfo.utk)) {
            changeSubscribe(event.mbIsFollowed);
        }
    }
}
