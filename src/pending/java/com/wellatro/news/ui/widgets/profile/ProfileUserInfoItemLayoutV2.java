/*
 * Shows the signed-in user's avatar, nickname, following and fan counts, a daily check-in control,
 * a coin count and an account tip at the top of a profile page. Every constructor inflates the
 * layout and wires the click listeners. User data comes through an IProfilePagePresenter:
 * setProfilePresenter hands it the utk and this view, refresh or onAccountUpdated asks it to load,
 * and it calls back showUserInfoData to bind the fields. A check-in click either opens login or
 * dispatches a CheckInTask whose listener updates the check-in state, today's record and the
 * coins. The view also listens on the default EventBus for fan-count changes, and release
 * unregisters it and destroys the presenter.
 */
package com.wellatro.news.ui.widgets.profile;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.IProfilePagePresenter;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.TaskException;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.LoginService;
import unnamed.ServiceRegistry;
import unnamed.CheckInResponse;
import unnamed.CheckInTask;
import unnamed.CheckInRecord;
import unnamed.GlobalDataCache;
import unnamed.ProfileUserInfo;
import unnamed.FansCountChangeEvent;
import unnamed.TaskListener;
import unnamed.TaskResult;
import unnamed.LoginParams;
import unnamed.LoginCallback;
import unnamed.CurrentUserHelper;
import unnamed.CountFormatter;
import unnamed.DrawableTintUtil;
import unnamed.ToastUtil;
import unnamed.DensityUtil;
import unnamed.OppoAccountHelper;
import unnamed.ResourceUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import unnamed.NightModeManager;
import unnamed.ReportEvent;

@NBSInstrumented
public class ProfileUserInfoItemLayoutV2 extends YdLinearLayout implements View.OnClickListener, IProfilePagePresenter.ProfileView, INightModeObserver {
    private IProfilePagePresenter presenter;
    /**
     * Last bound user info. It stays null until the presenter first delivers data, and while it is
     * null fan-count events are ignored.
     */
    private ProfileUserInfo userInfo;
    private YdNetworkImageView pictureView;
    private YdTextView usernameView;
    private YdTextView followingCountView;
    private YdTextView fansCountView;
    private View followView;
    private View fansView;
    private View wemediaTagView;
    private View profileInfoItemView;
    private TextView oppoAccountTipView;

    // Holds the view weakly so a finished check-in task does not keep it alive.
    final class CheckInTaskListener implements TaskListener {
        private final WeakReference<ProfileUserInfoItemLayoutV2> viewRef;

        private CheckInTaskListener(ProfileUserInfoItemLayoutV2 view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onTaskFinished(BaseTask baseTask) {
            // result stays true only when the task itself succeeded and the response also reports
            // success. resultMsg takes the message from whichever of those two steps failed.
            CheckInTask task = (CheckInTask) baseTask;
            TaskResult taskResult = task.getTaskResult();
            CheckInResponse response = task.getResponse();
            String resultMsg = null;
            boolean result = true;
            if (!taskResult.isSuccessful()) {
                TaskException ex = taskResult.getException();
                result = false;
                resultMsg = ex != null ? ex.getMessage() : resultMsg;
            } else if (!response.isSuccess()) {
                result = false;
                resultMsg = response.getMessage();
            }

            ProfileUserInfoItemLayoutV2 view = viewRef.get();
            // The already-checked-in code is read from the response even when the request failed,
            // so that case is handled like a success for the state shown on screen.
            boolean checkedIn = CheckInTask.isAlreadyCheckedIn(response.getCode());

            // A failure with no message falls back to one of two fixed messages, chosen by
            // checkedIn. The control is then set to match checkedIn.
            if (!result && TextUtils.isEmpty(resultMsg)) {
                if (checkedIn) {
                    resultMsg = "\u4eca\u65e5\u5df2\u7b7e\u5230";
                } else {
                    resultMsg = "\u7b7e\u5230\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5";
                }
                if (view != null) view.updateCheckInState(checkedIn);
            }

            // Example: the task succeeded, but the response is not a success, has an empty message
            // and carries the already-checked-in code. The fallback message is picked, today is
            // recorded, the state is shown as checked in and the coins are reloaded. No toast
            // appears, because result is false. With a real success worth 5 points, the success
            // toast ends in "+5".
            if (result || checkedIn) {
                CheckInRecord.markCheckedInToday();
                if (view != null) {
                    view.updateCheckInState(true);
                    view.updateCoinCount();
                }
                if (result) {
                    resultMsg = "\u4eca\u65e5\u7b7e\u5230\u6210\u529f\uff0c\u79ef\u5206+" + task.getPoints();
                    ToastUtil.show(resultMsg, true);
                }
            } else {
                // Only failures that are not already-checked-in reach here, so a toast is shown,
                // with the message found above or the fallback.
                ToastUtil.show(resultMsg, false);
            }
        }

        @Override
        public void onCancel() {
            // On cancel the check-in control is shown again so the user can retry.
            ProfileUserInfoItemLayoutV2 view = viewRef.get();
            if (view != null) {
                view.updateCheckInState(false);
            }
        }
    }

