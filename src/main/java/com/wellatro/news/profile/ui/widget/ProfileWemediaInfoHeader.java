/*
 * Builds the profile header for a wemedia account page on top of the shared profile header. It
 * fills label, verification, MCN, tag and count rows from a ProfileUserItem, and for guests it
 * adds a collapsible card of recommended accounts shown after a follow. configCommonUi prefetches
 * recommendations into mRecommendedWemediaCache. A follow then calls showOrLoadRecommendedWemedia,
 * which either shows the cached list at once or sets mShowRecommendedWemediaLater so the fetch
 * callback shows it. The card is inflated on first show and its height animated between 0 and a
 * fixed height, or set at once when the app bar is fully scrolled; unfollowing collapses it.
 */
package com.wellatro.news.profile.ui.widget;

import com.jalrelia.wellatro.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.data.Channel;
import com.wellatro.news.profile.ProfileAuthInfoActivity;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.action.ActionListener;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.data.WemediaUserInfo;
import com.wellatro.news.profile.domain.interactor.GetRecommendedWemediaTask;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.AccuseDialog;
import com.wellatro.news.ui.widgets.dialog.SimpleListDialog;
import com.wellatro.news.ui.yidianhao.WeMediaAccountApplyUtil;
import com.wellatro.news.ui.yidianhao.recommend.BaseRecommendWeMediaAdapter;
import com.wellatro.news.ui.yidianhao.recommend.IRecommendWeMediaItemActionHelper;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaConstants;
import com.wellatro.news.ui.yidianhao.recommend.RecommendWeMediaRecyclerView;
import com.wellatro.news.ui.yidianhao.recommend.WeMediaItemViewHolder;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.share2.OnShareClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileWemediaInfoHeader extends ProfileInfoHeader {
    /**
     * Views for wemedia profile.
     */
    public View mCabCrdWrapperView;
    public View mWemediaLabelView;
    public View mChangFengView;
    public View mClaimResponsibilityDeclarationView;
    public TextView mVerificationTextView;
    public TextView mMcnTextView;
    public View mNumberOfPublishLinearLayout;
    public TextView mNumberOfPublishTextView;
    public View mNumberOfReadLinearLayout;
    public TextView mNumberOfReadTextView;

    /**
     * Views of titled recommended wemedia card.
     */
    public View mRecommendedWemediaView;
    public RecommendWeMediaRecyclerView mRecommendedWemediaRecyclerView;
    public ImageView mArrowImage;

    /**
     * Set when a show was asked for while the cache was empty. The fetch callback checks it to
     * show the card once items arrive. Both show and hide clear it, so an unfollow stops a pending
     * fetch from opening the card.
     */
    public boolean mShowRecommendedWemediaLater;
    /**
     * Flipped when an animation starts, not when it ends. During an animation it already holds the
     * target state, which lets a repeated call with the same target return early.
     */
    public boolean mRecommendedWemediaExpanded;
    /**
     * Recommended wemedia and its height.
     */
    public final List<FollowStateWrapperWemediaChannel> mRecommendedWemediaList = new ArrayList<>();
    public final int mRecommendedWemediaCollapsedHeight = 0;
    /**
     * 72 + 153 + 36 = 261 dp, converted to pixels by DensityUtil.dp2px; the collapsed height of 0
     * makes a hidden card take no space.
     */
    public final int mRecommendedWemediaExpandedHeight = DensityUtil.dp2px(72 + 153 + 36);
    /**
     * Holds the wrappers from the latest fetch. It is cleared and refilled in place by the fetch
     * callback and handed to every adapter built in showRecommendedWemedia.
     */
    public final List<FollowStateWrapperWemediaChannel> mRecommendedWemediaCache = new LinkedList<>();
    /**
     * Last height applied to the card. A reversed animation starts from it instead of jumping to
     * an end value.
     */
    public int mRecommendedWemediaCurrentHeight;
    /**
     * Null until the first showRecommendedWemedia call creates it, which is why
     * onDetachedFromWindow checks it before cancelling.
     */
    public ValueAnimator mAnimator;

    public ProfileRecommendedWemediaAdapter mAdapter;

    public ProfileWemediaInfoHeader(Context context) {
        super(context);
    }

    public ProfileWemediaInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileWemediaInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // The parent lookups must run first; the lookups below add only the views this header
        // owns.
        super.initView();
        mCabCrdWrapperView = findViewById(R.id.cab_crd_wrapper);
        mWemediaLabelView = findViewById(R.id.wemedia_label);
        mChangFengView = findViewById(R.id.changfeng_label_view);
        mClaimResponsibilityDeclarationView = findViewById(R.id.claim_responsibility_declaration_circle);
        mVerificationTextView = (TextView) findViewById(R.id.tv_verification);
        mMcnTextView = (TextView) findViewById(R.id.tv_mcn);
        // One typeface loaded from the app assets is shared by the two count numbers below.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        mNumberOfPublishLinearLayout = findViewById(R.id.ll_number_of_publish);
        mNumberOfPublishTextView = (TextView) findViewById(R.id.tv_number_of_publish);
        mNumberOfPublishTextView.setTypeface(typeface);
        mNumberOfReadLinearLayout = findViewById(R.id.ll_number_of_read);
        mNumberOfReadTextView = (TextView) findViewById(R.id.tv_number_of_read);
        mNumberOfReadTextView.setTypeface(typeface);
    }

    @Override
    public int type() {
        return 2;
    }

    /**
     * Measures the user name with a width cap of the screen width minus 233 dp (20 + 81 + 76 + 56)
     * and an unbounded height. It returns the width the text wants within that cap.
     */
    private int getUserNameWidth() {
        mUserNameTextView.measure(
                View.MeasureSpec.makeMeasureSpec(DensityUtil.getScreenWidth() - DensityUtil.dp2px(20 + 81 + 76 + 56), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return mUserNameTextView.getMeasuredWidth();
    }

    @Override
    public void configCommonUi(final ProfileUserItem info) {
        super.configCommonUi(info);
        // With no item, every wemedia-specific row is hidden, and the method returns before any
        // row is filled.
        if (info == null) {
            mWemediaLabelView.setVisibility(View.GONE);
            mVerificationTextView.setVisibility(View.GONE);
            mMcnTextView.setVisibility(View.GONE);
            mChangFengView.setVisibility(View.GONE);
            mClaimResponsibilityDeclarationView.setVisibility(View.GONE);
            mCabCrdWrapperView.setVisibility(View.GONE);
            mNumberOfPublishLinearLayout.setVisibility(View.GONE);
            mNumberOfReadLinearLayout.setVisibility(View.GONE);
            return;
        }
        WemediaUserInfo wemediaUserInfo = info.wemediaUserInfo;
        // mPuppet == 1 hides the more button. When there is no wemedia info, the button keeps
        // whatever visibility the parent call gave it.
        if (wemediaUserInfo != null) {
            if (wemediaUserInfo.mPuppet == 1) {
                mMoreView.setVisibility(View.GONE);
            } else {
                mMoreView.setVisibility(View.VISIBLE);
            }
        }
        // 一点号标签
        if (wemediaUserInfo == null) {
            mWemediaLabelView.setVisibility(View.GONE);
        } else {
            mWemediaLabelView.setVisibility(View.VISIBLE);
        }
        if (wemediaUserInfo == null || TextUtils.isEmpty(wemediaUserInfo.authentication)) {
            mVerificationTextView.setVisibility(View.GONE);
        } else {
            mVerificationTextView.setText(getResources().getString(R.string.wemedia_authentication, wemediaUserInfo.authentication));
            // Only a positive plusV adds an icon, picked by ImageUtil.selectProfileVIcon, and a
            // click handler. Clicks are dropped when they come within 200 ms of each other, and
            // only plusV 3 opens the auth info page. The handler checks the wemediaUserInfo
            // captured from this call.
            if (wemediaUserInfo.plusV > 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), ImageUtil.selectProfileVIcon(wemediaUserInfo.plusV));
                mVerificationTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                mVerificationTextView.setCompoundDrawablePadding(10);
                mVerificationTextView.setOnClickListener(v -> {
                    if (!TimeUtil.isFastClick(200) && mInfo != null) {
                        if (wemediaUserInfo.plusV == 3) {
                            ProfileAuthInfoActivity.launch(getContext(), mInfo);
                        }
                    }
                });
            }
            mVerificationTextView.setVisibility(View.VISIBLE);
        }
        if (wemediaUserInfo == null || TextUtils.isEmpty(wemediaUserInfo.mcn)) {
            mMcnTextView.setVisibility(View.GONE);
        } else {
            mMcnTextView.setText(getResources().getString(R.string.wemedia_mcn, wemediaUserInfo.mcn));
            mMcnTextView.setVisibility(View.VISIBLE);
        }
        mCabCrdWrapperView.setVisibility(View.GONE);
        if (wemediaUserInfo != null && wemediaUserInfo.hasChangFengTag()) {
            mChangFengView.setVisibility(View.VISIBLE);
            mCabCrdWrapperView.setVisibility(View.VISIBLE);
        } else {
            mChangFengView.setVisibility(View.GONE);
        }
        if (wemediaUserInfo == null || wemediaUserInfo.copyRightMark == 0) {
            mClaimResponsibilityDeclarationView.setVisibility(View.GONE);
        } else {
            mClaimResponsibilityDeclarationView.setVisibility(View.VISIBLE);
            mCabCrdWrapperView.setVisibility(View.VISIBLE);
        }
        // 一点号推荐
        if (wemediaUserInfo != null) {
            // Called on every config with wemedia info. Unless a show is pending, this only
            // refills the cache, so a later follow can show the card without waiting.
            getRecommendedWemedia(wemediaUserInfo.getWeMediaChannel().fromId);
        }

        if (wemediaUserInfo == null || !wemediaUserInfo.hasPublishCount()) {
            mNumberOfPublishLinearLayout.setVisibility(View.GONE);
        } else {
            mNumberOfPublishLinearLayout.setVisibility(View.VISIBLE);
            mNumberOfPublishTextView.setText(MathUtils.formatNumber(wemediaUserInfo.postCount, true, false));
        }

        if (wemediaUserInfo == null || !wemediaUserInfo.hasReadCount()) {
            mNumberOfReadLinearLayout.setVisibility(View.GONE);
        } else {
            mNumberOfReadLinearLayout.setVisibility(View.VISIBLE);
            mNumberOfReadTextView.setText(MathUtils.formatNumber(wemediaUserInfo.getAccountClickCount(), true, false));
        }
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        // 手动通知推荐列表刷新以应用新主题
        if (mRecommendedWemediaRecyclerView != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing for the host or when the card is already open. An empty cache triggers a fetch
     * with itemId and leaves the flag set. If that fetch comes back empty, the flag stays set, and
     * the next fetch that does return items opens the card.
     */
    public final void showOrLoadRecommendedWemedia(String itemId) {
        if (isHost) {
            return;
        }
        if (mRecommendedWemediaExpanded) {
            return;
        }
        if (!mRecommendedWemediaCache.isEmpty()) {
            showRecommendedWemedia();
        } else {
            mShowRecommendedWemediaLater = true;
            getRecommendedWemedia(itemId);
        }
    }

    public final void showRecommendedWemedia() {
        // Cleared first so that a fetch finishing after this call does not show the card a second
        // time.
        mShowRecommendedWemediaLater = false;
        // The card and its animator are built only once, on the first call; later calls reuse
        // them.
        if (mRecommendedWemediaView == null) {
            initRecommendedWemediaAnimation();
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // Inflated with this as parent only to get FrameLayout params, then attached by
            // addView below. Its height starts at 0 so the expand animation grows it from nothing.
            View view = layoutInflater.inflate(R.layout.wemedia_profile_recommended_header, this, false);
            mRecommendedWemediaView = view.findViewById(R.id.recommended_wemedia_card);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecommendedWemediaView.getLayoutParams();
            layoutParams.height = 0;
            mRecommendedWemediaView.setLayoutParams(layoutParams);

            mRecommendedWemediaView.findViewById(R.id.cancel_click_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideRecommendedWemedia();
                }
            });

            mRecommendedWemediaRecyclerView = (RecommendWeMediaRecyclerView) mRecommendedWemediaView.findViewById(R.id.recommended_wemedia_recycler_view);
            mRecommendedWemediaView.findViewById(R.id.more_wemedia).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecommendWeMediaConstants.launchWeMediaPlaze(getContext());
                    // Reads mInfo without a null check, so an item must already be configured
                    // before this button can be clicked.
                    new Report.Builder(801)
                            .page(156)
                            .card(731)
                            .channelFromId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                            .channelId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                            .channelName(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.name : "")
                            .actionId("more")
                            .submit();
                }
            });
            mArrowImage = (ImageView) mRecommendedWemediaView.findViewById(R.id.right_anchor_icon);
            // Index 0 puts the card above the header's existing children.
            addView(view, 0);
            startRightAnchorViewAnimation();
        }
        // A fresh adapter over the cache is bound on every call, including calls that reuse the
        // card.
        mAdapter = new ProfileRecommendedWemediaAdapter(mRecommendedWemediaCache);
        mRecommendedWemediaRecyclerView.bindAdapter(mAdapter);
        // The header must be a direct child of an AppBarLayout; the cast fails otherwise.
        // hasPinnedAsActionBar relies on the same parent.
        AppBarLayout appBarLayout = (AppBarLayout) getParent();
        if (hasPinnedAsActionBar()) {
            // 已经是fix状态，之前的高度为0，由于header会默认在顶部，header高度对展开/收缩没有帮助。
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecommendedWemediaView.getLayoutParams();
            layoutParams.height = mRecommendedWemediaExpandedHeight;
            mRecommendedWemediaView.setLayoutParams(layoutParams);
            // 需要把界面往上移动（不让头部露出来）。
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) lp.getBehavior();
            // The offset is lowered by the card height so the visible content does not jump. For
            // example, an offset of -500 with a 783 px card becomes -1283.
            behavior.setTopAndBottomOffset(behavior.getTopAndBottomOffset() - mRecommendedWemediaExpandedHeight);
            mRecommendedWemediaCurrentHeight = mRecommendedWemediaExpandedHeight;
            mRecommendedWemediaExpanded = true;
        } else {
            expandOrCollapseRecommendedWemedia(true);
        }
        // Sent on every call, whether the card was animated open or set open at once.
        reportShowRecommendedWemedia();
    }

    public final void startRightAnchorViewAnimation() {
        if (mArrowImage != null) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.right_anchor_animation);
            // Overrides the duration and interpolator from the animation resource with 700 ms and
            // a linear interpolator.
            animation.setDuration(700);
            animation.setInterpolator(new LinearInterpolator());
            mArrowImage.startAnimation(animation);
        }
    }

    public final void hideRecommendedWemedia() {
        if (isHost) {
            return;
        }
        if (mRecommendedWemediaExpanded) {
            // When pinned, the height drops to 0 at once without touching the app bar offset.
            // Otherwise the collapse is animated.
            if (hasPinnedAsActionBar()) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRecommendedWemediaView.getLayoutParams();
                layoutParams.height = mRecommendedWemediaCollapsedHeight;
                mRecommendedWemediaView.setLayoutParams(layoutParams);
                mRecommendedWemediaCurrentHeight = mRecommendedWemediaCollapsedHeight;
                mRecommendedWemediaExpanded = false;
            } else {
                expandOrCollapseRecommendedWemedia(false);
            }
        }
        mShowRecommendedWemediaLater = false;
    }

    public final boolean hasPinnedAsActionBar() {
        AppBarLayout appBarLayout = (AppBarLayout) getParent();
        // Compares the negated offset with the bar's total scroll range. For example, an offset of
        // -600 with a range of 600 counts as pinned, while -599 does not.
        return -mCurrentOffset >= appBarLayout.getTotalScrollRange();
    }

    public final void initRecommendedWemediaAnimation() {
        // No values or duration are set here; expandOrCollapseRecommendedWemedia sets the values
        // before each run, and ValueAnimator's default duration applies.
        mAnimator = new ValueAnimator();
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated height both to the card's layout params and to
                // mRecommendedWemediaCurrentHeight, keeping the two in step.
                int height = (Integer) animation.getAnimatedValue();
                mRecommendedWemediaCurrentHeight = height;
                ViewGroup.LayoutParams lp = mRecommendedWemediaView.getLayoutParams();
                lp.height = height;
                mRecommendedWemediaView.setLayoutParams(lp);
            }
        });
    }

    /**
     * 展开/收缩推荐号section
     */
    public final void expandOrCollapseRecommendedWemedia(boolean expand) {
        // This needs mAnimator, so it may only run after showRecommendedWemedia has built the
        // card. hideRecommendedWemedia meets that by calling it only while expanded.
        if (mRecommendedWemediaExpanded == expand) {
            return;
        }
        // 此处用来cancel touch gesture
        sendCancelEvent();

        // Cancelling keeps the last frame's height in mRecommendedWemediaCurrentHeight, so the new
        // run starts from there. For example, expanding after a collapse stopped at 400 px
        // animates 400 to 783.
        mAnimator.cancel();
        if (mRecommendedWemediaExpanded) {
            mAnimator.setIntValues(mRecommendedWemediaCurrentHeight, mRecommendedWemediaCollapsedHeight);
        } else {
            mAnimator.setIntValues(mRecommendedWemediaCurrentHeight, mRecommendedWemediaExpandedHeight);
        }
        mAnimator.start();
        mRecommendedWemediaExpanded = !mRecommendedWemediaExpanded;
    }

    public final void sendCancelEvent() {
        // Walks up the parents to the nearest CoordinatorLayout. If none is found, no event is
        // sent.
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            if (viewParent instanceof CoordinatorLayout) {
                break;
            }
            viewParent = viewParent.getParent();
        }
        if (viewParent != null) {
            long now = SystemClock.uptimeMillis();
            // A cancel event at (0, 0), timed now, is given to this view and to the coordinator.
            // Any drag in progress then ends before the card height starts changing.
            MotionEvent motionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
            this.onTouchEvent(motionEvent);
            ((View) viewParent).dispatchTouchEvent(motionEvent);
        }
    }

    /**
     * 推荐号推荐接口
     * @param  itemId itemId
     */
    public final void getRecommendedWemedia(String itemId) {
        if (isHost) {
            return;
        }
        mPresenter.getRecommendedWemedia(itemId, new Consumer<GetRecommendedWemediaTask.Response>() {
            @Override
            public void accept(GetRecommendedWemediaTask.Response response) {
                // The response replaces the cache entirely, and null channels are skipped. The
                // loop reads the response list on every pass and assumes the list itself is not
                // null.
                mRecommendedWemediaCache.clear();
                for (int i = 0; i < response.getRecommendedWemedia().size(); i++) {
                    Channel channel = response.getRecommendedWemedia().get(i);
                    if (channel != null) {
                        FollowStateWrapperWemediaChannel followStateWrapperWemediaChannel = new FollowStateWrapperWemediaChannel(channel);
                        mRecommendedWemediaCache.add(followStateWrapperWemediaChannel);
                    }
                }
                // A pending show opens the card, which builds a new adapter over the refilled
                // cache. Otherwise an existing adapter is just told the list changed, which also
                // covers a fetch that emptied it.
                if (!mRecommendedWemediaCache.isEmpty()
                        && mShowRecommendedWemediaLater) {
                    showRecommendedWemedia();
                    mAdapter.notifyDataSetChanged();
                } else if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * @return height of the bottom info excluding the introduction section
     */
    private int getBottomInfoExcludingIntroHeight() {
        // Adds measured height plus bottom margin for each of the three rows that is VISIBLE;
        // hidden rows add 0. For example, verification at 40 + 8 and MCN at 40 + 8 give 96. The
        // values are only meaningful after a measure pass, and each row must have LinearLayout
        // params.
        int height = 0;
        if (mCabCrdWrapperView.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mCabCrdWrapperView.getLayoutParams();
            height += (mCabCrdWrapperView.getMeasuredHeight() + layoutParams.bottomMargin);
        }
        if (mVerificationTextView.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVerificationTextView.getLayoutParams();
            height += (mVerificationTextView.getMeasuredHeight() + layoutParams.bottomMargin);
        }
        if (mMcnTextView.getVisibility() == View.VISIBLE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mMcnTextView.getLayoutParams();
            height += (mMcnTextView.getMeasuredHeight() + layoutParams.bottomMargin);
        }
        return height;
    }

    @Override
    public void configHostUi(final ProfileUserItem info) {
        mManageAccountView.setText(R.string.manage_account);
        mActionBarManageAccountView.setText(R.string.manage_account);
        // One listener is shared by the header button and the action bar button. It opens the
        // account apply flow and then sends a report read from the captured info.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                new WeMediaAccountApplyUtil(getContext()).applyWemediaAccount(NormalLoginPosition.MINE_WEMEDIA);
                new Report.Builder(3275)
                        .card(722)
                        .page(mPresenter.getPageId())
                        .channelFromId(info.wemediaUserInfo != null ? info.wemediaUserInfo.channelId : "")
                        .channelId(info.wemediaUserInfo != null ? info.wemediaUserInfo.channelId : "")
                        .channelName(info.wemediaUserInfo != null ? info.wemediaUserInfo.name : "")
                        .submit();
            }
        };
        mManageAccountView.setOnClickListener(onClickListener);
        mActionBarManageAccountView.setOnClickListener(onClickListener);
    }

    @Override
    public void configGuestUi(final ProfileUserItem info) {
        if (info == null) {
            return;
        }
        // Asks the presenter for the current follow state under this header's event key before the
        // buttons are wired.
        mPresenter.requestSubscribeState(info.wemediaUserInfo, followStateEventKey());
        YdProgressButton.OnButtonClickListener onButtonClickListener = new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                mPresenter.unsubscribe(info.wemediaUserInfo, followStateEventKey(), fansCountEventKey());
                reportUnSubscribeWemediaChannel();
                hideRecommendedWemedia();
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                mPresenter.subscribe(info.wemediaUserInfo, followStateEventKey(), fansCountEventKey());
                reportSubscribeWemediaChannel();
                // Assumes wemediaUserInfo is set; the account's fromId is used as the item id for
                // the recommendation fetch.
                showOrLoadRecommendedWemedia(info.wemediaUserInfo.getWeMediaChannel().fromId);
            }
        };
        mFollowButton.setOnButtonClickListener(onButtonClickListener);
        mActionBarFollowButton.setOnButtonClickListener(onButtonClickListener);
    }

    @Override
    public void showMore(final ProfileUserItem info) {
        // Sharing needs the wemedia channel, so items without wemedia info open nothing.
        if (info == null || info.wemediaUserInfo == null) {
            return;
        }
        share(info);
    }

    public final void share(ProfileUserItem info) {
        Channel channel = info.wemediaUserInfo.getWeMediaChannel();
        // The share sheet is built from the account's channel, the profile item and the current
        // fan count. Its share click callback ignores buttonCode and always opens the report
        // dialog.
        BaseBottomSheetDialogFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                        .shareDataAdapter(new ChannelShareDataAdapter(channel))
                        .scenario(14)
                        .profileinfo(info)
                        .profileinfoFans(mNumberOfFans),
                null, new OnShareClickListener() {
            @Override
            public void onShareClick(int buttonCode) {
                showAccuseDialog();
            }
        });
        // The item's utk is handed to the presenter before the sheet is shown.
        mPresenter.setUtkId(info.getUtk());
        if (!fragment.isShowing()) {
            // The context must be a FragmentActivity for the fragment manager cast.
            fragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), null);
        }
    }

    public final void showAccuseDialog() {
        AccuseDialog accuseDialog = new AccuseDialog(getContext());
        accuseDialog.setOnDialogItemClickListener(new SimpleListDialog.OnDialogItemClickListener() {
            @Override
            public void onDialogItemClick(int position, String reason) {
                // The reason text picked in the dialog goes to the presenter. Success and failure
                // each show their own prompt.
                mPresenter.accuseUser(reason, new ActionListener() {
                    @Override
                    public void success(Object result) {
                        CustomizedToastUtil.showPrompt(R.string.accuse_report_toast, false);
                    }

                    @Override
                    public void failed() {
                        CustomizedToastUtil.showPrompt(2131887361, false);
                    }
                });
            }
        });
        accuseDialog.setTitle(getResources().getString(R.string.dialog_title_accuse));
        accuseDialog.show();
    }

    @Override
    public void reportShowFollowingList() {
        // These three header reports share card 723 and differ only in event id. Each reads mInfo
        // without a null check.
        new Report.Builder(921)
                .page(mPresenter.getPageId())
                .card(723)
                .channelFromId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelName(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.name : "")
                .submit();
    }

    public final void reportSubscribeWemediaChannel() {
        new Report.Builder(301)
                .page(mPresenter.getPageId())
                .card(723)
                .channelFromId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelName(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.name : "")
                .submit();
    }

    public final void reportUnSubscribeWemediaChannel() {
        new Report.Builder(304)
                .page(mPresenter.getPageId())
                .card(723)
                .channelFromId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelName(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.name : "")
                .submit();
    }

    public final void reportShowRecommendedWemedia() {
        new Report.Builder(3278)
                .page(mPresenter.getPageId())
                .card(731)
                .channelFromId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.getWeMediaChannel().fromId : "")
                .channelId(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.channelId : "")
                .channelName(mInfo.wemediaUserInfo != null ? mInfo.wemediaUserInfo.name : "")
                .submit();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops height updates to a card that is no longer on screen.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Adapter and recycler are created only when the card first shows, so each is released
        // only if it exists.
        if (mAdapter != null) {
            mAdapter.onDestory();
        }
        if (mRecommendedWemediaRecyclerView != null) {
            mRecommendedWemediaRecyclerView.onDestory();
        }
    }

    @Override
    public int fansVisibilityThreshold() {
        return 0;
    }

    /**
     * Wraps a Channel so the shared recommend adapter and action helper can work with it as an
     * IWeMediaInfo. It holds the channel and nothing else.
     */
    public static class FollowStateWrapperWemediaChannel implements IWeMediaInfo {

        public final Channel mWemediaChannel;

        public FollowStateWrapperWemediaChannel(Channel wemediaChannel) {
            mWemediaChannel = wemediaChannel;
        }

        @Override
        public Channel getWeMediaChannel() {
            return mWemediaChannel;
        }
    }

    /**
     * A non-static inner class, so each created view holder can get a helper built from this
     * header's presenter.
     */
    public class ProfileRecommendedWemediaAdapter extends BaseRecommendWeMediaAdapter<FollowStateWrapperWemediaChannel> {

        public ProfileRecommendedWemediaAdapter(List<FollowStateWrapperWemediaChannel> originalList) {
            super(originalList);
        }

        @NonNull
        @Override
        public WeMediaItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WeMediaItemViewHolder(parent, new ProfileHeaderRecommendWeMediaItemActionHelper(mPresenter));
        }

        @Override
        public void onUserBindViewHolder(@NonNull WeMediaItemViewHolder holder, int position) {
            // 无需额外绑定
        }

        @Override
        public boolean isSameChannel(FollowStateWrapperWemediaChannel data, String channelId) {
            // Items match by the channel's fromId; an item without a channel never matches.
            return data.getWeMediaChannel() != null && TextUtils.equals(data.getWeMediaChannel().fromId, channelId);
        }
    }

    /**
     * Static, so it receives the presenter from its caller instead of reaching the header.
     */
    public static class ProfileHeaderRecommendWeMediaItemActionHelper
            implements IRecommendWeMediaItemActionHelper<FollowStateWrapperWemediaChannel> {

        public ProfilePagePresenter mPresenter;

        public ProfileHeaderRecommendWeMediaItemActionHelper(ProfilePagePresenter presenter) {
            mPresenter = presenter;
        }

        @Override
        public void launchProfile(Context context, FollowStateWrapperWemediaChannel wemediaChannel) {
            ProfileFeedActivityV2.launchActivity(context, wemediaChannel.getWeMediaChannel().fromId);
            reportClickRecommendedWemediaChannel(wemediaChannel.getWeMediaChannel());
        }

        @Override
        public void subscribe(FollowStateWrapperWemediaChannel wemediaChannel) {
            // The item's fromId is passed as both event keys, so follow state and fan count
            // updates for a card item are keyed by that account alone.
            mPresenter.subscribe(wemediaChannel, wemediaChannel.getWeMediaChannel().fromId, wemediaChannel.getWeMediaChannel().fromId);
            reportFollowRecommendedWemediaChannel(wemediaChannel.getWeMediaChannel());
        }

        @Override
        public void unSubscribe(FollowStateWrapperWemediaChannel wemediaChannel) {
            mPresenter.unsubscribe(wemediaChannel, wemediaChannel.getWeMediaChannel().fromId, wemediaChannel.getWeMediaChannel().fromId);
            reportUnFollowRecommendedWemediaChannel(wemediaChannel.getWeMediaChannel());
        }

        @Override
        public void requestFollowState(FollowStateWrapperWemediaChannel wemediaChannel) {
            // No network call is made here: the account counts as followed when the local user
            // channel group holds a channel with this fromId, and the result is posted on the
            // default EventBus.
            String fromId = wemediaChannel.mWemediaChannel.fromId;
            Channel channel = GroupDataManager.getInstance().getUserChannel(fromId);
            EventBus.getDefault().post(new UpdateFollowStateEvent(fromId, false, channel != null));
        }

        @Override
        public Channel getWemediaChannel(FollowStateWrapperWemediaChannel wemediaChannel) {
            return wemediaChannel.getWeMediaChannel();
        }

        public final void reportClickRecommendedWemediaChannel(Channel channel) {
            // Card item reports use card 731; the follow and unfollow event ids below match the
            // header's own follow reports, which use card 723.
            new Report.Builder(300)
                    .page(mPresenter.getPageId())
                    .card(731)
                    .channelFromId(channel.fromId)
                    .channelId(channel.id)
                    .channelName(channel.name)
                    .submit();
        }

        public final void reportFollowRecommendedWemediaChannel(Channel channel) {
            new Report.Builder(301)
                    .page(mPresenter.getPageId())
                    .card(731)
                    .channelFromId(channel.fromId)
                    .channelId(channel.id)
                    .channelName(channel.name)
                    .submit();
        }

        public final void reportUnFollowRecommendedWemediaChannel(Channel channel) {
            new Report.Builder(304)
                    .page(mPresenter.getPageId())
                    .card(731)
                    .channelFromId(channel.fromId)
                    .channelId(channel.id)
                    .channelName(channel.name)
                    .submit();
        }
    }
}
