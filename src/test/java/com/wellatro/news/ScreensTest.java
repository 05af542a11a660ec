package com.wellatro.news;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.jalrelia.wellatro.test.TestLaunchScreenActivity;
import com.jalrelia.wellatro.ui.share.ReceiveShareActivity;
import com.jalrelia.wellatro.ui.share.ReceiveShareService;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.AdAppInfoActivity;
import com.wellatro.ad.ui.content.AdVideoContentActivity;
import com.wellatro.ad.ui.content.ad_picture_gallery.AdPictureGalleryActivity;
import com.wellatro.ad.ui.content.ad_picture_gallery.AdSuperPictureGalleryActivity;
import com.wellatro.ad.ui.splash.SplashActivity;
import com.wellatro.ad.ui.splash.SplashAdActivity;
import com.wellatro.jayray.crashcatcher.CrashHandleActivity;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.data.comic.ComicChapter;
import com.wellatro.news.data.message.NestedFavoriteCommentMessage;
import com.wellatro.news.data.payfm.OrderResult;
import com.wellatro.news.deeplink.DeepLinkReturnRouterActivity;
import com.wellatro.news.deeplink.DeepLinkRouterActivity;
import com.wellatro.news.excitationv2.CustomContentActivity;
import com.wellatro.news.favorite.content.ContextMenuFavorite;
import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.perspectives.contextMenuFavorite.ContextMenuFavoriteActivity;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesByGroupActivity;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.favorite.perspectives.searchFavorites.SearchFavoritesActivity;
import com.wellatro.news.favorite.perspectives.tagsEdit.TagsEditActivity;
import com.wellatro.news.follow.presentation.ui.UserFriendActivity;
import com.wellatro.news.interest.SearchChannelForInterestActivity;
import com.wellatro.news.lockscreen.LockScreenActivity;
import com.wellatro.news.multidex.DexLoadActivity;
import com.wellatro.news.paikeAuth.PaikeAuthActivity;
import com.wellatro.news.paikeupload.ui.PaiKeUploadActivity;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.plugin.ugc.CommonUgcReceiverActivity;
import com.wellatro.news.plugin.ugc.UgcPlugin;
import com.wellatro.news.profile.MedalDetailActivity;
import com.wellatro.news.profile.ProfileAuthInfoActivity;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.push.OppoPushNavigator;
import com.wellatro.news.push.VivoPushNavigator;
import com.wellatro.news.push.XiaomiPushNavigator;
import com.wellatro.news.push.notification.PendingIntentFactory;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.test.InternalVersionInfoActivity;
import com.wellatro.news.test.MainTestActivity;
import com.wellatro.news.test.TestActivity;
import com.wellatro.news.test.TestPushActivity;
import com.wellatro.news.test.TestPushTemplateActivity;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.ugcvideo.ChooseLocationActivity;
import com.wellatro.news.ugcvideo.ChooseTopicActivity;
import com.wellatro.news.ugcvideo.UgcVideoPublishActivity;
import com.wellatro.news.ui.EntryActivity;
import com.wellatro.news.ui.app.APPManageActivity;
import com.wellatro.news.ui.app.AddAppActivity;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.comment.CommentActivity;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.AdHipuWebViewActivity;
import com.wellatro.news.ui.content.DislikeActivity;
import com.wellatro.news.ui.content.DocFeedbackActivity;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.PushFeedbackActivity;
import com.wellatro.news.ui.content.RichmanRaceWebActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.content.VideoPlayActivity;
import com.wellatro.news.ui.content.WmPublishWebActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.content.paikePreview.PaikeSlideViewActivity;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewData;
import com.wellatro.news.ui.content.paikePreview.bean.PaikePreViewNavigator;
import com.wellatro.news.ui.content.video.VideoImmerseActivity;
import com.wellatro.news.ui.content.video.VrVideoActivity;
import com.wellatro.news.ui.content.video.vine.VineActivity;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.explore.EditAppGroupActivity;
import com.wellatro.news.ui.guide.CreateShortcutActivity;
import com.wellatro.news.ui.guide.JVerificationLoginHelper;
import com.wellatro.news.ui.guide.JVerifyLaunchLoginRequest;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.guide.PhoneLoginActivity;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.news.ui.guide.UserGuideSlideActivity;
import com.wellatro.news.ui.guide.UserUpgradeActivity;
import com.wellatro.news.ui.guide.newuser.PrivacyDialog;
import com.wellatro.news.ui.guide.privacy.PrivacyWebViewActivity;
import com.wellatro.news.ui.huodong.jili.AcceptInviteActivity;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.interestsplash.CoinInterestActivity;
import com.wellatro.news.ui.interestsplash.ContentInterestActivity;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.message.presentation.ui.MessageListActivity;
import com.wellatro.news.ui.message.presentation.ui.NestedUserActivity;
import com.wellatro.news.ui.movie.detail.NaviChannelActivity;
import com.wellatro.news.ui.navibar.GroupCreateActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.MyFollowedActivity;
import com.wellatro.news.ui.navibar.MyFriendAndTheirActivitiesActivity;
import com.wellatro.news.ui.navibar.NaviProfilePresenter;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.channelsedit.GroupChannelListEditActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditBirthDayActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditGenderActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditLocationActivity;
import com.wellatro.news.ui.navibar.profile.editableprofile.EditProfilePageActivity;
import com.wellatro.news.ui.navibar.profile.naviprofile.download.DownloadManagerActivity;
import com.wellatro.news.ui.navibar.profile.naviprofile.management.NaviProfileCardManagementActivity;
import com.wellatro.news.ui.newslist.data.EstateSwitchCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeMediaInfoBean;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.daily.DailySubjectActivity;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeLandingPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.channelpage.KeywordPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.OnlyBrowseChannelActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushMiguChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.PushNewsListPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.SingleNormalChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.SingleStockChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.TestChannelPageActivity;
import com.wellatro.news.ui.newslist.newstructure.channelpage.VerticalPageActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.board.ComicBoardActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.ComicClassifyActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.content.ComicWebReaderActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.detail.ComicAlbumDetailActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.manager.ComicManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.discoverycollection.discoverylist.presentation.ThemeDiscoverListActivity;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.DNRListActivity;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentListActivity;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMStationActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguFullProgramListActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.MiguNormalChannelActivity;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.MiguFullProgramData;
import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.MiguManagerActivity;
import com.wellatro.news.ui.newslist.newstructure.talk.presentation.TalkFeedActivity;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaFmActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.albumdetail.XimaAlbumDetailActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newthememode.ui.HotThemeAndMyThemeActivity;
import com.wellatro.news.ui.newthememode.ui.SimpleThemeChannelActivity;
import com.wellatro.news.ui.newthememode.ui.ThemeCenterActivity;
import com.wellatro.news.ui.newthememode.ui.ThemeChannelActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.InterceptBackWebViewActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.HomePagePublishDuanneirongActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.duanneirong.RebootPublishDuanneirongActivity;
import com.wellatro.news.ui.newthememode.ui.reboot.publish.shorvideo.RebootUgcReceiverActivity;
import com.wellatro.news.ui.novel.BookInfoActivity;
import com.wellatro.news.ui.novel.BookShelfActivity;
import com.wellatro.news.ui.offline.OfflineDownloadActivity;
import com.wellatro.news.ui.offline.OfflineDownloadService;
import com.wellatro.news.ui.omni.NaviCategoryActivity;
import com.wellatro.news.ui.pay.PayFeeActivity;
import com.wellatro.news.ui.pay.PayFeeData;
import com.wellatro.news.ui.payfm.CashierActivity;
import com.wellatro.news.ui.payfm.PayFmAlbumDetailActivity;
import com.wellatro.news.ui.publish.ChooseMediaActivity;
import com.wellatro.news.ui.publishjoke.JokePublishActivity;
import com.wellatro.news.ui.publishjoke.TopicPublishActivity;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;
import com.wellatro.news.ui.publishjoke.gallerywall.LargePicSelActivity;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalVideoPlayActivity;
import com.wellatro.news.ui.search.CategoryChannelListActivity;
import com.wellatro.news.ui.search.HotSearchActivity;
import com.wellatro.news.ui.search.SearchChannelActivity;
import com.wellatro.news.ui.settings.AppRecommendationActivity;
import com.wellatro.news.ui.settings.BindMobileActivity;
import com.wellatro.news.ui.settings.BindSocialActivity;
import com.wellatro.news.ui.settings.BlackListActivity;
import com.wellatro.news.ui.settings.DownloadPersonalExampleActivity;
import com.wellatro.news.ui.settings.DownloadPersonalInfoActivity;
import com.wellatro.news.ui.settings.FeedbackActivity;
import com.wellatro.news.ui.settings.FeedbackMessageActivity;
import com.wellatro.news.ui.settings.HuoDongActivity;
import com.wellatro.news.ui.settings.IntroductionEditActivity;
import com.wellatro.news.ui.settings.MobileResetPasswordActivity;
import com.wellatro.news.ui.settings.NicknameEditActivity;
import com.wellatro.news.ui.settings.PermissionSettingActivity;
import com.wellatro.news.ui.settings.ProfilePageActivity;
import com.wellatro.news.ui.settings.QrCodeLoginActivity;
import com.wellatro.news.ui.settings.RealEstateSwitchCityActivity;
import com.wellatro.news.ui.settings.SettingsActivity;
import com.wellatro.news.ui.settings.UserQrActivity;
import com.wellatro.news.ui.settings.about.AboutActivity;
import com.wellatro.news.ui.settings.about.AboutDetailActivity;
import com.wellatro.news.ui.settings.bindMobile.Bean.BindMobileInfo;
import com.wellatro.news.ui.settings.bindMobile.ThirdPartyBind.BindWechatActivity;
import com.wellatro.news.ui.settings.bindMobile.changeBindMobile.ChangeBindMobileActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.OnBindStateListener;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.jg.LightJGBindActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.LightMobileBindActivity;
import com.wellatro.news.ui.settings.bindMobile.firstBindMobile.mobile.MobileBindActivity;
import com.wellatro.news.ui.settings.block.BlockManagementActivity;
import com.wellatro.news.ui.settings.city.ResetCityActivity;
import com.wellatro.news.ui.settings.city.presentation.NewCityActivity;
import com.wellatro.news.ui.settings.clearAccount.ClearAccountActivity;
import com.wellatro.news.ui.settings.clearAccount.WemediaClearAccountActivity;
import com.wellatro.news.ui.settings.history.HistoryActivity;
import com.wellatro.news.ui.settings.mypurchase.PurchaseRecordActivity;
import com.wellatro.news.ui.settings.notification.NotificationSettingActivity;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaChangeMobileActivity;
import com.wellatro.news.ui.settings.wemedialogin.activity.WeMediaMobileVerifyActivity;
import com.wellatro.news.ui.share.ShareTransferActivity;
import com.wellatro.news.ui.share.WeiboEditActivity;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.skin.presentation.SkinLoaderActivity;
import com.wellatro.news.ui.stock.SearchStockChannelActivity;
import com.wellatro.news.ui.stock.StockActivity;
import com.wellatro.news.ui.stock.StockThirdPartyInfoActivity;
import com.wellatro.news.ui.widgets.dialog.LTTipsBeforeLoginDialogActivity;
import com.wellatro.news.ui.yidianhao.guide.WellaTroHaoNewUserGuideActivity;
import com.wellatro.news.ui.yidianhao.tutorial.WellaTroHaoTutorialActivity;
import com.wellatro.news.util.activitylauncher.ActivityForResultLauncher;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.news.voice.ui.AudioPlayActivity;
import com.wellatro.wxapi.WXEntryActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zennovik.renders.ZennoVikWebActivity;
import com.zennovik.renders.video.video.ZennoVikRewardVideoActivity;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Every screen of the manifest, started the way the app's own callers start it (their launch
 * helpers, or the intent and extras that they put; an outside app's intent goes through the
 * manifest's filters) from the home screen that the launcher opened, in a 360x640 dp window. A
 * screen shows the views that its code fills inside the window with a size; a screen that finishes
 * by design (a router, a trampoline) hands on the screen or service that it should. Each screen is
 * closed again afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;
    /** In a row's views: the screen's web view, which has been given its page. */
    static final int WEB = -1;
    /** In a row's views: the screen's news list, which holds the server's news as cards. */
    static final int FEED = -2;

    /** How a caller starts the screen, from the home screen. */
    interface Start {
        void from(Activity host) throws Exception;
    }

    /** A row of the table: the screen, how its caller starts it, and what it shows or hands on. */
    static final class Screen {
        final Class<? extends Activity> type;
        final Start start;
        final int[] shows;
        final Class<?> handsOn;
        /** A screen that shows: it may close by itself once shown. One that hands on: it stays, waiting. */
        final boolean other;

        Screen(Class<? extends Activity> type, Start start, int[] shows, Class<?> handsOn, boolean other) {
            this.type = type;
            this.start = start;
            this.shows = shows;
            this.handsOn = handsOn;
            this.other = other;
        }
    }

    /** The screen stays and shows these views (in the screen, or in the dialog it opens). */
    static Screen shows(Class<? extends Activity> type, Start start, int... ids) {
        return new Screen(type, start, ids, null, false);
    }

    /** The screen shows these views for its set time and then closes itself (a splash). */
    static Screen showsForItsTime(Class<? extends Activity> type, Start start, int... ids) {
        return new Screen(type, start, ids, null, true);
    }

    /** The screen finishes and starts this screen or service. */
    static Screen handsOn(Class<? extends Activity> type, Start start, Class<?> next) {
        return new Screen(type, start, null, next, false);
    }

    /** The screen stays, waiting for the screen that it opens at once (for its result). */
    static Screen opens(Class<? extends Activity> type, Start start, Class<?> next) {
        return new Screen(type, start, null, next, true);
    }

    /** The caller opens nothing, for the reason that the row says. */
    static Screen notOpened(Class<? extends Activity> type, Start start) {
        return new Screen(type, start, null, null, false);
    }

    /** The screen finishes and starts nothing (what it would start is not there). */
    static Screen closes(Class<? extends Activity> type, Start start) {
        return new Screen(type, start, null, Void.class, false);
    }

    /** The caller's plain start: an intent naming the screen, with the extras that it puts. */
    static Start intent(Class<? extends Activity> type, Object... extras) {
        return host -> host.startActivity(extras(new Intent(host, type), extras));
    }

    static Intent extras(Intent intent, Object... extras) {
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Bundle) {
                intent.putExtra(key, (Bundle) value);
            } else if (value instanceof android.os.Parcelable) {
                intent.putExtra(key, (android.os.Parcelable) value);
            } else {
                intent.putExtra(key, (Serializable) value);
            }
        }
        return intent;
    }

    static Card plainCard(String id) {
        Card card = new Card();
        card.id = id;
        return card;
    }

    static Bundle bundle(Object... extras) {
        Bundle bundle = new Bundle();
        bundle.putAll(extras(new Intent(), extras).getExtras());
        return bundle;
    }

    private Application app;
    private Activity home;

    @BeforeClass
    public static void startServer() throws Exception {
        NewsApiServer.start();
    }

    @AfterClass
    public static void stopServer() {
        NewsApiServer.stop();
    }

    /** A first start: the launcher, its privacy dialog accepted, the guest account made, the home screen. */
    @Before
    public void startFromLauncher() throws Exception {
        app = RuntimeEnvironment.getApplication();
        GlobalDataCache.getInstance().setActiveAccount(null);
        UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = guide.getSupportFragmentManager().findFragmentByTag(PrivacyDialog.TAG);
        if (dialog != null) {
            dialog.requireView().findViewById(com.jalrelia.wellatro.R.id.txv_right_btn).performClick();
        }
        ShadowApplication shadowApp = shadowOf(app);
        for (int i = 0; i < 100 && shadowApp.peekNextStartedActivity() == null; i++) {
            idle();
        }
        Intent next = shadowApp.getNextStartedActivity();
        home = Robolectric.buildActivity(NavibarHomeActivity.class, next).setup().get();
        idle();
    }

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Thread.sleep(20);
    }

    void run(Screen... screens) {
        List<String> failures = new ArrayList<>();
        for (Screen screen : screens) {
            try {
                check(screen);
            } catch (Throwable t) {
                Throwable cause = t;
                while (cause.getCause() != null && cause.getCause() != cause) {
                    cause = cause.getCause();
                }
                StackTraceElement[] at = cause.getStackTrace();
                failures.add(screen.type.getSimpleName() + ": " + t + (cause != t ? " <- " + cause : "")
                        + (at.length > 0 ? " at " + at[0] : ""));
            }
        }
        assertTrue(failures.size() + " of " + screens.length + " screens fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** What was started since the screen's start (or since it was set up). */
    private final List<Intent> started = new ArrayList<>();

    /** Takes what was started (screens, or services) since the last look; answers the one that names the type. */
    private Intent startedNaming(Class<?> type, boolean service) throws PackageManager.NameNotFoundException {
        ShadowApplication shadowApp = shadowOf(app);
        for (Intent next = service ? shadowApp.getNextStartedService() : shadowApp.getNextStartedActivity(); next != null;
                next = service ? shadowApp.getNextStartedService() : shadowApp.getNextStartedActivity()) {
            started.add(service ? next : resolved(next));
        }
        for (Intent intent : started) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** The component that Android starts for the intent: the one it names, or the manifest's filter match. */
    private Intent resolved(Intent intent) throws PackageManager.NameNotFoundException {
        if (intent.getComponent() != null) {
            // an activity-alias starts its target
            ActivityInfo activity = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            if (activity.targetActivity != null) {
                intent = new Intent(intent).setClassName(activity.packageName, activity.targetActivity);
            }
        } else {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            assertTrue("no screen of the manifest takes " + intent, info != null);
            ActivityInfo activity = info.activityInfo;
            String target = activity.targetActivity != null ? activity.targetActivity : activity.name;
            intent = new Intent(intent).setComponent(new ComponentName(activity.packageName, target));
        }
        return intent;
    }

    private void check(Screen screen) throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.clearNextStartedActivities();
        shadowApp.clearStartedServices();
        screen.start.from(home);
        idle();
        started.clear();
        Intent intent = startedNaming(screen.type, false);
        if (screen.shows == null && screen.handsOn == null) {
            assertTrue("the caller starts " + screen.type.getSimpleName(), intent == null);
            return;
        }
        assertTrue("the caller starts no " + screen.type.getSimpleName() + " but " + started, intent != null);
        started.clear();

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.type, intent);
        try {
            controller.setup();
            Activity activity = controller.get();
            if (screen.handsOn != null) {
                boolean service = android.app.Service.class.isAssignableFrom(screen.handsOn);
                Intent next = null;
                for (int i = 0; i < 10; i++) {
                    next = screen.handsOn == Void.class ? null : startedNaming(screen.handsOn, service);
                    boolean handedOn = screen.handsOn == Void.class || next != null;
                    if (handedOn && (screen.other || activity.isFinishing())) {
                        break;
                    }
                    idle();
                }
                assertTrue(screen.other ? "it finishes" : "it stays", screen.other != activity.isFinishing());
                if (screen.handsOn != Void.class) {
                    assertTrue("it hands on no " + screen.handsOn.getSimpleName() + " but " + started, next != null);
                }
            } else {
                // the app's threads fill the screen and post back: look until it shows what it should
                AssertionError missing = null;
                for (int i = 0; i < 10; i++) {
                    if (i > 0) {
                        idle();
                    }
                    assertTrue("it finishes", screen.other || !activity.isFinishing());
                    try {
                        for (int id : screen.shows) {
                            assertInside(find(activity, id));
                        }
                        assertBelowToolbar(activity);
                        missing = null;
                        break;
                    } catch (AssertionError e) {
                        missing = e;
                    }
                }
                if (missing != null) {
                    throw missing;
                }
            }
        } catch (Throwable failed) {
            try {
                close(controller);
            } catch (Throwable ignored) {
                // the screen's own failure is the one to tell
            }
            throw failed;
        }
        // closing the screen (a view detaches after onDestroy) must not throw either
        close(controller);
    }

    private static void close(ActivityController<? extends Activity> controller) throws InterruptedException {
        if (!controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        idle();
    }

    private static View find(Activity activity, int id) {
        if (id == WEB || id == FEED) {
            View view = first(activity.getWindow().getDecorView(), id);
            assertTrue(id == WEB ? "it holds no web view with a page" : "it holds no news list with cards", view != null);
            return view;
        }
        View view = activity.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        assertTrue("it holds no " + name(id), view != null);
        return view;
    }

    /** The first web view that was given a page, or the first list that shows news cards. */
    private static View first(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id == WEB && view instanceof android.webkit.WebView) {
            android.webkit.WebView web = (android.webkit.WebView) view;
            return shadowOf(web).getLastLoadedUrl() != null || shadowOf(web).getLastLoadDataWithBaseURL() != null
                    ? view : null;
        }
        if (id == FEED && view instanceof androidx.recyclerview.widget.RecyclerView
                && ((ViewGroup) view).getChildCount() > 0 && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toHexString(id);
        }
    }

    /** A base screen's content starts below its toolbar (the one beside it in the base layout), not under it. */
    private static void assertBelowToolbar(Activity activity) {
        if (activity instanceof com.wellatro.commoncomponent.BaseActivity) {
            View content = ((com.wellatro.commoncomponent.BaseActivity) activity).getContentContainer();
            ViewGroup frame = content != null ? (ViewGroup) content.getParent() : null;
            for (int i = 0; frame != null && i < frame.getChildCount(); i++) {
                View bar = frame.getChildAt(i);
                if (bar.getId() == R.id.base_toolbar_container && bar.isShown()) {
                    int[] at = new int[2];
                    int[] barAt = new int[2];
                    content.getLocationOnScreen(at);
                    bar.getLocationOnScreen(barAt);
                    assertTrue("the content at y " + at[1] + " lies under the toolbar (to y " + (barAt[1] + bar.getHeight()) + ")",
                            at[1] >= barAt[1] + bar.getHeight());
                }
            }
        }
    }

    /** Shown, with a size, inside the window; a text has its text and an image its picture. */
    private static void assertInside(View view) {
        if (view instanceof android.webkit.WebView) {
            // Robolectric's web view draws nothing and measures to 0x0: its place is what it is given
            view = (View) view.getParent();
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        String what = name(view.getId()) + " (" + view.getClass().getSimpleName() + " at " + at[0] + "," + at[1]
                + " size " + view.getWidth() + "x" + view.getHeight() + ")";
        assertTrue(what + " is not shown", view.isShown());
        assertTrue(what + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(what + " lies outside the window", at[0] >= 0 && at[1] >= 0 && at[0] < WIDTH && at[1] < HEIGHT);
        if (view instanceof TextView && !(view instanceof EditText)) {
            assertTrue(what + " has no text", ((TextView) view).getText().length() > 0);
        }
        if (view instanceof ImageView) {
            Drawable picture = ((ImageView) view).getDrawable();
            assertTrue(what + " has no picture", picture != null || view.getBackground() != null);
        }
    }

    @Test
    public void entriesRoutersAndTrampolines() throws Exception {
        run(entriesRoutersAndTrampolinesTable());
    }

    @Test
    public void articleAndContentScreens() throws Exception {
        run(articleAndContentScreensTable());
    }

    @Test
    public void webScreens() throws Exception {
        run(webScreensTable());
    }

    @Test
    public void channelScreens() throws Exception {
        run(channelScreensTable());
    }

    @Test
    public void mediaAndAdScreens() throws Exception {
        run(mediaAndAdScreensTable());
    }

    @Test
    public void accountScreens() throws Exception {
        run(accountScreensTable());
    }

    @Test
    public void profileAndSettingsScreens() throws Exception {
        ShadowApplication shadowApp = shadowOf(app);
        // the settings screens bind the offline download service, which answers with its binder
        OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class).create().get();
        shadowApp.setComponentNameAndServiceForBindService(new ComponentName(app, OfflineDownloadService.class),
                service.onBind(new Intent(app, OfflineDownloadService.class)));
        run(profileAndSettingsScreensTable());
    }

    @Test
    public void editSearchPublishAndTestScreens() throws Exception {
        run(editSearchPublishAndTestScreensTable());
    }

    /** The table has a row for every screen of the manifest (an activity-alias starts its target's row). */
    @Test
    public void tableHasEveryScreenOfTheManifest() throws Exception {
        java.util.Set<String> rows = new java.util.HashSet<>();
        for (Screen[] table : new Screen[][] {entriesRoutersAndTrampolinesTable(), articleAndContentScreensTable(),
                webScreensTable(), channelScreensTable(), mediaAndAdScreensTable(), accountScreensTable(),
                profileAndSettingsScreensTable(), editSearchPublishAndTestScreensTable()}) {
            for (Screen screen : table) {
                rows.add(screen.type.getName());
            }
        }
        java.util.Set<String> missing = new java.util.TreeSet<>();
        for (ActivityInfo activity : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            if (activity.targetActivity == null && !rows.contains(activity.name)) {
                missing.add(activity.name);
            }
        }
        assertTrue("no row for " + missing, missing.isEmpty());
    }

    /** Screens that the launcher, the system, an outside app or a push SDK starts, and the app's routers. */
    static Screen[] entriesRoutersAndTrampolinesTable() throws Exception {
        JSONObject newsPush = new JSONObject("{\"rtype\":\"news\",\"rid\":\"0LxNews1\",\"aps\":{\"title\":\"推送标题\",\"alert\":\"推送内容\"}}");
        MiPushMessage miPush = new MiPushMessage();
        miPush.setContent(newsPush.toString());
        return new Screen[] {
                // ExportWebViewActivity starts the launcher screen again; consent stands, so it opens home
                handsOn(UserGuideActivity.class, intent(UserGuideActivity.class), NavibarHomeActivity.class),
                shows(NavibarHomeActivity.class, host -> NavibarHomeActivity.launchHomeTab(host), R.id.navi_tabs, R.id.navi_pager, R.id.bottom_bar_v3),
                // the launcher's search shortcut (ShortcutsUtil) opens search through the entry screen
                handsOn(EntryActivity.class, host -> host.startActivity(new Intent(host, EntryActivity.class)
                        .setAction("wellatro.shortcut.action.search.content").putExtra("search", "科技")),
                        SearchChannelActivity.class),
                // a launcher's "add shortcut" list
                shows(CreateShortcutActivity.class, host -> host.startActivity(new Intent(Intent.ACTION_CREATE_SHORTCUT))),
                // a web page's link into the app, and a push through the deep link with its payload
                handsOn(DeepLinkRouterActivity.class, host -> host.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("wellatro://open?src=push&payload=" + Uri.encode(newsPush.toString())))
                        .addCategory(Intent.CATEGORY_BROWSABLE)), NewsActivity.class),
                // the app that a page sent the user to hands back with return set (SchemeUtil.appendReturnScheme)
                handsOn(DeepLinkReturnRouterActivity.class, host -> host.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("com.jalrelia.wellatro://back?src=zhihu&return=com.jalrelia.wellatro"))
                        .addCategory(Intent.CATEGORY_BROWSABLE)), NavibarHomeActivity.class),
                // push SDKs open their navigators with the message they carry
                handsOn(OppoPushNavigator.class, host -> host.startActivity(new Intent(OppoPushNavigator.ACTION)
                        .setPackage(host.getPackageName()).putExtra("rtype", "news").putExtra("rid", "0LxNews1")),
                        NewsActivity.class),
                handsOn(VivoPushNavigator.class, intent(VivoPushNavigator.class, "payload", newsPush.toString()),
                        NewsActivity.class),
                // a vivo push without payload falls back to the home screen
                handsOn(VivoPushNavigator.class, intent(VivoPushNavigator.class), NavibarHomeActivity.class),
                handsOn(XiaomiPushNavigator.class, intent(XiaomiPushNavigator.class, "key_message", miPush),
                        NewsActivity.class),
                // the live plugin is not installed, so the routers start nothing and close
                closes(com.wellatro.news.replugin.PluginRouterActivity.class, host -> host.startActivity(
                        com.wellatro.news.replugin.PluginRouterActivity.generateLaunchIntentWithBundle(host,
                                bundle("plugin_type", "zhibo_video", "docid", "0LxLive1")))),
                closes(com.wellatro.news.replugin.liveplug.PluginRouterActivity.class, host -> host.startActivity(
                        com.wellatro.news.replugin.liveplug.PluginRouterActivity.generateLaunchIntentWithBundle(host,
                                bundle("plugin_type", "zhibo_video", "docid", "0LxLive1")))),
                // another app shares a link
                handsOn(ReceiveShareActivity.class, host -> host.startActivity(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://example.com/news/1")),
                        ReceiveShareService.class),
                // WeChat answers at <package>.wxapi.WXEntryActivity; with nothing to report it closes
                closes(WXEntryActivity.class, host -> host.startActivity(new Intent()
                        .setClassName(host.getPackageName(), host.getPackageName() + ".wxapi.WXEntryActivity"))),
                shows(UserGuideSlideActivity.class, intent(UserGuideSlideActivity.class), R.id.viewflipper),
                shows(UserUpgradeActivity.class, host -> UserUpgradeActivity.launchActivity(host)),
                // no push splash ad is stored, so the push splash hands back to its caller at once
                closes(SplashActivity.class, host -> SplashActivity.launchSplashForPush(host, "0LxNews1")),
                // a downloaded splash ad (SplashScreenDbUtil.showSessionSplashScreen; the test menu's preview)
                showsForItsTime(SplashAdActivity.class, intent(SplashAdActivity.class, "splashConfig", splash()),
                        R.id.splashScreenImageView),
                showsForItsTime(TestLaunchScreenActivity.class, intent(TestLaunchScreenActivity.class, "splashConfig", splash()),
                        R.id.splashScreenImageView),
                shows(CrashHandleActivity.class, host -> CrashHandleActivity.logError(host, "java.lang.IllegalStateException: 测试"), R.id.crashInfo),
                // the secondary dex installer's waiting screen closes once the dex is loaded
                closes(DexLoadActivity.class, intent(DexLoadActivity.class, "MESSENGER",
                        new Messenger(new Handler(Looper.getMainLooper())))),
                shows(LockScreenActivity.class, host -> LockScreenActivity.launchActivity(host), R.id.tv_date),
                shows(LTTipsBeforeLoginDialogActivity.class, host -> LTTipsBeforeLoginDialogActivity.launch(host), R.id.tv_content),
                // an invite code found on the clipboard while the invite campaign runs; the server knows no
                // inviter for it, so the screen says so and closes
                closes(AcceptInviteActivity.class, host -> {
                    JiliUtil.setJiliEnabled(true);
                    JiliUtil.setBindInviteCode(false);
                    AcceptInviteActivity.launch(host, "ABC123", true);
                }),
                shows(ShareTransferActivity.class, host -> ShareTransferActivity.share(
                        bundle("cardtype", 1, "docid", "0LxNews1"), ShareTransferActivity.NEWS_ZHIBO), R.id.share_list),
                // the privacy texts' links
                shows(PrivacyWebViewActivity.class, intent(PrivacyWebViewActivity.class,
                        "url", "http://www.newsapp.example/landing_privacy"), WEB),
                // the privacy dialog's decline button opens browse-only mode
                shows(OnlyBrowseChannelActivity.class, host -> {
                    Channel channel = new Channel();
                    channel.fromId = "e2776219";
                    OnlyBrowseChannelActivity.launch(host, ChannelData.newBuilder().channel(channel)
                            .groupFromId("g181").sourceType(1).build());
                }, R.id.empty_tip)
        };
    }

    /** The article and what opens from it: comments, feedback, pictures, videos, audio, tipping. */
    static Screen[] articleAndContentScreensTable() throws Exception {
        News news = news();
        return new Screen[] {
                shows(NewsActivity.class, host -> NewsActivity.launchActivity(host, news, 0, 1, "", "c1", null,
                        Card.PageType.News, 0, null, null), WEB, R.id.article_comment_text),
                shows(CommentActivity.class, host -> CommentActivity.launchActivity(host, news, "c1", false), R.id.list),
                shows(CommentDetailActivity.class, host -> CommentDetailActivity.launchActivity(host, "cm1", news.id, 0), R.id.title_view),
                // the share sheet's "not interested" (ShareFragment.noInterestReport)
                shows(DislikeActivity.class, intent(DislikeActivity.class, "docid", news.id, "channelid", "c1",
                        "source_type", 1, "feedback_at_bottom", true, "need_delete_card_from_repo", true, "card", news),
                        R.id.reason),
                // the font dialog's report (FontDialogFragment.detailReport)
                shows(DocFeedbackActivity.class, intent(DocFeedbackActivity.class, "docid", news.id, "channelid", "c1",
                        "feedback_at_bottom", true, "card", news), R.id.quick_feed_back_gridview, R.id.option_reason),
                // the article's source card (ViewSourceCard)
                shows(PushFeedbackActivity.class, intent(PushFeedbackActivity.class, "card", news, "docid", news.id,
                        "channelid", "c1"), R.id.feedback_send_btn),
                shows(GifPlayerActivity.class, host -> GifPlayerActivity.launch(host, "http://i3.cdn.example/image/a.gif",
                        10, news, false), R.id.id_7f0a075c),
                shows(SlideViewActivity.class, host -> SlideViewActivity.launchActivity(host,
                        "http://i3.cdn.example/image/a.jpg", news, 0, 1), R.id.slide_view_pager, R.id.txt_index, R.id.txt_title),
                // a short-content card's picture (JikeBreakNewsAdapter)
                shows(SlideViewDuanneirongActivity.class, intent(SlideViewDuanneirongActivity.class, "bundle",
                        slides(jike())), R.id.pager1, R.id.indexIndicator),
                shows(PaikeSlideViewActivity.class, host -> {
                    ArrayList<PaikePreViewData> list = new ArrayList<>();
                    list.add(PaikePreViewData.parseDataFromJs(new JSONObject("{\"type\":\"image\",\"url\":\"http://i3.cdn.example/image/p.jpg\"}")));
                    new PaikePreViewNavigator(host).setList(list, 0).navigate();
                }, R.id.id_7f0a0ce9, R.id.id_7f0a08bb),
                shows(VideoPlayActivity.class, host -> VideoPlayActivity.playVideo(host,
                        "http://video.example/v.mp4", news.id, "c1")),
                shows(LocalVideoPlayActivity.class, host -> LocalVideoPlayActivity.launch(host, "视频",
                        "/sdcard/DCIM/v.mp4")),
                // the VR splash ad's tap (SplashScreenPresenter, the route's card and cid)
                shows(VrVideoActivity.class, host -> host.startActivityForResult(VrVideoActivity.generateIntent(host, splash())
                        .putExtra("cid", 1L), 304)),
                shows(VideoImmerseActivity.class, host -> {
                    Channel channel = new Channel();
                    channel.fromId = "c1";
                    VideoImmerseActivity.launchDefaultConfigActivity(host, channel, 0, false, video(), 0);
                }, R.id.list, R.id.title),
                // a web page's card that does not parse comes as a plain Card (EnhancedJsInterface)
                shows(VideoImmerseActivity.class, intent(VideoImmerseActivity.class, "card", plainCard("0LxDoc1"),
                        "pageType", Card.PageType.Video, "video_live", true)),
                // a video card of the reading history (ReadingHistoryCardActionHelper): a video document
                shows(VineActivity.class, host -> new VineNavigator(host, 5).setActionDocid(videoDocid()).navigate(host), R.id.id_7f0a154f),
                // the share sheet's weibo target
                shows(WeiboEditActivity.class, intent(WeiboEditActivity.class, "target", 0, "shareData",
                        BaseCardShareDataAdapter.create(news, null))),
                // the article's tip button (OperationCard.reward)
                shows(PayFeeActivity.class, intent(PayFeeActivity.class, "pay_fee_data", payFee(news)),
                        R.id.tv_title, R.id.tv_fee_0, R.id.tv_yuan),
                shows(ContextMenuFavoriteActivity.class, host -> ContextMenuFavoriteActivity.launch(host,
                        ContextMenuFavorite.fromJson(new JSONObject("{\"id\":\"f1\",\"docid\":\"" + news.id
                                + "\",\"title\":\"标题\",\"extra_info\":\"摘录的一段文字\"}"))), R.id.title_view),
                shows(AiPlayActivity.class, host -> AiPlayActivity.launch(host), R.id.id_7f0a0109),
                shows(AudioPlayActivity.class, host -> AudioPlayActivity.launch(host), R.id.tv_play_speed)
        };
    }

    /** Web pages: each loads its url in its web view. */
    static Screen[] webScreensTable() throws Exception {
        News news = news();
        AdvertisementCard ad = ad();
        return new Screen[] {
                shows(HipuWebViewActivity.class, host -> HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(host)
                        .url("http://m.feed.example/hybrid/main/feedback_list").toolbarType("top")), WEB),
                // the game ad helper (AiwanAdHelper)
                shows(AdHipuWebViewActivity.class, intent(AdHipuWebViewActivity.class, "ad_card", ad,
                        "url", "http://ad.example/landing", "cid", 1L), WEB),
                shows(RichmanRaceWebActivity.class, host -> RichmanRaceWebActivity.launch(host, "http://race.example/pocket"), WEB),
                shows(TopicWebActivity.class, host -> TopicWebActivity.launch(host, "http://topic.example/t?wellatro_docid=" + news.id), WEB),
                shows(WmPublishWebActivity.class, host -> WmPublishWebActivity.launch(
                        new HipuWebViewActivity.IntentBuilder(host, WmPublishWebActivity.class)
                                .url("https://mp.newsapp.example/mobilePlus/editor").toolbarType("transparent").title("")), WEB),
                shows(YdWebViewActivity.class, host -> YdWebViewActivity.launchActivity(host, "任务", false,
                        "http://task.example/center"), WEB, R.id.headerTV),
                // a page that asks to keep its back key (JsInterface, yd_interceptback)
                shows(InterceptBackWebViewActivity.class, host -> HipuWebViewActivity.launch(
                        new InterceptBackWebViewActivity.InterceptBackIntentBuilder(host)
                                .url("http://h5.example/a?yd_interceptback=true").toolbarType("top")), WEB),
                shows(ComicWebReaderActivity.class, host -> ComicWebReaderActivity.launchActivity(host, comic(),
                        comic().firstChapter), WEB),
                // a task page's "subscribe push" (EnhancedJsInterface.subscribePushTask)
                shows(CustomContentActivity.class, host -> host.startActivityForResult(
                        new Intent(host, CustomContentActivity.class), 8), R.id.recycle),
                shows(PaikeAuthActivity.class, host -> PaikeAuthActivity.launch(host), WEB, R.id.toolbar_title),
                shows(PaiKeUploadActivity.class, host -> PaiKeUploadActivity.launch(host), WEB, R.id.headline_title),
                shows(HuoDongActivity.class, intent(HuoDongActivity.class), WEB),
                shows(AddAppActivity.class, host -> AddAppActivity.launchActivity(host), WEB),
                // an ad card's landing page (ZennoVikFeedInfoView)
                shows(ZennoVikWebActivity.class, intent(ZennoVikWebActivity.class,
                        ZennoVikWebActivity.EXTRA_ACTION_URL, "http://ad.example/h5"), WEB),
                shows(StockThirdPartyInfoActivity.class, host -> StockThirdPartyInfoActivity.launchActivity(host,
                        "600000", "sh", "stock"), R.id.stock_info_fragment)
        };
    }

    /** Channel pages and the lists that open from feed cards. */
    static Screen[] channelScreensTable() throws Exception {
        Channel channel = channel("c1", "科技");
        return new Screen[] {
                shows(SingleNormalChannelPageActivity.class, host -> ChannelRouter.launchNormalChannel(host, channel, ""), R.id.channelTitle, FEED),
                shows(PushChannelPageActivity.class, host -> host.startActivity(
                        ChannelRouter.generateLaunchIntentForPushChannel(host, "c1", "科技", null)), R.id.channelTitle, FEED),
                shows(PushMiguChannelPageActivity.class, host -> host.startActivity(
                        ChannelRouter.generateLaunchIntentForPushChannel(host, "t2214612", "电视", null)), R.id.channelTitle),
                shows(PushNewsListPageActivity.class, host -> host.startActivity(
                        ChannelRouter.generateLaunchIntentForPushTopic(host, "topic1", "专题", null)), FEED),
                shows(SingleStockChannelPageActivity.class, host -> ChannelRouter.launchStockChannel(host,
                        channel("s1", "股票"), true), R.id.channelTitle),
                shows(TestChannelPageActivity.class, host -> ChannelRouter.launchTestNewsList(host), R.id.title_view),
                shows(VerticalPageActivity.class, host -> ChannelRouter.launchVerticalChannel(host, "movie", "v1", "电影"), R.id.title_view, FEED),
                shows(KeywordPageActivity.class, host -> ChannelRouter.launchKeywordChannel(host, "科技", channel,
                        "keyword", "searchResultView", "keyword"), R.id.tv_channel_title, FEED),
                shows(MiguNormalChannelActivity.class, host -> ChannelRouter.launchMiguChannelPageActivity(host,
                        channel("t2214612", "电视"), "", ""), R.id.channelTitle),
                shows(XimaFmActivity.class, host -> ChannelRouter.launchFmChannelPageActivity(host,
                        channel("fm1", "电台"), "", ""), R.id.channelTitle, FEED),
                shows(KuaishouThemeLandingPageActivity.class, host -> KuaishouThemeLandingPageActivity.launch(host, channel), R.id.txtTitle, FEED),
                shows(DailySubjectActivity.class, host -> DailySubjectActivity.launch(host, "daily1")),
                shows(SimpleThemeChannelActivity.class, host -> SimpleThemeChannelActivity.launch(host, channel, 0), R.id.simple_theme_channel_header_title, FEED),
                shows(ThemeChannelActivity.class, host -> ThemeChannelActivity.launch(host, channel, 1), R.id.theme_channel_toolbar_name, FEED),
                shows(ThemeCenterActivity.class, host -> ThemeCenterActivity.launch(host)),
                // the recommended-themes card (ThemeRecommendedDailyCardViewHolder)
                shows(HotThemeAndMyThemeActivity.class, intent(HotThemeAndMyThemeActivity.class), R.id.viewpager),
                shows(TalkFeedActivity.class, host -> TalkFeedActivity.launch(host, 12, "话题"), R.id.tv_title, R.id.iv_head),
                // a joke card's header (JokeHeaderViewHelper)
                shows(UGCActivity.class, intent(UGCActivity.class, "channelid", "c1", "from_id", "c1"), R.id.title_view),
                shows(DNRListActivity.class, host -> DNRListActivity.Companion.launch(host, jike()), FEED),
                shows(ThemeDiscoverListActivity.class, host -> ThemeDiscoverListActivity.launch(host, "album1", "d1,d2")),
                shows(NaviChannelActivity.class, host -> NaviChannelActivity.launchActivity(host, "c1"), R.id.vp_content),
                shows(SearchResultPageActivity.class, host -> SearchResultPageActivity.launchForSearch(host, channel, 1,
                        channel.name), R.id.navi_pager),
                shows(NaviCategoryActivity.class, host -> NaviCategoryActivity.launchActivity(host,
                        FullContentNaviItem.TEMPLATE.NAVI_LEVEL1, "i1", "分类", ""), R.id.title_view),
                shows(AppPreviewActivity.class, host -> AppPreviewActivity.launchActivity(host, 0, 0, "g181", "g181"), R.id.title_view, R.id.navi_pager, FEED),
                shows(StockActivity.class, host -> StockActivity.launchActivity(host, channel("s1", "股票")), R.id.title)
        };
    }

    /** Audio, radio, TV, comics, books and paid albums; and the ad screens. */
    static Screen[] mediaAndAdScreensTable() throws Exception {
        AdvertisementCard ad = ad();
        return new Screen[] {
                shows(FMContentListActivity.class, host -> FMContentListActivity.launch(host, "fm1",
                        "http://i3.cdn.example/image/fm.jpg", "电台"), R.id.image_background),
                shows(FMStationActivity.class, host -> FMStationActivity.launch(host,
                        FMStationActivity.ItemType.FM_CATEGORY.ordinal()), R.id.toolbar_title, FEED),
                shows(XimaRouterActivity.class, host -> XimaRouterActivity.launchToMyAudioPage(host,
                        MediaReportElement.newInstance().actionSrc(4)), R.id.toolbar_title, R.id.vp_viewPager),
                shows(XimaAlbumDetailActivity.class, host -> XimaRouterActivity.launchToAlbumDetailPage(host, "album1",
                        "album", null, MediaReportElement.newInstance().actionSrc(4)), R.id.vp_viewPager),
                shows(MiguFullProgramListActivity.class, host -> MiguFullProgramListActivity.launch(host,
                        MiguFullProgramData.newBuilder().categoryId("cctv1").programListTime(System.currentTimeMillis())
                                .description("正在播出").build()), R.id.titleView),
                shows(MiguManagerActivity.class, host -> MiguManagerActivity.launchToMyFavoritePage(host, 0), R.id.title, R.id.feed_pager),
                shows(ComicBoardActivity.class, host -> ComicRouter.toBoard(host), R.id.title_view),
                shows(ComicClassifyActivity.class, host -> ComicRouter.toClassify(host), R.id.tv_title),
                shows(ComicAlbumDetailActivity.class, host -> ComicRouter.toDetail(host, comic(), 0, true), R.id.empty_tip),
                shows(ComicManagerActivity.class, host -> ComicRouter.toMine(host), R.id.view_pager),
                // a novel page (EnhancedJsInterface.launchNovelInfo, launchBookShelf)
                shows(BookInfoActivity.class, intent(BookInfoActivity.class, "bookinfo_uuid_key", "book1"), R.id.title_view, R.id.list_view),
                shows(BookShelfActivity.class, intent(BookShelfActivity.class), R.id.brand),
                shows(PayFmAlbumDetailActivity.class, host -> PayFmAlbumDetailActivity.launchActivity(host, "cp1", "rid1"), R.id.title_view),
                shows(CashierActivity.class, host -> {
                    OrderResult order = new OrderResult();
                    order.orderNo = "o1";
                    order.totalCost = 990;
                    CashierActivity.launch(new CashierActivity.IntentBuilder(host).programme("专辑").price(990)
                            .orderNum("o1").period("永久").order(order).build());
                }, R.id.tv_programme, R.id.tv_period, R.id.tv_price),
                // an app ad's "app info" (AdAppInfoDialog)
                shows(AdAppInfoActivity.class, intent(AdAppInfoActivity.class, "ad_card", ad), R.id.permission_list),
                // the video ad route's card and cid
                shows(AdVideoContentActivity.class, intent(AdVideoContentActivity.class, "ad_card", ad, "cid", 1L), R.id.ad_video_desc, R.id.video_image),
                shows(AdPictureGalleryActivity.class, host -> AdPictureGalleryActivity.launchActivity(host, ad), R.id.recyclerGallery),
                shows(AdSuperPictureGalleryActivity.class, host -> AdSuperPictureGalleryActivity.launchActivity(host, ad), R.id.recyclerGallery),
                // RewardVideoCacheAd.show, with the cached video file
                shows(ZennoVikRewardVideoActivity.class, intent(ZennoVikRewardVideoActivity.class,
                        "videoUrl", "/sdcard/reward.mp4", "adTitle", "广告", "adDesc", "广告描述", "adtype", 2, "finalPrice", 1))
        };
    }

    /** Sign-in, binding, the account's own pages and the profile editor. */
    static Screen[] accountScreensTable() throws Exception {
        OnLoginStateListener login = new OnLoginStateListener() {
            @Override
            public void onLoginSuccess(Intent data) {
            }

            @Override
            public void onLoginCancel() {
            }
        };
        OnBindStateListener bind = new OnBindStateListener() {
            @Override
            public void onBindSuccess() {
            }

            @Override
            public void onBindCancel() {
            }
        };
        return new Screen[] {
                shows(NormalLoginActivity.class, host -> NormalLoginActivity.launch(host, NormalLoginPosition.FULL_CONTENT, false)),
                shows(LightLoginActivity.class, host -> LightLoginActivity.launchActivityWithListener(host, login, 1,
                        NormalLoginPosition.UNKNOW), R.id.btnLogin),
                // the one-tap login, after the operator handed back the masked number
                shows(PhoneLoginActivity.class, host -> JVerificationLoginHelper.newInstance().launchLoginActivity(host,
                        new JVerifyLaunchLoginRequest.Builder(host, NormalLoginPosition.UNKNOW).loginStateListener(login).build(),
                        "138****0000", "CM"), R.id.security_number, R.id.operator_detail),
                shows(BindMobileActivity.class, host -> BindMobileActivity.launch(host), R.id.txt_bind_mobile),
                shows(BindSocialActivity.class, intent(BindSocialActivity.class), R.id.txv_sina_status),
                shows(BindWechatActivity.class, host -> BindWechatActivity.launch(host, NormalLoginPosition.WEB_REQUEST, bind)),
                shows(ChangeBindMobileActivity.class, host -> ChangeBindMobileActivity.launch(host), R.id.title_view),
                shows(LightJGBindActivity.class, host -> new LightJGBindActivity.LaunchBuilder(host, NormalLoginPosition.UNKNOW,
                        new BindMobileInfo.Builder().mobileNumber("138****0000").build()).bindListener(bind).apply(), R.id.bind_tip1),
                shows(LightMobileBindActivity.class, host -> LightMobileBindActivity.launchNormalBindMobile(host,
                        NormalLoginPosition.UNKNOW, bind)),
                shows(MobileBindActivity.class, host -> MobileBindActivity.launch(host), R.id.title_view),
                shows(MobileResetPasswordActivity.class, host -> MobileResetPasswordActivity.launch(host, "8613800000000"), R.id.mobile),
                shows(WeMediaChangeMobileActivity.class, host -> WeMediaChangeMobileActivity.launch(host), R.id.title_view),
                shows(WeMediaMobileVerifyActivity.class, host -> WeMediaMobileVerifyActivity.launch(host, "请验证手机", login), R.id.tip),
                shows(ClearAccountActivity.class, host -> ClearAccountActivity.launch(host), R.id.title),
                shows(WemediaClearAccountActivity.class, host -> WemediaClearAccountActivity.launch(host), R.id.title),
                shows(QrCodeLoginActivity.class, host -> QrUtils.dailyScanLogin(host, "daily:k1")),
                // a daily-login code with nothing after its colon opens the same screen
                shows(QrCodeLoginActivity.class, host -> QrUtils.dailyScanLogin(host, "daily_login:")),
                // the QR code is drawn by the zxing plugin, which the plugin host's stand-in never has installed:
                // settings' "my QR code" shows a prompt and opens nothing
                notOpened(UserQrActivity.class, host -> UserQrActivity.launchActivity(host)),
                shows(EditProfilePageActivity.class, host -> EditProfilePageActivity.launch(host), R.id.profile_image, R.id.edit_introduction),
                shows(EditBirthDayActivity.class, host -> EditBirthDayActivity.launch(host), R.id.title_view),
                shows(EditGenderActivity.class, host -> EditGenderActivity.launch(host), R.id.title_view, R.id.gender_wamon),
                shows(EditLocationActivity.class, host -> EditLocationActivity.launch(host), R.id.lsvCity),
                // the profile editor's rows (EditProfilePresenter)
                shows(NicknameEditActivity.class, intent(NicknameEditActivity.class), R.id.txt_nickname),
                shows(IntroductionEditActivity.class, intent(IntroductionEditActivity.class)),
                shows(ProfilePageActivity.class, host -> ProfilePageActivity.launch(host), R.id.txt_nickname, R.id.img_profile),
                // the profile editor's avatar crop (EditProfilePresenter.startImageCrop)
                closes(CropImage.class, intent(CropImage.class, "image_uri", Uri.parse("content://media/external/images/1"),
                        "scale", true, "aspectX", 1, "aspectY", 1, "outputX", 720, "outputY", 720))
        };
    }

    /** The profile tab's entries, settings and the pages they open. */
    static Screen[] profileAndSettingsScreensTable() throws Exception {
        ArrayList<EstateSwitchCard.RealEstateChannel> estates = new ArrayList<>();
        estates.add(new EstateSwitchCard.RealEstateChannel("e1", "北京", "beijing"));
        estates.add(new EstateSwitchCard.RealEstateChannel("e2", "上海", "shanghai"));
        return new Screen[] {
                shows(SettingsActivity.class, host -> new NaviProfilePresenter(host).onClickSetting(), R.id.title_view),
                // settings' "offline download" (SettingsFragment)
                shows(OfflineDownloadActivity.class, intent(OfflineDownloadActivity.class), R.id.expandableListView1, R.id.channelName),
                shows(AboutActivity.class, intent(AboutActivity.class), R.id.about_version_info),
                shows(AboutDetailActivity.class, host -> AboutDetailActivity.launch(host, AboutDetailActivity.CONTACT_US)),
                // the recommend notification's toggle after three closes
                shows(NotificationSettingActivity.class, host -> PendingIntentFactory.buildSettingNotificationActivity(host).send(), R.id.title_view),
                shows(PermissionSettingActivity.class, host -> PermissionSettingActivity.Companion.launch(host), R.id.tv_per_storage),
                shows(BlockManagementActivity.class, host -> new NaviProfilePresenter(host).onClickBlockManagement(), R.id.channel_container),
                shows(BlackListActivity.class, host -> BlackListActivity.launch(host), R.id.title_view),
                shows(FeedbackActivity.class, intent(FeedbackActivity.class)),
                shows(FeedbackMessageActivity.class, host -> FeedbackMessageActivity.launch(host), R.id.listview_messages),
                shows(HistoryActivity.class, host -> new NaviProfilePresenter(host).onClickHistory(), R.id.pager),
                // a signed-in user's purchases (a guest is sent to sign in first)
                shows(PurchaseRecordActivity.class, host -> {
                    HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                    account.accountType = HipuAccount.ACCOUNT_TYPE_HIPU;
                    account.username = "13800000000";
                    new NaviProfilePresenter(host).onClickPurChaseRecord();
                }, R.id.lvRecord),
                shows(DownloadManagerActivity.class, host -> new NaviProfilePresenter(host).onClickDownloadManager(), R.id.recycler_view),
                shows(DownloadPersonalExampleActivity.class, host -> DownloadPersonalExampleActivity.launch(host), R.id.title_view),
                shows(DownloadPersonalInfoActivity.class, host -> DownloadPersonalInfoActivity.launch(host), R.id.tv_personal_username),
                shows(AppRecommendationActivity.class, intent(AppRecommendationActivity.class), R.id.title_view),
                // settings' skin entry (the route's plain start)
                shows(SkinLoaderActivity.class, intent(SkinLoaderActivity.class), R.id.title_view),
                shows(ResetCityActivity.class, intent(ResetCityActivity.class, "current_city", "北京", "current_cid", "101010100"), R.id.title_view, R.id.lsvCity),
                shows(NewCityActivity.class, host -> NewCityActivity.launch(host, "北京", "101010100"), R.id.title_view),
                shows(RealEstateSwitchCityActivity.class, host -> host.startActivity(RealEstateSwitchCityActivity.createIntent(host,
                        "c1", "g181", "g181", "房产", estates, estates.get(0))), R.id.title_view, R.id.rv_city),
                shows(FavoritesListActivity.class, host -> new NaviProfilePresenter(host).onClickFavorite(), R.id.favorites_list),
                // the favourites list's category, search and tag editor (FavoritesListFragment)
                shows(FavoritesByGroupActivity.class, intent(FavoritesByGroupActivity.class, "category", 1,
                        "favoritelist", new ArrayList<Favorite>()), R.id.title_view, R.id.favorites_list),
                shows(SearchFavoritesActivity.class, intent(SearchFavoritesActivity.class, "favoritelist",
                        new ArrayList<Favorite>(), "t_t_l", new ArrayList<String>(), "t_i_l", new ArrayList<String>()), R.id.recyclerView),
                shows(TagsEditActivity.class, intent(TagsEditActivity.class), R.id.tags_list),
                shows(ProfileFeedActivityV2.class, host -> ProfileFeedActivityV2.launchActivity(host, "m1001"), R.id.ydViewPager),
                shows(ProfileAuthInfoActivity.class, host -> ProfileAuthInfoActivity.launch(host, weMedia()), R.id.title, R.id.fileld_service_category, R.id.fileld_service_unit),
                shows(MedalDetailActivity.class, host -> MedalDetailActivity.launchActivity(host, "1001"), R.id.grid),
                shows(UserFriendActivity.class, host -> UserFriendActivity.launchActivity(host, "utk1", 1), R.id.title_view),
                shows(MyFollowedActivity.class, host -> new NaviProfilePresenter(host).onClickMyFollow(), R.id.toolbar_title),
                shows(MyFriendAndTheirActivitiesActivity.class, host -> MyFriendAndTheirActivitiesActivity.launchActivity(host, true), R.id.tab_title, R.id.vp_content_container),
                shows(MessageListActivity.class, host -> new NaviProfilePresenter(host).onClickMessage(), R.id.title_view, R.id.list),
                shows(NestedUserActivity.class, host -> NestedUserActivity.lauchActivity(host, nestedMessage()), R.id.content_recyclerview, R.id.card_user_name),
                shows(NaviProfileCardManagementActivity.class, host -> NaviProfileCardManagementActivity.launchActivity(host), R.id.added_rv)
        };
    }

    /** Channel editing, search, interests, publishing and the test menu. */
    static Screen[] editSearchPublishAndTestScreensTable() throws Exception {
        Group group = new Group();
        group.id = "g181";
        group.fromId = "g181";
        group.name = "首页";
        return new Screen[] {
                // the home tabs' edit button (AppBaseFragment)
                shows(GroupChannelListEditActivity.class, intent(GroupChannelListEditActivity.class, "group_id", "g181",
                        "group_from_id", "g181", "channelid", "c1"), R.id.grid_view, R.id.fold_name),
                shows(GroupCreateActivity.class, host -> GroupCreateActivity.launchForCreate(host, null, 0), R.id.channel_list_view, R.id.title),
                // a group's header card (CardGroupAppChnsHeaderView), for the group shown
                shows(EditAppGroupActivity.class, host -> EditAppGroupActivity.launchForEditAppGroup(host,
                        GroupDataManager.getInstance().getCurrentGroup().id, GroupDataManager.getInstance().getCurrentGroup().name), R.id.title_view, R.id.main_category_list),
                shows(APPManageActivity.class, host -> APPManageActivity.launchActivity(host), R.id.title_view, R.id.label),
                shows(SearchChannelActivity.class, host -> SearchChannelActivity.launchSearchActivity(host, null, "search",
                        "unknownfromshort", null, false, 1, 1), R.id.rv_keyword_hint_list),
                shows(HotSearchActivity.class, host -> HotSearchActivity.launch(host, 1), R.id.recycler_view),
                // the "explore" function card (FunctionBaseViewHolder)
                shows(CategoryChannelListActivity.class, intent(CategoryChannelListActivity.class), R.id.category_list),
                shows(SearchChannelForInterestActivity.class, host -> SearchChannelForInterestActivity.launchForGroup(host), R.id.rv_recyclerview),
                shows(SearchStockChannelActivity.class, host -> SearchStockChannelActivity.launchSearchActivity(host, "",
                        "stock", "s1", null, false, 0), R.id.search_hints_list),
                shows(CoinInterestActivity.class, host -> CoinInterestActivity.launch(host)),
                // the interest cards, until the screen moves on by itself when nothing is chosen
                showsForItsTime(ContentInterestActivity.class, host -> ContentInterestActivity.launch(host), R.id.iv_interest_card_one),
                shows(WellaTroHaoNewUserGuideActivity.class, host -> WellaTroHaoNewUserGuideActivity.launchActivity(host, 1), R.id.tvSelectedCount, R.id.recyclerView),
                shows(WellaTroHaoTutorialActivity.class, host -> WellaTroHaoTutorialActivity.launchActivity(host), R.id.empty_list_view, R.id.category_name, R.id.text_title),
                // the publish menu's video: the receiver screen opens the capture page, here the native media chooser
                opens(CommonUgcReceiverActivity.class, host -> new UgcPlugin.Builder(host, CommonUgcReceiverActivity.class)
                        .openPage(ChooseMediaActivity.class).start(), ChooseMediaActivity.class),
                shows(ChooseMediaActivity.class, host -> UgcPlugin.startCaptureInner(host)),
                shows(UgcVideoPublishActivity.class, intent(UgcVideoPublishActivity.class, "video_data",
                        "{\"videoPath\":\"/sdcard/DCIM/v.mp4\"}"), R.id.tv_title_count, R.id.grid),
                shows(ChooseLocationActivity.class, host -> host.startActivityForResult(new Intent(host, ChooseLocationActivity.class)
                        .putExtra("locationId", ""), 2), R.id.recyclerview),
                shows(ChooseTopicActivity.class, host -> ChooseTopicActivity.launch(host, 1), R.id.title_view),
                shows(JokePublishActivity.class, intent(JokePublishActivity.class), R.id.publish_img_list),
                shows(TopicPublishActivity.class, host -> host.startActivityForResult(new Intent(host, TopicPublishActivity.class)
                        .putExtra("topic_publish_docid", "0LxNews1"), 259), R.id.publish_img_list),
                shows(HomePagePublishDuanneirongActivity.class, host -> ActivityForResultLauncher.init((FragmentActivity) host)
                        .startActivityForResult(new Intent(host, HomePagePublishDuanneirongActivity.class), null), R.id.publish_remain_char, R.id.publish_img_list),
                shows(RebootPublishDuanneirongActivity.class, host -> ActivityForResultLauncher.init((FragmentActivity) host)
                        .startActivityForResult(new Intent(host, RebootPublishDuanneirongActivity.class).putExtra("param", "{}"), null), R.id.publish_img_list),
                // a reboot page's short video (EnhancedJsInterface), a second after the first receiver (the plugin's debounce)
                opens(RebootUgcReceiverActivity.class, host -> {
                    Thread.sleep(1100);
                    new UgcPlugin.Builder(host, RebootUgcReceiverActivity.class)
                            .extraForReceiverActivity(bundle("data", "{}", "callback", "cb")).start();
                }, ChooseMediaActivity.class),
                shows(GalleryWallActivity.class, host -> GalleryWallActivity.launchGalleryWall(host, 9, 257), R.id.grid_view, R.id.title_view),
                shows(LargePicSelActivity.class, host -> LargePicSelActivity.launch(host, 513, new LocalMediaData(
                        Uri.parse("file:///sdcard/DCIM/a.jpg"), "a.jpg", "/sdcard/DCIM/a.jpg", 1024, LocalMediaData.TYPE_IMAGE), 0, 9)),
                shows(MainTestActivity.class, intent(MainTestActivity.class), R.id.viewPager, R.id.test_name),
                shows(TestActivity.class, host -> TestActivity.launchActivity(host, 1), R.id.plugin_info),
                shows(TestPushActivity.class, intent(TestPushActivity.class), R.id.title_view),
                shows(TestPushTemplateActivity.class, host -> TestPushTemplateActivity.launch(host), R.id.info_text_view, R.id.recycler_view),
                shows(InternalVersionInfoActivity.class, intent(InternalVersionInfoActivity.class), android.R.id.list)
        };
    }

    // ---- the data that the callers hand over, made as the app's parsers make it

    /** The first document of the server's data, as a news card of its feed. */
    static News news() throws Exception {
        JSONObject doc = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(NewsApiServer.DIR, "documents.json")), "UTF-8")).getJSONObject(0);
        JSONObject card = new JSONObject().put("ctype", "news").put("dtype", 0).put("comment_count", 3);
        for (String field : new String[] {"docid", "title", "source", "date", "summary"}) {
            card.put(field, doc.get(field));
        }
        return News.fromJSON(card);
    }

    /** The first document of the server's data that has a video. */
    static String videoDocid() throws Exception {
        org.json.JSONArray docs = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get(NewsApiServer.DIR, "documents.json")), "UTF-8"));
        for (int i = 0; ; i++) {
            if (docs.getJSONObject(i).has("video_url")) {
                return docs.getJSONObject(i).getString("docid");
            }
        }
    }

    static VideoLiveCard video() throws Exception {
        return VideoLiveCard.fromJSON(new JSONObject("{\"ctype\":\"video_live\",\"docid\":\"0LxVideo1\",\"title\":\"视频标题\","
                + "\"source\":\"视频来源\",\"video_url\":\"http://video.example/v.mp4\",\"image\":\"http://i3.cdn.example/image/v.jpg\","
                + "\"duration\":30}"));
    }

    static AdvertisementCard ad() throws Exception {
        return AdvertisementCard.fromJSON(new JSONObject("{\"ctype\":\"advertisement\",\"aid\":7,\"template\":3,"
                + "\"title\":\"广告标题\",\"source\":\"广告主\",\"summary\":\"广告摘要\",\"url\":\"http://ad.example/landing\","
                + "\"image\":\"http://i3.cdn.example/image/ad.jpg\",\"image_urls\":[\"http://i3.cdn.example/image/ad.jpg\"],"
                + "\"videoUrl\":\"http://video.example/ad.mp4\",\"app_name\":\"应用\",\"package_name\":\"com.example.app\"}"));
    }

    /** A downloaded splash ad: the server's config with the picture stored where the download puts it. */
    static SplashScreenConfig splash() throws Exception {
        SplashScreenConfig config = SplashScreenConfig.fromJSON(new JSONObject("{\"aid\":8,\"type\":0,\"template\":6,"
                + "\"start_time\":\"2000-01-01 00:00:00\",\"end_time\":\"2099-01-01 00:00:00\",\"duration\":5000,"
                + "\"image\":\"http://i3.cdn.example/image/splash.jpg\",\"url\":\"http://ad.example/landing\"}"));
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "splash.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        config.setLocalImageFilePath(picture.getPath());
        return config;
    }

    static Channel channel(String fromId, String name) {
        Channel channel = new Channel();
        channel.id = fromId;
        channel.fromId = fromId;
        channel.name = name;
        return channel;
    }

    static ComicAlbum comic() {
        ComicAlbum album = new ComicAlbum();
        album.id = "comic1";
        album.docid = "comic1";
        album.albumId = "comic1";
        album.title = "漫画";
        ComicChapter chapter = new ComicChapter();
        chapter.id = "ch1";
        chapter.title = "第一话";
        chapter.url = "http://comic.example/ch1";
        chapter.orderNum = 1;
        album.firstChapter = chapter;
        album.newestChapter = chapter;
        return album;
    }

    static JikeCard jike() throws Exception {
        JikeCard card = new JikeCard();
        ContentCard.fromJSON(card, new JSONObject("{\"ctype\":\"joke\",\"docid\":\"0LxJike1\",\"title\":\"短内容\","
                + "\"summary\":\"短内容正文\"}"));
        return card;
    }

    static WeMediaInfoBean weMedia() {
        WeMediaInfoBean bean = new WeMediaInfoBean();
        bean.setName("自媒体");
        bean.setChannelId("m1001");
        bean.serviceCategory = "科技";
        bean.serviceUnit = "单位";
        bean.serviceLicense = "许可证";
        return bean;
    }

    static NestedFavoriteCommentMessage nestedMessage() throws Exception {
        NestedFavoriteCommentMessage message = new NestedFavoriteCommentMessage();
        message.parseFromJson(new JSONObject("{\"id\":\"n1\",\"type\":80,\"date\":\"2024-01-02 03:04:05\",\"info\":["
                + "{\"id\":\"f1\",\"docid\":\"0LxNews1\",\"comment_id\":\"cm1\",\"nickname\":\"读者\",\"comment\":\"赞\"}]}"));
        return message;
    }

    static PayFeeData payFee(News news) {
        PayFeeData data = new PayFeeData();
        data.docid = news.id;
        data.docTitle = news.title;
        data.mediaId = "1001";
        data.targetNickname = "作者";
        data.targetAvatar = "http://i3.cdn.example/image/avatar.jpg";
        return data;
    }

    static Bundle slides(JikeCard card) {
        ArrayList<PreviewData> list = new ArrayList<>();
        list.add(new PreviewData("http://i3.cdn.example/image/a.jpg", null));
        Bundle bundle = new Bundle();
        bundle.putSerializable("previewDataList", list);
        bundle.putSerializable("card", card);
        bundle.putInt("position", 0);
        return bundle;
    }
}
