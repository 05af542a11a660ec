/*
 * Renders the profile header for the active account: avatar, nickname, following and fan counts, a
 * daily check-in control and an account tip. init inflates the layout and fills it from
 * GlobalDataCache defaults, and setProfilePresenter then links an IProfilePagePresenter, whose
 * showUserInfoData callback replaces those defaults through updateUserHeader. CoinCache holds the
 * shared check-in state: it is read on init, resume and profile change, and written by
 * CheckInListener after a check-in request. Fan counts are adjusted in place by EventBus events
 * while the view is attached to a window, and night-mode changes re-tint the arrow and avatar
 * placeholder.
 */
package com.wellatro.news.ui.widgets.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrelia.wellatro.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.api.APIResult;
import com.wellatro.news.api.coin.CheckInApi;
import com.wellatro.news.data.CoinCache;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.IProfilePagePresenter;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.BaseTaskResult;
import com.wellatro.news.tasks.TaskException;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileUserInfoItemLayout extends YdLinearLayout implements IProfilePagePresenter.IView, View.OnClickListener, INightModeObserver {
    /**
     * Null until setProfilePresenter runs; updateProfileInfo and the follow and fans clicks
     * dereference it without a check, so that call must come first.
     */
    public IProfilePagePresenter mPresenter;
    /**
     * Stays null until the first updateUserHeader, which is why the fan-count handler and
     * setProfileNull test it before use.
     */
    public ProfileUserItem mData;

    public LottieAnimationView vCheckInLottie;
    public View vUserInfomation;
    public YdNetworkImageView vUserPicture;
    public YdTextView vNickName;
    public View vWeMediaTag;

    public View vFollowing;
    public YdTextView vFollowingCount;
    public View vFans;
    public YdTextView vFansCount;
    public View vCheckInLayout;
    public View vCheckInArea;
    public TextView vCheckInText;
    public ImageView vCheckGo;
    public TextView vOppoAccountTip;

    public ProfileUserInfoItemLayout(Context context) {
        super(context);
        init();
    }

    public ProfileUserInfoItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileUserInfoItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters here: every view a helper touches is looked up before that helper runs, so the
     * check-in views come before updateCheckIn, the tip before updateOppoAccountTip, and the text
     * views before setDefaultUserInfo.
     */
    public final void init() {
        inflate(getContext(), R.layout.profile_header_itemview, this);
        vUserInfomation = findViewById(R.id.user_info);
        vUserInfomation.setOnClickListener(this);
        vUserPicture = (YdNetworkImageView) findViewById(R.id.user_icon);
        vNickName = (YdTextView) findViewById(R.id.nickname);
        vWeMediaTag = findViewById(R.id.nickname_v);
        vFollowing = findViewById(R.id.follow);
        vFollowingCount = (YdTextView) findViewById(R.id.follow_count);
        vFollowing.setOnClickListener(this);
        // One typeface instance, loaded from the assets folder on each init, is shared by both
        // count labels.
        Typeface din = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        vFollowingCount.setTypeface(din);

        vFans = findViewById(R.id.fans);
        vFansCount = (YdTextView) findViewById(R.id.fans_count);
        vFans.setOnClickListener(this);
        vFansCount.setTypeface(din);

        vCheckInLayout = findViewById(R.id.check_in_layout);
        vCheckInLottie = (LottieAnimationView) findViewById(R.id.check_in_lottie);
        vCheckInLottie.playAnimation();
        vCheckInText = (TextView) findViewById(R.id.check_in_text);
        vCheckInText.setOnClickListener(this);
        vCheckInArea = findViewById(R.id.check_in_area);
        vCheckInArea.setOnClickListener(this);
        // Sets the initial check-in state from the cached flag, so the control looks right before
        // any network result.
        updateCheckIn(CoinCache.hasCheckInToday());
        vOppoAccountTip = findViewById(R.id.oppo_owned_account_tip);
        updateOppoAccountTip();
        vCheckGo = findViewById(R.id.check_go);
        vCheckGo.setImageDrawable(ColorUtil.tintDrawable(R.drawable.arrows, ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.default_color_indicator_night : R.color.default_color_indicator)));
        // Night-mode switches arrive in onNightModeChange.
        NightModeObservable.getInstance().registerAsWeakReference(this);

        // Shows cached account data until the presenter delivers a full profile.
        setDefaultUserInfo();
    }

    /**
     * Counts are shown as 0 here because the active account object gives no follow totals; real
     * values come only through updateUserHeader. The avatar is left untouched when the account has
     * no image URL.
     */
    public final void setDefaultUserInfo() {
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        vNickName.setText(account.nickname);
        vFollowingCount.setText("0");
        vFansCount.setText("0");
        if (!TextUtils.isEmpty(account.profileImage)) {
            vUserPicture.withImageUrl(account.profileImage).withDirectUrl(true).withImageSize(3).withResponseScaleType(ImageView.ScaleType.CENTER_CROP).build();
        }
    }

    public void canCheckIn(boolean available) {
        // INVISIBLE rather than GONE keeps the check-in area's space, so the header does not
        // shift.
        vCheckInLayout.setVisibility(available ? VISIBLE : INVISIBLE);
    }

    /**
     * Negative counts are shown as "0", while zero or positive ones go through
     * MathUtils.formatNumber. For a we-media user the fans label gets no click listener, and for
     * other users the listener is restored, so a header reused for both kinds stays consistent.
     */
    public final void updateUserHeader(ProfileUserItem data) {
        this.mData = data;
        vNickName.setText(data.getNickName());
        vFollowingCount.setText(mData.followingCount >= 0 ? MathUtils.formatNumber(mData.followingCount) : "0");
        vFansCount.setText(mData.followerCount >= 0 ? MathUtils.formatNumber(mData.followerCount) : "0");
        if (vWeMediaTag != null) {
            if (mData.isWemediaUser()) {
                vWeMediaTag.setVisibility(VISIBLE);
                vFans.setOnClickListener(null);
            } else {
                vWeMediaTag.setVisibility(GONE);
                vFans.setOnClickListener(this);
            }
        }
        if (!TextUtils.isEmpty(mData.getProfile())) {
            vUserPicture.withImageUrl(mData.getProfile()).withDirectUrl(true).withImageSize(3).withResponseScaleType(ImageView.ScaleType.CENTER_CROP).build();
        }
        updateOppoAccountTip();
    }

    /**
     * An account without a utk is ignored, so the presenter never gets an empty profile id.
     * Otherwise the header resets to the active account's defaults.
     */
    public void updateProfileInfo(@NonNull HipuAccount account) {
        if (TextUtils.isEmpty(account.utk)) {
            return;
        }

        // The id comes from the active account rather than from the argument, so the presenter
        // always tracks the current login.
        mPresenter.setProfileId(getUtk());
        updateCheckIn(CoinCache.hasCheckInToday());
        updateOppoAccountTip();
        // This resets counts to 0; they refill once the presenter delivers user info again.
        setDefaultUserInfo();
    }

    /**
     * For non-Oppo accounts the tip collapses to zero height but keeps a 10dp top margin as
     * spacing. This runs from init, updateUserHeader and updateProfileInfo, so it executes many
     * times.
     */
    public final void updateOppoAccountTip() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vOppoAccountTip.getLayoutParams();
        if (HipuAccountUtil.isOppoAccout()) {
            layoutParams.height = LayoutParams.WRAP_CONTENT;
            vOppoAccountTip.setVisibility(VISIBLE);
        } else {
            layoutParams.height = DensityUtil.dp2px(0);
            layoutParams.topMargin = DensityUtil.dp2px(10);
            layoutParams.bottomMargin = DensityUtil.dp2px(0);
            vOppoAccountTip.setVisibility(INVISIBLE);
        }
        // Writing the params back is what triggers a new layout; changing the params object alone
        // would not.
        vOppoAccountTip.setLayoutParams(layoutParams);
    }

    public void onResume() {
        if (mPresenter != null) {
            // A resume asks the presenter for fresh user info and also rechecks the cached
            // check-in flag, which may have changed on another screen.
            mPresenter.requestUserInfo(false);
        }

        updateCheckIn(CoinCache.hasCheckInToday());
    }

    public void setProfilePresenter(IProfilePagePresenter profilePresenter) {
        mPresenter = profilePresenter;
        // The presenter gets the profile id before setView, so it already knows whose data to load
        // when it gains its view.
        mPresenter.setProfileId(getUtk());
        profilePresenter.setView(this);
    }

    private String getUtk() {
        return GlobalDataCache.getInstance().getActiveAccount().utk;
    }

    @Override
    public void setMyProfile(boolean isMyProfile) {

    }

    @Override
    public void setProfileTabs(List<FullContentNaviItem> naviList,
                               boolean isResetTabList,
                               boolean isProfileReminder,
                               String messageDesc,
                               ProfileUserItem localUserinfo,
                               int tabWap) {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void setIsInBlackList(boolean show) {

    }

    @Override
    public void showUserInfoData(ProfileUserItem profileHeader) {
        // The IView entry point for loaded profile data; all header text updates go through
        // updateUserHeader.
        updateUserHeader(profileHeader);
    }

    @Override
    public void reportPageEnter() {

    }

    /**
     * Delivered on the main thread because it writes to a TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFansCountEvent(UpdateFansCountEvent event) {
        if (mData == null || event == null) {
            return;
        }
        // Only events for the profile currently shown are applied.
        if (TextUtils.equals(event.utk, mData.normalUserInfo.utk)) {
            if (vFansCount == null) {
                return;
            }
            // The new count is kept in mData, so earlier events stay applied.
            int currentFansCount = Math.max(0, mData.followerCount);
            // operation 0 means a new follower, anything else a lost one
            if (event.operation == 0) {
                currentFansCount++;
            } else {
                currentFansCount--;
            }

            if (currentFansCount < 0) {
                currentFansCount = 0;
            }

            mData.followerCount = currentFansCount;
            vFansCount.setText(MathUtils.formatNumber(currentFansCount));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_in_area:
                HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                // A missing or guest account cannot check in, so the tap starts the login flow
                // instead; the report below is sent in both branches.
                if (account == null || account.isGuestAccount()) {
                    AccountApiService accountAPIService = ApiServiceManager.get(AccountApiService.class);
                    JVerifyLaunchLoginRequest loginRequest = new JVerifyLaunchLoginRequest.Builder((Activity) getContext(), NormalLoginPosition.UNKNOW)
                            .loginStateListener(null).usingMobileLogin(false).build();
                    accountAPIService.authAndLoginWithJiGuang(loginRequest);
                } else {
                    // The listener holds the view only weakly, so a pending request does not keep
                    // a closed page alive.
                    CheckInApi checkInApi = new CheckInApi(new CheckInListener(this));
                    checkInApi.dispatch();
                }
                new Report.Builder(801)
                        .page(136)
                        .card(831)
                        .submit();
                break;
            case R.id.user_info:
                onClickProfile();
                break;
            case R.id.follow:
                // Following uses the current account's utk explicitly, while the fans list relies
                // on the profile id set earlier on the presenter.
                mPresenter.showFollowingList(AccountUtils.getCurrentAccountUtk());
                break;
            case R.id.fans:
                mPresenter.showFansList();
                break;
        }
    }

    /**
     * Exactly one of the area and the text is shown at a time. The animation is cancelled when
     * checked and restarted otherwise, so it only runs while the check-in action is offered.
     */
    public final void updateCheckIn(boolean checked) {
        if (checked) {
            vCheckInArea.setVisibility(GONE);
            vCheckInLottie.cancelAnimation();
            vCheckInText.setVisibility(VISIBLE);
        } else {
            vCheckInArea.setVisibility(VISIBLE);
            vCheckInLottie.playAnimation();
            vCheckInText.setVisibility(GONE);
        }
    }

    public void onAttach() {
        vCheckInLottie.playAnimation();
    }

    public void onDetach() {
        vCheckInLottie.pauseAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws on a second register of the same subscriber, so the check allows
        // repeated attach calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops a removed view from receiving fan-count events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onClickProfile() {
        new Report.Builder(910)
                .page(17)
                .submit();
        if (getContext() != null) {
            ProfileFeedActivityV2.launchActivity(getContext(), AccountUtils.getCurrentAccountUtk());
        }
    }

    /**
     * Turns the finished CheckInApi task into UI state, using two result layers: the task result
     * (transport or task failure) and the API result (server verdict).
     */
    public final class CheckInListener implements BaseTaskListener {
        public final WeakReference<ProfileUserInfoItemLayout> reference;

        private CheckInListener(ProfileUserInfoItemLayout view) {
            reference = new WeakReference<>(view);
        }

        @Override
        public void onAllFinish(BaseTask task) {
            CheckInApi checkInApi = (CheckInApi) task;
            BaseTaskResult tr = checkInApi.getResult();
            APIResult ar = checkInApi.getAPIResult();

            boolean success = false;
            String error = null;
            // A failed task takes its message from the exception, if any; a completed task counts
            // as success only when the API result does, and otherwise uses the server's error
            // string.
            if (!tr.isSuccessful()) {
                TaskException te = tr.getException();
                error = te != null ? te.getMessage() : null;
            } else if (ar.isSuccessful()) {
                success = true;
            } else {
                error = ar.getErrorString();
            }
            ProfileUserInfoItemLayout profileHeaderView = reference.get();
            // The server's error code decides whether the account already checked in today,
            // independent of whether this request succeeded.
            boolean checked = CheckInApi.hasCheckInToday(ar.getErrorCode());
            // When no error text was available, a default is chosen by that already-checked-in
            // verdict, and the header is synced to it.
            if (!success && TextUtils.isEmpty(error)) {
                error = checked
                        ? "今日已签到"
                        : "签到失败，请稍后重试";

                if (profileHeaderView != null) {
                    profileHeaderView.updateCheckIn(checked);
                }
            }

            // An error is shown only for a real failure. An already-checked-in reply is treated
            // like success: the cache is marked and the header updated, but the points message
            // appears only for an actual new check-in.
            if (!success && !checked) {
                CustomizedToastUtil.showPrompt(error, false);
            } else {
                // The cache is written even if the view is gone, so a later header reads the right
                // state.
                CoinCache.setCheckInToday();
                if (profileHeaderView != null) {
                    profileHeaderView.updateCheckIn(true);
                }
                if (success) {
                    CustomizedToastUtil.showPrompt("今日签到成功，积分+" + checkInApi.getCoinCount(), true);
                }
            }
        }
    }

    /**
     * Swaps in the day or night placeholder only when no profile image URL is known, so an avatar
     * that already loaded is kept.
     */
    public final void setProfileNull() {
        if (mData == null || TextUtils.isEmpty(mData.getProfile())) {
            if (vUserPicture != null) {
                vUserPicture.setImageDrawable(ResourceUtil.getDrawable(NightModeConfig.getInstance().getNightMode() ? R.drawable.ic_tag_head_night : R.drawable.ic_tag_head));
            }
        }
    }

    @Override
    public void onApiException() {
        setProfileNull();
    }

    @Override
    public void onAccountDeleted() {

    }

    @Override
    public void onChannelNotExist() {

    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        if (vCheckGo != null) {
            // The tint comes from the current NightModeConfig rather than the callback argument,
            // matching the choice made in init.
            vCheckGo.setImageDrawable(ColorUtil.tintDrawable(R.drawable.arrows, ResourceUtil.getColor(NightModeConfig.getInstance().getNightMode() ? R.color.default_color_indicator_night : R.color.default_color_indicator)));
        }

        // Refreshes the placeholder avatar for the new mode; a loaded avatar is left as is.
        setProfileNull();
    }
}
