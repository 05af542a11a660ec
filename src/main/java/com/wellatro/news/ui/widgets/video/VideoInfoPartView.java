/*
 * Displays a video card's source avatar and name, comment count, share, more and subscribe
 * controls, plus a recommended-author panel that slides open under the info row. Clicks go through
 * onClick or the subscribe button's selected and unselected callbacks to handlers that read the
 * shared mCard and mActionHelper, so both must be set before the user can tap. A successful
 * subscribe can fetch a recommendation list, add the panel to the container and animate its height
 * open with one shared ValueAnimator. Each subscribe or unsubscribe posts a ChannelBookedEvent
 * stamped with messageId, and the EventBus subscriber uses that stamp to skip the echo of its own
 * post. EventBus registration follows window attach and detach.
 */
package com.wellatro.news.ui.widgets.video;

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
import androidx.transition.TransitionSet;

import com.jalrelia.wellatro.R;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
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
 * Reusable view part that displays a video's information and its primary actions.
 */
public class VideoInfoPartView extends YdLinearLayout implements View.OnClickListener,
        YdProgressButton.OnButtonClickListener {
    /**
     * Created in initWidgets. The subscribe, unsubscribe, user-channel lookup and
     * recommendation-list calls all go through it.
     */
    public ChannelSubscribeInterface channelSubscribeImp;
    public IVideoSourceHelper videoSourceHelper;
    public YdRoundedImageView videoSourceImage;
    public YdNetworkImageView sourceImgVIcon;
    public TextView videoSourceName;
    public TextView videoSourceName2;
    public TextWithImageView commentButton;
    public TextView commentCount;
    public ImageView shareButton;
    public ImageView shareWeChatBtn;
    public ImageView shareWeChatFriendsBtn;
    public ImageView moreButton;
    public YdProgressButton subscribeButton;
    public YdProgressButton subscribeButton2;
    public YdImageView expandOrCollapseIndicator1;
    public YdImageView expandOrCollapseIndicator2;
    public YdImageView expandTriangle1;
    public YdImageView expandTriangle2;
    public RecommendVideoWemediaView wemediaPart;
    public View expandOrCollapseMask;
    public String viewName;
    /**
     * Timestamp of the last ChannelBookedEvent this view posted, or -1 before any post.
     * onUpdateFollowStateEvent compares against it to ignore its own events.
     */
    public long messageId;
    public YdTextView txtYouKuBackFlowView;
    /**
     * Snapshots of the two containers' constraints. constraintSet2 is re-cloned whenever
     * visibility inside constraintContainer2 changes, so it always matches the current layout.
     */
    public ConstraintSet constraintSet1;
    public ConstraintSet constraintSet2;
    public ConstraintLayout constraintContainer1;
    /**
     * Inflated with a null parent, so it is not attached in this code. Its children have the same
     * IDs as the attached layout, so they are looked up through this reference and not through
     * findViewById.
     */
    public ConstraintLayout constraintContainer2;
    public TransitionSet transitionSet;
    public boolean mUseCommentCount = true;
    /**
     * Target height of the expand animation, read from the dp219 dimension.
     */
    public final int mRecommendedWemediaExpandedHeight;

    public FrameLayout container;

    public ImageView mArrowImage;
    /**
     * False until setEnableRecommendWemedia. It gates both the unsubscribe handler and the
     * recommendation request after a subscribe.
     */
    public boolean isRecommendWemeidaAllowed;
    /**
     * Target height of the collapse animation. It is fixed at 0, so a collapsed panel takes no
     * space.
     */
    public final int mRecommendedWemediaCollapsedHeight;
    public ValueAnimator mAnimator;
    /**
     * Logical target state. It flips when an animation starts, not when it ends, so a second
     * request for the same state is ignored even mid-animation.
     */
    public boolean mRecommendedWemediaExpanded;
    /**
     * Last height the animator produced. It is the start value of the next animation, so reversing
     * mid-way continues from the current height instead of jumping.
     */
    public int mRecommendedWemediaCurrentHeight;
    /**
     * Collects the subscribe and unsubscribe subscriptions through doOnSubscribe.
     */
    public final CompositeDisposable mDisposables;
    public VideoLiveCardViewActionHelper mActionHelper;

    public ImageView mVideoThumbnail;

    /**
     * The constraint sets must exist before initWidgets clones into them. mAnimator is created
     * inside inflateLayout, and initWidgets relies on every view that inflateLayout looks up.
     */
    public VideoInfoPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        constraintSet1 = new ConstraintSet();
        constraintSet2 = new ConstraintSet();
        mDisposables = new CompositeDisposable();
        mRecommendedWemediaCollapsedHeight = 0;
        mRecommendedWemediaExpandedHeight = (int) ResourceUtil.getDimension(R.dimen.dp219);

        messageId = -1L;

        inflateLayout();
        initWidgets();
    }

    public VideoInfoPartView(Context context) {
        this(context, null);
    }

    public VideoInfoPartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the outer layout into this view and the first container layout into
     * main_struct_container. It then inflates a second, detached container layout. Views with the
     * same ID exist in both layouts, so findViewById here returns the attached copy.
     */
    public final void inflateLayout() {
        inflate(getContext(), R.layout.video_info_part_layout, this);
        container = (FrameLayout) findViewById(R.id.main_struct_container);
        inflate(getContext(), R.layout.video_info_part_container_layout, container);
        constraintContainer1 = (ConstraintLayout) findViewById(R.id.video_info_container);
        constraintContainer2 = (ConstraintLayout) LayoutInflater.from(getContext()).inflate(R.layout.video_info_part_container_layout2, null);

        videoSourceImage = findViewById(R.id.videoImage);
        sourceImgVIcon = findViewById(R.id.iconPic);
        videoSourceName = findViewById(R.id.videoSource);
        videoSourceName2 = constraintContainer2.findViewById(R.id.videoSource);

        commentButton = findViewById(R.id.cmtImgCount);
        // The inner text view of commentButton; initWidgets sets a custom font on it.
        commentCount = commentButton.getTextView();
        shareButton = findViewById(R.id.share_img_btn);
        shareWeChatBtn = findViewById(R.id.btn_share_wechat);
        shareWeChatFriendsBtn = findViewById(R.id.btn_share_wechat_friends_moments);
        moreButton = findViewById(R.id.more_btn);

        subscribeButton = findViewById(R.id.follow_btn);
        subscribeButton2 = constraintContainer2.findViewById(R.id.follow_btn);
        // 头条号推荐
        expandOrCollapseIndicator1 = findViewById(R.id.recommend_expand_indicator);
        expandTriangle1 = findViewById(R.id.recommend_expand_triangle);

        expandOrCollapseIndicator2 = constraintContainer2.findViewById(R.id.recommend_expand_indicator);
        expandTriangle2 = constraintContainer2.findViewById(R.id.recommend_expand_triangle);

        expandOrCollapseMask = findViewById(R.id.recommend_expand_mask);

        txtYouKuBackFlowView = findViewById(R.id.txt_youku_backflow);
        initRecommendedWemediaAnimation();
    }


    /**
     * Only views in the attached layout get listeners here. The copies in constraintContainer2,
     * such as subscribeButton2, get none in this code.
     */
    public final void initWidgets() {
        videoSourceHelper = new VideoSourceActionHelper(getContext());
        channelSubscribeImp = new ChannelSubscribeImplement();

        constraintSet1.clone(constraintContainer1);
        constraintSet2.clone(constraintContainer2);

        transitionSet = new CustomTransition();

        // The font is loaded from the assets folder on every construction.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        commentCount.setTypeface(font);

        videoSourceImage.withRoundAsCircle(true);
        videoSourceImage.setOnClickListener(this);

        videoSourceName.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        shareWeChatBtn.setOnClickListener(this);
        shareWeChatFriendsBtn.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // The progress button reports through OnButtonClickListener, so its selected state decides
        // between unsubscribe (onClickInSelectedState) and subscribe (onClickInUnSelectedState).
        subscribeButton.setOnButtonClickListener(this);

    }

    public void setVideoThumbnail(ImageView thumbnail) {
        mVideoThumbnail = thumbnail;
    }

    public IVideoCardView videoCardView;

    public void setVideoCardView(IVideoCardView videoCardView) {
        this.videoCardView = videoCardView;
    }

    /**
     * A one-way switch; nothing in this class turns it off.
     */
    public void setEnableRecommendWemedia() {
        this.isRecommendWemeidaAllowed = true;
    }

    /**
     * Swaps the share icon for the YouKu back-flow text in the attached layout, then applies the
     * same swap to constraintContainer2.
     */
    public void setYouKuBackFlowViewAndUpdateShareButton(boolean isYouKuCard) {
        if (isYouKuCard) {
            shareButton.setVisibility(View.GONE);
            txtYouKuBackFlowView.setVisibility(View.VISIBLE);
            txtYouKuBackFlowView.setOnClickListener(this);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            txtYouKuBackFlowView.setVisibility(View.GONE);
        }
        // updateShareButton runs last. For a card whose share is disabled, it hides the WeChat
        // buttons in container 2 as well.
        changeConstraintContainer2ShowView(isYouKuCard);
        updateShareButton();
    }

    /**
     * Does nothing while mCard is null. It only hides controls, so showing them again depends on
     * setYouKuBackFlowViewAndUpdateShareButton, which runs first.
     */
    public final void updateShareButton() {
        if (null == mCard) {
            return;
        }
        if (mCard.disableShare()) {
            shareButton.setVisibility(View.GONE);

            constraintContainer2.findViewById(R.id.btn_share_wechat).setVisibility(View.GONE);
            constraintContainer2.findViewById(R.id.btn_share_wechat_friends_moments).setVisibility(View.GONE);

            // Re-cloned so constraintSet2 records the WeChat buttons that were just hidden.
            constraintSet2.clone(constraintContainer2);
        }
    }

    /**
     * Each branch re-clones constraintSet2 after changing visibility, so the stored set reflects
     * which of the YouKu text and WeChat buttons are gone.
     */
    public final void changeConstraintContainer2ShowView(boolean isYouKuCard) {
        if (isYouKuCard) {
            constraintContainer2.findViewById(R.id.txt_youku_backflow).setVisibility(VISIBLE);
            //隐藏微信和朋友圈
            constraintContainer2.findViewById(R.id.btn_share_wechat).setVisibility(GONE);
            constraintContainer2.findViewById(R.id.btn_share_wechat_friends_moments).setVisibility(GONE);
            constraintSet2.clone(constraintContainer2);

        } else {
            //显示微信和朋友圈
            constraintContainer2.findViewById(R.id.btn_share_wechat).setVisibility(VISIBLE);
            constraintContainer2.findViewById(R.id.btn_share_wechat_friends_moments).setVisibility(VISIBLE);
            //隐藏youku view
            constraintContainer2.findViewById(R.id.txt_youku_backflow).setVisibility(GONE);
            constraintSet2.clone(constraintContainer2);
        }
    }

    @Override
    public void onClick(View v) {
        // The flag is written by setEnabled. While it is false, every click routed here is
        // ignored.
        if (!enable) {
            return;
        }

        switch (v.getId()) {
            case R.id.cmtImgCount:
                onCommentClick();
                break;
            case R.id.share_img_btn:
                onShareClick();
                break;
            case R.id.more_btn:
                onMoreClick();
                break;
            case R.id.btn_share_wechat:
                processCommand(10);
                break;
            case R.id.btn_share_wechat_friends_moments:
                processCommand(11);
                break;
            case R.id.videoImage:
            case R.id.videoSource:
                onSourceClick();
                break;
            case R.id.txt_youku_backflow:
                // Requires mCard to carry a youkuCard. The click is reported only when the open
                // succeeds, with a flag for whether rspMessage equals "open_youku_from_app";
                // otherwise rspMessage is only logged.
                YouKuManager.getInstance().openYouKuAction(getContext(), mCard.youkuCard, new YouKuManager.YouKuActionListener() {
                    @Override
                    public void onClick(boolean open, String rspMessage) {
                        if (open){
                            YouKuManager.getInstance().reportYouKuClick(mCard.youkuCard.title, mCard.id, "open_youku_from_app".equals(rspMessage));
                        }
                        else {
                            LogUtils.d(YouKuManager.TAG, rspMessage);
                        }
                    }
                }, true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns for UGC cards and for cards whose authorDType is "source" in any letter case. It
     * launches only when the context is an Activity.
     */
    public final void onSourceClick() {
        if (isUgc()) {
            return;
        }
        // Source-type authors have no page to open
        if ("source".equalsIgnoreCase(mCard.authorDType)) {
            return;
        }
        if (getContext() instanceof Activity) {
            boolean isUGC = mCard != null && mCard.getUgcInfo() != null;
            if (isUGC) {
                videoSourceHelper.launchUGCSource(mCard);
            } else {
                videoSourceHelper.launchWemediaChannel(mCard);
            }
        }
    }


    /**
     * Dereferences mCard directly, so the card must already be set.
     */
    public final boolean isUgc() {
        return mCard.getUgcInfo() != null;
    }

    public final void onCommentClick() {
        if (null != mActionHelper) {
            mActionHelper.commentVideo(mCard, videoCardView);
        }
    }

    public final void onShareClick() {
        // Needs mActionHelper to be set, because the source type comes from its refresh data.
        UserActionUtil.onShareInFeedsClick(getContext(), mCard, 49, mActionHelper.getRefreshData().sourceType);
    }

    /**
     * Runs only in a FragmentActivity. The channel ID comes from the action helper's refresh data.
     */
    public final void onMoreClick() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        String channelId = mActionHelper.getRefreshData().channel.id;
        Channel channel = GroupDataManager.getInstance().getUserChannel(channelId);
        BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(mCard, channel);
        ShareFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(adapter)
                .cardType(0)
                .scenario(1)
                .card(mCard)
                .channelId(channelId)
                .srcType(mActionHelper.getRefreshData().sourceType));
        fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        // The processor is attached after show. Commands from the sheet go into processCommand, so
        // sheet items for WeChat (10), Moments (11) and like (30/31) take the same path as the
        // inline buttons.
        fragment.setItemProcessor(new ShareFragment.Host() {
            @Override
            public void doCommand(int command) {
                processCommand(command);
            }
        });
    }

    /**
     * if view is disabled then all other click events are invalid when the disabled view
     * can be clicked.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Mirrors the flag into enable, which onClick checks before handling any tap.
        this.enable = enabled;
    }

    public BaseVideoLiveCard mCard;
    public boolean enable = true;

    public void setVideoLiveCardViewActionHelper(VideoLiveCardViewActionHelper helper) {
        mActionHelper = helper;
    }

    public void setReportInfo(String viewName) {
        this.viewName = viewName;
    }

    //设置评论区的字体颜色
    public void setTextColor(int textColor) {
        videoSourceName.setTextColor(textColor);
        commentButton.setTextColor(textColor);
    }

    public void setImmerStyle() {
        if (moreButton != null) {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Unsubscribe path. When recommendations are not allowed, it returns at once and tapping a
     * selected button does nothing. If no user channel matches the card's source, it shows a
     * failure prompt and makes no request.
     */
    @Override
    public void onClickInSelectedState(View view) {
        if (!isRecommendWemeidaAllowed) {
            return;
        }
        final Channel channel = channelSubscribeImp.queryUserChannelByFromId(mCard.sourceFromId);
        if (null == channel) {
            CustomizedToastUtil.showPrompt("\u53d6\u6d88\u8ba2\u9605\u672a\u6210\u529f", false);
            return;
        }
        new Report.Builder(304)
                .page(17)
                .docId(mCard.id)
                .channelFromId(mCard.sourceFromId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .pageId(mCard.pageId)
                .submit();
        // Puts the button into its progress state. success() or fail() in the callbacks below ends
        // it.
        subscribeButton.start();
        // doOnSubscribe registers the subscription in mDisposables, and observeOn moves the result
        // to the main thread before the button and panel are touched.
        channelSubscribeImp.unSubscribeChannel(channel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mDisposables.add(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) {
                        if (isSuccess) {
                            subscribeButton.success();
                            notShowRecommendWemediaPart();
                            // Stamped before posting, so this view's own subscriber recognizes and
                            // skips the event.
                            messageId = System.currentTimeMillis();
                            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, false, messageId));
                        } else {
                            subscribeButton.fail();
                            CustomizedToastUtil.showPrompt("\u53d6\u6d88\u8ba2\u9605\u672a\u6210\u529f", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        subscribeButton.fail();
                        CustomizedToastUtil.showPrompt("\u53d6\u6d88\u8ba2\u9605\u672a\u6210\u529f", false);

                    }
                });
    }

    /**
     * 订阅
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClickInUnSelectedState(final View view) {
        // Subscribe path. The request channel carries only the card's source fromId.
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
        channelSubscribeImp.subScribeChannel(channel)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mDisposables.add(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) {
                        if (isSuccess) {
                            subscribeButton.success();
                            // The recommendation panel is fetched only when the host has enabled
                            // it.
                            if (isRecommendWemeidaAllowed) {
                                requestRecommendWemediaPart(mCard.sourceFromId);
                            }
                            messageId = System.currentTimeMillis();
                            EventBus.getDefault().post(new ChannelBookedEvent(channel.fromId, channel.name, true, messageId));
                        } else {
                            subscribeButton.fail();
                            // On a failed or errored subscribe, any recommendation panel is
                            // collapsed and removed.
                            notShowRecommendWemediaPart();
                            CustomizedToastUtil.showPrompt("\u8ba2\u9605\u672a\u6210\u529f", false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        subscribeButton.fail();
                        notShowRecommendWemediaPart();
                        CustomizedToastUtil.showPrompt("\u8ba2\u9605\u672a\u6210\u529f", false);
                    }
                });
    }


    /**
     * Code 10 shares to WeChat, 11 to Moments, and 30 or 31 both toggle the like state; any other
     * code does nothing.
     */
    public final void processCommand(int command) {
        YdSocialMedia socialMedia = null;
        boolean shouldShare = false;
        switch (command) {
            case 10:
                socialMedia = ShareItem.WECHAT.convert2YdSocialMedia();
                shouldShare = true;
                break;
            case 11:
                socialMedia = ShareItem.MOMENTS.convert2YdSocialMedia();
                shouldShare = true;
                break;
            case 30:
            case 31:
                likeOrUnlikeDoc();
                break;
            default:
                socialMedia = null;
        }

        if (shouldShare) {
            // Unlike onMoreClick, this looks up the channel by the card's own channelFromId. It
            // then casts the context to Activity for the share call.
            String channelId = mCard.channelFromId;
            Channel channel = GroupDataManager.getInstance().getUserChannel(channelId);
            BaseCardShareDataAdapter adapter = BaseCardShareDataAdapter.create(mCard, channel);
            YdShare.getInstance().share((Activity) getContext(), adapter, socialMedia,
                    new DefaultShareListener(getContext(), adapter, socialMedia, false, null));
        }
    }

    /**
     * Does nothing unless both the helper and the card are set. Card fields change only in the
     * success callbacks, but the report call runs right after the request, whatever its outcome.
     */
    public final void likeOrUnlikeDoc() {
        if (mActionHelper == null || mCard == null) {
            return;
        }
        if (mCard.isLike) {
            mActionHelper.unFavoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                @Override
                public void onSuccess() {
                    mCard.isLike = false;
                    mCard.likeCount--;
                    // Keeps the count from going below zero. For example, a count of 0 becomes -1
                    // after an unlike and is reset to 0.
                    if (mCard.likeCount < 0) {
                        mCard.likeCount = 0;
                    }
                }

                @Override
                public void onError(int errorCode) {
                }
            });
            mActionHelper.reportUnFavoriteDoc(mCard);
        } else {
            mActionHelper.favoriteDoc(mCard, new IFavoriteHelper.FavoriteActionCallback() {
                @Override
                public void onSuccess() {
                    mCard.isLike = true;
                    mCard.likeCount++;
                    if (mCard instanceof VideoLiveCard) {
                        // The liked prompt is shown only for VideoLiveCard instances.
                        CustomizedToastUtil.showPrompt(getContext().getString(R.string.card_has_already_liked_hint), true);
                    }
                }

                @Override
                public void onError(int errorCode) {
                }
            });
            mActionHelper.reportFavoriteDoc(mCard);
        }
    }

    /**
     * Tears down any existing panel before the request. On a result it adds or reuses the panel
     * view, binds the list with page 17 and expands it. On an error it tears the panel down again.
     */
    public final void requestRecommendWemediaPart(String fromId) {
        notShowRecommendWemediaPart();
        channelSubscribeImp.getRecommendList(fromId).subscribe(new DefaultDisposableObserver<List<Channel>>() {
            @Override
            public void onNext(List<Channel> channelList) {
                addRecommendWemediaView();
                wemediaPart.bindData(channelList,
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

    /**
     * Reuses an existing panel or creates one at the container's bottom-left with a dp100 top
     * margin. A new panel is also stored as a container tag so removeRecommendWemediaView can find
     * it. The arrow animation restarts on every call.
     */
    public final void addRecommendWemediaView() {
        if (wemediaPart != null) {
            wemediaPart.setVisibility(View.VISIBLE);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            params.topMargin = ResourceUtil.getDimensionPixelSize(R.dimen.dp100);
            wemediaPart = new RecommendVideoWemediaView(getContext(), R.layout.recommend_video_wemedia_layout);
            container.setTag(R.id.videoInfoPartContainerTagId, wemediaPart);
            container.addView(wemediaPart, params);
            mArrowImage = (ImageView) wemediaPart.findViewById(R.id.iv_recommend_go);
        }
        startRightArrowViewAnimation();
    }

    /**
     * Finds the panel through the container tag and clears wemediaPart so the next add builds a
     * new view. notShowRecommendWemediaPart calls this right after starting a collapse, so the
     * animator cancel here stops that collapse before the view is removed.
     */
    public final void removeRecommendWemediaView() {
        if (container.getTag(R.id.videoInfoPartContainerTagId) instanceof View) {
            View wemediaView = (View) container.getTag(R.id.videoInfoPartContainerTagId);
            container.removeView(wemediaView);
            wemediaPart = null;
        }
        if (mArrowImage != null) {
            mArrowImage.clearAnimation();
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * Loads the floating_animator resource and runs it over 700 ms with linear timing on the
     * arrow, if the arrow exists.
     */
    public final void startRightArrowViewAnimation() {
        if (mArrowImage != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.floating_animator);
            animation.setDuration(700);
            animation.setInterpolator(new LinearInterpolator());
            mArrowImage.startAnimation(animation);
        }
    }

    /**
     * One animator serves both directions. The update listener records every value even while
     * wemediaPart is null, so later animations start from the tracked height.
     */
    public final void initRecommendedWemediaAnimation() {
        mAnimator = new ValueAnimator();
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentHeight = (int) animation.getAnimatedValue();
                mRecommendedWemediaCurrentHeight = currentHeight;
                if (wemediaPart == null) {
                    return;
                }
                ViewGroup.LayoutParams params = wemediaPart.getLayoutParams();
                params.height = currentHeight;
                wemediaPart.setLayoutParams(params);
            }
        });
    }

    /**
     * Sets both indicators to the up state and turns the mask into a collapse control. It then
     * expands the panel and submits a report.
     */
    public final void showRecommendWemediaPart() {
        expandOrCollapseIndicator1.setBackgroundAttr(R.attr.recommend_indicator_up);
        expandOrCollapseIndicator1.setVisibility(View.VISIBLE);
        expandOrCollapseIndicator2.setBackgroundAttr(R.attr.recommend_indicator_up);
        expandOrCollapseIndicator2.setVisibility(View.VISIBLE);
        expandOrCollapseMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hideRecommendWemediaPart();
            }
        });
        expandTriangle1.setVisibility(View.VISIBLE);
        expandTriangle2.setVisibility(View.VISIBLE);
        expandOrCollapseRecommendedWemedia(true);
        new Report.Builder(3278).page(17).card(731).docId(mCard.docid).submit();
    }

    /**
     * Collapses the panel without removing it. The view stays at height 0, and the mask now
     * expands it again.
     */
    public final void hideRecommendWemediaPart() {
        expandOrCollapseIndicator1.setBackgroundAttr(R.attr.recommend_indicator_down);
        expandOrCollapseIndicator1.setVisibility(View.VISIBLE);
        expandOrCollapseIndicator2.setBackgroundAttr(R.attr.recommend_indicator_down);
        expandOrCollapseIndicator2.setVisibility(View.VISIBLE);
        expandOrCollapseMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showRecommendWemediaPart();
            }
        });
        expandTriangle1.setVisibility(View.INVISIBLE);
        expandTriangle2.setVisibility(View.INVISIBLE);
        expandOrCollapseRecommendedWemedia(false);
    }

    /**
     * Does nothing if the panel is already in the requested state. For example, a closed panel at
     * height 0 animates from 0 to the dp219 height; a collapse requested mid-expansion at height
     * 120 animates from 120 to 0.
     */
    public final void expandOrCollapseRecommendedWemedia(boolean newExpanded) {
        if (mRecommendedWemediaExpanded == newExpanded) {
            return;
        }
        // Cancels the in-progress touch gesture before the layout height starts to change.
        sendCancelEvent();
        mAnimator.cancel();
        if (mRecommendedWemediaExpanded) {
            mAnimator.setIntValues(mRecommendedWemediaCurrentHeight, mRecommendedWemediaCollapsedHeight);
        } else {
            mAnimator.setIntValues(mRecommendedWemediaCurrentHeight, mRecommendedWemediaExpandedHeight);
        }
        mAnimator.start();
        mRecommendedWemediaExpanded = !mRecommendedWemediaExpanded;
    }

    /**
     * Walks up the parent chain to the nearest CoordinatorLayout and does nothing if there is
     * none. It builds an ACTION_CANCEL event at (0, 0) and sends it to this view and to the
     * coordinator, ending any gesture under way.
     */
    public final void sendCancelEvent() {
        ViewParent levelOne = getParent();
        while (levelOne != null && !(levelOne instanceof CoordinatorLayout)) {
            levelOne = levelOne.getParent();
        }
        if (levelOne != null) {
            final long now = SystemClock.uptimeMillis();
            final MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
            onTouchEvent(event);
            ((View) levelOne).dispatchTouchEvent(event);
        }
    }

    /**
     * Hides the indicators and triangles and makes the mask tap do nothing. It then collapses and
     * removes the panel, resetting to the no-recommendation state.
     */
    public final void notShowRecommendWemediaPart() {
        expandOrCollapseIndicator1.setVisibility(View.INVISIBLE);
        expandOrCollapseIndicator2.setVisibility(View.INVISIBLE);
        expandOrCollapseMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // do nothing
            }
        });
        expandTriangle1.setVisibility(View.INVISIBLE);
        expandTriangle2.setVisibility(View.INVISIBLE);
        expandOrCollapseRecommendedWemedia(false);
        removeRecommendWemediaView();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops any height animation so it does not keep updating a detached view.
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

    /**
     * The isRegistered checks in this method and the next make repeated attach or detach calls
     * harmless.
     */
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFollowStateEvent(ChannelBookedEvent event) {
        if (null == event) {
            return;
        }
        if (event.messageId() == messageId) {
            return;
        }
        if (!TextUtils.equals(event.fromId(), mCard.sourceFromId)) {
            return;
        }

        // Matches the button's selected state to the event, then removes any recommendation panel
        // whatever the new state.
        if (event.isBooked()) {
            subscribeButton.setSelected(true);
        } else {
            subscribeButton.setSelected(false);
        }
        notShowRecommendWemediaPart();
    }

    /**
     * Runs a fade-in and a bounds change at the same time instead of one after the other.
     */
    public static class CustomTransition extends TransitionSet {
        public CustomTransition() {
            setOrdering(ORDERING_TOGETHER);
            addTransition(new Fade(Fade.IN)).addTransition(new ChangeBounds());
        }
    }

}
