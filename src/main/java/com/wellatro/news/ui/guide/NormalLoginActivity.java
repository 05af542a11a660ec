/*
 * Runs a login screen that switches between a mobile-code form and a password form, offers a row
 * of third-party login buttons, and reports the outcome to a caller's listener. The static launch
 * methods throttle repeated launches and keep the caller's listener in a static field, which
 * onCreate hands to a LoginPresenter. That presenter drives the actual login and calls back
 * through the LoginContract.View methods at the bottom. Three ValueAnimators cross-fade the two
 * forms and morph their tab labels. A shared privacy-agreement flag gates the third-party buttons,
 * and loginStateProcessed lets the listener hear at most one of success or cancel.
 */
package com.wellatro.news.ui.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Scene;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.wellatro.account.R;
import com.wellatro.account.api.AccountApi;
import com.wellatro.account.api.request.SendCodeWhenResetPasswordRequest;
import com.wellatro.apidatasource.api.EmptyBean;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.exception.NetworkExceptionHelper;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.api.account.YdNormalLoginUtil;
import com.wellatro.news.common.CommonModule;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.data.LoginResponse;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.newuser.presentation.CreateGuestPresenter;
import com.wellatro.news.ui.guide.normalloginway.IChangePrivacyStatus;
import com.wellatro.news.ui.guide.normalloginway.LoginWithMobileConstraintLayout;
import com.wellatro.news.ui.guide.normalloginway.LoginWithPasswordConstraintLayout;
import com.wellatro.news.ui.guide.normalloginway.OnForgetPasswordClickListener;
import com.wellatro.news.ui.guide.normalloginway.OnLoginClickListener;
import com.wellatro.news.ui.guide.richmanrace.QuitLoginDialog;
import com.wellatro.news.ui.settings.MobileResetPasswordActivity;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.RomUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

/**
 * Serves as the click handler for its own buttons and as the View side of LoginContract.
 * mPresenter must be assigned before the form layouts are built, because each form receives
 * mPresenter when it is created.
 */
public class NormalLoginActivity extends HipuBaseAppCompatActivity implements View.OnClickListener, LoginContract.View {

    /**
     * Values of loginTarget, also accepted through the launch_to_target extra. Any other string
     * shows the mobile form and is treated as mobile by switchLoginTypeTitle, but
     * remindUserAllowLoginPrivacy then shows neither form's tip.
     */
    public static final String TargetToMobile = "target_to_mobile";
    public static final String TargetToPassword = "target_to_password";
    /**
     * Assigned in the static block below and used only as the log tag in onDestroy and
     * handleLoginFinish.
     */
    private static final String TAG;
    private View mCloseView;
    private YdConstraintLayout rootView;
    /**
     * Shared by all three ValueAnimators and by both transition sets in onMobileImageViewClick.
     */
    private static final long ANIMATION_DURATION = 300L;
    private LoginContract.Presenter mPresenter;
    /**
     * Vertical distance in pixels of a fully hidden form. A form at animated value v sits
     * LOGIN_WAY_OFFSET * (1 - v) below its place, so v = 0.5 puts it half the offset down.
     */
    private static final int LOGIN_WAY_OFFSET = DensityUtil.dp2px(19f);
    private LoginWithMobileConstraintLayout mLoginWithMobileConstraintLayout;
    private LoginWithPasswordConstraintLayout mLoginWithPasswordConstraintLayout;
    private TextView mLoginWithMobileLabelTextView;
    private TextView mLoginWithPasswordLabelTextView;
    /**
     * Runs a label fraction where 0 means the mobile tab is selected and 1 means the password tab
     * is selected. Its update listener is set once in initAnimation and survives cancelAnimator.
     */
    private ValueAnimator mLoginWayLabelAnimator;
    /**
     * Runs the mobile form's alpha and translation from 0 (hidden, shifted down) to 1 (shown, in
     * place). Its end listeners are added per switch and removed by cancelAnimator.
     */
    private ValueAnimator mMobileConstraintLayoutAnimator;
    private ValueAnimator mPasswordConstraintLayoutAnimator;
    private View mLabelDividerView;
    private YdFrameLayout mContainerLayout;
    //user choose login target.
    private String loginTarget;
    private String requestPosition;
    private String loginReminder;
    /**
     * Set to 7/6 in initAnimation. It is the scale of the password label when fully selected and
     * the divisor for the mobile label's shrink.
     */
    private float maxScale;
    private View mProgressBarLayout;
    /**
     * Static, so it throttles both launch and launchWithVCode together across all instances. Only
     * launches that pass the check update it.
     */
    private static long lastAuthTime;
    //login callback
    private static OnLoginStateListener mLoginStateListener;
    private String vCode;
    //login state call back has been processed, 登陆状态是否已经被处理 .
    private boolean loginStateProcessed;

    /**
     * Never reassigned in this class, so onCreate takes the branch that inflates the mobile login
     * area and builds both forms.
     */
    private boolean isForZX = false;
    private boolean needShowZixun = true;

    private boolean isAgreeLoginPrivacy = false; // remind user allow login privacy tag.

    static {
        // Simple class name, used as the log tag.
        TAG = NormalLoginActivity.class.getSimpleName();
    }


