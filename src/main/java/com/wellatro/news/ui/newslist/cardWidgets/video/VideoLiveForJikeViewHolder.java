/*
 * Binds a video-live card into a list row whose header shows the author's avatar, verification
 * icon, name, publish time, description and a follow button, with a two-line title, a location
 * line and a like/comment/share panel below. The constructor and initHeaderPanel look up the views
 * and register this holder as click, interaction-panel and font-size listener, and showItemData
 * then fills them from the bound card. Header clicks open the author's profile feed. Follow clicks
 * build a subscribe or unsubscribe command whose mCallback flips mbHasSubscribe, updates the
 * button and posts a ChannelBookedEvent. mbHasSubscribe is shared state: it is set in
 * showHeaderPanel, re-read in onSubscribeCLicked and inverted on success.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.textview.ShrinkTextView2BackUp;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.data.CityInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveJikeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.util.subscribe.SubscribeInvoker;
import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;
import com.wellatro.news.util.subscribe.command.SubscribeChannelCommand;
import com.wellatro.news.util.subscribe.command.UnsubscribeChannelCommand;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class VideoLiveForJikeViewHolder extends VideoLiveBaseViewHolder<VideoLiveJikeCard> implements CardUserInteractionPanel.OnShareClickListener, CardUserInteractionPanel.OnCommentClickListener, CardUserInteractionPanel.OnThumbUpClickListener, FontUtil.OnFontSizeChangeListener {
    public final ShrinkTextView2BackUp mNewsTitle;

    public View mHeaderPanel;
    public YdRoundedImageView mAuthorProfile;
    public ImageView mIconV;
    public YdTextView mAuthorName;

    public YdTextView mPublishDate;
    public YdTextView mAuthorDesc;
    public YdProgressButton mUserFollowBtn;
    public YdTextView mLocation;

    /**
     * mReportPage and mReportCard tag the header-click and comment reports; mReportCard and
     * mViewName also go with thumb-up reports.
     */
    public final int mReportCard = 49;
    public final int mReportPage = 129;
    public final int mShareCardType = 49;
    public final int mSourceType = 1;
    public final String mViewName = "video_live";
    /**
     * Whether the author channel counts as followed: set at bind time, refreshed from
     * GroupDataManager before each follow click, and inverted when a command succeeds.
     */
    public boolean mbHasSubscribe;
    public CardUserInteractionPanel userInteractionPanel;

    public VideoLiveForJikeViewHolder(ViewGroup parent) {
        // initHeaderPanel runs straight after the base constructor, so the header views and
        // listeners are in place before the title view is set up.
        super(parent, 2131559081, VideoLiveCardViewActionHelper.createFrom());
        initHeaderPanel();
        mNewsTitle = (ShrinkTextView2BackUp) findViewById(2131364933);
        mNewsTitle.setHightlightColor(ResourceUtil.getColor(2131099857));
        mNewsTitle.setHightLightTextSize(DensityUtil.sp2px(16.0f));
        mNewsTitle.setMaxLines(2);
        mNewsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no card bound, play position 1 and not-hot are passed; otherwise the card's
                // own play position and isFromHot flag are used.
                clickTitle(mCard, mCard == null ? 1 : mCard.getPlayPosition(),
                        mCard != null && mCard.isFromHot);
            }
        });
        // The base class's video title is hidden here because this row shows its title in
        // mNewsTitle.
        mVideoTitle.setVisibility(View.GONE);
        findViewById(2131366632).setVisibility(View.GONE);
        mLocation = (YdTextView) findViewById(2131364530);
    }

    /**
     * Header clicks and follow-button clicks both go to this holder's onClick, which tells them
     * apart by view id; the FontUtil registration makes onFontSizeChange resize the title.
     */
    public final void initHeaderPanel() {
        mHeaderPanel = findViewById(2131364315);
        mAuthorProfile = (YdRoundedImageView) findViewById(2131363782);
        mIconV = (ImageView) findViewById(2131363775);
        mAuthorName = (YdTextView) findViewById(2131363769);
        mPublishDate = (YdTextView) findViewById(2131363783);
        mAuthorDesc = (YdTextView) findViewById(2131363768);
        mUserFollowBtn = (YdProgressButton) findViewById(2131363787);
        userInteractionPanel = (CardUserInteractionPanel) findViewById(2131367222);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
        mHeaderPanel.setOnClickListener(this);
        mUserFollowBtn.setOnClickListener(this);
        FontUtil.addFontSizeChangeListener(this);
    }

    @Override
    public void showItemData() {
        showHeaderPanel(mCard);
        userInteractionPanel.onBindData(mCard, relatedData);
        // An empty title skips setText, so the view keeps whatever text it already had, but the
        // read colour below is still applied.
        if (!TextUtils.isEmpty(mCard.title)) {
            mNewsTitle.setText(mCard.title);
            mNewsTitle.setTextSize(FontUtil.getListTextSize());
        }
        setTitleColor(hasRead());
        setLocationInfo();
        updateLayoutForPopularChannel();
    }

    public final void updateLayoutForPopularChannel() {
        // Channel id "-999" hides the interaction panel and puts 15dp of bottom padding in its
        // place; any other channel shows the panel with zero bottom padding, so each bind resets
        // the padding either way.
        if ("-999".equalsIgnoreCase(card.channelFromId)) {
            userInteractionPanel.setVisibility(View.GONE);
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), DensityUtil.dp2px(15.0f));
        } else {
            userInteractionPanel.setVisibility(View.VISIBLE);
            itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), itemView.getPaddingRight(), 0);
        }
    }

    public final void setLocationInfo() {
        // The location reads city and name joined by one space, e.g. city "A" and name "B" give "A
        // B"; with no city info the line is GONE.
        if (card.getCityInfo() != null) {
            CityInfo cityInfo = card.getCityInfo();
            mLocation.setText(cityInfo.city + " " + cityInfo.name);
            mLocation.setVisibility(View.VISIBLE);
        } else {
            mLocation.setVisibility(View.GONE);
        }
    }

    /**
     * The read state picks one of two colour pairs and night mode picks within the pair, giving
     * four title colours in all.
     */
    public final void setTitleColor(boolean hasRead) {
        if (hasRead) {
            if (getNightMode()) {
                mNewsTitle.setTextColor(getResources().getColor(2131100083));
            } else {
                mNewsTitle.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (getNightMode()) {
                mNewsTitle.setTextColor(getResources().getColor(2131101239));
            } else {
                mNewsTitle.setTextColor(getResources().getColor(2131101238));
            }
        }
    }

    public final void showHeaderPanel(VideoLiveJikeCard card) {
        mHeaderPanel.setVisibility(View.VISIBLE);
        mAuthorProfile.withRoundAsCircle(true);
        mAuthorProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mAuthorProfile.setImageUrl(card.weMediaChannel.image, 4, true, true);
        mIconV.setImageResource(ImageUtil.selectSmallRoundVIcon(card.weMediaChannel.wemediaVPlus));
        mAuthorName.setText(card.weMediaChannel.name);
        mPublishDate.setText(TimeUtil.convertNewsTime(card.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        // The authentication text gets a bullet separator in front; when absent the view is
        // INVISIBLE, not GONE, so it still takes up its space in the header.
        if (!TextUtils.isEmpty(card.weMediaAuthentication)) {
            mAuthorDesc.setVisibility(View.VISIBLE);
            mAuthorDesc.setText(" \u2022 " + card.weMediaAuthentication);
        } else {
            mAuthorDesc.setVisibility(View.INVISIBLE);
        }
        // The return value of ChannelUtil.updateChannelInfo is taken as the follow state for this
        // bind.
        mbHasSubscribe = ChannelUtil.updateChannelInfo(mCard.weMediaChannel, true);
        // The follow button shows only when display_flag is nonzero, and it is also hidden for a
        // followed channel when channelFromId is "u25582"; e.g. display_flag 1, followed, other
        // channel id gives a visible button.
        if (mCard.display_flag != 0 && !(mbHasSubscribe && TextUtils.equals(card.channelFromId, "u25582"))) {
            mUserFollowBtn.setVisibility(View.VISIBLE);
        } else {
            mUserFollowBtn.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // When forbidClick is true the click is dropped entirely, including the base class
        // handling below.
        if (forbidClick()) {
            return;
        }
        switch (v.getId()) {
            case 2131364315:
                launchToWemediaChannel();
                break;
            case 2131363787:
                onSubscribeCLicked();
                break;
        }
        // The base handler runs after either case as well, so header and follow clicks still reach
        // it.
        super.onClick(v);
    }

    @Override
    public void clickTitle(VideoLiveJikeCard card, int maxPlayPos, boolean isHot) {
        // The title switches to the read colour at once, before the base class handles the click.
        setTitleColor(true);
        super.clickTitle(card, maxPlayPos, isHot);
    }

    /**
     * The profile feed opens only when the card has a channel, but the report with action 300 is
     * submitted either way.
     */
    public final void launchToWemediaChannel() {
        Channel channel = mCard.weMediaChannel;
        if (channel != null) {
            ProfileFeedActivityV2.launchActivity(getContext(), channel.fromId);
        }
        new Report.Builder(300)
                .page(mReportPage)
                .card(mReportCard)
                .docId(mCard.id)
                .impressionId(mCard.impId)
                .submit();
    }

    public final void onSubscribeCLicked() {
        // Both commands need a HipuBaseAppCompatActivity, so in any other context the follow click
        // does nothing.
        if (!(getContext() instanceof HipuBaseAppCompatActivity)) {
            return;
        }
        // The choice between unsubscribe and subscribe uses the current booked state from
        // GroupDataManager, not the value stored at bind time.
        mbHasSubscribe = GroupDataManager.getInstance().isChannelBooked(mCard.weMediaChannel);
        ISubscriptionCommand command;
        if (mbHasSubscribe) {
            command = new UnsubscribeChannelCommand((HipuBaseAppCompatActivity) getContext(), mCard.weMediaChannel, mCallback);
        } else {
            command = new SubscribeChannelCommand((HipuBaseAppCompatActivity) getContext(), mCard.weMediaChannel, mCallback);
        }
        new SubscribeInvoker(command).invoke();
    }

    /**
     * A null channel does nothing; otherwise the returned id is copied onto the card's channel,
     * shareId is filled only if the card had none, and the booked event is posted only for a
     * non-empty id.
     */
    public final void afterSubscribeSuccess(Channel chn) {
        if (chn == null) {
            return;
        }
        if (!TextUtils.isEmpty(chn.id)) {
            mCard.weMediaChannel.id = chn.id;
            if (mCard.weMediaChannel.shareId == null && chn.shareId != null) {
                mCard.weMediaChannel.shareId = chn.shareId;
            }

            EventBus.getDefault().post(new ChannelBookedEvent(chn.id, chn.name, true));
        }
    }

    public final void afterUnsubScribeSuccess() {
        // The id is cleared first, so the unbooked event is keyed by fromId rather than id.
        mCard.weMediaChannel.id = "";
        EventBus.getDefault().post(new ChannelBookedEvent(mCard.weMediaChannel.fromId, mCard.weMediaChannel.name, false));
    }

    /**
     * onCommandStart reads mbHasSubscribe before success inverts it, so only follow attempts are
     * reported, tagged with the activity's current group ids carried in a temporary Card.
     */
    public ISubscriptionCommand.Callback mCallback = new ISubscriptionCommand.Callback() {
        @Override
        public void onCommandStart() {
            if (!mbHasSubscribe) {
                if (!(getContext() instanceof HipuBaseAppCompatActivity)) {
                    return;
                }
                HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity) getContext();
                Card fromCard = new Card();
                fromCard.groupFromId = activity.currentGroupFromId;
                fromCard.groupId = activity.currentGroupId;
                YdReportHelper.reportBookChannel(129, 49, mCard.weMediaChannel, fromCard, null, null, null);
            }
        }

        @Override
        public void onCommandSuccess(Channel channel) {
            // The flag is inverted before branching, so true here means the channel was just
            // followed.
            mbHasSubscribe = !mbHasSubscribe;
            mUserFollowBtn.success();
            if (mbHasSubscribe) {
                afterSubscribeSuccess(channel);
            } else {
                afterUnsubScribeSuccess();
            }
        }

        @Override
        public void onCommandFail() {
            // On failure mbHasSubscribe stays as it was and only the button shows the failure.
            mUserFollowBtn.fail();
        }
    };

    @Override
    public boolean interceptBeforeCommentClick() {
        // Comments open through the action helper and action 903 is reported; this is the only
        // intercept hook here that returns true.
        actionHelper.commentVideo(mCard, this);
        new Report.Builder(903)
                .page(mReportPage)
                .card(mReportCard)
                .docId(mCard.id)
                .impressionId(mCard.impId)
                .submit();
        return true;
    }

    @Override
    public boolean interceptBeforeShareClick() {
        // Share and thumb-up hooks only report the action and return false.
        UserActionUtil.reportShare(getContext(), mCard);
        return false;
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        UserActionUtil.reportThumbUp(getContext(), mCard, mReportCard, mViewName);
        return false;
    }

    @Override
    public void afterCommentClick() {

    }


    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }

    @Override
    public void onFontSizeChange() {
        // Applies the current list text size, the same value showItemData uses, to the title.
        mNewsTitle.setTextSize(FontUtil.getListTextSize());
    }

}