    private LottieAnimationView checkInView;
    private View checkInLayout;
    private TextView checkInTextView;
    private TextView coinCountView;
    private ImageView chevronView;

    public ProfileUserInfoItemLayoutV2(Context context) {
        super(context);
        initViews();
    }

    public ProfileUserInfoItemLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProfileUserInfoItemLayoutV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Views must be looked up right after inflation. updateCheckInState, updateCoinCount and
     * updateTipLayout below depend on the fields found earlier in this method.
     */
    private void initViews() {
        inflate(getContext(), R.layout.navibar_profile_user_info_item_v2, this);
        profileInfoItemView = findViewById(R.id.profile_user_info_item);
        profileInfoItemView.setOnClickListener(this);
        pictureView = (YdNetworkImageView) findViewById(R.id.picture);
        pictureView.setCircle(true);
        usernameView = (YdTextView) findViewById(R.id.username);
        wemediaTagView = findViewById(R.id.wemedia_tag);

        followView = findViewById(R.id.user_follow);
        followingCountView = (YdTextView) findViewById(R.id.following_count);
        followView.setOnClickListener(this);
        // The typeface is loaded from assets on every construction and is shared by the following
        // and fans counts.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/DIN Alternate Bold.ttf");
        followingCountView.setTypeface(typeface);

        fansView = findViewById(R.id.user_fans);
        fansCountView = (YdTextView) findViewById(R.id.fans_count);
        fansView.setOnClickListener(this);
        fansCountView.setTypeface(typeface);

        checkInLayout = findViewById(R.id.check_in_layout);
        checkInView = (LottieAnimationView) findViewById(R.id.check_in);
        checkInView.b();
        checkInView.setOnClickListener(this);
        checkInTextView = (TextView) findViewById(R.id.check_in_text);
        checkInTextView.setOnClickListener(this);
        // The first state comes from the stored record for today, before any task has run.
        updateCheckInState(CheckInRecord.isCheckedInToday());

        coinCountView = (TextView) findViewById(R.id.coin_count);
        updateCoinCount();

        oppoAccountTipView = (TextView) findViewById(R.id.oppoAccountTip);
        updateTipLayout();

        chevronView = (ImageView) findViewById(R.id.profile_ch_go);
        chevronView.setImageDrawable(DrawableTintUtil.tint(R.drawable.ch_go, ResourceUtil.getColor(NightModeManager.getInstance().isNightMode() ? R.color.white_bfbfbf : R.color.black_222222)));

        // Night-mode changes then reach onNightModeChange, which re-tints the chevron.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        updateChevronIcon(false);
    }

