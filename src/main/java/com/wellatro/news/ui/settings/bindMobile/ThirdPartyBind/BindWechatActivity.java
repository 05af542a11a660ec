/*
 * Hosts the WeChat bind flow in a FragmentActivity and returns the outcome to its caller as an
 * activity result. LaunchBuilder starts it through ActivityForResultLauncher, debounced by a
 * static timestamp, and maps RESULT_OK to onBindSuccess and RESULT_CANCELED to onBindCancel.
 * Inside, onCreate builds one BindThirdPresenter, shows the step-one fragment and swaps in a tip
 * fragment when the account is bound elsewhere; both fragments share the presenter and close the
 * activity through onCloseUI. The loginStateProcessed flag makes the first of success or cancel
 * the only result that is set.
 */
package com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.wellatro.account.R;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.settings.bindMobile.Bean.ThirdPartyPartyBind.BindThirdPartyInfo;
import com.wellatro.news.ui.settings.bindMobile.OnCloseUI;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPartyContract;
import com.wellatro.news.ui.settings.bindMobile.presenter.BindThirdPresenter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;

public class BindWechatActivity extends FragmentActivity implements IOnActivityResultSender, OnCloseUI {

    private String requestPosition;
    private IOnActivityResultReceiver shareCallbackReceiver;

    /**
     * Static, so the 500 ms debounce in apply() covers every launch in the process, not just one
     * builder.
     */
    private static long lastAuthTime = 0;
    private BindThirdPartyContract.IBindThirdPartyPresenter mPresenter;
    private boolean loginStateProcessed;

    private ContentValues extraParam;

    public static void launch(Context context, @NonNull final NormalLoginPosition requestPosition, OnBindStateListener listener){
        new  LaunchBuilder(context,requestPosition).bindListener(listener) .apply();
    }

    public static class LaunchBuilder{
        public Intent intent;
        public Context context;
        public ContentValues extraParam;
        public NormalLoginPosition position =NormalLoginPosition.UNKNOW;
        public OnBindStateListener mBindStateListener;

        /**
         * With a null context the constructor returns early, leaving intent null and position at
         * UNKNOW; apply() then returns before touching the intent.
         */
        public LaunchBuilder(Context context,@NonNull final NormalLoginPosition requestPosition){
            if(context==null)return;
            intent = new Intent(context ,BindWechatActivity.class);
            this.context = context;
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            requestPosition(requestPosition);
        }

        public final void requestPosition(NormalLoginPosition requestPosition) {
            this.position = requestPosition;
        }

        public LaunchBuilder bindListener(OnBindStateListener listener){
            this.mBindStateListener=listener;
            return  this;
        }

        /**
         * The context must be a FragmentActivity because it is cast for ActivityForResultLauncher.
         * Example: a launch at 1000 ms sets lastAuthTime; a second at 1300 ms is dropped (300 <
         * 500) without updating it, and one at 1600 ms goes ahead (600 ≥ 500).
         */
        public void apply() {
            if(context==null)return;
            long curTime = System.currentTimeMillis();
            if (curTime - lastAuthTime < 500) {
                return;
            }
            lastAuthTime = curTime;
            intent.putExtra("request_position", position.getPosition());
            // extraParam has no setter on the builder, so it is only sent when assigned directly
            // to the public field.
            if (extraParam != null){
                intent.putExtra("light_login_extra_params", extraParam);
            }
            ActivityForResultLauncher
                    .init((FragmentActivity) context)
                    .startActivityForResult(intent, new ActivityForResultLauncher.Callback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {
                            if (mBindStateListener != null) {
                                // Any result code other than OK or CANCELED is ignored. Because
                                // Android reports RESULT_CANCELED when no result was set,
                                // finishing without setResult also reaches onBindCancel.
                                if (resultCode == RESULT_OK) {
                                    mBindStateListener.onBindSuccess();
                                } else if (resultCode == RESULT_CANCELED) {
                                    mBindStateListener.onBindCancel();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.light_login);
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        if (intent != null) {
            requestPosition = intent.getStringExtra("request_position");
            extraParam = intent.getParcelableExtra("light_login_extra_params");
        }
        loginStateProcessed = false;

        mPresenter = new BindThirdPresenter(null,requestPosition,null);
        BindWechatStep1Fragment  fragment = BindWechatStep1Fragment.newInstance(new Bundle());
        fragment.setPresenter(mPresenter);
        fragment.setOnBindWechatStep1Listener(new BindWechatStep1Fragment.BindWechatStep1Listener() {
            @Override
            public void onBindSuccess() {
                onCloseUI(true);
            }

            @Override
            public void onBindOtherAccount(BindThirdPartyInfo thirdPartyInfo) {
                showTipFragment(thirdPartyInfo);
            }

            // A failure only shows a toast and keeps the activity open; no result is set until the
            // user closes it.
            @Override
            public void onBindFail(int errcode, String message) {
                CustomizedToastUtil.showPrompt(message,false);
            }
        });
        fragment.setOnCloseUI(this);
        replaceFragment(fragment);
    }

    private void showTipFragment(BindThirdPartyInfo thirdPartyInfo) {
        LightThirdPartyBindTipFragment  fragment = LightThirdPartyBindTipFragment.create(thirdPartyInfo);
        fragment.setPresenter(mPresenter);
        fragment.setOnCloseUI(this);
        replaceFragment(fragment);
    }

    /**
     * commitNowAllowingStateLoss applies the swap synchronously and does not throw if the activity
     * state was already saved.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction()
                .replace(R.id.login_area,fragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every onStart, so returning to this activity reports the exposure again.
        if(null != mPresenter) {
            mPresenter.onExpose();
        }
    }

    @Override
    public void onCloseUI(boolean isConfirmed) {
        // Only the first outcome counts: once loginStateProcessed is set, later confirmations or
        // cancels do not overwrite the result, but the activity still finishes.
        if (isConfirmed) {
            if (!loginStateProcessed) {
                //绑定成功，通知外面
                setResult(RESULT_OK, null);
                loginStateProcessed = true;
            }
        } else {
            cancelBind();
        }
        finishActivity();

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed() is not called; the activity records a cancel, if nothing was
        // recorded yet, and finishes with the custom slide-out animation.
        cancelBind();
        finishActivity();
    }

    private void finishActivity() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the receiver registered through setReceiver; with none
        // registered they go no further than the superclass.
        if (shareCallbackReceiver != null) {
            shareCallbackReceiver.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareCallbackReceiver = null;
        loginStateProcessed = false;
        mPresenter.destroy();
    }

    private void cancelBind() {
        if (!loginStateProcessed) {
            setResult(RESULT_CANCELED);
            loginStateProcessed = true;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // The presenter gets the first chance to handle the launch; the default startActivity runs
        // only when there is no presenter or it returns false.
        if (mPresenter == null || !mPresenter.startActivity(this, intent)) {
            super.startActivity(intent);
        }
    }

    @Override
    public void setReceiver(IOnActivityResultReceiver receiver) {
        shareCallbackReceiver = receiver;
    }


}
