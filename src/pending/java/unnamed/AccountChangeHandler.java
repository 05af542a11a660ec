/*
 * Resets per-user state and restarts account-bound services when an account-change event arrives,
 * reading the account and cookie from the event. The account type picks one of two branches: type
 * 0 stores the cookie, reports a guest first entry and records the login time, while every other
 * type sets the privacy permission state and refreshes connectivity. Type 2 also resets audio
 * playback state before branching. Both branches then run the same long sequence of service
 * refreshes and cache clears. Two pieces of work move off the calling thread, and ConfigManager
 * begin and end calls bracket the whole handler.
 */
package unnamed;

import com.wellatro.news.thread.ThreadUtils;

import android.Manifest;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.guide.GuestLoginApi;
import com.wellatro.news.ui.guide.welcomFragment.PrivacyPermissionHelper;
import com.wellatro.news.ui.offline.OfflineSetting;
import com.wellatro.news.util.RefreshControlUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import com.wellatro.report.ReportProxy;

/**
 * Handle all business logic when the account has changed.
 */
public class AccountChangeHandler implements AccountChangeListener {
    @Override
    public void onAccountChanged(AccountCookie cookieCompletedEvent) {
        LogUtil3.log(cookieCompletedEvent);
        // The label passed here must match the one passed to ConfigManager.end at the close of the
        // method, so the two calls pair up.
        ConfigManager.begin("AccountChangeListener");
        final HipuAccount account = cookieCompletedEvent.account;
        String cookie = cookieCompletedEvent.cookie;
        // This check runs before the type-0 test. A type 2 account therefore gets this audio reset
        // and then also takes the else branch below.
        if (account.accountType == 2) {
            AudioPlaybackState.setReady(false);
            AudioPlaybackState.setPlaying(true);
            AudioPlaybackState.setElapsedMillis(0L);
        }
        if (account.accountType == 0) {

            // Only type 0 keeps the cookie from the event. The other types hand just the account
            // to ZhiboLoginHelper.
            AccountCookieStore.getInstance().save(account, cookie);

            // The reason is marked agreed, with source "auto", source type 0, position 1, the api
            // name of GuestLoginApi.OTHER as extra, and empty group ids.
            GuestFirstEnterReportUtils.EnterReason reason = new GuestFirstEnterReportUtils.EnterReason.EnterReasonBuilder()
                    .setAgreed(true).setReason("auto").setSourceType(0).setPosition(1)
                    .setExtra(GuestLoginApi.OTHER.getApiName()).setGroupIds("").build();

            boolean firstEnter = GuestFirstEnterReportUtils.reportEnterReason(reason);

            InterestConfigManager.getInstance().recordNewUserLoginTime();
            HipuAccount.loginTime = System.currentTimeMillis();
            // The pending interest choice is sent at most once: after the task is started, the
            // stored result is overwritten with null, so a later account change finds nothing to
            // resend.
            ThreadUtils.exec(new Runnable() {
                @Override
                public void run() {
                    JSONObject choiceResult = InterestConfigManager.getInstance().getChoiceResult();
                    if (choiceResult != null) {
                        new SplashInterestLogTask(choiceResult, null)
                                .execute();
                        InterestConfigManager.getInstance().saveChoiceResult(null);
                    }
                }
            });

        } else {

            PrivacyPermissionHelper.getInstance().setPermissionState(1);

            ZhiboLoginHelper.getInstance().saveAccount(account);

            ConnectivityRefresher.getInstance().refresh();
        }

        // From here on every account type runs the same steps in this order.
        ServiceLocator.get(AccountManager.class).clearAccount();
        EventLogger.getInstance().reset();
        HipuApplication.getInstance().refreshUserInfo();

        ExperimentManager.getInstance().fetchExperiments();

        (DeepLinkManager2.getInstance()).checkDeepLinkOnStart();

        // Rich text becomes clickable only when no privacy agreement is still needed.
        ServiceLocator.get(RichTextHandler.class).setClickable(!PrivacyAgreementHelper.needsPrivacyAgreement());

        {

            PushHelper.getInstance().bindPushToken();
            PushHelper.getInstance().scheduleKeepAlive();

            // Location start, the channel reload through NewsApi2 and ConfigLoader.load run only
            // with fine-location permission. ChannelManager.reload below runs either way.
            if (PermissionStrategyHolder.instance.getStrategy().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationService.getInstance().start();


                NewsApi2.reloadChannelsIfNeeded(true);
                ConfigLoader.load();
            }
        }
        ChannelManager.getInstance().reload(true);

        NaviBottomPopupManager.stopTimer();

        ChannelManager2.getInstance().refreshAll();

        // This reset applies to every type, so for type 2 it repeats the reset done at the top.
        AudioPlaybackState.setElapsedMillis(0L);

        CardStore.clear();
        CardStore.clearFavorites();

        TimedReportTask.reportDuration(0L, 1);
        TimedReportTask.reportDuration(0L, 10);

        HipuDBUtil.clearUserData();

        FeedbackMessageDb.deleteAll();

        //reset coins
        CheckInManager.resetCoins();

        CommentRepository.getInstance().clearCursors();

        //reset festival resource
        AppConfigManager.getInstance().applyFestival();
        AppConfigManager.getInstance().clearNeedsRefresh();
        AppConfigManager.getInstance().fetchFestivalConfig(true, false);

        EventBus.getDefault().post(new VideoFlowEvent());

        // The flag is set only after the user caches and databases above have been cleared and the
        // video flow event has been posted.
        AccountChangeFlags.accountChanged = true;

        AudioPlaybackState.setPaused(true);
        AudioPlaybackState.setPlaying(true);

        ComponentProvider.getInstance().reset();

        RefreshControlUtil.markRefreshed(RefreshControlUtil.OPERATION.LOGIN);

        ReportProxy.profileSignIn(String.valueOf(account.userId));

        // A second background task refreshes the account, requests and executes the points card,
        // and stops the current offline download.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                ServiceLocator.get(AccountManager.class).refreshAccount();
                AccountPointsCard pointsCard = new AccountPointsCard(null);
                pointsCard.requestPoints();
                pointsCard.execute();

                OfflineSetting.getInstance().stopCurrentDownloadService();
            }
        });
        ConfigManager.end("AccountChangeListener");

    }

}
