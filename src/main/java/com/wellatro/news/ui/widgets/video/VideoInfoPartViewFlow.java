/*
 * A footer bar for a video card that shows the author's avatar and name, a comment count, share,
 * more and subscribe buttons, and an expandable row of recommended channels. onBindData fills
 * every widget from a BaseVideoLiveCard, so it must run before any tap handler, because they all
 * read mCard; setVideoLiveCardViewActionHelper must also be called before comment, share or more
 * taps that use mActionHelper. Two ConstraintLayouts hold two layouts of the same footer:
 * constraintContainer1 is on screen, and constraintContainer2 is a detached template whose
 * snapshot, constraintSet2, showAnimation applies to the visible container. Subscribe and
 * unsubscribe requests go through channelSubscribeImp. On success they post a ChannelBookedEvent
 * stamped with messageId, so other instances bound to the same source refresh while this one skips
 * its own event.
 */
package com.wellatro.news.ui.widgets.video;

import com.jalrelia.wellatro.R;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IFavoriteHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IVideoSourceHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoSourceActionHelper;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeImplement;
import com.wellatro.news.ui.widgets.video.infrastructure.ChannelSubscribeInterface;
import com.wellatro.news.ui.yidianhao.recommend.RecommendVideoWemediaView;
import com.wellatro.news.ui.yidianhao.recommend.VideoRecommendWemediaActionHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.news.video.youku.YouKuManager;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Two listener interfaces feed this view: plain taps arrive in onClick and are routed by view id,
 * while the subscribe button reports taps split by its selected state into onClickInSelectedState
 * (unsubscribe) and onClickInUnSelectedState (subscribe).
 */