    @Override
    public void updateChevronIcon(boolean isInGreyMode) {
        // The tint depends only on the current night-mode flag: white_bfbfbf at night, otherwise
        // black_222222. The isInGreyMode argument does not change it.
        if (chevronView != null) {
            chevronView.setImageDrawable(DrawableTintUtil.tint(R.drawable.ch_go, ResourceUtil.getColor(NightModeManager.getInstance().isNightMode() ? R.color.white_bfbfbf : R.color.black_222222)));
        }
    }

    public void setCheckInLayoutVisible(boolean show) {
        // INVISIBLE rather than GONE, so the layout keeps its space and the rows around it do not
        // shift.
        checkInLayout.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void updateCoinCount() {
        if (coinCountView != null) {
            // Example: a cached count of 12 is turned into the string "12" and placed into the
            // coin_count format string.
            int coinCount = GlobalDataCache.getInstance().getCoinInfo().getCoinCount();
            coinCountView.setText(ResourceUtil.getString(R.string.coin_count, coinCount + ""));
        }
    }

    private void bindUserInfo(ProfileUserInfo userInfo) {
        this.userInfo = userInfo;
        usernameView.setText(this.userInfo.getNickname());
        // A negative count shows "0". Other counts go through CountFormatter.
        followingCountView.setText(this.userInfo.followingCount >= 0 ? CountFormatter.format(this.userInfo.followingCount) : "0");
        fansCountView.setText(this.userInfo.fansCount >= 0 ? CountFormatter.format(this.userInfo.fansCount) : "0");
        if (wemediaTagView != null) {
            boolean isWemedia = this.userInfo.isWemedia();
            // For a wemedia user the fans row is made unclickable, and otherwise its listener is
            // set back. This keeps the row correct when the same view is bound again for a
            // different account.
            if (isWemedia) {
                wemediaTagView.setVisibility(View.VISIBLE);
                fansView.setOnClickListener(null);
            } else {
                wemediaTagView.setVisibility(View.GONE);
                fansView.setOnClickListener(this);
            }
        }
        // The avatar is loaded only for a non-empty URL. Otherwise the image shown before is left
        // in place.
        if (!TextUtils.isEmpty(this.userInfo.getProfileImageUrl())) {
            pictureView.setImageUrl(this.userInfo.getProfileImageUrl()).withCircle(true).withImageSize(3).withScaleType(ImageView.ScaleType.CENTER_CROP).build();
        }
        updateTipLayout();
    }

    public void onAccountUpdated(@NonNull HipuAccount mAccount) {
        // Acts only once the account has a utk, and passes it to the presenter before the shown
        // data is reloaded.
        if (!TextUtils.isEmpty(mAccount.utk)) {
            presenter.setUtk(getUtk());
            refresh();
            updateCoinCount();
            updateTipLayout();
        }
    }

    /**
     * When the tip is hidden, its height becomes 0 with a 10dp top margin and no bottom margin,
     * and it is INVISIBLE. So only that margin remains in the layout.
     */
    private void updateTipLayout() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) oppoAccountTipView.getLayoutParams();
        if (OppoAccountHelper.shouldShowTip()) {
            params.height = LayoutParams.WRAP_CONTENT;
            oppoAccountTipView.setVisibility(View.VISIBLE);
        } else {
            params.height = DensityUtil.dp2px(0f);
            params.topMargin = DensityUtil.dp2px(10f);
            params.bottomMargin = DensityUtil.dp2px(0f);
            oppoAccountTipView.setVisibility(View.INVISIBLE);
        }
        oppoAccountTipView.setLayoutParams(params);
        // Registration happens here, and initViews calls this method, so the view is subscribed
        // from construction on. The isRegistered check keeps repeated calls from registering
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The check-in state is refreshed from today's record even when no presenter is set.
     */
    public void refresh() {
        if (presenter != null) {
            presenter.loadUserInfo(false);
        }

        updateCheckInState(CheckInRecord.isCheckedInToday());
    }

