/*
 * A view holder for the profile page header. It shows either the login entry views or the user
 * info view, depending on the bound account. It colours the container by news mode, account.o()
 * and night mode, and a button toggles the app's news mode. bindAccount runs updateLoginState,
 * updateBackground and registerObservers in that order. onAttach and onDetach start and stop the
 * loading animation and the night mode subscription.
 */
package unnamed;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.verifysdk.api.PreLoginListener;

import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.profile.ProfilePagePresenter;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.widgets.profile.ProfileLoginItemLayoutV2;
import com.wellatro.news.ui.widgets.profile.ProfileLoginItemLayoutV3;
import com.wellatro.news.ui.widgets.profile.ProfileUserInfoItemLayout;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.widget.YdLinearLayout;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;
import com.wellatro.news.data.LoginRequest;
import com.wellatro.news.util.LogUtils;

public class NaviProfileHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, INightModeObserver {
    public static String TAG = "NaviProfileHeaderViewHolder";
    /**
     * Created after injection in the constructor. The parent's context must be an Activity, or the
     * cast throws ClassCastException.
     */
    public final ProfileNavigator navigator;
    public YdLinearLayout container;
    public ProfileLoginItemLayoutV2 loginItemV2;
    public ProfileLoginItemLayoutV3 loginItemV3;
    public ProfileUserInfoItemLayout userInfoItem;
    public TextView loginHintView;
    public ImageView nightModeButton;
    /**
     * The listener currently registered on the read records cache. It is kept so that a rebind or
     * detach can remove it.
     */
    public CheckInManager.CheckInListener accountListener;
    /**
     * The last account passed to bindAccount. It is null until then, and updateBackground handles
     * null the same as account.o() returning false.
     */
    public HipuAccount account;

    /**
     * Filled by the component injection near the end of the constructor, so it is null before that
     * point.
     */
    @Inject
    public ProfilePagePresenter presenter;

