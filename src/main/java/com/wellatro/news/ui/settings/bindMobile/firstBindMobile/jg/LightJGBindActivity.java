/*
 * Activity hosting the two-step tip flow shown when the number to bind already belongs to another
 * account. LaunchBuilder.apply stores the caller's OnBindStateListener in a static field and
 * starts the activity with position and BindMobileInfo extras. onCreate copies that listener,
 * reports a page event and adds the first tip. listenerTip1 and listenerTip2 swap the two tips in
 * R.id.login_area or hand off to the normal bind flow. onBindMobileFinish reports success or
 * cancel to the static listener and closes, and onAttachFragment reconnects tips restored from
 * saved state.
 */
package com.wellatro.news.ui.settings.bindMobile.firstBindMobile.jg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wellatro.account.R;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.LightBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.LightMobileBindBaseTipFragment;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindMobileFinishListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindActivity;
import com.wellatro.report.Report;

/**
 * 当绑定手机冲突时，换绑弹窗入口Activity
 */
public class LightJGBindActivity extends FragmentActivity implements OnBindMobileFinishListener {


    /**
     * Time of the last accepted launch, shared by every LaunchBuilder. Its initial 0 lets the
     * first launch through.
     */
    private static long lastAuthTime = 0;

    private String requestPosition;
    /**
     * This is static because a listener cannot travel in the Intent. apply() sets it just before
     * starting, so a later launch overwrites an earlier one, and onDestroy clears it when the
     * instance that took it finishes.
     */
    private static OnBindStateListener mBindStateListener;

    /**
     * The listener this instance started with. onDestroy compares it with the static field so that
     * only the instance whose listener is still current clears it.
     */
    private OnBindStateListener mOwnBindStateListener;

    private BindMobileInfo mobileInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOwnBindStateListener = mBindStateListener;
        setContentView(R.layout.light_login);

        Intent intent = getIntent();
        if (intent != null) {
            requestPosition = intent.getStringExtra("request_position");
            mobileInfo = (BindMobileInfo) intent.getSerializableExtra("bind_mobile_info");
        }

        // 页面进入时上报
        Report.Builder builder = new Report.Builder(3001)
                .page(111)
                .extraParams("startbindfrom", requestPosition);
        // Submitted on every onCreate, including recreation after a configuration change.
        builder.submit();

        setFinishOnTouchOutside(false);

        if (savedInstanceState != null) {
            // After recreation the fragment manager restores the current tip itself; adding
            // another would stack a second tip in login_area.
            return;
        }

