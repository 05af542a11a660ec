/*
 * A card header view shows the author row for a JikeCard, covering avatar, name, date,
 * description, a follow button and a feedback button. onBindData stores the card, the action
 * helper and the page id, then fills the row from either the card's UGC info or its we-media
 * channel, and leaves the header hidden otherwise. Follow clicks go through the action helper with
 * a shared UI callback. On completion that callback updates the button and, for we-media, posts a
 * ChannelBookedEvent. While the view is attached to a window, it is registered on the default
 * EventBus, so follow changes made elsewhere update the button.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.themechannel.data.ThemeChannelDataManager;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JikeHeaderView extends YdFrameLayout implements View.OnClickListener{

    public YdRoundedImageView mAuthorProfile;
    public YdProgressButton mUserFollowBtn;
    public ImageView mIconV;
    public YdTextView mAuthorName;
    public YdTextView mPublishDate;
    public YdTextView mAuthorDesc;

    public JikeCard mCard;
    public JikeCardViewActionDocHelper actionHelper;
    /**
     * This mirrors the follow button's selected state. It is written by changeSubscribe, by the
     * status request callback and by the ChannelBookedEvent handler.
     */
    public boolean mbHasSubscribe;

    public int reportPage;


    public View feedbackButton;
    /**
     * This defaults to true, so UGC authors get no follow button unless the flag is cleared before
     * binding.
     */
    public boolean hideUgcSub = true;  //是否隐藏用户的订阅按钮

    /**
     * This callback is shared by admire and dislike. While loading it starts the button's
     * progress. When done it sets the selected state to the result and runs the matching subscribe
     * or unsubscribe follow-up.
     */
    public final IAdmireActionHelper.IUiCallback mUiCallback = new IAdmireActionHelper.IUiCallback() {
        @Override
        public void onStatus(boolean admire, boolean loading) {
            if (loading) {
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

    public JikeHeaderView(Context context) {
        super(context);
        init(context);
    }

    public JikeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JikeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated before any view lookup. The follow listener uses actionHelper and
     * mCard, so a click before the first onBindData would find them unset.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jike_info_layout, this);
        mAuthorProfile = (YdRoundedImageView) findViewById(R.id.author_profile);
        mIconV = (ImageView) findViewById(R.id.icon_v);
        mAuthorName = (YdTextView) findViewById(R.id.author_name);
        mPublishDate = (YdTextView) findViewById(R.id.publish_date);
        mAuthorDesc = (YdTextView) findViewById(R.id.author_desc);
        mUserFollowBtn = (YdProgressButton) findViewById(R.id.user_follow_btn);

        this.setOnClickListener(this);
        mUserFollowBtn.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View curView) {
                // A selected button means the user already follows, so clicking it unfollows.
                // Otherwise the click follows.
                actionHelper.dislike(mCard, mUiCallback);
            }

            @Override
            public void onClickInUnSelectedState(View curView) {
                actionHelper.admire(mCard, mUiCallback);
            }
        });

        feedbackButton = findViewById(R.id.feedback_button);
        feedbackButton.setOnClickListener(this);
    }

    /**
     * For a valid we-media card, the follow-up looks up the user's channel by the card's fromId.
     * It copies that channel's id onto the card, copies the shareId only if the card had none, and
     * broadcasts the booked state. The follow-up stops silently if no channel is found or the
     * channel's id is empty.
     */
    public void afterSubscribeSuccess(){
        if(actionHelper != null && actionHelper.isValidWemedia(mCard) ){
            Channel wemediaChannelInfo = GroupDataManager.getInstance().getUserChannel(mCard.weMediaChannel.fromId);
            if (wemediaChannelInfo == null) {
                return;
            }

            if (!TextUtils.isEmpty(wemediaChannelInfo.id)) {
                mCard.weMediaChannel.id = wemediaChannelInfo.id;
                if (mCard.weMediaChannel.shareId == null && wemediaChannelInfo.shareId != null) {
                    mCard.weMediaChannel.shareId = wemediaChannelInfo.shareId;
                }

                // The event carries the channel id rather than the fromId. The handler below
                // matches on either, so this view also updates its own button.
                EventBus.getDefault().post(new ChannelBookedEvent(wemediaChannelInfo.id, wemediaChannelInfo.name, true));
            }
        }else if(actionHelper !=null && actionHelper.isValidUgc(mCard) ){
            // no follow event is posted for UGC users
        }
    }

    /**
     * On unfollow, the card's channel id is cleared to an empty string, and the event is keyed by
     * fromId because the id is no longer available.
     */
    public final void afterUnsubScribeSuccess(){
        if(actionHelper != null && actionHelper.isValidWemedia(mCard) ){
            mCard.weMediaChannel.id= "";
            EventBus.getDefault().post(new ChannelBookedEvent(mCard.weMediaChannel.fromId, mCard.weMediaChannel.name, false));
        }else if(actionHelper !=null && actionHelper.isValidUgc(mCard) ){
            // no unfollow event is posted for UGC users
        }
    }

    /**
     * The header starts hidden with the follow button invisible, and each branch below reveals
     * only what applies. A card that has no UGC info and no we-media channel, or that needs the
     * theme-channel header, stays hidden.
     */
    public void onBindData(JikeCard item, JikeCardViewActionDocHelper actionHelper, int currentTabPageId, boolean needShowFollowButton) {
        this.mCard = item;
        this.actionHelper = actionHelper;
        this.reportPage = currentTabPageId;

        this.setVisibility(GONE);
        mUserFollowBtn.setVisibility(INVISIBLE);

        // author name style for the olympic channel
        if (TextUtils.equals(mCard.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            // As in the content view, this styling is applied only when both conditions hold, and
            // it is never reverted on later binds.
            mAuthorName.addStableAttrs(2);
            mAuthorName.setTextColor(getResources().getColor(R.color.olympic_text_color_2));
        }

        if (ThemeChannelDataManager.needShowThemeChannelCommonHeader(item)){
            setVisibility(GONE);
        }else if(item instanceof IUgcInfo){
            if (item.getUgcInfo() != null){
                UgcInfo ugcInfo = item.getUgcInfo();
                setVisibility(VISIBLE);
                mAuthorProfile.withRoundAsCircle(true);
                mAuthorProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mAuthorProfile.setImageUrl(ugcInfo.profile, 4, FullImageUrlHelper.isDirectUrl(ugcInfo.profile), true);
                mIconV.setVisibility(INVISIBLE);
                mAuthorName.setText(ugcInfo.nikeName);
                mPublishDate.setText(TimeUtil.convertNewsTime(item.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

                mAuthorDesc.setVisibility(INVISIBLE);
                // The helper may rule out a follow button for this user token. Otherwise
                // showFollowBtn decides whether to request status.
                if(actionHelper != null && actionHelper.isInvalidDisplayUgcFollowBtn(ugcInfo.utk)){
                    mUserFollowBtn.setVisibility(INVISIBLE);
                } else {
                    showFollowBtn();
                }
            }
            // This runs even when the UGC info is null, so with the default flag the UGC follow
            // button always ends up GONE rather than INVISIBLE.
            if(hideUgcSub){
                mUserFollowBtn.setVisibility(GONE);
            }
        }else if (item.weMediaChannel != null) {
            setVisibility(VISIBLE);
            mAuthorProfile.withRoundAsCircle(true);
            mAuthorProfile.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mAuthorProfile.setImageUrl(item.weMediaChannel.image, 4, FullImageUrlHelper.isDirectUrl(item.weMediaChannel.image), true);
            mIconV.setImageResource(ImageUtil.selectSmallRoundVIcon(item.weMediaChannel.wemediaVPlus));

            mAuthorName.setText(item.weMediaChannel.name);

            mPublishDate.setText(TimeUtil.convertNewsTime(item.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

            // When an authentication text is present, it is prefixed with a space, a bullet and a
            // space. For example, "X" becomes " • X".
            if (!TextUtils.isEmpty(item.weMediaAuthentication)) {
                mAuthorDesc.setVisibility(VISIBLE);
                mAuthorDesc.setText(" \u2022 " + item.weMediaAuthentication);
            } else {
                mAuthorDesc.setVisibility(INVISIBLE);
            }
            // For we-media cards, the caller decides whether to show the follow button at all.
            if (needShowFollowButton) {
                showFollowBtn();
            } else {
                mUserFollowBtn.setVisibility(INVISIBLE);
            }
        }
        // The feedback button is hidden when the card forbids feedback or its channel id equals
        // "-994", compared case-insensitively. Otherwise it is shown.
        feedbackButton.setVisibility(item.newsFeedBackFobidden || "-994".equalsIgnoreCase(item.channelId)
                ? View.GONE : View.VISIBLE);
    }

    /**
     * This keeps the cached flag and the button's selected look in step. It does not change the
     * button's visibility.
     */
    public final void changeSubscribe(boolean subscribe) {
        mbHasSubscribe = subscribe;
        mUserFollowBtn.setSelected(subscribe);
    }

    /**
     * The button stays invisible unless the card is a valid UGC or we-media card with a helper
     * set. It also stays invisible for UGC cards while hideUgcSub is set.
     */
    public final void showFollowBtn() {
        if (mCard != null && actionHelper != null
                && (actionHelper.isValidUgc(mCard) || actionHelper.isValidWemedia(mCard) )){
            if(hideUgcSub && actionHelper.isValidUgc(mCard)){
                mUserFollowBtn.setVisibility(INVISIBLE);
                return;
            }

            // With display_flag 0, no status is requested and the button stays hidden. Any other
            // value triggers an asynchronous status request.
            if (mCard.display_flag == 0){
                mUserFollowBtn.setVisibility(INVISIBLE);
            } else {
                mUserFollowBtn.setVisibility(INVISIBLE);
                // The button appears only once a non-loading status arrives, so it is never shown
                // in an unknown state.
                actionHelper.requestStatus(mCard, new IAdmireActionHelper.IUiCallback() {
                    @Override
                    public void onStatus(boolean admire, boolean loading) {
                        if (!loading) {
                            mbHasSubscribe = admire;
                            changeSubscribe(admire);
                            mUserFollowBtn.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the header background opens the source through the helper. A tap on the
        // feedback button opens the bad-feedback window, and any chosen reason is passed to the
        // helper's dislikeDoc.
        if (v == this) {
            onclickHeader();
        }else if(v == feedbackButton ){
            BadFeedBackHelper badFeedbackHelper = new BadFeedBackHelper();
            badFeedbackHelper.showBadFeedbackWindow(getContext(), mCard, feedbackButton,
                    new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                        @Override
                        public void onReason(BadFeedbackReason feedbackReason) {
                            if (actionHelper != null){
                                actionHelper.dislikeDoc(mCard, feedbackReason);
                            }

                        }});
        }
    }

    /**
     * This assumes onBindData has already set actionHelper.
     */
    public final void onclickHeader() {
        actionHelper.launchSource(mCard, null);
    }

    /**
     * Follow changes are delivered on the main thread. The card's channel is matched by either
     * fromId or id, because follow events carry the id while unfollow events carry the fromId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        if (event == null) {
            return;
        }
        Channel weMediaChannel = mCard.getWeMediaChannel();
        if (weMediaChannel != null
                && (TextUtils.equals(event.getChnId(), weMediaChannel.fromId)
                || TextUtils.equals(event.getChnId(), weMediaChannel.id))) {
            mbHasSubscribe = event.isBooked();
            mUserFollowBtn.setSelected(event.isBooked());
            // Besides the button, the channel object on the card is updated so that its booked
            // state stays consistent.
            ChannelUtil.updateChannelInfo(mCard.weMediaChannel, event.isBooked());
        }
    }


    /**
     * UGC follow changes are matched by user token. Only the selected state changes, not
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFollowState(UpdateFollowStateEvent event){
        if (event == null) {
            return;
        }
        UgcInfo ugcInfo = mCard.getUgcInfo();
        if (ugcInfo != null && TextUtils.equals(event.mUtk, ugcInfo.utk)){
            changeSubscribe(event.mbIsFollowed);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, with the matching unregister on detach. Events
        // therefore reach only views that are on screen in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
