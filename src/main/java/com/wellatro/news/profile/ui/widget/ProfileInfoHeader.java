/*
 * Profile page header that shows a user's avatar, name, counts, intro, medal info and follow,
 * blacklist or account controls, and turns into a compact action bar as the page scrolls.
 * Construction inflates the layout, reads the action bar size, then initView binds the views,
 * pushes the top controls below the status bar, registers on EventBus and measures the action bar
 * fade range once layout has run. The scrolling host feeds offsets into notifyOffsetChanged, which
 * drives the translation, icon tint and alpha of the pinned action bar items. updateUserHeader
 * fills the views from a ProfileUserItem and branches on isHost and the presenter's blacklist
 * state, so setHost and setPresenter must come first. EventBus follow and fan-count events keep
 * the buttons and the fan count in sync until onDestroy unregisters and drops the presenter; empty
 * hook methods let subclasses add host, guest, menu and reporting behavior.
 */
package com.wellatro.news.profile.ui.widget;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.NestedScrollingChild;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.MedalDetailActivity;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ObjectUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the click listener for every clickable child and dispatches on the view id in onClick.
 */
public class ProfileInfoHeader extends YdConstraintLayout implements View.OnClickListener, NestedScrollingChild {

    /**
     * Supplies the profile id, the blacklist state and the follow-list and blacklist actions; it
     * is null after onDestroy, so nothing that calls into it may run after that.
     */
    public ProfilePagePresenter mPresenter;

    /**
     * Last item rendered; updateUserHeader skips re-rendering when the new item equals it, and the
     * fan-count event key is read from it.
     */
    public ProfileUserItem mInfo;

    public YdNetworkImageView mAvatarImageView;
    public View mAvatarImageWrapperView;
    public View mColorBaseView;

    public ImageView mProfileEntrance;
    public ImageView mBackView;
    // header more
    public ImageView mMoreView;

    public YdNetworkImageView medalIcon;
    public TextView medalCount;
    public TextView medalCountText;

    public TextView mUserNameTextView;
    public TextView mActionBarUserNameTextView;

    public TextView mActionBarManageAccountView;
    public TextView mManageAccountView;


    public YdProgressButton mFollowButton;
    public YdProgressButton mActionBarFollowButton;
    public YdProgressButton mRemoveFromBlacklistButton;

    public View mNumberOfFollowingLinearLayout;
    public TextView mNumberOfFollowingTextView;
    public View mNumberOfFansLinearLayout;
    public TextView mNumberOfFansTextView;

    public TextView mBriefIntroductionTextView;
    public View mBriefIntroductionWrapperView;

    /**
     * Length in pixels of the scroll span over which the intro fades; configIntroductionAlpha
     * subtracts it from the point where the intro is fully hidden.
     */
    public int mIntroductionCurrentHeight;
    /**
     * Fan count kept for incremental updates from fan-count events; -1 means the item had no
     * count, and event handling clamps it to 0 or more.
     */
    public int mNumberOfFans;


    /**
     * Scroll distance over which the back and more icons blend from white to black: 188dp minus
     * the action bar size, e.g. 564px - 135px = 429px at density 3.
     */
    public int mTransitionFinishedHeight;
    public int mActionBarSize;
    /**
     * Both fade bounds stay 0 until the runnable posted in initView runs, so a scroll before that
     * gives the action bar items full alpha.
     */
    public int mActionBarTransitionStartHeight;
    /**
     * End of the action bar fade, always 15dp past its start.
     */
    public int mActionBarTransitionFinishedHeight;

    /**
     * Last offset handled; it starts at 0, so an initial notifyOffsetChanged(0) does nothing.
     */
    public int mCurrentOffset;

    public ValueAnimator mAnimator;


    // host user
    public boolean isHost;
    public TextView mIpLocation;
    public TextView mProfileInfoAptitude;
    public TextView mProfileInfoField;
    public TextView mProfileInfoBanMsg;

    // divider view
    public View mDividerView;

    // status bar
    public boolean isBlackStatusBar;

    /**
     * Set only when the inflating context is an Activity; status bar color changes are skipped
     * when it is null.
     */
    public Activity mActivity;

