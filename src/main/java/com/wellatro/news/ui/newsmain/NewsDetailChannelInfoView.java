/*
 * Shows the author strip above a video detail card: avatar, name, a follow or admire button, and
 * an arrow that opens a recommended-media panel. onBind fills the views from a VideoLiveCard and
 * works out the button state and the name's width limit. Button clicks either admire or dislike
 * UGC content through admireActionHelper, or book or delete the source channel through
 * GroupDataManager. Successful bookings post ChannelBookedEvent, which every instance hears on the
 * main thread, so all copies stay in step. A booking also fetches recommendations and animates the
 * layout between two ConstraintSets. The owner must call setRecommendWeMediaView before clicks or
 * events arrive, and onDestroy to unregister.
 */
package com.wellatro.news.ui.newsmain;

import com.jalrelia.wellatro.R;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.video.VineAdmireActionHelper;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.IAdmireActionHelper;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeImplement;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeInterface;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NewNetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailChannelInfoView extends FrameLayout implements View.OnClickListener,
        IAdmireActionHelper.IUiCallback, YdProgressButton.OnButtonClickListener,
        DraggableRecommendWeMediaContainerView.OnVisibilityChangeListener {

    /**
     * Transition used for both layout swaps; the instance initializer sets it up so the fade-in
     * and the bounds change run at the same time, not one after the other.
     */
    public static class CustomTransition extends TransitionSet {
        {
            setOrdering(ORDERING_TOGETHER);
            addTransition(new Fade(Fade.IN)).addTransition(new ChangeBounds());
        }
    }

    final public YdNetworkImageView mSourceImgVIcon;
    public final TextView mSource, mFollowCount;
    final public YdRoundedImageView mVideoSourceImage;
    final public YdProgressButton mSubscribeBtn;
    public YdImageView recommendWeMediaIndicatorView;
    public View tagDivider;
    public ImageView tagImage;
    public ConstraintLayout constraintContainer1;

    /**
     * constraintSet1 holds the layout as inflated, without the recommendation indicator, and
     * constraintSet2 holds the layout with it; applying one or the other through transitionSet
     * switches between them.
     */
    public ConstraintSet constraintSet1 = new ConstraintSet();
    public ConstraintSet constraintSet2 = new ConstraintSet();
    public TransitionSet transitionSet;


    public Channel mChannel;
    public VideoLiveCard mCard;
    /**
     * Last settled admire state from admireActionHelper; updates reported while loading are not
     * saved here.
     */
    public boolean mAdmire;
    final public IVideoSourceHelper videoSourceHelper;
    final public VineAdmireActionHelper admireActionHelper;
    public DraggableRecommendWeMediaContainerView recommendWeMediaView;
    public Animator indicatorUpAnimator;
    public Animator indicatorDownAnimator;
    public ChannelSubscribeInterface channelSubscribeImp;
    /**
     * Width limit for the name text; updateSubscribeButton sets it and onBind may shrink it
     * further before applying it.
     */
    public int sourceMaxWidth;
    /**
     * Start width: the screen width less 39dp of fixed padding.
     */
    public int initSourceWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(39);

    public NewsDetailChannelInfoView(@NonNull Context context) {
        this(context, null);
    }

    public NewsDetailChannelInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsDetailChannelInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.view_news_detail_channel_information, this);

        // The first set is cloned from the live container, so it records the inflated constraints
        // before anything changes them.
        constraintContainer1 = findViewById(R.id.constraint_container1);
        constraintSet1.clone(constraintContainer1);
        constraintSet2.clone(getContext(), R.layout.view_news_detail_channel_information2);
        transitionSet = new CustomTransition();

        mSource = findViewById(R.id.textView);
        mFollowCount = findViewById(R.id.follow_detail_tv);

        mVideoSourceImage = findViewById(R.id.action_bar_iv);
        mVideoSourceImage.withRoundAsCircle(true);

        mSourceImgVIcon = findViewById(R.id.action_bar_v_icon);
        mSubscribeBtn = findViewById(R.id.follow_btn);
        recommendWeMediaIndicatorView = findViewById(R.id.source_info_indicator_view);
        tagDivider = findViewById(R.id.vin_tag_divider);
        tagImage = findViewById(R.id.vin_tag_image);

        videoSourceHelper = new VideoSourceActionHelper(getContext());
        admireActionHelper = new VineAdmireActionHelper(getContext());

        mSubscribeBtn.setOnButtonClickListener(this);
        recommendWeMediaIndicatorView.setOnClickListener(this);

        // Registration here is matched only by onDestroy; an owner that skips onDestroy leaves
        // this view registered on the default bus.
        EventBus.getDefault().register(this);

        // The up animation turns the arrow 0 to 180 degrees and the down animation turns it 180 to
        // 360. Ending at 360 looks the same as 0, so the next up run starts from a matching angle.
        indicatorUpAnimator = ObjectAnimator.ofFloat(recommendWeMediaIndicatorView, "rotation", 0f, 180f);
        indicatorUpAnimator.setDuration(300);
        indicatorDownAnimator = ObjectAnimator.ofFloat(recommendWeMediaIndicatorView, "rotation", 180f, 360f);
        indicatorDownAnimator.setDuration(300);
        channelSubscribeImp = new ChannelSubscribeImplement();
    }

    public void setRecommendWeMediaView(DraggableRecommendWeMediaContainerView recommendWeMediaView) {
        this.recommendWeMediaView = recommendWeMediaView;
    }

    /**
     * Any card that is not a VideoLiveCard, and any embedded or Kuaishou card, hides the whole
     * view. Otherwise the name, avatar, button and tag are filled in this order: collection info
     * first, then the we-media channel, then UGC info, then the plain source string.
     */
    public void onBind(Card card) {
        if (!(card instanceof VideoLiveCard)) {
            setVisibility(GONE);
            return;
        } else {
            mCard = (VideoLiveCard) card;
        }
        if (isEmbed(mCard) || isKuaishou(mCard)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean hasUgcInfo = mCard.getUgcInfo() != null;
        boolean hasWeMedia = mCard.getWeMediaChannel() != null;
        boolean hasNews = mCard.getCollectionInfo() != null;
        if (hasNews) {
            mSource.setText(mCard.getCollectionInfo().getAuthor());
        } else if (hasWeMedia) {
            mSource.setText(mCard.getWeMediaChannel().name);
            // The name is clickable only for we-media and plain-source cards; onClick then opens
            // the source channel.
            mSource.setOnClickListener(this);
        } else if (hasUgcInfo) {
            mSource.setText(mCard.getUgcInfo().nikeName);
        } else {
            if (!TextUtils.isEmpty(mCard.source)) {
                mSource.setText(mCard.source);
                mSource.setOnClickListener(this);
            }
        }

        if (mCard.followerCount == 0) {
            mFollowCount.setVisibility(GONE);
        } else {
            mFollowCount.setText(ViewHolderTextViewUtil.formatCount(mCard.followerCount) + "粉丝");
            mFollowCount.setVisibility(GONE);
        }

        // The avatar uses the same priority order, except UGC needs a non-empty profile. The
        // fallback branch also makes the avatar clickable and picks the small V badge from
        // weMediaPlusV.
        if (hasNews) {
            mVideoSourceImage.setImageUrl(mCard.getCollectionInfo().getProfile(), 4, false);
        } else if (hasUgcInfo && !TextUtils.isEmpty(mCard.getUgcInfo().profile)) {
            // A profile starting with "http" is passed as a URL flag; other values go in with the
            // flag false.
            boolean isUrl = mCard.getUgcInfo().profile.startsWith("http");
            mVideoSourceImage.setImageUrl(mCard.getUgcInfo().profile, 4, isUrl);
        } else {
            mVideoSourceImage.setImageUrl(mCard.sourcePic, 4, false);
            mVideoSourceImage.setOnClickListener(this);
            mSourceImgVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(mCard.weMediaPlusV));
        }

        // mChannel must be built before updateSubscribeButton, which reads it to check whether the
        // channel is booked.
        mChannel = getChannelFromCard();
        updateSubscribeButton();

        // Only UGC cards ask for the admire status; the answer comes back later through onStatus
        // and overrides the button's selected state.
        if (hasUgcInfo) {
            admireActionHelper.requestStatus(mCard, this);
        }
        Group channelGroup = GlobalDataCache.getInstance().getDefaultUserData()
                .getGroupById(CommonBusinessModule.getInstance().currentGroupId);
        // The avatar and badge show only when the current group exists and is marked docBookable.
        if (channelGroup == null || !channelGroup.docBookable) {
            mVideoSourceImage.setVisibility(GONE);
            mSourceImgVIcon.setVisibility(GONE);
        } else {
            mVideoSourceImage.setVisibility(VISIBLE);
            mSourceImgVIcon.setVisibility(VISIBLE);
        }

        if (!mCard.isBrandPlan) {
            tagDivider.setVisibility(GONE);
            tagImage.setVisibility(GONE);
        } else {
            // This runs after updateSubscribeButton has reset sourceMaxWidth, so the subtraction
            // happens once per bind. Example: with the button visible the limit is screen minus
            // 110dp, and a brand-plan card lowers it to screen minus 197dp.
            sourceMaxWidth = sourceMaxWidth - DensityUtil.dp2px(87f);
            tagDivider.setVisibility(VISIBLE);
            tagImage.setVisibility(VISIBLE);
        }
        mSource.setMaxWidth(sourceMaxWidth);
    }

    public final boolean isEmbed(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).isSpecialSize();
    }

    public final boolean isKuaishou(Card card) {
        return card instanceof VideoLiveCard && ((VideoLiveCard) card).isKuaishou();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_iv:
            case R.id.textView: {
                // Authors of type "source" never open a channel page, which matches
                // updateSubscribeButton hiding the button for them.
                if ("source".equalsIgnoreCase(mCard.authorDType)) {
                    return;
                }
                // Launching needs an Activity context; with any other context the click does
                // nothing, and nothing is reported either.
                if (getContext() instanceof Activity) {
                    videoSourceHelper.launchWemediaChannel(mCard);
                    reportLaunchWemediaChannel(getContext());
                }
            }
            break;
            case R.id.source_info_indicator_view: {
                // This branch needs setRecommendWeMediaView to have been called; it toggles the
                // panel, and the panel's onShow or onHide callbacks turn the arrow.
                if (recommendWeMediaView.isShowing()) {
                    recommendWeMediaView.hide();
                } else {
                    recommendWeMediaView.show();
                }
            }
            break;
        }
    }

    /**
     * The name falls back from sourceName to source to an empty string. If the user already has
     * this source in their channels, the id comes from that channel; otherwise it is sourceId, the
     * value onClickInSelectedState later uses to decide whether a delete is possible.
     */
    private Channel getChannelFromCard() {
        String name = !TextUtils.isEmpty(mCard.sourceName) ? mCard.sourceName :
                (!TextUtils.isEmpty(mCard.source) ? mCard.source : "");
        Channel channel = new Channel();
        channel.name = name;
        channel.image = mCard.sourcePic;
        Channel ch = GroupDataManager.getInstance().getUserChannel(mCard.sourceId);

        if (ch == null) {
            channel.id = mCard.sourceId;
        } else {
            channel.id = ch.id;
        }
        channel.fromId = mCard.sourceFromId;
        channel.type = mCard.sourceType;
        channel.summary = mCard.sourceSummary;

        return channel;
    }

    public final boolean isChannelBooked(Channel channel) {
        return GroupDataManager.getInstance().isChannelBooked(channel);
    }

    /**
     * Events for other channels are dropped by comparing fromId, so one posted event updates only
     * the views showing the same source, this one included.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChannelBookedEvent event) {
        if (null == event) {
            return;
        }

        if (!TextUtils.equals(event.fromId(), mChannel.fromId)) {
            return;
        }

        mSubscribeBtn.success();
        // Booking stores the server channel id; unbooking puts fromId back as the id, the same
        // reset the delete callback does, and also collapses the recommendation layout and panel.
        if (event.isBooked()) {
            mChannel.id = event.getChnId();
            mSubscribeBtn.setSelected(true);
        } else {
            mChannel.id = event.fromId();
            mSubscribeBtn.setSelected(false);
            doHideRecommendWeMediaIndicatorViewAnimator();
            recommendWeMediaView.hide();
        }
    }

    /**
     * Sets the button visibility, selected state and sourceMaxWidth together. Collection cards,
     * insight-theme cards and ordinary authors reserve 71dp for the button, which is hidden in the
     * first two cases. Authors of type "source" reserve only 15dp because the button is hidden.
     */
    public final void updateSubscribeButton() {
        if (mCard.getCollectionInfo() != null) {
            mSubscribeBtn.setVisibility(INVISIBLE);
            sourceMaxWidth = initSourceWidth - DensityUtil.dp2px(71f);
            return;
        }

        if (mCard.insightThemeBean != null) {
            sourceMaxWidth = initSourceWidth - DensityUtil.dp2px(71f);
            mSubscribeBtn.setVisibility(INVISIBLE);
            return;
        }

        if (!"source".equalsIgnoreCase(mCard.authorDType)) {
            sourceMaxWidth = initSourceWidth - DensityUtil.dp2px(71f);
            mSubscribeBtn.setVisibility(VISIBLE);
            if (isChannelBooked(mChannel)) {
                mSubscribeBtn.setSelected(true);
            } else {
                mSubscribeBtn.setSelected(false);
            }
        } else {
            sourceMaxWidth = initSourceWidth - DensityUtil.dp2px(15f);
            mSubscribeBtn.setVisibility(INVISIBLE);
        }
    }

    /**
     * Reports only for we-media channels. A throwaway Card carries the card type and the current
     * group ids the report call expects, and the channel's fromId travels as env_channel_id.
     */
    public void reportLaunchWemediaChannel(Context context) {
        if (Channel.isWeMediaChannel(mChannel)) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("env_channel_id", mChannel.fromId);
            Card card = new Card();
            card.cType = "video_live";
            card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
            card.groupId = CommonBusinessModule.getInstance().currentGroupId;
            YdReportHelper.reportClickChannel(34, 0, mChannel, card, null, null, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, contentValues);
        }
    }

    @Override
    public void onStatus(boolean admire, boolean loading) {
        if (!loading) {
            mAdmire = admire;
        }
        mSubscribeBtn.success();
        mSubscribeBtn.setSelected(admire);
    }

    public final boolean isMediaChannelBooked(Channel ch) {
        return ch != null && GroupDataManager.getInstance().isChannelBooked(ch);
    }

    /**
     * Runs when the button is already selected. With no network it only shows a prompt. A UGC card
     * is disliked. Otherwise the channel is deleted only if it is booked, has a non-empty id, and
     * the fixed group can be looked up.
     */
    @Override
    public void onClickInSelectedState(View view) {
        if (!NewNetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.nonetwork_toast),
                    false);
            return;
        }
        if (mCard.getUgcInfo() != null) {
            mSubscribeBtn.start();
            admireActionHelper.dislike(mCard, this);
            return;
        }
        if (isMediaChannelBooked(mChannel) && !TextUtils.isEmpty(mChannel.id)) {
            Group defGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            if (defGroup == null) return;
            mSubscribeBtn.start();
            // When the delete succeeds, the id goes back to fromId and an unbooked event is posted
            // so other views update. The local layout and panel are also collapsed directly. Any
            // non-zero code marks the button as failed.
            GroupDataManager.getInstance().deleteChannel(mChannel, new GroupDataManager.OnChannelDeleteListener() {
                @Override
                public void onChannelDelete(int errorCode) {
                    if (errorCode == 0) {
                        mChannel.id = mChannel.fromId;
                        mSubscribeBtn.success();
                        EventBus.getDefault().post(new ChannelBookedEvent(mChannel.fromId, mChannel.name, false));
                        doHideRecommendWeMediaIndicatorViewAnimator();
                        recommendWeMediaView.hide();
                    } else {
                        mSubscribeBtn.fail();
                    }
                }
            });
        }
    }

    @Override
    public void onClickInUnSelectedState(View v) {
        if (mCard.getUgcInfo() != null) {
            if (mAdmire) {
                mSubscribeBtn.start();
                admireActionHelper.dislike(mCard, this);
            } else {
                mSubscribeBtn.start();
                admireActionHelper.admire(mCard, this);
            }
        } else {
            Context ctx = getContext();
            String toGroupId = null;
            // The target group id is read only from a NewsActivity, and the action source only
            // from a comment activity; with other contexts they stay null and empty.
            if (ctx instanceof NewsActivity) {
                toGroupId = ((HipuBaseAppCompatActivity) ctx).currentGroupId;
            }
            String actionSrc = "";
            if (ctx instanceof HipuBasedCommentActivity) {
                actionSrc = ((HipuBasedCommentActivity) ctx).getActionSrc();
            }
            final boolean isWeMediaChannel = Channel.isWeMediaChannel(mChannel);
            Group defGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
            // We-media channels are booked into the fixed group, so the request is dropped if that
            // group is missing. Other channels go to toGroupId, and the insert position is asked
            // for with toGroupId in both cases.
            if (isWeMediaChannel && defGroup == null) return;
            mSubscribeBtn.start();
            GroupDataManager.getInstance().createChannel(isWeMediaChannel ? defGroup.id : toGroupId,
                    mChannel, actionSrc,
                    GroupDataManager.getInstance().getChannelInsertPosition(toGroupId),
                    new GroupDataManager.OnChannelBookListener() {

                        @Override
                        public void onChannelBookResult(int errorCode, Channel chn) {
                            // A success stores the new id, posts the booked event, and fetches
                            // recommendations for the channel. The button's success state then
                            // comes from onEventMainThread when the event reaches this view.
                            if (errorCode == 0) {
                                mChannel.id = chn.id;
                                EventBus.getDefault().post(new ChannelBookedEvent(chn.fromId, chn.id, chn.name, true));
                                requestRecommendWemediaPart(mChannel.fromId);
                            } else {
                                mSubscribeBtn.fail();
                            }
                            // We-media bookings stop here and show no prompt. For other channels,
                            // codes above 699 (700 for example) show the API failure message, and
                            // other non-zero codes (500 for example) show the generic booking
                            // failure.
                            if (isWeMediaChannel) {
                                return;
                            }
                            if (errorCode == 0) {
                                if (ctx instanceof Activity) {
                                    ChannelUtil.showDialogWhenSubscribeChannel((Activity) ctx, chn, null);
                                }
                                CustomizedToastUtil.showPrompt(R.string.msg_already_booked, true);
                            } else if (errorCode > 699) {
                                CustomizedToastUtil.showApiFailed(errorCode);
                            } else {
                                CustomizedToastUtil.showPrompt(R.string.book_excep_fail, false);
                            }
                        }
                    });
            // The booking report is sent as soon as the request starts, whatever its result.
            if (isWeMediaChannel) {
                Card card = new Card();
                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                card.cType = "video_live";
                YdReportHelper.reportBookChannel(34, 0, mChannel, card, null, null, null);
            }
        }
    }

    /**
     * Only a delivered list changes anything: the arrow gets its background attribute, the
     * container animates to constraintSet2, and the panel is filled with the channels and the
     * card's docid and then shown. Errors are swallowed, so the layout stays collapsed.
     */
    public final void requestRecommendWemediaPart(String sourceId) {
        channelSubscribeImp.getRecommendList(sourceId)
                .subscribe(new DefaultDisposableObserver<List<Channel>>() {
                    @Override
                    public void onNext(List<Channel> channels) {
                        recommendWeMediaIndicatorView.setSrcAttr(R.attr.viewMoreRecommendWeMediaIndicatorBg);
                        TransitionManager.beginDelayedTransition(constraintContainer1, transitionSet);
                        constraintSet2.applyTo(constraintContainer1);
                        recommendWeMediaView.bindData(channels, mCard.docid);
                        recommendWeMediaView.show();
                    }

                    @Override
                    public void onError(Throwable throwable) {}
                });
    }

    /**
     * Must be called by the owner when the view is done, pairing with the registration in the
     * constructor.
     */
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onShow() {
        doIndicatorDownAnimator();
    }

    @Override
    public void onHide() {
        doIndicatorUpAnimator();
    }

    public void hideRecommendWeMediaIndicatorView() {
        doHideRecommendWeMediaIndicatorViewAnimator();
    }


    /**
     * Each call restarts its animator from its fixed start angle and does not chain from the
     * arrow's current rotation.
     */
    public final void doIndicatorDownAnimator() {
        indicatorDownAnimator.start();
    }

    public final void doIndicatorUpAnimator() {
        indicatorUpAnimator.start();
    }

    /**
     * The collapse runs only while the indicator is actually shown, so a second hide call does not
     * replay the transition.
     */
    public final void doHideRecommendWeMediaIndicatorViewAnimator() {
        if (recommendWeMediaIndicatorView.isShown()) {
            TransitionManager.beginDelayedTransition(constraintContainer1, transitionSet);
            constraintSet1.applyTo(constraintContainer1);
        }
    }

}