        // The activity itself is the finish listener, so the tip's final result ends up in
        // onBindMobileFinish.
        LightBindBaseTipFragment bindTipFragment = LightJGBindTip1Fragment.create(mobileInfo, requestPosition, listenerTip1, this);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.login_area, bindTipFragment)
                .commitNowAllowingStateLoss();
    }

    private NormalLoginPosition getNormalPosition() {
        // Case-insensitive scan over all positions. A null or empty requestPosition, or no match,
        // yields UNKNOW. Because apply writes position.getPosition() into the extra, a launched
        // instance normally maps back to the position given to LaunchBuilder.
        for (NormalLoginPosition position : NormalLoginPosition.values()) {
            if (position != null && !TextUtils.isEmpty(requestPosition)) {
                if (requestPosition.equalsIgnoreCase(position.getPosition())) {
                    return position;
                }
            }
        }
        return NormalLoginPosition.UNKNOW;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isFinishing is false on a configuration change, so the listener survives for the
        // recreated instance. The identity check keeps a listener that a newer launch has already
        // installed.
        if (isFinishing() && mBindStateListener == mOwnBindStateListener) {
            mBindStateListener = null;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        super.onAttachFragment(fragment);
        // A tip restored from saved state comes back without the listeners that create() set.
        if (fragment instanceof LightJGBindTip1Fragment) {
            ((LightJGBindTip1Fragment) fragment).setOnBindMobileTipListener(listenerTip1);
            ((LightJGBindTip1Fragment) fragment).setOnBindMobileFinishListener(this);
        } else if (fragment instanceof LightJGBindTip2Fragment) {
            ((LightJGBindTip2Fragment) fragment).setOnBindMobileTipListener(listenerTip2);
            ((LightJGBindTip2Fragment) fragment).setOnBindMobileFinishListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancel is reported after the default back handling; tips are never put on the back
        // stack, so back does not step between them.
        if (mBindStateListener != null) {
            mBindStateListener.onBindCancel();
        }
    }

    /**
     * 绑定流程结束的最后一步，通知绑定成功或取消，并关闭当前页面
     * @param isBindSuccess 是否绑定成功
     */
    @Override
    public void onBindMobileFinish(boolean isBindSuccess) {

        if(isBindSuccess){
            // The listener is told before finish, so it runs while this activity still exists.
            if(mBindStateListener != null) {
                mBindStateListener.onBindSuccess();
            }
        } else {
            if(mBindStateListener != null) {
                mBindStateListener.onBindCancel();
            }
        }

        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
    }


    /**
     * Left hands the same static listener to the normal bind flow and closes this one without
     * animation. Right shows the second tip with whatever info the first tip passes back.
     */
    private LightMobileBindBaseTipFragment.OnBindMobileTipListener listenerTip1 = new LightMobileBindBaseTipFragment.OnBindMobileTipListener() {
        @Override
        public void bindTipGiveUpBindCurrentNewMobile() {
            // 放弃当前手机号，转入普通绑定手机流程并关闭弹窗
            LightMobileBindActivity.launchNormalBindMobile(LightJGBindActivity.this, getNormalPosition(), mBindStateListener);
            finish();
            overridePendingTransition(0, 0);
        }

        @Override
        public void bindTipContinueBindNewMobile(BindMobileInfo bindMobileInfo) {
            // 继续绑定，弹出第二个弹窗
            replaceFragment(LightJGBindTip2Fragment.create(bindMobileInfo, requestPosition, listenerTip2, LightJGBindActivity.this));
        }
    };

    /**
     * Left rebuilds the first tip from the activity's original mobileInfo. Continue is empty
     * because the second tip ends the flow through the finish listener instead.
     */
    private LightMobileBindBaseTipFragment.OnBindMobileTipListener listenerTip2 = new LightMobileBindBaseTipFragment.OnBindMobileTipListener() {
        @Override
        public void bindTipGiveUpBindCurrentNewMobile() {
            // 取消后回到第一个弹窗
            replaceFragment(LightJGBindTip1Fragment.create(mobileInfo, requestPosition, listenerTip1, LightJGBindActivity.this));
        }

        @Override
        public void bindTipContinueBindNewMobile(BindMobileInfo bindMobileInfo) {
        }
    };

    /**
     * Replace keeps exactly one tip in login_area, and no back stack entry is added.
     */
    private void replaceFragment(Fragment jgBindTip2Fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_area, jgBindTip2Fragment)
                .commitNowAllowingStateLoss();
    }

    public static class LaunchBuilder {
        public Context context;

        public NormalLoginPosition position;
        public BindMobileInfo mobileInfo;
        public OnBindStateListener listener;

        public LaunchBuilder(Context context, @NonNull NormalLoginPosition position, @NonNull BindMobileInfo bindMobileInfo) {
            if (context == null) {
                // With a null context every field stays null, and apply then does nothing because
                // the instanceof check fails.
                return;
            }
            this.context = context;
            this.position = position;
            this.mobileInfo = bindMobileInfo;
        }

        public LaunchBuilder bindListener(OnBindStateListener listener) {
            this.listener = listener;
            return this;
        }

        public void apply() {
            // Only an Activity that is not finishing can launch; any other context is ignored
            // without notice.
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                long current = System.currentTimeMillis();
                // 防止短时间内重复启动
                if (current - lastAuthTime < 500) {
                    return;
                }
                lastAuthTime = current;
                mBindStateListener = listener;
                Intent intent = new Intent(context, LightJGBindActivity.class);
                // This string is what getNormalPosition later matches, and position must not be
                // null here.
                intent.putExtra("request_position", position.getPosition());
                intent.putExtra("bind_mobile_info", mobileInfo);
                context.startActivity(intent);
            }
        }
    }

}