    /**
     * Each constructor passes whatever attrs and style it received to init, so all three build the
     * view the same way.
     */
    public ProfileInfoHeader(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProfileInfoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProfileInfoHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Subclasses overriding this must call it. mActivity is captured before initView because
     * initView uses it to set the status bar text color.
     */
    @CallSuper
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        // Inflates the header layout directly into this view, so the findViewById calls in
        // initView search its children.
        LayoutInflater.from(context).inflate(2131559665, this);

        // Reads the theme's action bar size and falls back to 45dp when the attribute is absent;
        // the array is recycled right after the single read.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.actionBarSize}, defStyleAttr, 0);
        mActionBarSize = a.getDimensionPixelSize(0, DensityUtil.dp2px(45));
        a.recycle();

        // Example: at density 3 with a 135px action bar this is 564 - 135 = 429px.
        mTransitionFinishedHeight = DensityUtil.dp2px(188) - mActionBarSize;
        // minimum height is the action bar plus the status bar
        setMinimumHeight(mActionBarSize + SystemBarUtils.getStatusBarHeight());

        // Runs only after mActionBarSize and mTransitionFinishedHeight are set, because initView
        // posts a computation that uses the action bar size.
        initView();
    }

    /**
     * Type tag of this header; the base class returns 0.
     */
    public int type() {
        return 0;
    }

