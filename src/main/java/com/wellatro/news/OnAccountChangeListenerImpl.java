/*
 * Reacts to a switch of the signed-in account by updating caches, reporting, and clearing per-user
 * local data. onAccountChange first branches on accountType. Type 0 is handled as a guest: its
 * session is saved from the new cookie and the guest creation is reported. Every other type,
 * including 2, updates the privacy state and reports device info. After that branch, all account
 * types run the same steps: identity reporting is reset, config and push are refreshed, and
 * location is bound when allowed. Favorites, history, feedback, coin and message data are then
 * cleared, a LoginEvent is posted, and network queries are queued on the logic thread.
 */
package com.wellatro.news;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.account.api.callback.OnAccountChangeListener;
import com.wellatro.account.util.AccountLogUtil;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.common_business.api.AppApiService;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.api.coin.CoinAccountApi;
import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.CoinCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.persistence.AccountPersistenceManager;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.db.FeedbackDBUtil;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.deeplink.DeepShareManager;
import com.wellatro.news.deviceInfo.DeviceInfoReportUtils;
import com.wellatro.news.event.login.LoginEvent;
import com.wellatro.news.excitationv2.ExcitationUtil;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.replugin.export.RepluginLoginMrg;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.shuwei.BindLocationWaitQuene;
import com.wellatro.news.report.shuwei.SendBindLocationHelper;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.guide.GuestLoginApi;
import com.wellatro.news.ui.guide.permission.PermissionFactory;
import com.wellatro.news.ui.guide.privacy.PrivacyUtil;
import com.wellatro.news.ui.guide.welcomFragment.PrivacyPermissionHelper;
import com.wellatro.news.ui.interestsplash.splashapi.SplashInterestLogApi;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.message.data.source.MessageRepository;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.navigation.ChannelEnterManager;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.offline.OfflineSetting;
import com.wellatro.news.ui.settings.FavoriteSyncWorker;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.PushHelper;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.TimeCountUtil;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OnAccountChangeListenerImpl implements OnAccountChangeListener {

    @Override
    public void onAccountChange(final AccountChangeInfo accountChangeInfo) {
        AccountLogUtil.logAccountChange(accountChangeInfo);
        TimeCountUtil.start("AccountChangeListener");
        HipuAccount newAccount = accountChangeInfo.hipuAccount;
        String newCookie = accountChangeInfo.cookie;
        // Type 2 also takes the non-guest branch below. Here it additionally turns the in-channel
        // flag off, marks following as changed and zeroes the last content fetch time.
        if (newAccount.accountType == 2) {
            CacheUtil.setInYidianhaoChannel(false);
            CacheUtil.setUserFollowingChanged(true);
            CacheUtil.setLastYidianhaoFetchContentTime(0);
        }
        // The guest report uses fixed values: success, reason auto, code 0 and one request.
        if (newAccount.accountType == 0) {
            AccountPersistenceManager.getInstance().saveSessionFromGuest(
                    newAccount, newCookie);
            ReportGuestFirstEnterOnlineUtils.CreateUidPbData.Builder builder = new ReportGuestFirstEnterOnlineUtils.CreateUidPbData.Builder();
            builder.success(true).reason("auto").code(0).requestTimes(1).apiName(GuestLoginApi.OTHER.getApiName()).apiPosition("");
            boolean isReport = ReportGuestFirstEnterOnlineUtils.reportOnlineCreateGuest(builder.build());
            InterestNavigator.getInstance().setNewUserLoginTime();
            // This static field is shared app-wide and is set to the moment the guest account
            // arrived.
            HipuAccount.mNewUserCreatedTimeMillis = System.currentTimeMillis();
            // Interest choices stored before the account existed are sent once on the logic
            // thread, then cleared by saving null. If none are stored, nothing is sent.
            ThreadUtils.post2Logic(new Runnable() {
                @Override
                public void run() {
                    JSONObject jSon = InterestNavigator.getInstance().getInterestChoiceResult();
                    if (jSon == null) {
                        return;
                    } else {
                        new SplashInterestLogApi(jSon, null).dispatch();
                        InterestNavigator.getInstance().saveInterestChoiceResult(null);
                    }
                }
            });
        } else {
            // Sets the privacy permission state to 1 and passes the new account to
            // RepluginLoginMrg.handleZhiboInfo.
            PrivacyPermissionHelper.getInstance().updatePrivacyPermissionState(1);
            RepluginLoginMrg.getInstance().handleZhiboInfo(newAccount);
            DeviceInfoReportUtils.getInstance().reportAntiDeviceInfo();
        }
        ApiServiceManager.get(AccountApiService.class).resetReloginStatusInBackgrounPresenter();
        YdReportHelper.getLogMetaInfoProvider().resetUserId();//重置一下userid
        HipuApplication.getInstance().reportOpenApp();//更新userid之后，做一次open_app
        ExperimentManager.getInstance().getExperimentConfig();
        DeepShareManager.getInstance().loadPreservedInfo();
        // The flag is the inverse of needShowPrivacy, so it is true only when the privacy prompt
        // no longer has to be shown.
        ApiServiceManager.get(AppApiService.class).sendAppInfo(!PrivacyUtil.needShowPrivacy());
        PushHelper.getInstance().rebindPushToken();
        PushHelper.getInstance().startPushQuery();
        // Location binding runs only when the permission strategy allows asking for fine location.
        // Queued location requests are flushed first, then location and wifi location are bound.
        if (PermissionFactory.INSTANCE.getPermissionStrategy().canRequestPermission("android.permission.ACCESS_FINE_LOCATION")){
            BindLocationWaitQuene.getInstance().sendWaiteLocationApi();
            APIExecutor.Bind_Location(true);
            SendBindLocationHelper.sendBindWifiLocationApi();
        }
        // Channel group data is rechecked and the channel hint and entry state are reset for the
        // new user.
        GroupDataManager.getInstance().checkUserData(true);
        PopularChannelNewLocationHint.reset();
        ChannelEnterManager.getInstance().reset();
        CacheUtil.setLastYidianhaoFetchContentTime(0);

        // reset favorites
        FavoriteDBUtil.clearAllFavoriteDocs();
        // Both favorite tables are emptied, and the sync timestamps for kinds 1 and 10 go back to
        // 0 along with them.
        FavoriteDBUtil.clearAllNormalFavoriteDocs();
        FavoriteSyncWorker.saveLastTimeStamp(0, 1);
        FavoriteSyncWorker.saveLastTimeStamp(0, 10);

        HipuDBUtil.removeAllReadingHistoryRecords();

        //删除反馈意见记录
        FeedbackDBUtil.clearAll();

        CoinCache.clear();

        // The message repository and update flags are cleared before the unread count is
        // recomputed, so the count starts from empty data.
        MessageRepository.getInstance().clear();
        UpdateFlagsUtil.getInstance().clearMessageUpdateBean();
        UpdateFlagsUtil.getInstance().cleanMessageUpdateHasShown();
        UpdateFlagsUtil.getInstance().calculateMessageUpdateCount(true, false);
        // Posted only after all local data has been cleared, so subscribers that read it see the
        // new account's empty state.
        EventBus.getDefault().post(new LoginEvent());
        ExcitationUtil.sCanDot = true;
        CacheUtil.setWeMediaUpdated(true);
        CacheUtil.setUserFollowingChanged(true);
        RefreshComponentManager.getInstance().clearUserComponent();
        RefreshControlUtil.saveLastOperationTime(RefreshControlUtil.OPERATION.LOGIN);
        // Sign-in is reported with the numeric user id converted to a string.
        ReportProxy.onProfileSignIn(String.valueOf(newAccount.userid));
        // This network work is posted to the logic thread rather than run inline: the blacklist
        // query, the coin account query, and stopping any running offline download.
        ThreadUtils.post2Logic(new Runnable() {
            @Override
            public void run() {
                ApiServiceManager.get(AccountApiService.class).queryBlackList();

                // query gold coins
                CoinAccountApi coinAccountApi = new CoinAccountApi(null);
                coinAccountApi.queryCoinAccount();
                coinAccountApi.dispatch();
                OfflineSetting.getInstance().stopCurrentDownloadService();
            }
        });

        // The measured time covers only the inline steps; the posted runnables run outside it.
        TimeCountUtil.end("AccountChangeListener");
    }
}
