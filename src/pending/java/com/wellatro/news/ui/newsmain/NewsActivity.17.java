package com.wellatro.news.ui.newsmain;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.channel.response.EpidemicPushResponse;
import com.wellatro.network.QueryMap;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.plugin.QrUtils;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.preference.UserConfig;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.online.ShareOnlineReportUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.epidemic.EpidemicPushDocHelper;
import com.wellatro.news.ui.firecrackers.FirecrackersActivityInfoUtil;
import com.wellatro.news.ui.huodong.jili.JiliUtil;
import com.wellatro.news.ui.lovereward.rewarddialog.LoveRewardFloatView;
import com.wellatro.news.ui.lovereward.util.LoveActivityInfoUtil;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.UGCActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.admire.WeMediaActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.ChannelAction;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateProcessor;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.parser.ChannelTemplateParser;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.IShareDataInterceptor;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.widgets.dialog.YdLoadingDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.WeakHandler;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.report.Report;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Article page for the "/m/article" route. Besides showing the content, it runs push-experiment
 * reporting, the left-swipe tip, reward float views and text-to-image sharing.
 */
@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements SwipableViewSwitcher.OnSwipingListener, SplashEnable, FavouriteImplementation.AddTagsForFavorite, PushPopupSavingEnable, FontUtil.OnFontSizeChangeListener, NewsRelatedContract.View, IPageTimeEventExtraParams, IXmPlayerStatusListener, IAppEntry, IADCustomBiz {

    private PushMeta mPushMeta;
    public Map<String, String> buckets;
    /**
     * 展示用的内容 view
     */
    public ContentContainer mContentView;

    private NewsActivity activity;

    private LottieAnimationView slideAnimationView;
    private android.os.Handler handler;
    private Runnable hideSlideAnimationRunnable;
    private boolean pushBoxFetchFinish; // 拉取push box接口是否结束
    private ArrayList<EpidemicPushResponse.ExpNavConfig> navConfigs;
    private TemplateProcessor mPushBackTemplateProcessor; // push会流文章的数据处理器

    /**
     * Values passed as the action id of the close-page report. SOURCE retention means the
     * annotation is only checked at compile time and is absent at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NewsActivityCloseType {
        String AUTO_DELAY = "auto_delay";
        String SYSTEM_BACK = "system_back";
        String UI_BACK = "ui_back";
        String SWIPE_LEFT = "swipe_left";
        String SWIPE_TOP = "swipe_top";
        String SWIPE_BOTTOM = "swipe_bottom";
    }

    private boolean hasPlayLeftSlideAnimation = false;

    /**
     * Shows the swipe tip at most once per activity (hasPlayLeftSlideAnimation) and once per user
     * (UserConfig flag). It is never shown for pages opened from push. The persistent flag is set
     * before the view is built, so a failure while inflating still counts as shown.
     */
    private void showLeftSlideTip() {
        if (!hasPlayLeftSlideAnimation
                && canSlideLeft()
                && !isFromPush()
                && !UserConfig.getInstance().getContentLeftSildeShown()
                && getWindow() != null && getWindow().getDecorView() != null) {
            hasPlayLeftSlideAnimation = true;
            UserConfig.getInstance().setContentLeftSildeShown();

            View layout = LayoutInflater.from(this).inflate(2131559913, null);
            FrameLayout.LayoutParams layoutParams22 = new FrameLayout.LayoutParams(DensityUtil.dp2px(128),
                    DensityUtil.dp2px(34));
            layoutParams22.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            layout.setLayoutParams(layoutParams22);

            FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
            decorView.addView(layout);
            slideAnimationView = layout.findViewById(2131366177);
            slideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the view after a natural finish. The delayed runnable below covers the
                    // case where the animation is still running.
                    slideAnimationView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            slideAnimationView.playAnimation();

            // Created lazily on the main looper, so the hide runnable always touches views on the
            // UI thread.
            if (handler == null) {
                handler = new android.os.Handler(Looper.getMainLooper());
            }

            if (hideSlideAnimationRunnable == null) {
                hideSlideAnimationRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (slideAnimationView != null && slideAnimationView.isAnimating()) {
                            slideAnimationView.cancelAnimation();
                            slideAnimationView.setVisibility(View.INVISIBLE);
                        }
                    }
                };
            }
            // After 5000 ms the tip is cancelled if it is still animating. A tip that already
            // ended was hidden by the listener.
            handler.postDelayed(hideSlideAnimationRunnable, 5000L);
        }
    }


    private LoveRewardFloatView rewardFloatView;

    /**
     * 显示奖励悬浮窗
     */
    private void showLoveRewardDialog() {

        // The three checks below are independent. All of them share one float view, created on
        // first need, so show() can run up to three times in one call.
        if (mCard instanceof News && LoveActivityInfoUtil.newsCanShowDialog() && mCard.isShowGirls) {
            if (rewardFloatView == null) {
                rewardFloatView = LoveRewardFloatView.getView(this, 2, isFromPush());
            }
            rewardFloatView.show();
        }
        if (mCard instanceof News && FirecrackersActivityInfoUtil.newsCanShowDialog() && mCard.isShowGirls) {
            if (rewardFloatView == null) {
                rewardFloatView = LoveRewardFloatView.getView(this, 2, isFromPush());
            }
            rewardFloatView.show();
        }

        //红包大赛悬浮窗
        if (UpdateFlagsUtil.getInstance().isRedPackageStart() && !TextUtils.isEmpty(UpdateFlagsUtil.getInstance().getRpContentIcon()) && GlobalConfig.getInstance().getFloatCLoseDay() != Calendar.getInstance().get(Calendar.DAY_OF_YEAR)) {
            if (rewardFloatView == null) {
                rewardFloatView = LoveRewardFloatView.getView(this, 2, isFromPush());
            }
            rewardFloatView.show();
            // Only the red-package branch submits this report.
            new Report.Builder(2501).page(34).card(6569).extraParams("activity_code", "SXJ").submit();

        }

    }


    /**
     * Maps message codes to actions: 0 dismisses the favourite hint, 1 shows the Jili dialog, 2
     * shows the reward float, 3 runs the silent check.
     */
    public static class MyHandler extends WeakHandler<NewsActivity> {

        public MyHandler(NewsActivity newsActivity) {
            super(newsActivity);
        }

        @Override
        public void handleMessage(Message msg, @NonNull NewsActivity referent) {
            switch (msg.what) {
                case 0:
                    referent.dismissFavoriteHint();
                    break;
                case 1:
                    referent.showJiliDialog();
                    break;
                case 2:
                    referent.showLoveRewardDialog();
                    break;
                case 3:
                    referent.checkSilent();
                    break;
            }
        }
    }


    public class Rectangle {
        public Point pointStart;
        public Point pointEnd;

        public Rectangle(Point start, Point end) {
            this.pointStart = start;
            this.pointEnd = end;
        }
    }

    public interface ArticleBottomListener {

    }


    public interface IBehaviorChanged {
        void changedOffset(float toolbarOffset, float bottomOffset);

        void changedState(float toolbarOffset, int state);
    }

    public interface StoragePermissionListener {
        void onRequestSuccess();
    }


    public static class SuspensionFloatHandler extends Handler {

    }


    private void updateLayoutForGallery() {

    }

    /**
     * Holds the activity weakly, so a queued message does not keep a finished page alive. If the
     * activity is gone, the message is dropped.
     */
    public static class ShareHandler extends Handler {
        public final WeakReference<NewsActivity> activityWeakReference;
        public YdLoadingDialog dialog;

        public ShareHandler(NewsActivity hipuBasedCommentActivity) {
            this.activityWeakReference = new WeakReference<>(hipuBasedCommentActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewsActivity activity = activityWeakReference.get();
            if (activity != null) {
                // msg.obj must be a String. Literal backslash-n pairs become real line breaks
                // before trimming.
                String text = ((String) msg.obj).replace("\\n", "\n").trim();
                if (activity.mCard.getPageType() == Card.PageType.News) {
                    // For News pages the first and last characters are removed, e.g. 7 characters
                    // become 5. The trimmed text therefore needs at least 2 characters here.
                    text = text.substring(1, text.length() - 1);
                }
                // The 2000-character limit applies after the stripping above. Longer text shows a
                // limit dialog and no image is built.
                if (text.length() > 2000) {
                    activity.showShareTextLimitDialog();
                    return;
                }

                // One loading dialog is kept per handler and reused. It is shown only when not
                // already visible, so repeated messages do not stack dialogs.
                if (dialog == null) {
                    dialog = new YdLoadingDialog(activity);
                    dialog.setText("图片生成...");
                    dialog.setCanceledOnTouchOutside(false);
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                final String text1 = text;
                ThreadUtils.exec(new ThreadUtils.Provider<ImageShareDataAdapter>() {
                    @Nullable
                    @Override
                    public ImageShareDataAdapter provide() {
                        final String finalUrl;
                        // A card without an id is shared by its own url. Otherwise a doc share url
                        // is built from id and title_sn.
                        if (TextUtils.isEmpty(activity.mCard.id)) {
                            finalUrl = activity.mCard.url;
                        } else {
                            finalUrl = ShareUtil.buildDocShareUrl(activity.mCard.id, activity.mCard.title_sn);
                        }
                        //给 finalUrl 加上分享类型，上报时区分是图片分享
                        String addShareType = ShareUtil.addShareType(finalUrl, ShareUtil.SHARE_TYPE.SELECT_TEXT);

                        Bitmap bitmap;
                        String title;
                        switch (activity.mCard.getPageType()) {
                            case News:
                                title = activity.mCard.title;
                                bitmap = QrUtils.createContentBitmap(title, text1, addShareType, activity);
                                break;
                            case Joke:
                                title = activity.getString(2131886711);
                                bitmap = QrUtils.createContentBitmap(null, text1, addShareType, activity);
                                break;
                            // Only News and Joke pages produce an image. Other page types hand
                            // null to the consumer, which then just closes the dialog.
                            default:
                                return null;
                        }

                        return new ImageShareDataAdapter(title, ShareUtil.cacheShareImage(bitmap), addShareType);
                    }
                }, new ThreadUtils.Consumer<ImageShareDataAdapter>() {
                    @Override
                    public void consume(ImageShareDataAdapter dataAdapter) {
                        if (dataAdapter != null) {
                            // An empty cache path means the image was not saved, so a prompt
                            // replaces the share sheet.
                            if (TextUtils.isEmpty(dataAdapter.getImagePath())) {
                                CustomizedToastUtil.showPrompt(activity.getString(2131887901), false);
                            } else {
                                activity.onShareClicked(null, dataAdapter);
                            }
                        }

                        // Runs for every result, including null, so the dialog never stays up.
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
    }


    @Override
    public boolean canShowCutAD() {
        return true;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560381;
    }

    @Override
    public int getOnlineOpenFrom() {
        return 2;
    }

    @Override
    public void showNextItem() {
    }

    @Override
    public void addOfflineEventParams(@NonNull Report.Builder builder) {
    }

    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public boolean onError(XmPlayerException e) {
        return false;
    }

    @Override
    public boolean needSaveState() {
        return false;
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int i) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {

    }

    @Override
    public boolean needSendAssistNMBroadcast() {
        return true;
    }

    /**
     * VideoLiveCard and JikeCard count as handled even when neither profile source exists. Any
     * other card is cast to ContentCard, so mCard must be one. The swipe tip is stopped and event
     * 45 is reported only when done is true.
     */
    private void openProfilePage() {
        boolean done = false;
        //进入用户详情页面

        if (mCard instanceof VideoLiveCard) {
            if (((VideoLiveCard) mCard).getUgcInfo() != null) {
                new UGCActionHelper(this).launchSource(((IUgcInfo) mCard), null);
            } else if (((VideoLiveCard) mCard).getWeMediaChannel() != null) {
                new WeMediaActionHelper(this).launchSource((VideoLiveCard) mCard, null);
            }
            done = true;
        } else if (mCard instanceof JikeCard) {
            // JikeCard is checked for IUgcInfo first. VideoLiveCard is cast to it directly.
            if (mCard instanceof IUgcInfo && ((IUgcInfo) mCard).getUgcInfo() != null) {
                new UGCActionHelper(this).launchSource(((IUgcInfo) mCard), null);
            } else if (((JikeCard) mCard).getWeMediaChannel() != null) {
                new WeMediaActionHelper(this).launchSource((JikeCard) mCard, null);
            }

            done = true;
        } else if (!TextUtils.isEmpty(((ContentCard) mCard).WeMediaFromId)) {
            ProfileFeedActivityV2.launchActivity(this, ((ContentCard) mCard).WeMediaFromId);
            done = true;

        }

        if (done && slideAnimationView != null && slideAnimationView.isAnimating()) {
            slideAnimationView.cancelAnimation();
            slideAnimationView.setVisibility(View.INVISIBLE);
        }

        if (done) {
            new Report.Builder(45).page(34).docId(mCard.docid).submit();
        }

    }

    /**
     * 静默实验26
     */
    private boolean isSilentExperiment26() {
        // Experiment applies only to News cards with bucket data. "orp1" is the test group and
        // "base" the control in the check below.
        if (buckets != null && mCard instanceof News) {
            String s = buckets.get("push_exp_active_user_604");
            return TextUtils.equals("orp1", s);
        }
        return false;
    }

    /**
     * 静默实验26
     */
    private boolean isSilentExperiment26Base() {
        if (buckets != null && mCard instanceof News) {
            String s = buckets.get("push_exp_active_user_604");
            return TextUtils.equals("base", s);
        }
        return false;
    }

    private void reportClosePageForSilentTest(String type) {
        if (!isSilentExperimentClosePage()) {
            return;
        }

        // Missing card or push meta are reported as empty strings rather than skipped.
        new Report.Builder(801).page(34).docId(mCard != null ? mCard.id : "").extraParams("PID", mPushMeta != null ? mPushMeta.pid : "").actionId(type).submit();

    }

    public void requestEpidemicInfo() {
        // Pages not opened with push metadata never call the push box API, so pushBoxFetchFinish
        // stays false.
        if (mPushMeta == null) {
            return;
        }
        QueryMap map = new QueryMap();
        map.putSafety("silence", mPushMeta.silentUser);
        map.putSafety("pushtype", mPushMeta.PT);

        EpidemicPushDocHelper.requestEpidemicPushApi(map, new EpidemicPushDocHelper.OnEpidemicPushCallback() {
            @Override
            public void onRequestSuccess(final EpidemicPushResponse epidemicPushResponse) {
                // A null response leaves pushBoxFetchFinish false and shows no bottom tip. Only a
                // non-null response or onRequestFailed ends the fetch.
                if (epidemicPushResponse != null) {
                    EpidemicPushResponse.Exp2Config exp2Config = epidemicPushResponse.exp2Config;
                    // mPushMeta is read again here because the callback runs after the request
                    // returns.
                    if (mPushMeta != null && isSilentExperimentClosePage() && exp2Config != null && !TextUtils.isEmpty(exp2Config.action)) {
                        try {
                            // A bad actionParams string only skips the push-back processor. Nav
                            // configs and the bottom tip below still apply.
                            final JSONObject actionParam = new JSONObject(exp2Config.actionParams);
                            mPushBackTemplateProcessor = new TemplateProcessor().actionProcessor(exp2Config.action).dataParser(null, actionParam);

                            if (mPushBackTemplateProcessor.getDataParser() instanceof ChannelTemplateParser) {
                                ChannelAction.Data data = ((ChannelTemplateParser) mPushBackTemplateProcessor.getDataParser()).parse();
                                // The channel is pre-booked only when the action asks to create
                                // it.
                                if (data.create) {
                                    ChannelRouter.preBookChannel(data.group_fromId, data.fromId);
                                }
                            }
                        } catch (JSONException e) {
                            LogUtils.printStackTrace(e);
                        }

                    }

                    navConfigs = epidemicPushResponse.expNavConfigList;
                    pushBoxFetchFinish = true;

                    if (isSilentExperiment26() || isSilentExperiment26Base()) {
                        showGoBottomTip();
                    }

                    if (mContentView != null && mContentView.getWebView() != null) {
                        try {
                            // Waits 2000 ms, then runs the script once the page has loaded.
                            ThreadUtils.postDelayed2UI(NewsActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    String methodName = "HB_setBucketData";
                                    // 调用JS里的setBucketData
                                    String jsonData = epidemicPushResponse.json;
                                    // The script checks that window.wellatro and the method both
                                    // exist, so pages without them do nothing. void(0) keeps the
                                    // javascript: URL from yielding a value. jsonData is inserted
                                    // as-is, so it must be a valid JS expression.
                                    String jsCode = "javascript:window.wellatro && window.wellatro." + methodName + " && window.wellatro." + methodName + "(" + jsonData + ");void(0);";
                                    mContentView.getWebView().runJavaScriptAfterPageLoaded(jsCode);
                                }
                            }, 2000);

                        } catch (Exception e) {
                            LogUtils.printStackTrace(e);
                        }
                    }

                }
            }

            @Override
            public void onRequestFailed() {
                pushBoxFetchFinish = true;
                if (isSilentExperiment26() || isSilentExperiment26Base()) {
                    showGoBottomTip();
                }
            }
        });
    }

    private void shareTo(final ShareItem item) {
        // Taps within 800 ms of the previous one are ignored entirely, including the reports.
        if (TimeUtil.isFastClick(800L)) {
            return;
        }
        Channel channel = GroupDataManager.getInstance().getUserChannel(mCard.channelFromId);
        BaseCardShareDataAdapter adapter;

        int pageEnumId = getPageEnumId();
        int sourceType = activity.getSourceType();

        adapter = BaseCardShareDataAdapter.create(mCard, channel);
        // Source types 11, 16 and 17 mark the share as coming from push.
        if (sourceType == 11 || sourceType == 17 || sourceType == 16) {
            adapter.setFromPush(true);
        }

        // Reported before sharing, for every item including Weibo and items with no social media.
        YdReportHelper.reportShareEvent(adapter.getActionMethod(), item.convert2SocialMedia(), pageEnumId, 115);

        YdSocialMedia socialMedia = item.convert2YdSocialMedia();

        // 微博不在这里分享
        if (socialMedia != null && item != ShareItem.WEIBO) {
            //极力分享携带账号标记
            if (JiliUtil.isJiliEnabled() && mCard instanceof News && (socialMedia == YdSocialMedia.WEIXIN || socialMedia == YdSocialMedia.PENGYOUQUAN)) {
                // For Jili-enabled News shared to WeChat or Moments, the mini-program card is
                // turned off and the invite code is added to the doc url. For example, ".../a?x=1"
                // becomes ".../a?x=1&invitation_code=CODE", with the code URL-encoded by
                // Uri.Builder.
                adapter.setForbitMiniProgram(true);
                adapter.setShareDataInterceptor(new IShareDataInterceptor() {
                    @Override
                    public String getDocUrl(String originalUrl) {
                        return Uri.parse(originalUrl).buildUpon().appendQueryParameter("invitation_code", JiliUtil.getInviteCode()).build().toString();
                    }
                });
            }

            YdShare.getInstance().share(activity, adapter, socialMedia, new DefaultShareListener(activity, adapter, socialMedia, false));
        }

        ShareOnlineReportUtil.reportShareDoc(adapter, mCard != null ? mCard.impId : "", sourceType, "newsContentView", item.getName());
    }

    private boolean isSilentExperimentSlide() {

        return false;
    }


    private void showVideoRedEnvelope(Card card) {
    }

    private void showNewsRedEnvelope(Card card) {
    }

    @Override
    public int getPageEnumId() {
        return 34;
    }

}