    /**
     * Subclasses overriding this must call it so every base view is bound before they use it.
     */
    @CallSuper
    public void initView() {
        mBackView = (ImageView) findViewById(R.id.back_view);
        mBackView.setOnClickListener(this);

        mMoreView = (ImageView) findViewById(R.id.more_view);
        mMoreView.setOnClickListener(this);

        mProfileEntrance = (ImageView) findViewById(R.id.profile_entrance);
        // The license entrance stays hidden until configCommonUi finds a license URL.
        mProfileEntrance.setVisibility(GONE);
        mProfileEntrance.setOnClickListener(this);

        mColorBaseView = findViewById(R.id.color_base_view);

        mAvatarImageView = (YdNetworkImageView) findViewById(R.id.avatar_image_view);
        mAvatarImageWrapperView = findViewById(R.id.avatar_image_wrapper_view);
        mUserNameTextView = (TextView) findViewById(R.id.user_name_text_view);
        // Caps the name width at the screen width minus 80dp; initMedalInfo narrows it further
        // when a medal icon or count sits beside the name.
        mUserNameTextView.setMaxWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(80));
        mActionBarUserNameTextView = (TextView) findViewById(R.id.detail_title_text_view);
        mActionBarUserNameTextView.setMaxWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(233));
        // The action bar title starts invisible and fades in through onOffsetChanged.
        mActionBarUserNameTextView.setAlpha(0f);

        mActionBarFollowButton = (YdProgressButton) findViewById(R.id.ydpb_follow_for_actionbar);
        // Tints the follow button spinner to match its current selected state.
        tintFollowButton(getContext().getTheme(), mActionBarFollowButton);

        mActionBarManageAccountView = (TextView) findViewById(R.id.manage_account_for_actionbar);
        mActionBarManageAccountView.setOnClickListener(this);

        mFollowButton = (YdProgressButton) findViewById(R.id.ydpb_follow);
        tintFollowButton(getContext().getTheme(), mFollowButton);

        mManageAccountView = (TextView) findViewById(R.id.manage_account);
        mManageAccountView.setOnClickListener(this);

        mRemoveFromBlacklistButton = (YdProgressButton) findViewById(R.id.ydpb_remove_from_blacklist);
        // The blacklist button spinner always uses one fixed color, unlike the follow buttons,
        // which are retinted on each state change.
        tintProgressBarIndeterminateDrawable(mRemoveFromBlacklistButton, ContextCompat.getColor(getContext(), 2131100247));


        mBriefIntroductionTextView = (TextView) findViewById(R.id.brief_introduction_text_view);
        mBriefIntroductionTextView.setOnClickListener(this);
        mNumberOfFollowingLinearLayout = findViewById(R.id.llyt_number_of_following);
        mNumberOfFollowingLinearLayout.setOnClickListener(this);
        // One typeface is loaded from assets and shared by both count views.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        mNumberOfFollowingTextView = (TextView) findViewById(R.id.following_number_text_view);
        mNumberOfFollowingTextView.setTypeface(typeface);
        mNumberOfFansLinearLayout = findViewById(R.id.llyt_number_of_fans);
        mNumberOfFansTextView = (TextView) findViewById(R.id.fans_number_text_view);
        mNumberOfFansTextView.setTypeface(typeface);

        mBriefIntroductionWrapperView = findViewById(R.id.ll_intro);

        mIpLocation = (TextView) findViewById(R.id.location_text_view);
        mProfileInfoAptitude = (TextView) findViewById(R.id.profile_info_aptitude);
        mProfileInfoField = (TextView) findViewById(R.id.profile_info_field);
        mProfileInfoBanMsg = (TextView) findViewById(R.id.profile_info_bansg);

        mDividerView = findViewById(R.id.divider_view);

        medalIcon = (YdNetworkImageView) findViewById(R.id.medal_with_icon);
        medalCount = (TextView) findViewById(R.id.medal_with_digit);
        medalCountText = (TextView) findViewById(R.id.medal_with_text);

        medalCount.setOnClickListener(this);
        medalCountText.setOnClickListener(this);
        medalIcon.setOnClickListener(this);


        // Must run after the views it adjusts are bound above.
        configViewForTranslucentStatusBar();

        // The guard prevents a second registration when initView runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // In day mode the header starts with white status bar text and white icons over the
        // colored top area; night mode uses one theme color for the icons and leaves the status
        // bar alone.
        if (!NightModeConfig.getInstance().getNightMode()) {
            if (mActivity != null) {
                SystemBarUtils.setStatusBarTextColorWhite(mActivity);
                isBlackStatusBar = false;
            }
            mBackView.setImageDrawable(ColorUtil.tintDrawable(2131233545, Color.WHITE));
            mMoreView.setImageDrawable(ColorUtil.tintDrawable(2131234031, Color.WHITE));
        } else {
            mBackView.setImageDrawable(ColorUtil.tintDrawable(2131233545, ResourceUtil.getColor(2131101366)));
            mMoreView.setImageDrawable(ColorUtil.tintDrawable(2131234031, ResourceUtil.getColor(2131101366)));
        }

        // The wrapper's measured height is known only after a layout pass, so the fade bounds are
        // computed in a posted runnable.
        mAvatarImageWrapperView.post(new Runnable() {
            @Override
            public void run() {
                mActionBarTransitionStartHeight = mAvatarImageWrapperView.getMeasuredHeight() - mActionBarSize;
                mActionBarTransitionFinishedHeight = mActionBarTransitionStartHeight + DensityUtil.dp2px(15);
            }
        });
    }

    /**
     * Null-guarded, so it is harmless when the divider is absent.
     */
    public void setDividerVisibility(int visibility) {
        if (mDividerView != null)
            mDividerView.setVisibility(visibility);
    }

    /**
     * The header draws under a translucent status bar, so the status bar height is added to the
     * color base view's height and to the top margins of the back view and the buttons. Each call
     * adds the height again, so it must run only once per view; the color base starts transparent
     * and onOffsetChanged fades it in.
     */
    public final void configViewForTranslucentStatusBar() {
        ConstraintLayout.LayoutParams params;
        params = (LayoutParams) mColorBaseView.getLayoutParams();
        params.height += SystemBarUtils.getStatusBarHeight();
        mColorBaseView.setLayoutParams(params);
        mColorBaseView.setAlpha(0f);

        params = (LayoutParams) mBackView.getLayoutParams();
        params.topMargin += SystemBarUtils.getStatusBarHeight();
        mBackView.setLayoutParams(params);

        params = (LayoutParams) mFollowButton.getLayoutParams();
        params.topMargin += SystemBarUtils.getStatusBarHeight();
        mFollowButton.setLayoutParams(params);

        params = (LayoutParams) mManageAccountView.getLayoutParams();
        params.topMargin += SystemBarUtils.getStatusBarHeight();
        mManageAccountView.setLayoutParams(params);

        params = (LayoutParams) mRemoveFromBlacklistButton.getLayoutParams();
        params.topMargin += SystemBarUtils.getStatusBarHeight();
        mRemoveFromBlacklistButton.setLayoutParams(params);
    }

    /**
     * The button must contain a ProgressBar with id pbLoading. mutate() gives the drawable its own
     * state, so the tint does not spread to other drawables loaded from the same resource.
     */
    public final void tintProgressBarIndeterminateDrawable(YdProgressButton pb, int color) {
        ProgressBar progressBar = (ProgressBar) pb.findViewById(R.id.pbLoading);
        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.mutate();
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * Offsets are 0 or negative as the header scrolls up; repeated values are dropped. Example:
     * with a 429px transition height, -214 gives a fraction of about 0.5, and -600 is past the
     * range, so the fraction is 1.
     */
    public void notifyOffsetChanged(int verticalOffset) {
        if (mCurrentOffset == verticalOffset) {
            return;
        }
        mCurrentOffset = verticalOffset;
        int absOffset = -verticalOffset;
        float fraction;

        if (absOffset <= mTransitionFinishedHeight) {
            fraction = absOffset / (float) mTransitionFinishedHeight;
        } else {
            fraction = 1f;
        }

        onOffsetChanged(verticalOffset, fraction);
        // The intro fade is skipped while the intro is hidden, which also avoids work when the
        // user has no intro.
        if (mBriefIntroductionWrapperView.getVisibility() != View.GONE) {
            configIntroductionAlpha(verticalOffset);
        }
    }

    /**
     * Translating the top controls by the negated offset cancels the scroll, so they stay pinned
     * at the top while the rest of the header moves up.
     */
    public void onOffsetChanged(int verticalOffset, float fraction) {
        mBackView.setTranslationY(-verticalOffset);
        mMoreView.setTranslationY(-verticalOffset);
        mColorBaseView.setTranslationY(-verticalOffset);
        mActionBarUserNameTextView.setTranslationY(-verticalOffset);
        mActionBarFollowButton.setTranslationY(-verticalOffset);
        mActionBarManageAccountView.setTranslationY(-verticalOffset);

        if (!NightModeConfig.getInstance().getNightMode()) {
            if (mActivity != null) {
                // The status bar text switches to black once the scroll reaches 97dp and back to
                // white below it; isBlackStatusBar makes each switch happen once per crossing.
                if (isBlackStatusBar && Math.abs(verticalOffset) < DensityUtil.dp2px(97)) {
                    SystemBarUtils.setStatusBarTextColorWhite(mActivity);
                    isBlackStatusBar = false;
                } else if (!isBlackStatusBar && Math.abs(verticalOffset) >= DensityUtil.dp2px(97)) {
                    SystemBarUtils.setStatusBarTextColorBlack(mActivity);
                    isBlackStatusBar = true;
                }
            }
            // Blends white to black by the fraction, e.g. 0.5 gives a mid gray, and rebuilds both
            // icon drawables with that color on every change.
            Integer evaluate = (Integer) new ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK);
            Drawable back_drawable = ColorUtil.tintDrawable(2131233545, evaluate);
            mBackView.setImageDrawable(back_drawable);
            mMoreView.setImageDrawable(ColorUtil.tintDrawable(2131234031, evaluate));
        }


        float actionbarAlpha = 0f;

        // Example: with start 300 and finish 345 (15dp at density 3), an offset of -322 gives (322
        // - 300) / 45 ≈ 0.49; at 300 or less the alpha is 0, and past 345 it is 1.
        int absOffset = -verticalOffset;
        if (absOffset > mActionBarTransitionStartHeight) {
            if (absOffset <= mActionBarTransitionFinishedHeight) {
                actionbarAlpha = (absOffset - mActionBarTransitionStartHeight)
                        / (mActionBarTransitionFinishedHeight - (float) mActionBarTransitionStartHeight);
            } else {
                actionbarAlpha = 1f;
            }
        }
        mActionBarUserNameTextView.setAlpha(actionbarAlpha);
        mActionBarFollowButton.setAlpha(actionbarAlpha);
        mActionBarManageAccountView.setAlpha(actionbarAlpha);
        // The color base view shares the alpha, so the bar background and its items appear
        // together.
        mColorBaseView.setAlpha(actionbarAlpha);
    }

    /**
     * minHeight is the offset at which the intro is fully hidden, and maxHeight is where its fade
     * begins. Example: measured height 900, action bar 135, 35dp = 105 gives minHeight 660; with
     * an intro span of 120, maxHeight is 540, so offset -600 gives alpha 1 - 60/120 = 0.5. When
     * the span is 0 both bounds match and the alpha jumps from 1 to 0 without reaching the
     * division.
     */
    public final void configIntroductionAlpha(int verticalOffset) {
        int minHeight = getMeasuredHeight() - mActionBarSize - DensityUtil.dp2px(35);
        int maxHeight = minHeight - mIntroductionCurrentHeight;

        verticalOffset = -verticalOffset;
        if (verticalOffset < maxHeight) {
            mBriefIntroductionTextView.setAlpha(1f);
        } else if (verticalOffset >= minHeight) {
            mBriefIntroductionTextView.setAlpha(0f);
        } else {
            float alpha = (verticalOffset - maxHeight) / (float) (minHeight - maxHeight);
            mBriefIntroductionTextView.setAlpha(1f - alpha);
        }
    }

    /**
     * Must be set before updateUserHeader, because configCommonUi picks the host or guest layout
     * from it.
     */
    public void setHost(boolean host) {
        isHost = host;
    }

    public void setPresenter(ProfilePagePresenter presenter) {
        if (presenter != mPresenter) {
            mPresenter = presenter;
        }
    }

    /**
     * A null item is accepted and renders every field in its empty state unless mInfo is already
     * null.
     */
    public void updateUserHeader(ProfileUserItem info) {
        if (ObjectUtils.equals(mInfo, info)) {
            return;
        }
        mInfo = info;
        configCommonUi(info);
    }

    /**
     * Subclasses overriding this must call it. Every field has a branch for a null item or a
     * missing value, so partial data hides or blanks views instead of failing.
     */
    @CallSuper
    public void configCommonUi(ProfileUserItem info) {
        // Without an avatar URL the image is built with an empty URL marked direct; both branches
        // use a 6dp stroke whose color follows night mode.
        if (info == null || TextUtils.isEmpty(info.getProfile())) {
            mAvatarImageView
                    .withImageUrl("")
                    .withImageSize(3)
                    .withDirectUrl(true)
                    .withStrokeWidth(DensityUtil.dp2px(6))
                    .withStrokeColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? 2131099804 : 2131101401))
                    .build();
        } else {
            mAvatarImageView
                    .withImageUrl(info.getProfile())
                    .withImageSize(8)
                    .withDirectUrl(FullImageUrlHelper.isDirectUrl(info.getProfile()))
                    .withStrokeWidth(DensityUtil.dp2px(6))
                    .withStrokeColor(ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? 2131099804 : 2131101401))
                    .build();
        }

        if (info == null || TextUtils.isEmpty(info.getNickName())) {
            mUserNameTextView.setText("");
            mActionBarUserNameTextView.setText("");
        } else {
            mUserNameTextView.setText(info.getNickName());
            mActionBarUserNameTextView.setText(info.getNickName());
        }

        // A negative count hides the whole following block rather than showing a number.
        if (info == null || info.followingCount < 0) {
            mNumberOfFollowingLinearLayout.setVisibility(View.GONE);
        } else {
            mNumberOfFollowingLinearLayout.setVisibility(View.VISIBLE);
            mNumberOfFollowingTextView.setText(MathUtils.formatNumber(info.followingCount, false, false));
        }
        if (info == null || info.followerCount < 0) {
            mNumberOfFansLinearLayout.setVisibility(View.GONE);
            // -1 marks the fan count as unknown; a later follow event moves it to 0 and shows the
            // block.
            mNumberOfFans = -1;
        } else {
            mNumberOfFans = info.followerCount;
            mNumberOfFansTextView.setText(MathUtils.formatNumber(info.followerCount, false, false));
            mNumberOfFansLinearLayout.setVisibility(View.VISIBLE);
        }

        if (info == null || TextUtils.isEmpty(info.getIntro())) {
            mBriefIntroductionWrapperView.setVisibility(View.GONE);
        } else {
            // The intro is wrapped in a string resource and passed to ExpandableTextView, so the
            // layout view must be of that type.
            String text = getResources().getString(2131886312, info.getIntro());
            ((ExpandableTextView) mBriefIntroductionTextView).setContent(text);
            if (mBriefIntroductionWrapperView.getVisibility() != View.VISIBLE) {
                mBriefIntroductionWrapperView.setVisibility(View.VISIBLE);
            }
        }

        // The entrance shows only when a license URL exists; onClick checks the URL again before
        // launching.
        if (info == null || TextUtils.isEmpty(info.licenseUrl)) {
            mProfileEntrance.setVisibility(GONE);
        } else {
            mProfileEntrance.setVisibility(VISIBLE);
        }

        String location;
        if (info == null || TextUtils.isEmpty(info.ipLocation)) {
            // Fixed fallback text used when the item has no IP location.
            location = "\u672a\u77e5";
        } else {
            location = info.ipLocation;
        }
        mIpLocation.setText(String.format(getResources().getString(2131887520), location));

        // Each of the three optional media lines is hidden when wemediaUserInfo or its own text is
        // missing, and otherwise gets a fixed label prefix.
        if (info == null || info.wemediaUserInfo == null || TextUtils.isEmpty(info.wemediaUserInfo.domain)) {
            mProfileInfoField.setVisibility(GONE);
        } else {
            mProfileInfoField.setText("\u9886\u57df\uff1a" + info.wemediaUserInfo.domain);
            mProfileInfoField.setVisibility(VISIBLE);
        }

        if (info == null || info.wemediaUserInfo == null || TextUtils.isEmpty(info.wemediaUserInfo.qualification)) {
            mProfileInfoAptitude.setVisibility(GONE);
        } else {
            mProfileInfoAptitude.setText("\u8d44\u8d28\uff1a" + info.wemediaUserInfo.qualification);
            mProfileInfoAptitude.setVisibility(VISIBLE);
        }

        if (info == null || info.wemediaUserInfo == null || TextUtils.isEmpty(info.wemediaUserInfo.ban_msg)) {
            mProfileInfoBanMsg.setVisibility(GONE);
        } else {
            mProfileInfoBanMsg.setText(" " + info.wemediaUserInfo.ban_msg);
            mProfileInfoBanMsg.setVisibility(VISIBLE);
        }

        // The host sees account management instead of the follow, more and blacklist controls; the
        // action bar copy starts at alpha 0 so the scroll fade can bring it in.
        if (isHost) {
            mMoreView.setVisibility(View.GONE);

            mRemoveFromBlacklistButton.setVisibility(View.GONE);

            mFollowButton.setVisibility(View.GONE);
            mActionBarFollowButton.setVisibility(View.GONE);

            mManageAccountView.setVisibility(View.VISIBLE);
            mActionBarManageAccountView.setVisibility(View.VISIBLE);
            mActionBarManageAccountView.setAlpha(0f);
            configHostUi(info);
        } else {
            mMoreView.setVisibility(View.VISIBLE);

            // The guest branch calls the presenter, so setPresenter must have run first. A
            // blacklisted profile shows only the remove button in place of the follow buttons.
            if (mPresenter.isInBlackList()) {
                mRemoveFromBlacklistButton.setVisibility(View.VISIBLE);

                mFollowButton.setVisibility(View.GONE);
                mActionBarFollowButton.setVisibility(View.GONE);

            } else {
                mRemoveFromBlacklistButton.setVisibility(View.GONE);

                mFollowButton.setVisibility(View.VISIBLE);
                mActionBarFollowButton.setVisibility(View.VISIBLE);
                mActionBarFollowButton.setAlpha(0f);
            }

            mManageAccountView.setVisibility(View.GONE);
            mActionBarManageAccountView.setVisibility(View.GONE);

            // Both button states do the same thing, so a click always starts the removal.
            mRemoveFromBlacklistButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
                @Override
                public void onClickInSelectedState(View v) {
                    removeFromBlacklist();
                }

                @Override
                public void onClickInUnSelectedState(View v) {
                    removeFromBlacklist();
                }
            });
            configGuestUi(info);

        }
        // Medal views are configured last for both host and guest.
        initMedalInfo(info);
    }

    /**
     * Starts with all three medal views hidden. A count of 1 with an icon URL shows only the icon
     * and caps the name at screen width minus 120dp; a count of 1 without an icon leaves
     * everything hidden. A larger count shows the count views with formatted text and caps the
     * name at screen width minus 145dp. Each visible case submits an exposure report with action
     * 2501. getMedalInfo() is called without a null check.
     */
    public final void initMedalInfo(ProfileUserItem info) {
        setMedalCountVisibility(true);
        medalCount.setVisibility(GONE);
        medalCountText.setVisibility(GONE);
        if (info != null && info.getMedalInfo().getCount() > 0) {
            if (info.getMedalInfo().getCount() == 1) {
                if (!TextUtils.isEmpty(info.getMedalInfo().getIconUrl())) {
                    mUserNameTextView.setMaxWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(120));
                    setMedalCountVisibility(false);
                    medalIcon.withImageUrl(info.getMedalInfo().getIconUrl())
                            .withStrokeWidth(DensityUtil.dp2px(0))
                            .build();
                    reportMedal(info, 2501);
                }
            } else {
                mUserNameTextView.setMaxWidth(DensityUtil.getScreenWidth() - DensityUtil.dp2px(145));
                medalCountText.setText(String.format(ResourceUtil.getString(2131887107), info.getMedalInfo().getCount()));
                setMedalCountVisibility(true);
                reportMedal(info, 2501);
            }
        }
    }

    /**
     * The page value is chosen by info.isSelf; the card value is fixed.
     */
    public final void reportMedal(ProfileUserItem info, int action) {
        new Report.Builder(action).card(6535).page(info.isSelf ? 155 : 156).submit();
    }

    /**
     * The icon is always shown opposite to the two count views.
     */
    private void setMedalCountVisibility(boolean visibility) {
        medalCount.setVisibility(visibility ? VISIBLE : GONE);
        medalCountText.setVisibility(visibility ? VISIBLE : GONE);
        medalIcon.setVisibility(visibility ? GONE : VISIBLE);
    }


    /**
     * Hook run at the end of the host branch of configCommonUi, before medal setup; the base does
     * nothing.
     */
    public void configHostUi(ProfileUserItem info) {

    }

    /**
     * Hook run at the end of the guest branch of configCommonUi, before medal setup; the base does
     * nothing.
     */
    public void configGuestUi(ProfileUserItem info) {


    }

    /**
     * The button is disabled and spinning before the presenter call, which blocks repeat clicks;
     * setInBlackList re-enables it.
     */
    public final void removeFromBlacklist() {
        mRemoveFromBlacklistButton.setEnabled(false);
        mRemoveFromBlacklistButton.start();

        mPresenter.removeFromBlacklist();
    }

    /**
     * The guard keeps unregistering from failing when the view is not registered; the presenter is
     * released after this.
     */
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter = null;
    }

    /**
     * Null checks allow calling this before initView has bound the buttons.
     */
    public void disableFollow() {
        if (mFollowButton != null) {
            mFollowButton.setVisibility(View.GONE);
        }
        if (mActionBarFollowButton != null) {
            mActionBarFollowButton.setVisibility(View.GONE);
        }
    }

    /**
     * The argument is not read; visibility follows mPresenter.isInBlackList(). The button's
     * progress ends with success() and the button is re-enabled, and the host is left unchanged.
     */
    public void setInBlackList(boolean inBlackList) {
        if (!isHost) {
            mRemoveFromBlacklistButton.success();
            if (mPresenter.isInBlackList()) {
                mRemoveFromBlacklistButton.setVisibility(View.VISIBLE);
                mFollowButton.setVisibility(View.GONE);
                mActionBarFollowButton.setVisibility(View.GONE);
            } else {
                mRemoveFromBlacklistButton.setVisibility(View.GONE);
                mFollowButton.setVisibility(View.VISIBLE);
                mActionBarFollowButton.setVisibility(View.VISIBLE);
                mActionBarFollowButton.setAlpha(0f);
            }
            mRemoveFromBlacklistButton.setEnabled(true);
        }
    }


    /**
     * Matches events by profile id. While loading, both follow buttons are disabled and spinning;
     * otherwise both are re-enabled and their progress ends with fail().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onUpdateFollowStateEvent(UpdateFollowStateEvent event) {
        if (mInfo != null && event != null
                && TextUtils.equals(event.mUtk, followStateEventKey())) {
            if (event.mbIsLoading) {
                mFollowButton.setEnabled(false);
                mFollowButton.start();
                mActionBarFollowButton.setEnabled(false);
                mActionBarFollowButton.start();
            } else {
                mFollowButton.setEnabled(true);
                mFollowButton.fail();
                mActionBarFollowButton.setEnabled(true);
                mActionBarFollowButton.fail();

                // Selection and tint change only when the state actually differs, and a prompt
                // appears only for a manual unfollow.
                if (mFollowButton.getSelectedState() != event.mbIsFollowed) {
                    mFollowButton.setSelected(event.mbIsFollowed);
                    tintFollowButton(getContext().getTheme(), mFollowButton);
                    mActionBarFollowButton.setSelected(event.mbIsFollowed);
                    tintFollowButton(getContext().getTheme(), mActionBarFollowButton);
                    if (event.isManually() && !event.mbIsFollowed) {
                        CustomizedToastUtil.showPrompt(getResources().getString(2131888240), true);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A channel booking for the same id mirrors the follow state, but it is ignored while a follow
     * request is in progress, so the loading flow above keeps control of the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public boolean onUpdateFollowStateEvent(ChannelBookedEvent event) {
        if (mInfo != null && event != null
                && TextUtils.equals(event.getChnId(), followStateEventKey())) {
            if (mFollowButton.isInProgressing()){
                return false;
            }
            if (mFollowButton.getSelectedState() != event.isBooked()) {
                mFollowButton.setSelected(event.isBooked());
                tintFollowButton(getContext().getTheme(), mFollowButton);
                mActionBarFollowButton.setSelected(event.isBooked());
                tintFollowButton(getContext().getTheme(), mActionBarFollowButton);
            }
            return true;
        }
        return false;
    }

    /**
     * Key for follow events: the presenter's profile id, so the presenter must still be set.
     */
    public String followStateEventKey() {
        return mPresenter.getProfileId();
    }

    /**
     * Operation 0 adds a fan and any other value removes one, clamped at 0; e.g. 0 fans with a
     * removal stays 0. The text is rewritten only when MathUtils reports the formatted value
     * changed, and the block shows only at or above fansVisibilityThreshold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFansCountEvent(UpdateFansCountEvent event) {
        if (mInfo != null && event != null && TextUtils.equals(event.utk, fansCountEventKey()) && mNumberOfFansTextView != null) {
            int oldNumber = mNumberOfFans;
            if (event.operation == 0) {
                mNumberOfFans += 1;
            } else {
                mNumberOfFans -= 1;
            }
            if (mNumberOfFans < 0) {
                mNumberOfFans = 0;
            }
            if (mNumberOfFans >= fansVisibilityThreshold()) {
                if (MathUtils.isFormattedNumberChanged(oldNumber, mNumberOfFans))
                    mNumberOfFansTextView.setText(MathUtils.formatNumber(mNumberOfFans));
                mNumberOfFansLinearLayout.setVisibility(View.VISIBLE);
            } else {
                mNumberOfFansLinearLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Base threshold of 0, so any count of 0 or more is shown.
     */
    public int fansVisibilityThreshold() {
        return 0;
    }


    /**
     * Called only after mInfo has been checked for null in onUpdateFansCountEvent.
     */
    public String fansCountEventKey() {
        return mInfo.getUtk();
    }

    /**
     * Retints both follow spinners so they match the new theme.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        tintFollowButton(theme, mFollowButton);
        tintFollowButton(theme, mActionBarFollowButton);
    }

    /**
     * A selected button gets a night- or day-mode default color, which the theme attribute
     * overrides when it is defined; an unselected button gets one fixed color. The theme is read
     * only in the selected branch.
     */
    public void tintFollowButton(Resources.Theme theme, YdProgressButton progressButton) {

        int selectedColor;
        if (progressButton.getSelectedState()) {
            selectedColor = ContextCompat.getColor(getContext(), NightModeConfig.getInstance().getNightMode() ? 2131100245 : 2131100247);

            TypedArray typedArray = theme.obtainStyledAttributes(new int[]{2130970408});

            selectedColor = typedArray.getColor(0, selectedColor);

            typedArray.recycle();

            tintProgressBarIndeterminateDrawable(progressButton, selectedColor);
        } else {
            tintProgressBarIndeterminateDrawable(progressButton, ContextCompat.getColor(getContext(), 2131101401));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_view:
                // Back is handled only when hosted in ProfileFeedActivityV2; other hosts ignore
                // the click.
                if (getContext() instanceof ProfileFeedActivityV2) {
                    ((ProfileFeedActivityV2) getContext()).onBackPressed();
                }
                break;
            case R.id.more_view:
                showMore(mInfo);
                break;
            case R.id.profile_entrance:
                // Clicks within 200ms are dropped, and the license URL is checked again before
                // opening it in the in-app web view.
                if (!TimeUtil.isFastClick(200L) && mInfo != null && !TextUtils.isEmpty(mInfo.licenseUrl)) {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mActivity).toolbarType("top").url(mInfo.licenseUrl).title("\u5a92\u4f53\u8d26\u53f7\u4fe1\u606f"));
                }
                break;
            case R.id.llyt_number_of_following:
                // Opens the following list for the displayed user through the presenter.
                mPresenter.showFollowingList(mInfo.getUtk());
                reportShowFollowingList();
                break;
            case R.id.medal_with_icon:
            case R.id.medal_with_digit:
            case R.id.medal_with_text:
                // All three medal views lead to the same detail screen, keyed by the normal user's
                // id, after a report with action 2502.
                if (!TimeUtil.isFastClick(200L) && mInfo != null && mInfo.normalUserInfo != null) {
                    reportMedal(mInfo, 2502);
                    MedalDetailActivity.launchActivity(getContext(), String.valueOf(mInfo.normalUserInfo.userId));
                }
                break;
        }
    }

    /**
     * Hook called after the following list opens; the base does nothing.
     */
    public void reportShowFollowingList() {
    }

    /**
     * Hook for the more button; the base does nothing.
     */
    public void showMore(ProfileUserItem profileUserItem) {

    }

    /**
     * Cancels any running animator so it does not keep updating a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

}
