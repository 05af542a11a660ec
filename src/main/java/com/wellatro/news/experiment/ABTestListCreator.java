/*
 * Builds the list of every experiment the app registers, each as a fresh instance in a fixed
 * order. ExperimentManager consumes this list once when its singleton is created and indexes each
 * entry by its key and by its class. An experiment not added here is therefore never configured,
 * and getExperiment returns null for it. Entries that do not implement IExperiment make the
 * manager throw in debug builds and are skipped otherwise. If two entries share a key, the later
 * one replaces the earlier in the key map.
 */
package com.wellatro.news.experiment;

import java.util.ArrayList;
import java.util.List;

/**
 * ABTest Creator
 */

public final class ABTestListCreator {

    /**
     * Returns a new mutable list on each call. It is typed as Object, so the manager's instanceof
     * check, not the compiler, enforces the IExperiment contract.
     */
    public static List<Object> createExperimentList() {
        List<Object> list = new ArrayList<>();
        list.add(new SplashInterestChoiceExperiment());
        list.add(new InteractBodyPageExperiment());
        list.add(new DaoliuDialogShowExperiment());
        list.add(new UsingLocalWebViewResourceExperiment());
        list.add(new TabMiniAutoPlayExperiment());
        list.add(new FakeRedPointExperiment());
        list.add(new HomepageSilentPlayExperiment());
        list.add(new NewsToHotNewsExperiment());
        list.add(new LongTengExperiment());
        list.add(new ContentPreloadExperiment());
        list.add(new SystemPermissionExperiment());
        list.add(new NewUserExperiment());
        list.add(new OppoAppStoreDaoliuExperiment());
        list.add(new MobileLoginCardExperiment());
        list.add(new InnerLinkStyleExperiment());
        list.add(new XiaomiPrivacyExperiment());
        list.add(new MessageToastExperiment());
        list.add(new RelatedDocExperiment());
        list.add(new PabtBubbleExperiment());
        list.add(new SearchBoxAnimationExperiment());
        list.add(new LocationAuthorizeSettingCardExperiment());
        list.add(new RebootInterestChoiceExperiment());
        list.add(new HotGuideExperiment());
        list.add(new NewsToAdExperiment());
        list.add(new RxNetExperiment());
        list.add(new NotificationResidentExperiment());
        list.add(new InlineAutoPlayExperiment());
        list.add(new XyVodExperiment());
        list.add(new InteractPushMsgAutoSwitchExperiment());
        list.add(new NotificationRecommendExperiment());
        list.add(new NewUiTestNovExperiment());
        list.add(new OppoBadgeDelayTimeExperiment());
        list.add(new ShareWechatUseMiniProgramExperiment());
        list.add(new LockScreenYouhuaExperiment());
        list.add(new DeviceInfoExperiment());
        list.add(new DiscoveryDefaultExperiment());
        list.add(new VideoPlayTestExperiment());
        list.add(new RefreshNumberHintExperiment());
        list.add(new NewsShareIconExperiment());
        list.add(new TingyunExperiment());
        list.add(new PictureLoadReportExperiment());
        list.add(new H5DirectBackAppExperiment());
        list.add(new OppoRecommendShenpingExperiment());
        list.add(new YoukuBackFlowExperiment());

        return list;
    }
}