public class VideoInfoPartViewFlow extends YdLinearLayout implements View.OnClickListener,
        YdProgressButton.OnButtonClickListener {
    public FrameLayout container;
    public ConstraintSet constraintSet1;
    public ConstraintSet constraintSet2;
    public ConstraintLayout constraintContainer1;
    public ConstraintLayout constraintContainer2;
    public YdImageView expandOrCollapseIndicator1;
    public YdImageView expandOrCollapseIndicator2;
    public View expandOrCollapseMask;
    public YdImageView expandTriangle1;
    public YdImageView expandTriangle2;
    public YdTextView txtYouKuBackFlowView;
    /**
     * Starts false and only setEnableRecommendWemedia sets it true; while false, unsubscribe taps
     * are ignored entirely and a successful subscribe does not fetch recommendations.
     */
    public boolean isRecommendWemeidaAllowed;
    public ImageView mArrowImage;

    public TransitionSet transitionSet;
    public TextView commentCount;
    public YdRoundedImageView videoSourceImage;
    public YdNetworkImageView sourceImgVIcon;
    public TextView videoSourceName;
    public TextView videoSourceName2;
    public TextWithImageView commentButton;
    public ImageView shareButton;
    public ImageView shareWeChatBtn;
    public ImageView shareWeChatFriendsBtn;

    public ImageView moreButton;

    public YdProgressButton subscribeButton;
    public YdProgressButton subscribeButton2;

    public VideoLiveCardViewActionHelper mActionHelper;
    public BaseVideoLiveCard mCard;

    public IVideoSourceHelper videoSourceHelper;

    public ImageView mVideoThumbnail;

    public IVideoCardView videoCardView;

    public String viewName;
    public boolean mUseCommentCount = true;
    /**
     * Mirrors setEnabled; onClick returns at once while it is false, but the subscribe button
     * callbacks do not check it.
     */
    public boolean enable = true;
    public ChannelSubscribeInterface channelSubscribeImp;
    public RecommendVideoWemediaView wemediaPart;
    public ValueAnimator mAnimator;
    /**
     * The expanded flag flips when an expand or collapse animation starts, not when it ends.
     */
    public boolean mRecommendedWemediaExpanded;
    /**
     * Written by every animator update even when no panel exists, so the next animation starts
     * from wherever the last one stopped.
     */
    public int mRecommendedWemediaCurrentHeight;
    /**
     * Read once in the constructor because a final field must be set there; the collapsed height
     * below is fixed at 0.
     */
    public final int mRecommendedWemediaExpandedHeight;
    public final int mRecommendedWemediaCollapsedHeight = 0;
    /**
     * Collects the subscriptions of subscribe and unsubscribe requests through doOnSubscribe.
     */
    public final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Stays -1 until the first successful subscribe or unsubscribe; it then holds the timestamp
     * used as the id of the event this view posted, so onUpdateFollowStateEvent can recognise and
     * skip it.
     */
    public long messageId = -1;

    public VideoInfoPartViewFlow(Context context) {
        this(context, null);
    }

    public VideoInfoPartViewFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoInfoPartViewFlow(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mRecommendedWemediaExpandedHeight = (int) ResourceUtil.getDimension(2131166273);
        // Order matters: initWidgets clones constraint sets from the containers and attaches
        // listeners to views that inflateLayout looks up, so inflation has to come first.
        inflateLayout();
        initWidgets();
    }

    public final void inflateLayout() {
        // The outer layout is inflated into this view and supplies the FrameLayout container that
        // both the footer and the recommendation panel live in.
        inflate(getContext(), 2131559691, this);

        container = (FrameLayout) findViewById(R.id.container);

        inflate(getContext(), 2131559688, container);
        constraintContainer1 = (ConstraintLayout) findViewById(R.id.constraint_container);

        // Inflated with a null parent, so this template is never attached; it repeats the ids of
        // the first footer, which is why lookups on this view return constraintContainer1's
        // widgets while constraintContainer2.findViewById returns the template copies.
        constraintContainer2 = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(2131559690, null);
        videoSourceImage = (YdRoundedImageView) findViewById(R.id.channel_img);
        sourceImgVIcon = (YdNetworkImageView) findViewById(R.id.son_keyword_icon);
        videoSourceName = (TextView) findViewById(R.id.keyword);
        videoSourceName2 = (TextView) constraintContainer2.findViewById(R.id.keyword);

        commentButton = (TextWithImageView) findViewById(R.id.txt_comment);
        commentCount = commentButton.getTextView();
        shareButton = (ImageView) findViewById(R.id.share_button);
        shareWeChatBtn = (ImageView) findViewById(R.id.share_wechat_friends_button);
        shareWeChatFriendsBtn = (ImageView) findViewById(R.id.share_wechat_button);

        moreButton = (ImageView) findViewById(R.id.more_button);

        subscribeButton = (YdProgressButton) findViewById(R.id.subscribe_button);
        subscribeButton2 = (YdProgressButton) constraintContainer2.findViewById(R.id.subscribe_button);

        expandOrCollapseIndicator1 = (YdImageView) findViewById(R.id.expand_or_collapse_wemedia);
        expandTriangle1 = (YdImageView) findViewById(R.id.expand_wemedia_triangle);

        expandOrCollapseIndicator2 = (YdImageView) constraintContainer2.findViewById(R.id.expand_or_collapse_wemedia);
        expandTriangle2 = (YdImageView) constraintContainer2.findViewById(R.id.expand_wemedia_triangle);

        // The tap area that toggles the recommendation panel; showRecommendWemediaPart,
        // hideRecommendWemediaPart and notShowRecommendWemediaPart each replace its listener.
        expandOrCollapseMask = findViewById(R.id.expand_or_collapse_part);

        txtYouKuBackFlowView = (YdTextView) findViewById(R.id.txt_youku_backflow);

        initRecommendedWemediaAnimation();
    }

    public final void initWidgets() {
        videoSourceHelper = new VideoSourceActionHelper(getContext());
        channelSubscribeImp = new ChannelSubscribeImplement();
        constraintSet1 = new ConstraintSet();
        constraintSet2 = new ConstraintSet();
        // clone snapshots the current constraints and visibilities of each child: constraintSet1
        // is the base layout that onBindData reapplies, and constraintSet2 is re-cloned whenever a
        // template child changes visibility, so showAnimation always applies the latest template.
        constraintSet1.clone(constraintContainer1);
        constraintSet2.clone(constraintContainer2);
        transitionSet = new CustomTransition();

        // The typeface is loaded from assets on each construction and only the comment count text
        // uses it.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        commentCount.setTypeface(typeface);
        videoSourceImage.withRoundAsCircle(true);
        videoSourceImage.setOnClickListener(this);
        videoSourceName.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareWeChatBtn.setOnClickListener(this);
        shareWeChatFriendsBtn.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // Only the on-screen subscribe button gets this listener; subscribeButton2 lives in the
        // detached template, which only supplies constraints.
        subscribeButton.setOnButtonClickListener(this);
    }

    public void setVideoThumbnail(ImageView videoThumbnail) {
        mVideoThumbnail = videoThumbnail;
    }

    public void setVideoCardView(IVideoCardView videoCardView) {
        this.videoCardView = videoCardView;
    }

    public void onBindData(BaseVideoLiveCard data) {
        // Null data is ignored, and rebinding an equal card skips all work, including the
        // constraint reset below, so a view bound again to the same card keeps its current layout
        // and panel state.
        if (data == null || data.equals(mCard)) {
            return;
        }
        mCard = data;
        // Reapplying the base constraints undoes an earlier showAnimation when the view is reused
        // for a different card.
        constraintSet1.applyTo(constraintContainer1);
        AccountUtils.setUserInfo(videoSourceImage, videoSourceName, mCard);

        // Verified-badge icons are set only for non-UGC cards; isUgc dereferences mCard, which the
        // guard above ensures is set.
        if (!isUgc()) {
            sourceImgVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(mCard.weMediaPlusV));
        }
        updateCommentCount();
        updateSubscribeButton();
        // The backflow entry is shown only for cards whose isYoukuCard returns true.
        setYouKuBackFlowViewAndUpdateShareButton(mCard != null && mCard.isYoukuCard());
    }

    /**
     * 使得推荐同类型号功能有效
     */
    public void setEnableRecommendWemedia() {
        isRecommendWemeidaAllowed = true;
    }

    /**
     * 设置优酷视频回流入口按钮
     */
    public void setYouKuBackFlowViewAndUpdateShareButton(boolean isVisible) {
        // The share button is hidden in both branches; only when the backflow text is shown does
        // it get this view as its click listener, handled by the txt_youku_backflow case in
        // onClick.
        if (isVisible) {
            shareButton.setVisibility(GONE);
            txtYouKuBackFlowView.setVisibility(VISIBLE);
            txtYouKuBackFlowView.setOnClickListener(this);
        } else {
            shareButton.setVisibility(GONE);
            txtYouKuBackFlowView.setVisibility(GONE);
        }
        // The template is updated as well, so a later showAnimation shows the same choice between
        // the backflow text and the share icons.
        changeConstraintContainer2ShowView(isVisible);
        // Runs after the template update, so a card with disableShare hides again the share icons
        // that changeConstraintContainer2ShowView just made visible.
        updateShareButton();
    }

    public final void updateShareButton() {
        // This method only hides; the icons come back only because
        // changeConstraintContainer2ShowView sets them visible earlier on each bind.
        if (mCard != null && mCard.disableShare()) {
            shareButton.setVisibility(GONE);
            constraintContainer2.findViewById(R.id.share_wechat_friends_button).setVisibility(GONE);
            constraintContainer2.findViewById(R.id.share_wechat_button).setVisibility(GONE);
            // Re-cloning records the new GONE states in constraintSet2, because a ConstraintSet
            // carries visibility and applyTo reproduces it in constraintContainer1.
            constraintSet2.clone(constraintContainer2);
        }
    }

    /**
     * constraintContainer2根据isShowYoukuView判断 是显示‘点击回流优酷’还是分享 图标
     *
     * @param isShowYoukuView 是否展示 ‘点击回流优酷’
     */
    public final void changeConstraintContainer2ShowView(boolean isShowYoukuView) {
        // Each branch ends by re-cloning constraintSet2, so the snapshot always matches the
        // template's current visibilities.
        if (isShowYoukuView) {
            constraintContainer2.findViewById(R.id.txt_youku_backflow).setVisibility(VISIBLE);
            constraintContainer2.findViewById(R.id.share_wechat_friends_button).setVisibility(GONE);
            constraintContainer2.findViewById(R.id.share_wechat_button).setVisibility(GONE);
            constraintSet2.clone(constraintContainer2);
        } else {
            constraintContainer2.findViewById(R.id.share_wechat_friends_button).setVisibility(VISIBLE);
            constraintContainer2.findViewById(R.id.share_wechat_button).setVisibility(VISIBLE);
            constraintContainer2.findViewById(R.id.txt_youku_backflow).setVisibility(GONE);
            constraintSet2.clone(constraintContainer2);
        }
    }

    public final void updateCommentCount() {
        // Recomputed on every bind: a card with commentCount 0 hides the number, while one with 12
        // shows it, with the text written by UserActionUtil.
        mUseCommentCount = mCard.commentCount > 0;

        if (mUseCommentCount) {
            commentCount.setVisibility(VISIBLE);
            UserActionUtil.updateCommentCount(commentCount, mCard);
        } else {
            commentCount.setVisibility(GONE);
        }
    }

    public final boolean isUgc() {
        // A card counts as UGC when it carries UGC info; this needs mCard to be bound.
        return mCard.getUgcInfo() != null;
    }

    public final void updateSubscribeButton() {
        // Any recommendation panel left from a previous card or state is collapsed and removed
        // before the button is set up again.
        notShowRecommendWemediaPart();
        // A "source" author type, in any letter case, hides both subscribe buttons with INVISIBLE
        // so they keep their space, shows the template's name text, and returns before any
        // subscription lookup.
        if ("source".equalsIgnoreCase(mCard.authorDType)) {
            subscribeButton.setVisibility(INVISIBLE);
            subscribeButton2.setVisibility(INVISIBLE);
            videoSourceName2.setVisibility(VISIBLE);
            constraintSet2.clone(constraintContainer2);
            return;
        }
        subscribeButton.setVisibility(VISIBLE);
        subscribeButton2.setVisibility(VISIBLE);
        constraintSet2.clone(constraintContainer2);
        // Stays false when sourceFromId is null or empty, so such cards always show the
        // unsubscribed state.
        boolean isBooked = false;

        if (!TextUtils.isEmpty(mCard.sourceFromId)) {
            Channel channel = channelSubscribeImp.queryUserChannelByFromId(mCard.sourceFromId);
            isBooked = channelSubscribeImp.isChannelSubscribed(channel);
        }

        // The selected state marks the channel as subscribed, which decides whether the next tap
        // goes to onClickInSelectedState or onClickInUnSelectedState.
        if (isBooked) {
            subscribeButton.setSelected(true);
        } else {
            subscribeButton.setSelected(false);
        }
    }

    @Override
    public void onClick(final View v) {
        if (!enable) {
            return;
        }
        switch (v.getId()) {
            // Both the avatar and the name open the source.
            case R.id.channel_img:
            case R.id.keyword:
                onSourceClick();
                break;
            case R.id.txt_comment:
                onCommentClick();
                break;
            case R.id.share_button:
                onShareClick();
                break;
            case R.id.more_button:
                onMoreClick();
                break;
            // These two icons reuse the command codes that processCommand also receives from the
            // share sheet opened by onMoreClick.
            case R.id.share_wechat_friends_button:
                processCommand(10);
                break;
            case R.id.share_wechat_button:
                processCommand(11);
                break;
            case R.id.txt_youku_backflow:
                // The listener reports a click only on success, passing whether from equals
                // "open_youku_from_app"; a failure is only logged under the manager's tag.
                YouKuManager.getInstance().openYouKuAction(getContext(), mCard.youkuCard, new YouKuManager.YouKuActionListener() {
                    @Override
                    public void onClick(boolean isSuccess, String from) {
                        if (isSuccess) {
                            YouKuManager.getInstance().reportYouKuClick(mCard.youkuCard.title, mCard.id, "open_youku_from_app".equals(from));
                        } else {
                            LogUtils.d(YouKuManager.TAG, from);
                        }
                    }
                }, true);
                break;
            default:
                break;
        }
    }

    public final void onSourceClick() {
        // UGC cards and "source" authors return here, so execution goes on only for other authors,
        // and only when the context is an Activity does it open the author's channel through
        // videoSourceHelper.
        if (isUgc() || "source".equalsIgnoreCase(mCard.authorDType)) {
            return;
        }
        if (getContext() instanceof Activity) {
            if (isUgc()) {
                videoSourceHelper.launchUGCSource(mCard);
            } else {
                videoSourceHelper.launchWemediaChannel(mCard);
            }
        }
    }

    public final void onCommentClick() {
        if (mActionHelper != null) {
            // The popup flag is true when the card has no comments yet: commentCount 0 gives true,
            // 5 gives false; nothing happens at all if no action helper has been set.
            mActionHelper.setPopWindowShow(mCard.commentCount <= 0);
            mActionHelper.commentVideo(mCard, videoCardView);
        }
    }

    public final void onShareClick() {
        // Dereferences mActionHelper without a check, so the helper must be set before the share
        // button can be tapped.
        UserActionUtil.onShareInFeedsClick(getContext(), mCard,
                49, mActionHelper.getRefreshData().sourceType);
    }

    public final void onMoreClick() {
        // A FragmentActivity is required because the share sheet is shown through its support
        // fragment manager.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }

        // The channel id from the helper's refresh data is used both to look up the user channel
        // for the share adapter and as the fragment's channel argument.
        String channelId = mActionHelper.getRefreshData().channel.id;
        BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(mCard,
                GroupDataManager.getInstance().getUserChannel(channelId));
        ShareFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(adapter)
                        .cardType(0)
                        .scenario(1)
                        .card(mCard)
                        .channelId(channelId)
                        .srcType(mActionHelper.getRefreshData().sourceType)
        );

        fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        // Commands chosen in the sheet go through processCommand, the same path the inline share
        // icons use.
        fragment.setItemProcessor(new ShareFragment.Host() {
            @Override
            public void doCommand(int which) {
                processCommand(which);
            }
        });
    }

    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        // Keeps the flag that onClick checks in step with the view's enabled state.
        this.enable = enabled;
    }

    /**
     * Fades views in and animates their bounds at the same time; showAnimation uses it to move the
     * visible footer into the template layout.
     */
    public static class CustomTransition extends TransitionSet {
        public CustomTransition() {
            setOrdering(ORDERING_TOGETHER);
            addTransition(new Fade(Fade.MODE_IN))
                    .addTransition(new ChangeBounds());
        }
    }

    public void setVideoLiveCardViewActionHelper(VideoLiveCardViewActionHelper helper) {
        mActionHelper = helper;
    }

    public void setReportInfo(String view) {

        viewName = view;
    }

    public void setTextColor(int textColor) {
        videoSourceName.setTextColor(textColor);
        commentButton.setTextColor(textColor);
    }

    @Override
    public void onClickInSelectedState(View v) {
        // Without setEnableRecommendWemedia the tap does nothing, no report and no request, and
        // the button stays selected.
        if (!isRecommendWemeidaAllowed) {
            return;
        }
        // Unsubscribing needs the stored user channel; when the lookup returns null the failure
        // prompt is shown and no request is sent.
        final Channel channel = channelSubscribeImp.queryUserChannelByFromId(mCard.sourceFromId);
        if (channel == null) {
            CustomizedToastUtil.showPrompt("取消订阅未成功", false);
            return;
        }

        // The report is submitted before the request, whatever its outcome.
        new Report.Builder(304)
                .page(17)
                .docId(mCard.id)
                .channelFromId(mCard.sourceFromId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .pageId(mCard.pageId)
                .submit();

        // start puts the button into its progress state, which success or fail in the callbacks
        // below ends.
        subscribeButton.start();

        // Results are observed on the main thread because the callbacks change views and show
        // prompts.
        channelSubscribeImp.unSubscribeChannel(channel).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mDisposables.add(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                if (result) {
                    subscribeButton.success();
                    notShowRecommendWemediaPart();
                    // The timestamp becomes the event id just before posting, so this view's own
                    // handler skips the event while other views bound to the same source refresh.
                    messageId = System.currentTimeMillis();
                    EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name,
                            false, messageId));
                } else {
                    subscribeButton.fail();
                    CustomizedToastUtil.showPrompt("取消订阅未成功", false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                subscribeButton.fail();
                CustomizedToastUtil.showPrompt("取消订阅未成功", false);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onClickInUnSelectedState(View v) {
        // Unlike unsubscribing, this path needs no stored channel and is not gated by
        // isRecommendWemeidaAllowed; it builds a Channel holding only the source's fromId.
        final Channel channel = new Channel();
        channel.fromId = mCard.sourceFromId;

        new Report.Builder(301)
                .page(17)
                .docId(mCard.id)
                .channelFromId(mCard.sourceFromId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .pageId(mCard.pageId)
                .submit();

        subscribeButton.start();

        channelSubscribeImp.subScribeChannel(channel).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mDisposables.add(disposable);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {
                if (result) {
                    subscribeButton.success();
                    // Recommendations are fetched after a successful subscribe only when the
                    // feature has been enabled.
                    if (isRecommendWemeidaAllowed) {
                        requestRecommendWemediaPart(mCard.sourceFromId);
                    }
                    messageId = System.currentTimeMillis();
                    EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name,
                            true, messageId));
                } else {
                    subscribeButton.fail();
                    // A failed subscribe clears any recommendation panel as well as resetting the
                    // button.
                    notShowRecommendWemediaPart();
                    CustomizedToastUtil.showPrompt("订阅未成功", false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                subscribeButton.fail();
                notShowRecommendWemediaPart();
                CustomizedToastUtil.showPrompt("订阅未成功", false);
            }
        });

    }


    public void showAnimation() {
        // beginDelayedTransition records the current layout, so applying the template constraints
        // next animates the change with CustomTransition; onBindData undoes it by reapplying
        // constraintSet1.
        TransitionManager.beginDelayedTransition(constraintContainer1, transitionSet);
        constraintSet2.applyTo(constraintContainer1);
    }

    /**
     * Codes 10 and 11 share to a social platform, 30 and 31 toggle the like, and any other code
     * does nothing; for example which=31 calls likeOrUnlikeDoc and skips sharing.
     */
    public final void processCommand(int which) {
        boolean needDoShare = true;
        YdSocialMedia socialMedia = null;
        switch (which) {
            case 10:
                socialMedia = ShareItem.WECHAT.convert2YdSocialMedia();
                break;
            case 11:
                socialMedia = ShareItem.MOMENTS.convert2YdSocialMedia();
                break;
            case 30:
            case 31:
                likeOrUnlikeDoc();
                needDoShare = false;
                break;
            default:
                needDoShare = false;
                break;
        }

        if (needDoShare) {
            // The share adapter here takes its channel from the card's channelFromId, while
            // onMoreClick takes it from the helper's refresh data; the context must be an Activity
            // for the cast below.
            BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(mCard,
                    GroupDataManager.getInstance().getUserChannel(mCard.channelFromId));
            YdShare.getInstance().share((Activity) getContext(), adapter, socialMedia,
                    new DefaultShareListener(getContext(), adapter, socialMedia, false, null));
        }
    }

    public final void likeOrUnlikeDoc() {
        if (mActionHelper != null && mCard != null) {
            // Toggles by the current isLike value; the card fields change only in onSuccess,
            // errors are ignored, and the report is sent right after the request, before its
            // outcome is known.
            if (mCard.isLike) {
                mActionHelper.unFavoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                    @Override
                    public void onSuccess() {
                        mCard.isLike = false;
                        // Clamped so the count never goes below zero: 0 would become -1 and is
                        // reset to 0.
                        mCard.likeCount--;
                        if (mCard.likeCount < 0) {
                            mCard.likeCount = 0;
                        }
                    }

                    @Override
                    public void onError(int error) {
                    }
                });
                mActionHelper.reportUnFavoriteDoc(mCard);
            } else {
                mActionHelper.favoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                    @Override
                    public void onSuccess() {
                        mCard.isLike = true;
                        mCard.likeCount++;
                        // The confirmation prompt is shown only for VideoLiveCard instances.
                        if (mCard instanceof VideoLiveCard) {
                            CustomizedToastUtil.showPrompt(getContext().getString(2131886717), true);
                        }
                    }

                    @Override
                    public void onError(int error) {
                    }
                });
                mActionHelper.reportFavoriteDoc(mCard);
            }
        }
    }

    public final void requestRecommendWemediaPart(final String channelFromId) {
        // Any existing panel is cleared first; onNext then adds or reuses the view, binds the list
        // and expands it with the height animation, while onError clears the panel again.
        notShowRecommendWemediaPart();
        channelSubscribeImp.getRecommendList(channelFromId).subscribe(new DefaultDisposableObserver<List<Channel>>() {
            @Override
            public void onNext(List<Channel> list) {
                addRecommendWemediaView();
                wemediaPart.bindData(list,
                        new VideoRecommendWemediaActionHelper(mCard.docid, 17),
                        mCard.docid, 17);
                showRecommendWemediaPart();
            }

            @Override
            public void onError(Throwable e) {
                notShowRecommendWemediaPart();
            }
        });
    }


    public final void addRecommendWemediaView() {
        // An existing panel is only made visible again; otherwise one is created, anchored
        // bottom-left with a top margin, stored as a tag on container so
        // removeRecommendWemediaView can find it, and its right arrow is kept for the shake
        // animation.
        if (wemediaPart != null) {
            wemediaPart.setVisibility(VISIBLE);
        } else {
            FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            rlp.gravity = Gravity.BOTTOM | Gravity.LEFT;
            rlp.topMargin = ResourceUtil.getDimensionPixelSize(2131166480);
            wemediaPart = new RecommendVideoWemediaView(getContext(), 2131559694);
            container.setTag(R.id.card_footer_container, wemediaPart);
            container.addView(wemediaPart, rlp);
            mArrowImage = (ImageView) wemediaPart.findViewById(R.id.right_arrow);
        }
        startRightArrowViewAnimation();
    }

    public final void removeRecommendWemediaView() {
        // The panel is found through the container tag, and wemediaPart is cleared so later
        // animator updates stop resizing it.
        if (container.getTag(R.id.card_footer_container) instanceof View) {
            View wemediaView = (View) container.getTag(R.id.card_footer_container);
            container.removeView(wemediaView);
            wemediaPart = null;
        }

        if (mArrowImage != null) {
            mArrowImage.clearAnimation();
        }

        // Cancelling stops any height animation that is running, so the panel's removal and the
        // animator state stay in step.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    public final void startRightArrowViewAnimation() {
        if (mArrowImage != null) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), 2130772101);
            // The shake uses a 700 ms linear timing and runs on the arrow found when the panel was
            // created.
            shakeAnimation.setDuration(700);
            shakeAnimation.setInterpolator(new LinearInterpolator());
            mArrowImage.startAnimation(shakeAnimation);//shake
        }
    }

    public final void initRecommendedWemediaAnimation() {
        mAnimator = new ValueAnimator();
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is an Integer because expandOrCollapseRecommendedWemedia always sets
                // int values; it is stored even when no panel exists.
                int value = (Integer) animation.getAnimatedValue();
                mRecommendedWemediaCurrentHeight = value;

                if (wemediaPart == null) {
                    return;
                }

                ViewGroup.LayoutParams layoutParams = wemediaPart.getLayoutParams();
                // Writing the height into the layout params overrides WRAP_CONTENT, so the panel
                // grows from 0 to the expanded height frame by frame.
                layoutParams.height = value;
                wemediaPart.setLayoutParams(layoutParams);
            }
        });
    }


    public final void showRecommendWemediaPart() {
        // 第一步：更新footbar图标和状态
        expandOrCollapseIndicator1.setBackgroundAttr(2130970111);
        expandOrCollapseIndicator1.setVisibility(VISIBLE);
        expandOrCollapseIndicator2.setBackgroundAttr(2130970111);
        expandOrCollapseIndicator2.setVisibility(VISIBLE);
        // From now on a tap on the mask collapses the panel; hideRecommendWemediaPart sets it back
        // so the next tap expands it.
        expandOrCollapseMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideRecommendWemediaPart();
            }
        });
        expandTriangle1.setVisibility(VISIBLE);
        expandTriangle2.setVisibility(VISIBLE);
        // 第二步：显示推荐云像号
        expandOrCollapseRecommendedWemedia(true);
        // Reported each time the panel is shown, including every re-expansion through the mask.
        new Report.Builder(3278)
                .page(17)
                .card(731)
                .docId(mCard.docid)
                .submit();
    }

    public final void hideRecommendWemediaPart() {
        // 第一步：更新footbar图标和状态
        expandOrCollapseIndicator1.setBackgroundAttr(2130970112);
        expandOrCollapseIndicator1.setVisibility(VISIBLE);
        expandOrCollapseIndicator2.setBackgroundAttr(2130970112);
        expandOrCollapseIndicator2.setVisibility(VISIBLE);
        // The panel view is kept here, unlike in notShowRecommendWemediaPart, so a tap on the mask
        // can expand it again.
        expandOrCollapseMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecommendWemediaPart();
            }
        });
        expandTriangle1.setVisibility(INVISIBLE);
        expandTriangle2.setVisibility(INVISIBLE);
        // 第二步：隐藏推荐云像号
        expandOrCollapseRecommendedWemedia(false);
    }

    public final void expandOrCollapseRecommendedWemedia(boolean expanded) {
        // Asking for the state already reached does nothing, so repeated calls do not restart the
        // animation.
        if (mRecommendedWemediaExpanded == expanded) {
            return;
        }
        sendCancelEvent();
        mAnimator.cancel();
        // The target is chosen from the old flag before it flips and starts from the current
        // height, so reversing mid-way continues smoothly: collapsing at 120 px runs 120 to 0
        // instead of jumping.
        if (mRecommendedWemediaExpanded) {
            mAnimator.setIntValues(mRecommendedWemediaCurrentHeight, mRecommendedWemediaCollapsedHeight);
        } else {
            mAnimator.setIntValues(mRecommendedWemediaCurrentHeight, mRecommendedWemediaExpandedHeight);
        }
        mAnimator.start();
        mRecommendedWemediaExpanded = !mRecommendedWemediaExpanded;
    }

    //向外层的CoordinatorLayout发送取消事件，让其放弃当前的触摸事件
    public final void sendCancelEvent() {
        View view = null;
        // Walks up the parents to the nearest CoordinatorLayout; with none above, no event is
        // sent.
        for (ViewParent p = getParent(); p != null; p = p.getParent()) {
            if (!(p instanceof CoordinatorLayout)) {
                continue;
            }
            view = (View) p;
            break;
        }
        if (view != null) {
            long time = SystemClock.uptimeMillis();
            MotionEvent motionEvent = MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            // The same cancel event goes to this view's own onTouchEvent and is dispatched to the
            // CoordinatorLayout.
            this.onTouchEvent(motionEvent);
            view.dispatchTouchEvent(motionEvent);
        }
    }

    public final void notShowRecommendWemediaPart() {
        // 第一步：更新footbar图标和状态
        expandOrCollapseIndicator1.setVisibility(INVISIBLE);
        expandOrCollapseIndicator2.setVisibility(INVISIBLE);
        // The mask gets a listener that does nothing, so taps on it are consumed but have no
        // effect while no panel is offered.
        expandOrCollapseMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
        expandTriangle1.setVisibility(INVISIBLE);
        expandTriangle2.setVisibility(INVISIBLE);
        // 第二步：隐藏推荐云像号
        expandOrCollapseRecommendedWemedia(false);
        // 第三步：移除推荐云像号
        removeRecommendWemediaView();
    }

    public void setImmerStyle() {
        // Immersive style only hides the more button.
        if (moreButton != null) {
            moreButton.setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The animator is cancelled and the view unregistered on detach so that detached views
        // receive no height updates or events; onAttachedToWindow registers again.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        unregisterEventBus();
        super.onDetachedFromWindow();
    }

    @Override
    public void onAttachedToWindow() {
        registerEventBus();
        super.onAttachedToWindow();
    }

    public void registerEventBus() {
        // The isRegistered checks keep repeated attach or detach calls from registering twice or
        // unregistering a view that is not registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, so the button and panel can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFollowStateEvent(ChannelBookedEvent channelBookedEvent) {
        if (null == channelBookedEvent) {
            return;
        }

        // Events this view posted itself carry its messageId and are skipped, since its own
        // callback already updated the button.
        if (channelBookedEvent.messageId() == messageId) {
            return;
        }

        // Only events about the bound card's source are handled; mCard must already be bound,
        // since it is dereferenced here.
        if (!TextUtils.equals(channelBookedEvent.fromId(), mCard.sourceFromId)) {
            return;
        }

        // updateSubscribeButton resets visibility and looks up the stored state, then the event's
        // booked flag sets the selection, and any recommendation panel is removed.
        updateSubscribeButton();
        if (channelBookedEvent.isBooked()) {
            subscribeButton.setSelected(true);
        } else {
            subscribeButton.setSelected(false);
        }
        notShowRecommendWemediaPart();
    }
}
