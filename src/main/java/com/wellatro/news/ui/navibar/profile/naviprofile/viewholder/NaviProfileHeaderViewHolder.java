/*
 * Header at the top of the profile list. It shows a login entry for guests, in either a one-tap
 * phone variant or a regular variant, and a user-info block for signed-in accounts, plus a
 * settings button and a news-mode toggle. The constructor injects ProfilePagePresenter through the
 * profile page component and hands it to the user-info layout; it also casts the parent's context
 * to Activity. onBind records guest status, switches layouts through onAccountChange, recolours
 * the background and starts the coin query. The background depends on guest status, news mode and
 * night mode, so changeRootBg runs again whenever any of these changes.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.verifysdk.api.PreLoginListener;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.api.coin.CoinAccountApi;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.CoinCache;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.event.ui.NewsModeChangeEvent;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.LoginContract;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.navibar.NaviProfilePresenter;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.widgets.profile.ProfileLoginItemLayoutV2;
import com.wellatro.news.ui.widgets.profile.ProfileLoginItemLayoutV3;
import com.wellatro.news.ui.widgets.profile.ProfileUserInfoItemLayout;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.OnlineReport;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class NaviProfileHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, INightModeObserver {
    public static String TAG = "NaviProfileHeaderViewHolder";
    /**
     * Set in onBind. A null account counts as not a guest, which leads to the white background in
     * changeRootBg.
     */
    public boolean isGuestAccount;
    public YdLinearLayout rootView;

    public ProfileUserInfoItemLayout mProfileUserInfoItemLayout;
    public ProfileLoginItemLayoutV2 mProfileLoginItemLayout;
    public ProfileLoginItemLayoutV3 mProfileLoginItemPhoneLayout;

    public CoinCache.OnChangeListener coinCacheChangeListener;
    public ImageView btnNewsMode;

    @Inject
    public ProfilePagePresenter mProfilePagePresenter;

    /**
     * Built from the parent's context, which must be an Activity.
     */
    public final NaviProfilePresenter mProfilePresenter;

    public TextView vLoginTips;

    public NaviProfileHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navi_profile_header, parent, false));
        itemView.findViewById(R.id.btn_setting).setOnClickListener(this);

        this.rootView = itemView.findViewById(R.id.head_container);
        this.vLoginTips = (TextView) itemView.findViewById(R.id.login_tips);

        this.mProfileLoginItemLayout = itemView.findViewById(R.id.navi_v2_layout_login);
        this.mProfileLoginItemPhoneLayout = (ProfileLoginItemLayoutV3) itemView.findViewById(R.id.navi_v3_layout_login);

        this.mProfileUserInfoItemLayout = itemView.findViewById(R.id.navi_user_info);

        this.btnNewsMode = itemView.findViewById(R.id.img_news_mode);
        btnNewsMode.setOnClickListener(this);
        // Mode 1 shows the newmode slice and any other mode shows the video slice; onClick swaps
        // between the same pair.
        if (GlobalConfig.getInstance().getCurrentNewsMode() == 1) {
            btnNewsMode.setImageDrawable(parent.getContext().getDrawable(R.drawable.slice_switch_newmode));
        } else {
            btnNewsMode.setImageDrawable(parent.getContext().getDrawable(R.drawable.slice_switch_vedio));
        }

        // Injection must come before the next line reads mProfilePagePresenter, or the layout
        // would receive null.
        RefreshComponentManager.getInstance().plusProfilePageComponent()
                .inject(this);
        mProfileUserInfoItemLayout.setProfilePresenter(mProfilePagePresenter);
        // Throws ClassCastException when the list is hosted by a non-Activity context.
        mProfilePresenter = new NaviProfilePresenter((Activity) parent.getContext());
    }

    /**
     * 绑定金币数量和签到
     */
    public final void updateCoinAndCheckIn() {
        //获取是否签到
        boolean checkIn = NaviProfileDataCache.getInstance().hasCheckIn();
        //签到
        mProfileUserInfoItemLayout.canCheckIn(checkIn);
        // Each call creates and adds a new listener. onDetach removes the one held in this field.
        coinCacheChangeListener = new MyOnCoinCacheChangeListener();
        //注册加载监听
        GlobalDataCache.getInstance().getCoinCache().addOnChangeListener(coinCacheChangeListener);
        // The listener is added to the coin cache before the query is dispatched.
        final CoinAccountApi api = new CoinAccountApi(null);
        //加载数据
        api.queryCoinAccount();
        api.dispatch();
    }

    public void onAttach() {
        mProfileUserInfoItemLayout.onAttach(); //更新签到信息
        // Paired with unregister in onDetach.
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    public void onBind(HipuAccount account) {
        // A null account is treated as not a guest, and onAccountChange is skipped, so the login
        // and user-info layouts keep their previous visibility.
        this.isGuestAccount = account != null && account.isGuestAccount();
        if (account != null) {
            onAccountChange(account);
        }
        // Must run after isGuestAccount is set, because changeRootBg reads it.
        changeRootBg();
        updateCoinAndCheckIn();
    }

    public void onDetach() {
        GlobalDataCache.getInstance().getCoinCache().removeOnChangeListener(coinCacheChangeListener);
        mProfileUserInfoItemLayout.onDetach();
        NightModeObservable.getInstance().unregister(this);
    }

    /**
     * 设置登录 presenter
     */
    public void setLoginPresenter(LoginContract.Presenter mLoginPresenter) {
        // Both login layouts get the same presenter, and each is null-checked separately.
        if (mProfileLoginItemLayout != null) {
            mProfileLoginItemLayout.setPresenter(mLoginPresenter);
            mProfileLoginItemLayout.adjustLayout();
        }
        if (mProfileLoginItemPhoneLayout != null) {
            mProfileLoginItemPhoneLayout.setPresenter(mLoginPresenter);
            mProfileLoginItemPhoneLayout.adjustLayout();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_setting:
                mProfilePresenter.onClickSetting();
                break;
            case R.id.img_news_mode:
                // Taps within 500 ms of the previous tap are ignored.
                if (ClickUtil.isFastClick(500)) {
                    return;
                }
                // The code reported with the user action: 69 when switching to mode 2 and 68 when
                // switching to mode 1.
                int action = 0;
                // Mode 1 switches to 2, and any other value switches to 1. The icon, stored mode,
                // bus event, toast and tip text change together so that subscribers and this
                // header stay in agreement.
                if (GlobalConfig.getInstance().getCurrentNewsMode() == 1) {
                    btnNewsMode.setImageDrawable(v.getContext().getDrawable(R.drawable.slice_switch_vedio));
                    GlobalConfig.getInstance().setCurrentNewsMode(2);
                    EventBus.getDefault().post(new NewsModeChangeEvent(2));
                    ToastUtils.showLong(v.getContext(), "已开启经典模式");
                    vLoginTips.setText(v.getContext().getString(R.string.navi_profile_login_tips));
                    action = 69;
                } else {
                    btnNewsMode.setImageDrawable(v.getContext().getDrawable(R.drawable.slice_switch_newmode));
                    GlobalConfig.getInstance().setCurrentNewsMode(1);
                    EventBus.getDefault().post(new NewsModeChangeEvent(1));
                    ToastUtils.showLong(v.getContext(), "已开启视讯模式");
                    vLoginTips.setText(v.getContext().getString(R.string.navi_profile_login_tips_video));
                    action = 68;
                }
                OnlineUserActionReport entity = new OnlineReport.UserActionReportBuilder().action(action).build();
                OnlineReport.newBuilder(3).page(5).OnlineUserActionReport(entity).submit();
                // The background depends on the news mode, so it is recomputed after the switch.
                changeRootBg();
                break;
        }
    }

    public void onAccountChange(@NonNull HipuAccount account) {
        // Guests either get the one-tap check when verification is available, or go straight to
        // the regular login entry.
        if (account.isGuestAccount()) {
            //游客
            //认证逻辑
            if(JVerificationLoginHelper.newInstance().isValid(this.itemView.getContext())){
                // preLogin answers through a callback, so the layout choice below happens after
                // onAccountChange has returned.
                JVerificationLoginHelper.newInstance().preLogin(this.itemView.getContext(), new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content, String operator, String securityNum, JSONObject jsonObject) {
                        LogUtils.e(TAG, "preLogin onResult: code:" + code + " content:" + content + " securityNum:" + securityNum + " operator:" + operator);
                        // On 7000 the regular login is hidden and the phone layout is shown with
                        // the number and operator from the callback, plus a launch request with
                        // mobile login turned off. vLoginTips is left as it was.
                        if (code == 7000) {
                            //认证成功；
                            mProfileLoginItemLayout.setVisibility(View.GONE);
                            JVerifyLaunchLoginRequest req = new JVerifyLaunchLoginRequest.Builder((Activity) itemView.getContext(), NormalLoginPosition.UNKNOW)
                                    .loginStateListener(null)
                                    .usingMobileLogin(false)
                                    .build();
                            mProfileLoginItemPhoneLayout.setInfo(securityNum, operator);
                            mProfileLoginItemPhoneLayout.setLoginRequest(req);
                            mProfileLoginItemPhoneLayout.setVisibility(View.VISIBLE);
                        } else {
                            //启动其他登陆入口
                            mProfileLoginItemLayout.setVisibility(View.VISIBLE);
                            mProfileLoginItemLayout.onResume();
                            vLoginTips.setVisibility(View.VISIBLE);
                            mProfileLoginItemPhoneLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }else{
                mProfileLoginItemLayout.setVisibility(View.VISIBLE);
                mProfileLoginItemLayout.onResume();
                vLoginTips.setVisibility(View.VISIBLE);
                mProfileLoginItemPhoneLayout.setVisibility(View.GONE);
            }
            // Runs synchronously, before any preLogin result. INVISIBLE keeps the block's layout
            // space while hiding it.
            mProfileUserInfoItemLayout.setVisibility(View.INVISIBLE);
        } else {
            //登录用户
            mProfileLoginItemPhoneLayout.setVisibility(View.GONE);
            mProfileLoginItemLayout.setVisibility(View.GONE);
            mProfileUserInfoItemLayout.setVisibility(View.VISIBLE);
            mProfileUserInfoItemLayout.updateProfileInfo(account);
            mProfileUserInfoItemLayout.onResume();
            vLoginTips.setVisibility(View.GONE);
        }
    }

    /**
     * 夜间模式改变
     *
     * @param nightMode
     */
    @Override
    public void onNightModeChange(boolean nightMode) {
        changeRootBg();
    }

    /**
     * 改变 根布局 背景
     */
    public void changeRootBg() {
        // Only guests outside mode 1 get the grey background, which is f6f6f6 by day and the mode
        // colour at night. For example, a guest in mode 2 during the day gets f6f6f6, while a
        // signed-in user or mode 1 gets white_ffffff in either theme.
        if (GlobalConfig.getInstance().getCurrentNewsMode() != 1 && isGuestAccount) {
            if (NightModeConfig.getInstance().getNightMode()) {
                rootView.setBackgroundColor(rootView.getResources().getColor(R.color.mode_background_yd));
            } else {
                rootView.setBackgroundColor(rootView.getResources().getColor(R.color.white_f6f6f6));
            }
        } else {
            rootView.setBackgroundColor(rootView.getResources().getColor(R.color.white_ffffff));
        }

    }

    /**
     * 金币更新/签到更新监听
     */
    public final class MyOnCoinCacheChangeListener implements CoinCache.OnChangeListener {
        private MyOnCoinCacheChangeListener() {
        }

        @Override
        public void onCoinChange() {
        }

        @Override
        public void onMyCoinCountChange() {

        }

        @Override
        public void onCheckInChange() {

        }
    }
}