    public NaviProfileHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.navi_profile_header_view, parent, false));

        // The holder is the click listener for both the settings entry and the mode button;
        // onClick tells them apart by view id.
        itemView.findViewById(R.id.settings_entrance).setOnClickListener(this);

        container = (YdLinearLayout) itemView.findViewById(R.id.container);

        loginHintView = (TextView) itemView.findViewById(R.id.page_profile_login_hint);
        loginItemV2 = (ProfileLoginItemLayoutV2) itemView.findViewById(R.id.page_profile_login_item_v2);
        loginItemV3 = (ProfileLoginItemLayoutV3) itemView.findViewById(R.id.page_profile_login_item_v3);
        userInfoItem = (ProfileUserInfoItemLayout) itemView.findViewById(R.id.page_profile_user_info_item);


        nightModeButton = (ImageView) itemView.findViewById(R.id.page_profile_night_mode);
        nightModeButton.setOnClickListener(this);

        // Mode 1 shows the daily-mode icon and any other value shows the video-mode icon. This
        // matches what onClick sets after a toggle.
        if (GlobalPrefs.getInstance().getCurrentNewsMode() == 1){
            nightModeButton.setImageDrawable(parent.getContext().getDrawable(R.drawable.ic_daily_mode));

        }else {
            nightModeButton.setImageDrawable(parent.getContext().getDrawable(R.drawable.ic_video_mode));

        }


        // Injection must come before setProfilePresenter, because presenter is null until this
        // call fills it.
        ComponentProvider.getInstance().getMineComponent().inject(this);

        userInfoItem.setProfilePresenter(presenter);
        navigator = new ProfileNavigator((Activity) parent.getContext());
    }

    public void updateBackground() {
        // Mode 1 always uses the not-login colour. Otherwise a null account or account.o() false
        // also uses it. Only an account whose o() is true picks the night or day profile colour.
        if (GlobalPrefs.getInstance().getCurrentNewsMode() == 1) {
            container.setBackgroundColor(container.getResources().getColor(R.color.navi_bar_profile_detail_bar_bg_not_login_color));
        } else {
            if (account == null || !account.o()) {
                container.setBackgroundColor(container.getResources().getColor(R.color.navi_bar_profile_detail_bar_bg_not_login_color));
            } else
            if (NightModeConfig.getInstance().getNightMode()) {
                container.setBackgroundColor(container.getResources().getColor(R.color.navi_bar_profile_detail_bar_bg_definite));
            } else {
                container.setBackgroundColor(container.getResources().getColor(R.color.navi_bar_profile_detail_bar_bg));
            }
        }
    }

    public void updateLoginState(HipuAccount account) {
        // When account.o() is true, the login entry views show and the user info view turns
        // invisible but keeps its layout space. Otherwise only the user info view shows, refreshed
        // for this account.
        if (account.o()) {
            // One-click login is tried only when the manager reports it available. Its pre-login
            // result arrives later through the listener.
            if (OneClickLoginManager.getInstance().isAvailable(itemView.getContext())) {
                OneClickLoginManager.getInstance().preLogin(itemView.getContext(), new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content, String vendor, String number, JSONObject data) {
                        LogUtils.d(NaviProfileHeaderViewHolder.TAG, "preLogin onResult: code:" + code + " content:" + content + " securityNum:" + number + " operator:" + vendor);
                        // Code 7000 switches to the V3 item, showing the returned number and
                        // vendor with a non-forced login request. Any other code falls back to the
                        // V2 item and the hint, the same as when one-click is unavailable.
                        if (code == 7000) {
                            loginItemV2.setVisibility(View.GONE);
                            LoginRequest request = new LoginRequest.LoginRequestBuilder((Activity) itemView.getContext(), NormalLoginPosition.UNKNOW).setListener(null).setForceLogin(false).build();
                            loginItemV3.setInfo(number,vendor);
                            loginItemV3.setLoginRequest(request);
                            loginItemV3.setVisibility(View.VISIBLE);
                        } else {
                            // error case
                            loginItemV2.setVisibility(View.VISIBLE);
                            loginItemV2.onResume();
                            loginHintView.setVisibility(View.VISIBLE);
                            loginItemV3.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                loginItemV2.setVisibility(View.VISIBLE);
                loginItemV2.onResume();
                loginHintView.setVisibility(View.VISIBLE);
                loginItemV3.setVisibility(View.GONE);
            }
            // This runs right away, before any asynchronous pre-login result arrives.
            userInfoItem.setVisibility(View.INVISIBLE);

        } else {
            loginItemV3.setVisibility(View.GONE);
            loginItemV2.setVisibility(View.GONE);
            userInfoItem.setVisibility(View.VISIBLE);
            userInfoItem.refreshProfileId(account);
            userInfoItem.onResume();
            loginHintView.setVisibility(View.GONE);
        }
    }

    public void bindAccount(HipuAccount account) {
        // The account is stored first because updateBackground reads the field rather than a
        // parameter.
        this.account = account;

        updateLoginState(account);

        updateBackground();

        registerObservers();
    }

    /**
     * Each login item present gets the presenter and refreshes. The null checks cover items the
     * layout did not supply.
     */
    public void setPresenter(MobileLoginPresenter presenter) {
        if (loginItemV2 != null) {
            loginItemV2.setPresenter(presenter);
            loginItemV2.refresh();
        }
        if (loginItemV3 != null) {
            loginItemV3.setPresenter(presenter);
            loginItemV3.refresh();
        }
    }

    public final void registerObservers() {
        userInfoItem.setShadowVisible(ProfileLineManager.getInstance().hasCheckin());

        // Removing the previous listener first stops repeated binds from stacking listeners on the
        // read records cache.
        if (accountListener != null) {
            DataCacheManager.getInstance().getReadRecords().removeListener(accountListener);
        }
        accountListener = new ProfileHeaderAccountListener();
        DataCacheManager.getInstance().getReadRecords().addListener(accountListener);
        // Each bind also builds and dispatches a new points card request with a null argument.
        AccountPointsCard card = new AccountPointsCard(null);
        card.requestPoints();
        card.dispatch();
    }

    public void onAttach() {
        userInfoItem.startLoadingAnimation();

        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    public void onDetach() {
        // Removes the listener added by registerObservers. onAttach does not add it back, so a
        // holder reattached without a new bind has no listener.
        DataCacheManager.getInstance().getReadRecords().removeListener(accountListener);
        userInfoItem.stopLoadingAnimation();

        NightModeObservable.getInstance().unregister(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.settings_entrance:
                navigator.openSettings();
                break;

            case R.id.page_profile_night_mode:
                // A click is dropped when isRapidClick(500) returns true.
                if (ClickUtils.isRapidClick(500)) return;
                OnlineUserActionReport report;
                // Toggles between mode 1 and mode 2. The icon, stored mode, posted CodeEvent,
                // toast, hint text and action code change together: 69 when leaving mode 1, 68
                // when entering it.
                if (GlobalPrefs.getInstance().getCurrentNewsMode() == 1){
                    nightModeButton.setImageDrawable(view.getContext().getDrawable(R.drawable.ic_video_mode));
                    GlobalPrefs.getInstance().setCurrentNewsMode(2);
                    EventBus.getDefault().post(new CodeEvent(2));
                    ToastUtil.showLongToast(view.getContext(),"已开启经典模式");
                    loginHintView.setText(view.getContext().getString(R.string.news_mode_hint_daily));
                    report = new UserActionReportBuilder()
                            .setAction(69)
                            .build();
                }else {
                    nightModeButton.setImageDrawable(view.getContext().getDrawable(R.drawable.ic_daily_mode));

                    GlobalPrefs.getInstance().setCurrentNewsMode(1);
                    EventBus.getDefault().post(new CodeEvent(1));
                    ToastUtil.showLongToast(view.getContext(),"已开启视讯模式");
                    loginHintView.setText(view.getContext().getString(R.string.news_mode_hint_video));
                    report = new UserActionReportBuilder()
                            .setAction(68)
                            .build();
                }


                // The report is sent from both branches. updateBackground then recolours the
                // header, because the mode decides the colour.
                OnlineLogBuilder.newBuilder(3).setEventType(5).setReport(report).send();
                updateBackground();
                break;
        }
    }

    @Override
    public void onNightModeChange(boolean night) {
        updateBackground();
    }

    public final class ProfileHeaderAccountListener implements CheckInManager.CheckInListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onReset() {

        }

        @Override
        public void onUpdate() {

        }
    }
}