    /**
     * This must be called before onAccountUpdated or the follow, fans or profile clicks reach the
     * presenter, because those paths use it without a null check.
     */
    public void setProfilePresenter(IProfilePagePresenter presenter) {
        this.presenter = presenter;
        this.presenter.setUtk(getUtk());
        this.presenter.setView(this);
    }

    private String getUtk() {
        return GlobalDataCache.getInstance().getAccount().utk;
    }

    /**
     * After this, presenter is null, so refresh only updates the check-in state.
     */
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only these four ids act. A click on check_in_text matches no case and only passes
        // through the instrumentation calls.
        switch (v.getId()) {
            case R.id.user_follow:
                presenter.openFollowingList(CurrentUserHelper.getUserId());
                break;
            case R.id.user_fans:
                presenter.openFansList();
                break;
            case R.id.profile_user_info_item:
                openProfileFeed();
                break;
            case R.id.check_in:
                HipuAccount account = GlobalDataCache.getInstance().getAccount();
                // A missing or guest account opens login, with no callback and no animation,
                // instead of checking in.
                if (account == null || account.isGuest()) {
                    LoginParams param = new LoginParams.Builder((Activity) getContext(), NormalLoginPosition.UNKNOW)
                            .setLoginCallback((LoginCallback) null)
                            .setShowAnimation(false)
                            .build();
                    ServiceRegistry.get(LoginService.class).launchLogin(param);
                } else {
                    // The listener keeps only a weak reference to this view, so it skips view
                    // updates once the view is gone.
                    CheckInTask task = new CheckInTask(new CheckInTaskListener(ProfileUserInfoItemLayoutV2.this));
                    task.dispatch();
                }
                // The report event is submitted on every check-in click, whether login opened or a
                // task was dispatched.
                new ReportEvent.Builder(801)
                        .setCard(136)
                        .setSrcPage(831)
                        .submit();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Exactly one of the animation view and the text view is visible at any time.
     */
    private void updateCheckInState(boolean checkedIn) {
        if (checkedIn) {
            checkInView.setVisibility(View.GONE);
            checkInTextView.setVisibility(View.VISIBLE);
        } else {
            checkInView.setVisibility(View.VISIBLE);
            checkInTextView.setVisibility(View.GONE);
        }
    }

    public void openProfileFeed() {
        new ReportEvent.Builder(910).setCard(17).submit();
        // The null check guards the launch only. The report event above is always sent.
        if (getContext() != null) {
            ProfileFeedActivityV2.launchActivity(getContext(), CurrentUserHelper.getUserId());
        }
    }

    @Override
    public void setMyProfile(boolean myProfile) {

    }

    @Override
    public void showUserInfoData(ProfileUserInfo u) {
        bindUserInfo(u);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFansCountEvent(FansCountChangeEvent event) {
        // Only events for the utk of the bound user change the shown count.
        if (userInfo == null || event == null || !TextUtils.equals(event.utk, userInfo.user.utk) || fansCountView == null) {
            return;
        }

        // The count is read back from the text currently shown and adjusted by one.
        int count = Integer.valueOf(fansCountView.getText().toString());
        // action 0 means a new follower, anything else an unfollow
        boolean isFollowed = (event.action == 0);
        if (isFollowed) {
            count++;
        } else {
            count--;
        }

        // Example: "0" followed by an unfollow gives -1, which is clamped to 0. "3" followed by
        // action 0 gives 4.
        if (count < 0) count = 0;
        fansCountView.setText(String.valueOf(count));
    }

    @Override
    public void onChannelNotExist() {

    }

    @Override
    public void onApiException() {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void onAccountDeleted() {

    }

    @Override
    public void setIsInBlackList(boolean isInBlackList) {

    }

    @Override
    public void reportPageEnter() {

    }

    @Override
    public void setProfileTabs(List<FullContentNaviItem> allTabs, boolean isFromUgc, boolean needSelectTab, String from, ProfileUserInfo userInfo, int selectedPosition) {

    }
}