    /**
     * Ignores a null context and any call within 500 ms of the last accepted launch. It passes -1
     * as the request code and leaves mLoginStateListener untouched. Only request_position and
     * need_show_zixun_view are set, so onCreate falls back to the mobile target.
     */
    public static void launch(Context context, @NonNull NormalLoginPosition requestPosition, boolean resultBack,
                              boolean needShowZixunView) {
        if (context == null) {
            return;
        }

        // Example: an accepted launch at t=1000 followed by a call at t=1300 gives 300 < 500, so
        // the call is dropped. A call at t=1600 passes and moves lastAuthTime to 1600.
        final long now = System.currentTimeMillis();
        if (now - lastAuthTime < 500) {
            return;
        }
        lastAuthTime = now;
        Intent intent = new Intent(context, NormalLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (requestPosition != null) {
            intent.putExtra("request_position", requestPosition.getPosition());
        }
        intent.putExtra("need_show_zixun_view", needShowZixunView);
        YdNormalLoginUtil.launchLoginActivity(context, intent, -1);
    }

    /**
     * Same as the four-argument launch with the zixun view flag defaulting to true.
     */
    public static void launch(Context context, @NonNull NormalLoginPosition requestPosition, boolean resultBack) {
        launch(context, requestPosition, resultBack, true);
    }

    /**
     * Opens on the mobile form, with no verification code.
     */
    public static void launchActivityWithListener(Context context, OnLoginStateListener listener, int requestCode,
                                                  @NonNull NormalLoginPosition requestPosition) {
        launchWithVCode(context, null, listener, requestCode, requestPosition, TargetToMobile);
    }

    public static void launchActivityWithListener(Context context, OnLoginStateListener listener, int requestCode,
                                                  @NonNull NormalLoginPosition requestPosition, String loginTarget) {
        launchWithVCode(context, null, listener, requestCode, requestPosition, loginTarget);
    }


    /**
     * Shares the null-context check and the 500 ms throttle with launch. Target, position and
     * reminder extras are written only when requestPosition is non-null, so a null position also
     * makes onCreate default to the mobile target. The vcode extra is added only when non-empty.
     */
    public static void launchWithVCode(Context context, String vCode, OnLoginStateListener listener, int requestCode,
                                       @NonNull NormalLoginPosition requestPosition, String loginTarget) {
        if (context == null) {
            return;
        }

        final long now = System.currentTimeMillis();
        if (now - lastAuthTime < 500) {
            return;
        }

        lastAuthTime = now;
        Intent intent = new Intent(context, NormalLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (requestPosition != null) {
            intent.putExtra("launch_to_target", loginTarget);
            intent.putExtra("request_position", requestPosition.getPosition());
            intent.putExtra("light_login_reminderString", requestPosition.getLoginReminder());
        }
        if (!TextUtils.isEmpty(vCode)) {
            intent.putExtra("vcode", vCode);
        }
        // Stored before the activity starts so onCreate can pass it to the presenter. Each
        // accepted call replaces the previous listener. A throttled call leaves it unchanged.
        mLoginStateListener = listener;
        YdNormalLoginUtil.launchLoginActivity(context, intent, requestCode);
    }

    @Override
    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return false;
    }

    @Override
    public boolean isAlive() {
        return false;
    }


    /**
     * Order matters here. The intent extras feed the presenter, and the presenter must exist
     * before initMobileLoginAreaWidgets passes it to the forms. The login areas must be inflated
     * before initCommonWidgets looks up the buttons inside them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_login);
        Intent intentLaunch = getIntent();
        if (intentLaunch != null) {
            // A missing launch_to_target extra falls back to the mobile form. If the intent itself
            // were null, loginTarget would stay null, which remindUserAllowLoginPrivacy cannot
            // switch on.
            loginTarget = intentLaunch.getStringExtra("launch_to_target");
            if (loginTarget == null) {
                loginTarget = TargetToMobile;
            }
            requestPosition = intentLaunch.getStringExtra("request_position");
            loginReminder = intentLaunch.getStringExtra("light_login_reminderString");
            vCode = intentLaunch.getStringExtra("vcode");
            needShowZixun = intentLaunch.getBooleanExtra("need_show_zixun_view", true);
        }

        // setPresenter assigns mPresenter, which canSpecialLogin, adjustLayout and both forms read
        // later in this method.
        LoginPresenter presenter = new LoginPresenter(this, this, requestPosition);
        presenter.setLoginListener(mLoginStateListener);
        setPresenter(presenter);
        presenter.setVcode(vCode);

        rootView = findViewById(R.id.transitions_container);
        YdFrameLayout mainLoginArea = findViewById(R.id.main_login_area);
        YdFrameLayout other_login_area = findViewById(R.id.other_login_area);
        // The whole third-party area is hidden for the build variant that AppInfoUtil flags, while
        // the rest of the setup still runs against its inflated views.
        other_login_area.setVisibility(AppInfoUtil.isHuaWeiProVersion() ? View.GONE : View.VISIBLE); // 华为登陆Activity入口隐藏.

        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View otherLoginView = null;
        // Inflation attaches each layout to its area, so ids from both layouts become reachable
        // through findViewById afterwards.
        if (isForZX) {
            inflater.inflate(R.layout.xiaomi_login_area, mainLoginArea, true);
            //wellatro for xiaomi special login
            otherLoginView = inflater.inflate(R.layout.zx_other_login_init, other_login_area, true);
        } else {
            inflater.inflate(R.layout.mobile_login_area, mainLoginArea, true);
            // Other login way. 4 buttons
            otherLoginView = inflater.inflate(R.layout.yd_other_login, other_login_area, true);
            initMobileLoginAreaWidgets();
        }

        if (otherLoginView != null) {
            // The special-login button gets a ROM-specific drawable when RomUtil recognises one of
            // two ROMs, and is hidden otherwise.
            View loginImage = otherLoginView.findViewById(R.id.btnSpecialLogin);
            if (RomUtil.isOppo() && loginImage != null) {
                ((ImageView) loginImage).setImageResource(R.drawable.login_oppo);
            } else if (RomUtil.isXiaomi() && loginImage != null) {
                ((ImageView) loginImage).setImageResource(R.drawable.login_mi);
            } else {
                loginImage.setVisibility(View.GONE);
            }

            // 动态配置是否展示第三方登陆 ,包括华为, 小米, Oppo
            if (mPresenter != null && !mPresenter.canSpecialLogin()) {
                // When the presenter disallows special login, both the button and its divider are
                // hidden, whatever the ROM check chose above.
                View view = otherLoginView.findViewById(R.id.btnSpecialLoginDivider);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                if (loginImage != null) {
                    loginImage.setVisibility(View.GONE);
                }
            }
        }

        // Reset before any callback path can run, so a new instance starts able to notify the
        // listener.
        loginStateProcessed = false;
        initCommonWidgets();
        // 积分相关统计上报.
        if (TextUtils.equals(requestPosition, NormalLoginPosition.RICH_MAN_RACE.getPosition())
                || TextUtils.equals(requestPosition, NormalLoginPosition.RICH_MAN_RACE_DEEPLINK.getPosition())) {
            // Submits report 3193 only when the screen was opened from one of the two race
            // positions.
            new Report.Builder(3193)
                    .submit();
        }
    }


    /**
     * Shifts the close button and the main login area down by the status-bar height, so content
     * clears a translucent status bar. Example: a 72 px status bar turns a 16 px top margin into
     * 88 px. It adds rather than sets, so it must run once per layout, and mCloseView must already
     * be assigned.
     */
    private void configTranslucentBar() {
        // set margin status height.
        if (SystemBarUtils.supportTranslucentStatusBar()) {
            ConstraintLayout.LayoutParams paramsClose = (ConstraintLayout.LayoutParams) mCloseView.getLayoutParams();
            paramsClose.topMargin += SystemBarUtils.getStatusBarHeight();
            mCloseView.setLayoutParams(paramsClose);
            View mainLayout = findViewById(R.id.main_login_area);
            mainLayout.setPadding(mainLayout.getPaddingLeft(),
                    mainLayout.getPaddingTop() + SystemBarUtils.getStatusBarHeight(),
                    mainLayout.getPaddingRight(),
                    mainLayout.getPaddingBottom());
        }
    }

    /**
     * Creates the three animators and wires the tab labels. Called at the end of
     * initMobileLoginAreaWidgets, so the labels, divider and both forms already exist. Calling it
     * again replaces the animators with fresh ones.
     */
    private void initAnimation() {
        // Animation on label.
        mLoginWayLabelAnimator = new ValueAnimator();
        mLoginWayLabelAnimator.setDuration(ANIMATION_DURATION);
        mLoginWayLabelAnimator.setInterpolator(new DecelerateInterpolator());
        // Animation on login way container layout.
        mMobileConstraintLayoutAnimator = new ValueAnimator();
        mMobileConstraintLayoutAnimator.setDuration(ANIMATION_DURATION);
        mMobileConstraintLayoutAnimator.setInterpolator(new DecelerateInterpolator());
        mMobileConstraintLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fraction from 0 to 1.
                float animatedValue = (float) animation.getAnimatedValue();
                // Example: at v = 0.25 the mobile form is 75% of LOGIN_WAY_OFFSET below its place
                // with alpha 0.25, which gives a slide-up fade-in as v rises.
                mLoginWithMobileConstraintLayout.setTranslationY(LOGIN_WAY_OFFSET * (1 - animatedValue));
                mLoginWithMobileConstraintLayout.setAlpha(animatedValue);
            }
        });
        mPasswordConstraintLayoutAnimator = new ValueAnimator();
        mPasswordConstraintLayoutAnimator.setDuration(ANIMATION_DURATION);
        mPasswordConstraintLayoutAnimator.setInterpolator(new DecelerateInterpolator());
        mPasswordConstraintLayoutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fraction from 0 to 1.
                float animatedValue = (float) animation.getAnimatedValue();
                mLoginWithPasswordConstraintLayout.setTranslationY(LOGIN_WAY_OFFSET * (1 - animatedValue));
                mLoginWithPasswordConstraintLayout.setAlpha(animatedValue);
            }
        });

        final ArgbEvaluator evaluator = new ArgbEvaluator();
        final int selectedTabLabelTextColor;
        final int unSelectedTabLabelTextColor;
        // The colors are captured once when the listener is built. A night-mode change takes
        // effect only when this method runs again.
        if (NightModeConfig.getInstance().getNightMode()) {
            selectedTabLabelTextColor = ContextCompat.getColor(this, R.color.gray_bababa);
            unSelectedTabLabelTextColor = ContextCompat.getColor(this, R.color.gray_888888);
        } else {
            selectedTabLabelTextColor = ContextCompat.getColor(this, R.color.black_222222);
            unSelectedTabLabelTextColor = ContextCompat.getColor(this, R.color.gray_666666);
        }

        // With 7/6, the password label's scale is 1 + f/6. At f = 1 the mobile label is scaled to
        // 6/7, its inverse.
        maxScale = 7f / 6;
        final int DIVIDER_X = DensityUtil.dp2px(6f);
        mLoginWayLabelAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                // Example at f = 0.5: the password label scales to 13/12, and the mobile label to
                // 0.5 + 0.5 * 6/7 ≈ 0.929. The colors are halfway between unselected and selected.
                // The divider's translation is 6dp * (1 - 1) = 0, crossing from +6dp at f = 0 to
                // -6dp at f = 1.
                mLoginWithPasswordLabelTextView.setScaleX(1 + fraction * (maxScale - 1));
                mLoginWithPasswordLabelTextView.setScaleY(1 + fraction * (maxScale - 1));
                mLoginWithPasswordLabelTextView.setTextColor(
                        (Integer) evaluator.evaluate(fraction, unSelectedTabLabelTextColor, selectedTabLabelTextColor));
                mLoginWithMobileLabelTextView.setScaleX((1 - fraction) + fraction / maxScale);
                mLoginWithMobileLabelTextView.setScaleY((1 - fraction) + fraction / maxScale);
                mLoginWithMobileLabelTextView.setTextColor(
                        (Integer) evaluator.evaluate(1 - fraction, unSelectedTabLabelTextColor, selectedTabLabelTextColor));
                mLabelDividerView.setTranslationX(DIVIDER_X * (1 - fraction * 2));
            }
        });

        // Only the unselected label is clickable, so tapping the current tab does nothing.
        mLoginWithMobileLabelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileLogin();
            }
        });

        mLoginWithPasswordLabelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordLogin();
            }
        });
        // Force set value when onCreate.
        switchLoginTypeTitle();
    }


    // That choose which login type letter should be fucused+scale, which not
    private void switchLoginTypeTitle() {
        // 密码登陆还是手机号码登陆 计算边界.
        mLoginWayLabelAnimator.cancel();
        // Aligns labels and forms with loginTarget. Unlike mobileLogin and passwordLogin, it adds
        // no chained end listener. When the outgoing form is visible, only its fade-out is
        // started, and the incoming animator is just given 0 to 1. At onCreate the other form is
        // already GONE, so the else branches run and the shown form animates from alpha 1 to 1.
        cancelAnimator(mMobileConstraintLayoutAnimator);
        cancelAnimator(mPasswordConstraintLayoutAnimator);
        if (TextUtils.equals(loginTarget, TargetToPassword)) {
            // From mobile to password
            mLoginWithPasswordLabelTextView.setClickable(false);
            mLoginWithMobileLabelTextView.setClickable(true);
            mLoginWithPasswordConstraintLayout.setEnabled(true);
            mLoginWithMobileConstraintLayout.setEnabled(false);
            // Recovers the current fraction from the password label's scale by inverting scale = 1
            // + f * (maxScale - 1). Scale 1 gives 0, and 13/12 gives 0.5. A switch that interrupts
            // a running animation therefore continues from where the labels are instead of
            // jumping.
            mLoginWayLabelAnimator.setFloatValues((mLoginWithPasswordLabelTextView.getScaleX() - 1) / (maxScale - 1), 1);
            if (mLoginWithMobileConstraintLayout.getVisibility() != View.GONE) {
                mMobileConstraintLayoutAnimator.setFloatValues(mLoginWithMobileConstraintLayout.getAlpha(), 0);
                mPasswordConstraintLayoutAnimator.setFloatValues(0, 1);
                mMobileConstraintLayoutAnimator.start();
            } else {
                mPasswordConstraintLayoutAnimator.setFloatValues(mLoginWithPasswordConstraintLayout.getAlpha(), 1);
                mPasswordConstraintLayoutAnimator.start();
            }
        } else {
            // From password to mobile
            mLoginWithMobileLabelTextView.setClickable(false);
            mLoginWithPasswordLabelTextView.setClickable(true);
            mLoginWithMobileConstraintLayout.setEnabled(true);
            mLoginWithPasswordConstraintLayout.setEnabled(false);
            mLoginWayLabelAnimator.setFloatValues((mLoginWithPasswordLabelTextView.getScaleX() - 1) / (maxScale - 1), 0);
            if (mLoginWithPasswordConstraintLayout.getVisibility() != View.GONE) {
                mPasswordConstraintLayoutAnimator.setFloatValues(mLoginWithPasswordConstraintLayout.getAlpha(), 0);
                mMobileConstraintLayoutAnimator.setFloatValues(0, 1);
                mPasswordConstraintLayoutAnimator.start();
            } else {
                mMobileConstraintLayoutAnimator.setFloatValues(mLoginWithMobileConstraintLayout.getAlpha(), 1);
                mMobileConstraintLayoutAnimator.start();
            }
        }
        mLoginWayLabelAnimator.start();
    }

    // Password login ---> Mobile label click.
    private void mobileLogin() {
        // Switches to the mobile form and pushes the shared privacy flag into it, so agreement
        // given on the password form carries over.
        loginTarget = TargetToMobile;
        mLoginWithMobileConstraintLayout.setIsAgreeLoginPrivacy(isAgreeLoginPrivacy);
        // From password to mobile
        mLoginWithMobileLabelTextView.setClickable(false);
        mLoginWithPasswordLabelTextView.setClickable(true);
        mLoginWithMobileConstraintLayout.setEnabled(true);
        mLoginWithPasswordConstraintLayout.setEnabled(false);
        // Cancelling first stops a half-finished switch. Because cancelAnimator strips end
        // listeners before cancel fires onAnimationEnd, a chained start from an earlier switch
        // cannot run.
        mLoginWayLabelAnimator.cancel();
        cancelAnimator(mMobileConstraintLayoutAnimator);
        cancelAnimator(mPasswordConstraintLayoutAnimator);
        mLoginWayLabelAnimator.setFloatValues((mLoginWithPasswordLabelTextView.getScaleX() - 1) / (maxScale - 1), 0);
        if (mLoginWithPasswordConstraintLayout.getVisibility() != View.GONE) {
            mPasswordConstraintLayoutAnimator.setFloatValues(mLoginWithPasswordConstraintLayout.getAlpha(), 0);
            mMobileConstraintLayoutAnimator.setFloatValues(0, 1);
            // The forms swap visibility only after the password form has faded out. The mobile
            // form then fades in from 0, so the two never overlap while both are visible.
            mPasswordConstraintLayoutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mMobileConstraintLayoutAnimator.start();
                    mLoginWithPasswordConstraintLayout.setVisibility(View.GONE);
                    mLoginWithMobileConstraintLayout.setVisibility(View.VISIBLE);
                }
            });
            mPasswordConstraintLayoutAnimator.start();
        } else {
            // The password form is already GONE, so the mobile form animates from its current
            // alpha to 1 and no chaining is needed.
            mMobileConstraintLayoutAnimator.setFloatValues(mLoginWithMobileConstraintLayout.getAlpha(), 1);
            mMobileConstraintLayoutAnimator.start();
        }
        mLoginWayLabelAnimator.start();
        // Requests the keyboard for the mobile form's first field right away, without waiting for
        // the animation.
        mLoginWithMobileConstraintLayout.showFirstSoftInput();
    }

    // Mobile Login ---> Password label
    private void passwordLogin() {
        // Mirror of mobileLogin in the other direction. It carries the privacy flag into the
        // password form, fades the mobile form out, and only then swaps visibility and fades the
        // password form in.
        loginTarget = TargetToPassword;
        mLoginWithPasswordConstraintLayout.setIsAgreeLoginPrivacy(isAgreeLoginPrivacy);
        // From mobile to password
        mLoginWithPasswordLabelTextView.setClickable(false);
        mLoginWithMobileLabelTextView.setClickable(true);
        mLoginWithPasswordConstraintLayout.setEnabled(true);
        mLoginWithMobileConstraintLayout.setEnabled(false);
        mLoginWayLabelAnimator.cancel();
        cancelAnimator(mMobileConstraintLayoutAnimator);
        cancelAnimator(mPasswordConstraintLayoutAnimator);
        // Update labels animator
        mLoginWayLabelAnimator.setFloatValues((mLoginWithPasswordLabelTextView.getScaleX() - 1) / (maxScale - 1), 1);
        // update container layout animator.
        if (mLoginWithMobileConstraintLayout.getVisibility() != View.GONE) {
            mMobileConstraintLayoutAnimator.setFloatValues(mLoginWithMobileConstraintLayout.getAlpha(), 0);
            mPasswordConstraintLayoutAnimator.setFloatValues(0, 1);
            mMobileConstraintLayoutAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mPasswordConstraintLayoutAnimator.start();
                    mLoginWithMobileConstraintLayout.setVisibility(View.GONE);
                    mLoginWithPasswordConstraintLayout.setVisibility(View.VISIBLE);
                }
            });
            mMobileConstraintLayoutAnimator.start();
        } else {
            mPasswordConstraintLayoutAnimator.setFloatValues(mLoginWithPasswordConstraintLayout.getAlpha(), 1);
            mPasswordConstraintLayoutAnimator.start();
        }
        mLoginWayLabelAnimator.start();
        mLoginWithPasswordConstraintLayout.showFirstSoftInput();
    }


    /**
     * Removes end listeners before cancelling. Animator.cancel calls onAnimationEnd, which would
     * otherwise start the chained fade-in. Update listeners are a separate list on ValueAnimator,
     * so the alpha and translation wiring survives.
     */
    private void cancelAnimator(Animator animator) {
        animator.removeAllListeners();
        animator.cancel();
    }

    /**
     * Looks up shared widgets after both login areas are inflated. The progress overlay is found
     * first so the hide call right after it takes effect.
     */
    private void initCommonWidgets() {
        mProgressBarLayout = findViewById(R.id.progressBar_layout);
        showProgressEnableLoginButton(false);
        // adjustLayout depends on mPresenter, which onCreate has already set.
        adjustLayout();

        setLoginListener();

        findViewById(R.id.btnMobileImageView).setOnClickListener(this);
        mCloseView = findViewById(R.id.normal_login_close_image_view);
        mCloseView.setOnClickListener(this);

        // Must follow the mCloseView lookup, because configTranslucentBar changes that view's
        // margins.
        configTranslucentBar();

        // A tap on empty space in the root hides the keyboard.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintInput();
            }
        });
    }

    /**
     * Hides the soft keyboard only when the input method is active and the focused view has a
     * window token. Otherwise it does nothing.
     */
    private void hintInput() {
        /// 隐藏输入法
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The four buttons must exist in the other-login layout that onCreate inflated, since each
     * lookup is used without a null check.
     */
    private void setLoginListener() {
        findViewById(R.id.btnSpecialLogin).setOnClickListener(this);
        findViewById(R.id.btnWeiboLogin).setOnClickListener(this);
        findViewById(R.id.btnWeChatLogin).setOnClickListener(this);
        findViewById(R.id.btnQQLogin).setOnClickListener(this);
    }


    /**
     * Builds both forms inside the container frame, sets the label pivots and runs initAnimation.
     * Runs from onCreate and again after onMobileImageViewClick swaps in a new layout. Each run
     * creates fresh forms and animators and resets the privacy flag to false.
     */
    private void initMobileLoginAreaWidgets() {
        mContainerLayout = findViewById(R.id.normal_login_login_way_container_frame_layout);

        mLoginWithMobileLabelTextView = findViewById(R.id.normal_login_login_with_mobile_label_view);
        mLoginWithPasswordLabelTextView = findViewById(R.id.normal_login_with_password_label_view);
        mLabelDividerView = findViewById(R.id.normal_login_divider_view);
        isAgreeLoginPrivacy = false; // remind user default false every first load view.

        // Scale pivots of the "密码登陆" and "手机快速登陆" labels.
        int dpLables = DensityUtil.dp2px(29f);
        // The mobile label keeps its default horizontal pivot. The password label pivots 84dp from
        // its left edge. Both pivot vertically at half of 29dp, so each grows or shrinks about
        // that height.
        int dPasswordLabel = DensityUtil.dp2px(84f);
        mLoginWithMobileLabelTextView.setPivotY(dpLables / 2f);
        mLoginWithPasswordLabelTextView.setPivotX(dPasswordLabel);
        mLoginWithPasswordLabelTextView.setPivotY(dpLables / 2f);

        // Add 2 layout to frame layout.
        mLoginWithMobileConstraintLayout = new LoginWithMobileConstraintLayout(this);
        // Both forms write the same field through their listeners, so agreeing on either form
        // counts for the whole screen.
        IChangePrivacyStatus listener = new IChangePrivacyStatus() {
            @Override
            public void changePrivacyStatus(boolean agree) {
                isAgreeLoginPrivacy = agree;
            }
        };
        mLoginWithMobileConstraintLayout.setChangePrivacyStatus(listener);
        mLoginWithMobileConstraintLayout.setLoginReminder(loginReminder);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mLoginWithMobileConstraintLayout.setLayoutParams(params);
        mLoginWithMobileConstraintLayout.setPresenter(mPresenter);
        // Each form asks the activity before logging in. If the user has not agreed,
        // remindUserAllowLoginPrivacy shows the tip on the current form and returns false.
        mLoginWithMobileConstraintLayout.setOnPrivacyListener(new AgreeUserLoginPrivacyListener() {
            @Override
            public boolean hasAgreeLoginPrivacy() {
                return remindUserAllowLoginPrivacy();
            }
        });
        // Login clicks on either form only feed the race-answer report in handleMillionReport.
        mLoginWithMobileConstraintLayout.setOnLoginClickListener(new OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                // 统计积分相关
                handleMillionReport();
            }
        });

        mLoginWithPasswordConstraintLayout = new LoginWithPasswordConstraintLayout(this);
        IChangePrivacyStatus passwordListener = new IChangePrivacyStatus() {
            @Override
            public void changePrivacyStatus(boolean agree) {
                isAgreeLoginPrivacy = agree;
            }
        };
        mLoginWithPasswordConstraintLayout.setChangePrivacyStatus(passwordListener);
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mLoginWithPasswordConstraintLayout.setLayoutParams(params);
        // Starts disabled because mobile is the default target. switchLoginTypeTitle later sets
        // the enabled state from loginTarget.
        mLoginWithPasswordConstraintLayout.setEnabled(false);
        mLoginWithPasswordConstraintLayout.setPresenter(mPresenter);
        mLoginWithPasswordConstraintLayout.setOnPrivacyListener(new AgreeUserLoginPrivacyListener() {
            @Override
            public boolean hasAgreeLoginPrivacy() {
                return remindUserAllowLoginPrivacy();
            }
        });
        mLoginWithPasswordConstraintLayout.setOnLoginClickListener(new OnLoginClickListener() {
            @Override
            public void onLoginClick() {
                // 统计积分相关
                handleMillionReport();
            }
        });

        mLoginWithPasswordConstraintLayout.setOnForgetPasswordClickListener(
                new OnForgetPasswordClickListener() {
                    @Override
                    public void onForgetPasswordClick(String mobileOrEmail) {
                        // Any input containing "@" is treated as an email address. Everything else
                        // is passed on as a mobile number.
                        if (mobileOrEmail.contains("@")) {
                            // 邮箱方式重置密码
                            showProgressEnableLoginButton(true);
                            ReportProxy.logEvent(NormalLoginActivity.this, "email_reset_password");
                            new Report.Builder(85)
                                    .page(getPageEnumId())
                                    .actionId("email_reset_password")
                                    .submit();
                            // Shows the progress overlay before the request and hides it in both
                            // onSuccess and onFail, so the overlay cannot stay up after the call
                            // ends. The second argument is whether the build is not a debug build.
                            ApiGenerator.createApi(AccountApi.class)
                                    .sendCodeWhenResetPassword(new SendCodeWhenResetPasswordRequest(mobileOrEmail),
                                            !CommonModule.isDebugBuild())
                                    .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(this))
                                    .subscribe(new ApiListenerWrapper<EmptyBean>() {
                                        @Override
                                        public void onSuccess(EmptyBean bean) {
                                            // Success is reported through the same helper as
                                            // failures, with code 0 and an empty message.
                                            YdNormalLoginUtil.showResetEmailPassWordCode(0, "");
                                            showProgressEnableLoginButton(false);
                                        }

                                        @Override
                                        public void onFail(Throwable t) {
                                            int errorCode = NetworkExceptionHelper.getErrorCode(t);
                                            String error = t.getMessage();
                                            YdNormalLoginUtil.showResetEmailPassWordCode(errorCode, error);
                                            showProgressEnableLoginButton(false);
                                        }
                                    });
                        } else {
                            // 手机号方式重置密码
                            MobileResetPasswordActivity.launch(NormalLoginActivity.this, mobileOrEmail);
                            ReportProxy.logEvent(NormalLoginActivity.this, "mobile_reset_password");
                            new Report.Builder(85)
                                    .page(getPageEnumId())
                                    .actionId("mobile_reset_password")
                                    .submit();
                        }
                    }
                });

        // Both forms fill the frame and are stacked. Only visibility and alpha decide which one
        // the user sees.
        mContainerLayout.addView(mLoginWithMobileConstraintLayout);
        mContainerLayout.addView(mLoginWithPasswordConstraintLayout);
        // Show only the layout of the chosen login way.
        if (TextUtils.equals(loginTarget, TargetToPassword)) {
            mLoginWithMobileConstraintLayout.setAlpha(0f);
            mLoginWithMobileConstraintLayout.setTranslationY(LOGIN_WAY_OFFSET);
            mLoginWithMobileConstraintLayout.setVisibility(View.GONE);
            mLoginWithMobileConstraintLayout.setIsAgreeLoginPrivacy(isAgreeLoginPrivacy);

            mLoginWithPasswordConstraintLayout.setAlpha(1f);
            mLoginWithPasswordConstraintLayout.setVisibility(View.VISIBLE);
        } else {
            mLoginWithPasswordConstraintLayout.setAlpha(0f);
            mLoginWithPasswordConstraintLayout.setTranslationY(LOGIN_WAY_OFFSET);
            mLoginWithPasswordConstraintLayout.setVisibility(View.GONE);
            mLoginWithPasswordConstraintLayout.setIsAgreeLoginPrivacy(isAgreeLoginPrivacy);

            mLoginWithMobileConstraintLayout.setAlpha(1f);
            mLoginWithMobileConstraintLayout.setVisibility(View.VISIBLE);
        }

        // 设置上次输入的手机号码
        String lastMobile = getPreferences(MODE_PRIVATE).getString("lastMobile", null);
        // The last mobile number comes from this activity's private preferences and is null if
        // none was stored. The password form receives it as its default mobile-or-email value.
        mLoginWithMobileConstraintLayout.setDefaultMobile(lastMobile);
        mLoginWithPasswordConstraintLayout.setDefaultMobileOrEmail(lastMobile);

        // Init animation
        initAnimation();
    }

    /**
     * Returns true at once if the shared flag is set. Otherwise it shows the agreement tip on the
     * form matching loginTarget and returns false. Callers treat false as a reason to stop the
     * login.
     */
    private boolean remindUserAllowLoginPrivacy() {
        if (isAgreeLoginPrivacy) {
            return true;
        }
        // A switch on a String throws NullPointerException for null, so loginTarget must be set.
        // onCreate guarantees this whenever the launch intent exists.
        switch (loginTarget) {
            case TargetToMobile:
                if (mLoginWithMobileConstraintLayout != null) {
                    mLoginWithMobileConstraintLayout.agreePrivacyTipViewShow();
                }
                break;
            case TargetToPassword:
                if (mLoginWithPasswordConstraintLayout != null) {
                    mLoginWithPasswordConstraintLayout.agreePrivacyTipViewShow();
                }
                break;
        }
        return false;
    }

    /**
     * Routes the inherited back handler through onBackPressed, so the deep-link quit dialog
     * applies here too.
     */
    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * For the race deep-link position, back first asks for confirmation in a QuitLoginDialog. For
     * every other position it goes straight to realOnBackPressed.
     */
    @Override
    public void onBackPressed() {
        if (TextUtils.equals(requestPosition, NormalLoginPosition.RICH_MAN_RACE_DEEPLINK.getPosition())) {
            // 黑色蒙景
            if (decorView instanceof ViewGroup) {
                // Adds a dimming view as the last child of the inherited decorView, so it draws
                // above the content. It is tagged so the dialog callback can find and remove it.
                ViewGroup group = (ViewGroup) decorView;
                final View view = new View(this);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view.setBackgroundColor(getResources().getColor(R.color.black_cc000000));
                view.setTag("quit_login_dlg_tag");
                group.addView(view, group.getChildCount(), lp);
            }

            // Whatever the choice, the dimming view is removed first. Quitting then runs the real
            // back handling, and either choice is reported under 1904 with a different card value.
            QuitLoginDialog quitLoginDialog = new QuitLoginDialog(this, false, new QuitLoginDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(boolean isQuit) {
                    if (decorView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) decorView;
                        final View view = decorView.findViewWithTag("quit_login_dlg_tag");
                        if (view != null) {
                            group.removeView(view);
                        }
                    }
                    if (isQuit) {
                        realOnBackPressed();
                        new Report.Builder(1904)
                                .page(getPageEnumId())
                                .card(1012)
                                .submit();
                    } else {
                        new Report.Builder(1904)
                                .page(getPageEnumId())
                                .card(1011)
                                .submit();
                    }
                }
            });

            quitLoginDialog.show();
        } else {
            realOnBackPressed(); // 继续执行正常逻辑.
        }
    }

    /**
     * Performs the actual exit. It hides the progress overlay, creates a guest account for the
     * cookie position, and tells the listener the login was cancelled unless a result was already
     * delivered.
     */
    private void realOnBackPressed() {
        super.onBackPressed();
        showProgressEnableLoginButton(false);
        // Calls equalsIgnoreCase on the constant, so a null requestPosition simply fails the
        // check.
        if (YdNormalLoginUtil.COOKIE_POSITION.equalsIgnoreCase(requestPosition)) {
            // 创建访客账户
            CreateGuestPresenter.getInstance().setView(null);
            CreateGuestPresenter.getInstance().createGuestAccount(new LoginRequest(true, "", 5, GuestLoginPosition.COOKIE_POSITION.getPosition()));
        }
        // Marks the state as processed before calling onLoginCancel, so a handleLoginFinish
        // arriving later will not also report success.
        if (mLoginStateListener != null && !loginStateProcessed) {
            loginStateProcessed = true;
            mLoginStateListener.onLoginCancel();
        }
        new Report.Builder(3154)
                .page(22)
                .submit();
    }

    /**
     * Releases everything the instance created. It clears the static listener, cancels and drops
     * the animators, hides both privacy tips and destroys the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // loginStateProcessed is reset only together with the listener. With no listener, the flag
        // keeps its value, but nothing reads it.
        if (mLoginStateListener != null) {
            mLoginStateListener = null;
            loginStateProcessed = false;
        }
        if (mLoginWayLabelAnimator != null) {
            mLoginWayLabelAnimator.cancel();
            mLoginWayLabelAnimator = null;
        }
        if (mMobileConstraintLayoutAnimator != null) {
            mMobileConstraintLayoutAnimator.cancel();
            mMobileConstraintLayoutAnimator = null;
        }
        if (mPasswordConstraintLayoutAnimator != null) {
            mPasswordConstraintLayoutAnimator.cancel();
            mPasswordConstraintLayoutAnimator = null;
        }
        if (mLoginWithMobileConstraintLayout != null) {
            mLoginWithMobileConstraintLayout.agreePrivacyTipViewHide();
        }
        if (mLoginWithPasswordConstraintLayout != null) {
            mLoginWithPasswordConstraintLayout.agreePrivacyTipViewHide();
        }

        // mPresenter is assumed non-null here because onCreate always sets it.
        mPresenter.onDestroy();
        showProgressEnableLoginButton(false);
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);

        Log.d(TAG, "onDestrory");
    }

    // 处理统计信息.
    private void handleMillionReport() {
        // Submits report 81 only when the screen was opened from the answer-login position. Every
        // login entry point calls it: the form login clicks and the third-party buttons.
        if (TextUtils.equals(requestPosition, NormalLoginPosition.ANSWER_LOGIN.getPosition())) {
            new Report.Builder(81)
                    .page(22)
                    .extraParams("startloginfrom", "MillionHero")
                    .submit();
        }
    }

    /**
     * The close button skips the privacy check. Every other handled button, including the mobile
     * image button, needs agreement first.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.normal_login_close_image_view) {
            onBackPressed();
        } else {
            // When agreement is missing, the tip is shown on the current form and the click is
            // dropped.
            if (!remindUserAllowLoginPrivacy()) {
                return;
            }
            if (id == R.id.btnWeChatLogin) {
                onWeChatLogin(view);
                handleMillionReport();
            } else if (id == R.id.btnQQLogin) {
                onQQLogin(view);
                handleMillionReport();
            } else if (id == R.id.btnWeiboLogin) {
                onWeiboLogin(view);
                handleMillionReport();
            } else if (id == R.id.btnSpecialLogin) {
                onSpecialLogin(view);
                handleMillionReport();
            } else if (id == R.id.btnMobileImageView) {
                onMobileImageViewClick(view);
            }
        }
    }

    /**
     * Each third-party handler simply delegates to the presenter. They are public because onClick
     * calls them with the clicked view.
     */
    public void onWeiboLogin(View v) {
        mPresenter.onWeiboLogin();
    }

    public void onWeChatLogin(View v) {
        mPresenter.onWeChatLogin();
    }

    public void onSpecialLogin(View v) {
        mPresenter.onSpecialLogin(null);
    }

    /**
     * Hides the special-login button and its divider when the presenter says special login is not
     * needed. This is separate from the canSpecialLogin check in onCreate, and either check alone
     * can hide them. It returns early while no presenter is set.
     */
    public void adjustLayout() {
        if (mPresenter == null) {
            return;
        }

        if (!mPresenter.needSpecialLogin()) {
            View view = findViewById(R.id.btnSpecialLogin);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            view = findViewById(R.id.btnSpecialLoginDivider);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public void onQQLogin(View v) {
        mPresenter.onQQLogin();
    }

    /**
     * Shows or hides the full-screen progress overlay. It is a no-op until initCommonWidgets has
     * found the overlay, so early calls are harmless.
     */
    @Override
    public void showProgressEnableLoginButton(boolean show) {
        if (mProgressBarLayout == null) {
            return;
        }
        if (show) {
            mProgressBarLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressBarLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Inflates another layout into the other-login area with a fade. It then switches the main
     * area to the mobile login scene and rebuilds both forms, because the scene change replaces
     * the views they lived in.
     */
    public void onMobileImageViewClick(View v) {
        ViewGroup loginAreaLayout = findViewById(R.id.other_login_area);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int layoutResId = R.layout.zx_other_login_xiaomi;
        TransitionSet transSet = new TransitionSet();
        transSet.addTransition(new Fade());
        transSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transSet.setDuration(ANIMATION_DURATION);
        transSet.setInterpolator(new AccelerateInterpolator());

        // beginDelayedTransition is called before the inflate, so the added views fade in instead
        // of appearing at once.
        TransitionManager.beginDelayedTransition(loginAreaLayout, transSet);
        View view = inflater.inflate(layoutResId, loginAreaLayout, true);

        if (view != null) {
            ImageView img = view.findViewById(R.id.btnSpecialLogin);

            if (RomUtil.isOppo()) {
                img.setImageResource(R.drawable.oppo_profile_special_login_logo);
            }

            // 动态配置是否展示第三方登陆 ,包括华为, 小米, Oppo
            if (mPresenter != null && !mPresenter.canSpecialLogin()) {
                // The new special-login image follows the same canSpecialLogin rule as in
                // onCreate.
                img.setVisibility(View.GONE);
            }
        }

        // zx Scene change animaiton action
        ViewGroup mainLayout = findViewById(R.id.main_login_area);
        // getSceneForLayout ties the mobile_login_area layout to the main area.
        // TransitionManager.go then swaps it in with a combined fade and bounds change.
        Scene scene = Scene.getSceneForLayout(mainLayout, R.layout.mobile_login_area, this);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(new Fade());
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
        transitionSet.setDuration(ANIMATION_DURATION);
        transitionSet.setInterpolator(new AccelerateInterpolator());

        TransitionManager.go(scene, transitionSet);
        // Must follow the scene change, because the label, divider and container ids now refer to
        // the newly inflated views.
        initMobileLoginAreaWidgets();
    }


    //
    //
    // Login Contract.
    //
    //

    @Override
    public void loginStart() {
        // Called by the presenter when a login request begins. It shows the progress overlay.
        showProgressEnableLoginButton(true);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        // The only place mPresenter is assigned. onCreate calls it right after creating the
        // LoginPresenter.
        mPresenter = presenter;
    }

    @Override
    public void handleLoginFailed(LoginResponse data) {
        // Presenter callbacks for failures and captcha results hand the data to display helpers or
        // to the mobile form.
        YdNormalLoginUtil.showLoginFailedToast(data);
    }

    @Override
    public void handleGetMobileCaptchaSuccess(int statusCode, String message) {
        YdNormalLoginUtil.showResendCodeSuccessError(statusCode, message);
    }

    @Override
    public void handleGetMobileCaptchaFail(int code, String message, String type) {
        // Forwards to the mobile form, which exists only after initMobileLoginAreaWidgets has run.
        mLoginWithMobileConstraintLayout.handleGetMobileCaptchaFail(code, message, type);
    }

    @Override
    public void handleLoginFinish() {
        // Delivers success only if no cancel was already reported, with null as the argument. It
        // then finishes with the same slide-out animation that onDestroy requests.
        Log.d(TAG, "loginStateProcessed" + loginStateProcessed);
        if (mLoginStateListener != null && !loginStateProcessed) {
            mLoginStateListener.onLoginSuccess(null);
            loginStateProcessed = true;
        }
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees every result first. Request code 4369 with RESULT_OK then also closes
        // this screen.
        mPresenter.onActivityForResult(requestCode, resultCode, data);
        if (requestCode == 4369 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The presenter gets the first chance to handle any intent this activity starts.
        // super.startActivity runs only when the presenter is absent or returns false.
        if (mPresenter == null || !mPresenter.startActivity(this, intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public int getPageEnumId() {
        // The same value 22 is passed directly to page() in realOnBackPressed and
        // handleMillionReport.
        return 22;
    }
}
