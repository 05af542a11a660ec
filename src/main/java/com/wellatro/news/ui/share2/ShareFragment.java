/*
 * Shows a bottom-sheet panel of share targets and extra actions for a card, channel, image, web
 * page or profile, configured from the argument bundle built by ArgumentBuilder. initData reads
 * that bundle in onCreateView and, for channel or group adapters, starts a fetch that may later
 * replace the share data adapter. onViewCreated then uses the scenario code to pick the item lists
 * that fill the two horizontal rows. Each item tap arrives in doWhat, which shares through
 * share(), opens a feedback, poster or screenshot screen, toggles a player setting, or forwards a
 * code to the Host, and in most branches then dismisses. share() runs the platform share, passes
 * its callbacks on to the caller's listeners and sends offline and online share reports; onDismiss
 * sends one more report with an empty destination when no item was chosen.
 */
package com.wellatro.news.ui.share2;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.account.api.callback.AccountChangeInfo;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.apidatasource.api.share.ShareApi;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.api.BaseAPITask;
import com.wellatro.news.api.channel.FetchShareInfoApi2;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.vine.VineAutoPlayEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.report.online.ShareOnlineReportUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.IOnActivityResultReceiver;
import com.wellatro.news.ui.IOnActivityResultSender;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.DislikeActivity;
import com.wellatro.news.ui.content.DocFeedbackActivity;
import com.wellatro.news.ui.guide.LoginFinishListenerWrapper;
import com.wellatro.news.ui.navibar.AccountUtils;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.olympic.OlympicPosterShareFragment;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.profile.data.IProfileInfo;
import com.wellatro.news.ui.share.WeiboEditActivity;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.IShareReport;
import com.wellatro.news.ui.share2.business.ShareUtil;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ChannelShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.GroupShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ReBangCardShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.VineShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.XimaAudioCardShareDataAdapter;
import com.wellatro.news.ui.share2.popupInList.AuthorShareFragment;
import com.wellatro.news.ui.share2.popupInList.PopupFromBottomMoreThanShareItem;
import com.wellatro.news.ui.share2.popupInList.PopupFromBottomMoreThanShareListAdapter;
import com.wellatro.news.util.AppInfoUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FileUtil;
import com.wellatro.news.util.FileUtils;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.HipuAccountUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.longscreenshot.ui.LongShortCutFragment;
import com.wellatro.news.util.permissionUtils.PermissionListenerAdapter;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;
import com.wellatro.nightmode.util.NightModeUtil;
import com.wellatro.report.OnlineReport;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.OnShareClickListener;
import com.wellatro.share2.OnShareListener;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdShareConfiguration;
import com.wellatro.share2.YdShareDataType;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;
import com.wellatro.share2.sharedata.SinaWeiboShareData;
import com.wellatro.video.VideoManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Both row adapters receive this fragment as their ItemProcessor, so every tap in either row ends
 * up in doWhat with the tapped item's integer code. onAttach casts the context to Activity, so the
 * fragment can only be hosted by an Activity; several branches further cast it to narrower
 * interfaces.
 */
public class ShareFragment extends BaseBottomSheetDialogFragment implements PopupFromBottomMoreThanShareListAdapter.ItemProcessor {
    public static final String KEY_PROFILE_INFO = "profileinfo";
    public static final String KEY_PROFILE_INFO_FANS = "profileinfofans";
    public static final String KEY_SKIP_REPORT = "skipReport";
    public static final String KEY_ACTION_SRC = "actionSrc";
    public static final String KEY_ONLINE_ACTION_SRC = "onlineActionSrc";
    public static final String KEY_SRC_TYPE = "srcType";
    public static final String KEY_CARD_TYPE = "cardType";
    public static final String KEY_SHARE_DATA_ADAPTER = "shareDataAdapter";
    public static final String KEY_AD_CARD = "adCard";
    public static final String KEY_VIDEO_PIC_URL = "key_video_pic_url";
    public static final String KEY_TWO_LEVEL_POSTER = "two_level_poster";

    /**
     * These keys are written only by ArgumentBuilder and read only by initData, so a caller can
     * set these values only through the builder.
     */
    private static final String KEY_CHANNELID = "kchannl";
    private static final String KEY_CARD = "kc";
    private static final String KEY_SCENARIO = "kscenario";
    private static final String KEY_RELEASE_VIDEO = "needReleaseVideo";
    private static final String KEY_IS_MY_PROFILE = "isMyProfile";
    private static final String KEY_OTHER_SHARE_DESTINATION = "other_share_destination";
    /**
     * share() compares mChannelId against this value to choose the direct Sina Weibo share over
     * opening WeiboEditActivity.
     */
    public static final String RECOMMEND_TO_FRIEND = "RecommendToFriend";

    public static final String FROM = "from";
    /**
     * Values stored under KEY_SCENARIO and switched on in onViewCreated. A bundle without the key
     * reads as 0, which is SCENARIO_SHARING, the same value mScenario holds when there are no
     * arguments at all.
     */
    public static final int SCENARIO_SHARING = 0;
    public static final int SCENARIO_VIDEO_IN_LIST = 1;
    public static final int SCENARIO_MORE_NEWS_ACTIVITY = 2;
    public static final int SCENARIO_CONTEXT_WORDS = 3;
    public static final int SCENARIO_WORLD_CUP = 4;
    public static final int SCENARIO_WEB_VIEW = 5;
    public static final int SCENARIO_WEB_VIEW_REFRESH_ONLY = 6;
    public static final int SCENARIO_NEWS_SHARING = 7;
    public static final int SCENARIO_NEWS_LONG_SCREENSHOT_SHARING = 8;
    public static final int SCENARIO_XIMA = 9;
    public static final int SCENARIO_XIMA_NEW = 10;
    public static final int SCENARIO_SHARE_PICTURE = 11;
    public static final int SCENARIO_SHARE_VIDEO_PICTURE = 12;
    public static final int SCENARIO_SHARE_AUTHOR_CARD = 13;
    public static final int SCENARIO_AUTHOR_CARD = 14;
    public static final int SCENARIO_DYNAMIC_FRO_WEB = 15;
    public static final int SCENARIO_NEWS_HEAT_TWO_LEVEL = 16;
    public static final int SCENARIO_ONLY_HAS_BOTTOM = 17;
    public static final int SCENARIO_VIDEO_IMMERSION = 18;
    public static final int SCENARIO_VIDEO_IMMERSION_IMAGE = 19;
    /**
     * Filled from the FROM argument with an empty-string default and passed on as the "From" extra
     * to DocFeedbackActivity.
     */
    public String from;
    /**
     * Request code used by both detailReport and noInterestReport; their one-shot result receivers
     * act only on this code and return false for any other.
     */
    private static final int REQUEST_FEEDBACK = 202;
    public Card mCard;
    public RecyclerView mOtherListRecyclerView;
    private int mScenario = SCENARIO_SHARING;
    private String mChannelId;
    private ProfileUserItem mProfileInfo;
    private int mProfileInfoFans;
    /**
     * Set by setItemProcessor. doWhat checks it for null before forwarding codes 30, 31, 40 and
     * 46, but the dislike result path calls it directly.
     */
    private Host mItemProcessor;
    /**
     * Assigned in onAttach, which runs before onCreateView, so initData can already test its type
     * when it reads the shared ad.
     */
    private Activity activity;

    private String actionSrc;
    private int onlineActionSrc;
    /**
     * Set from the chosen ShareItem's name near the end of share() and used as the destination in
     * the online report.
     */
    public String destination;

    private int srcType;
    private int cardType;
    public IShareDataAdapter shareDataAdapter;
    /**
     * Only the SCENARIO_DYNAMIC_FRO_WEB row reads this array, to build its extra items.
     */
    private String[] otherShareDestination;
    /**
     * Read from NewsActivity's shared ad in initData; showAd does nothing while it is null.
     */
    private AdvertisementCard adCard;
    private BroadcastReceiver nightModeReceiver;
    private boolean skipReport;
    /**
     * -100 marks "font selector not opened yet". fontProcess writes settings only once this is 0
     * or more, which case 35 arranges after its first fontProcess call.
     */
    private int mCurrentFontSize = -100;

    private ViewGroup mMainAreaRoot;
    private ViewGroup mFontChangeArea;
    private View root;
    private View spacing;

    /**
     * Stored in a field, not in the arguments, so a fragment that the system recreates from saved
     * state has no listener.
     */
    private OnShareListener innerShareListener;
    private OnShareClickListener onShareClickListener;
    /**
     * When false, a confirmed dislike dismisses the panel and forwards the command but skips the
     * delayed video release.
     */
    private boolean mNeedReleaseVideo = true;
    private boolean isMyProfile = true;
    /**
     * Stays true until doWhat handles any item. onDismiss sends its empty-destination report only
     * while this is true.
     */
    private boolean isCancel = true;
    private YdNetworkImageView vAdImage;
    private FrameLayout vAdArea;
    private TextView vAdTag;

    /**
     * Same as the two-argument factory with no share listener.
     */
    public static ShareFragment newInstance(ArgumentBuilder builder) {
        return newInstance(builder, null);
    }

    /**
     * The builder's bundle becomes the fragment arguments; with a null builder no arguments are
     * set, and initData then returns early, leaving the default scenario.
     */
    public static ShareFragment newInstance(ArgumentBuilder builder, OnShareListener shareListener) {
        ShareFragment shareFragment = new ShareFragment();
        if (null != builder) {
            shareFragment.setArguments(builder.build());
        }
        shareFragment.innerShareListener = shareListener;
        return shareFragment;
    }

    /**
     * Also keeps a click listener, which doWhat calls only for code 38 before dismissing.
     */
    public static ShareFragment newInstance(ArgumentBuilder builder, OnShareListener shareListener, OnShareClickListener onShareClickListener) {
        ShareFragment shareFragment = new ShareFragment();
        if (null != builder) {
            shareFragment.setArguments(builder.build());
        }
        shareFragment.innerShareListener = shareListener;
        shareFragment.onShareClickListener = onShareClickListener;
        return shareFragment;
    }

    /**
     * Measures the view with its width limited to the default display's width and an unconstrained
     * height, and returns the resulting natural height. The view's current layout params are
     * ignored, so the result reflects content only.
     */
    public static int getViewHeight(View view) {
        WindowManager wm = (WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        view.measure(View.MeasureSpec.makeMeasureSpec(size.x, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read before inflation, so mScenario, mCard and adCard are ready when
        // onViewCreated and showAd run.
        initData();
        return inflater.inflate(R.layout.fragment_new_share, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Clearing the decor view's padding removes the dialog window's default inset, so the
        // sheet's layout meets the window edges.
        Window window = getDialog().getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mMainAreaRoot = view.findViewById(R.id.ll_root_content);
        mFontChangeArea = view.findViewById(R.id.ll_font_area_container);
        vAdImage = view.findViewById(R.id.ad_image);
        vAdArea = view.findViewById(R.id.ad_area);
        vAdTag = view.findViewById(R.id.tag_name);

        // Runs before the row setup, using the adCard that initData already loaded; with no ad the
        // ad area keeps its layout visibility.
        showAd();

        root = view;
        spacing = view.findViewById(R.id.spacing);
        RecyclerView recyclerView = view.findViewById(R.id.share_list);
        mOtherListRecyclerView = view.findViewById(R.id.other_list);

        // Row spacing is 15 dp on both sides and 20 dp in the middle argument, converted to pixels
        // with the device density; for example a density of 3.0 gives 45 and 60 px.
        float density = DensityUtil.getDensity();
        int dp = (int) (15 * density);
        int dp2 = (int) (20 * density);
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(dp, dp2, dp));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mOtherListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(dp, dp2, dp));
        mOtherListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        PopupFromBottomMoreThanShareListAdapter shareAdapter = null;
        PopupFromBottomMoreThanShareListAdapter otherAdapter = null;
        // Each scenario chooses the list for the upper share row and the lower "other" row. A
        // branch that leaves an adapter null hides that row below; for example SCENARIO_XIMA fills
        // only the lower row, and SCENARIO_WORLD_CUP only the upper one.
        switch (mScenario) {
            case SCENARIO_VIDEO_IN_LIST:
                // With no card the share row is shown; with a card it is shown only when the card
                // does not disable sharing. The lower row is built either way.
                if (null == mCard || !mCard.disableShare()) {
                    shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsList(), this);
                }
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsList(mCard), this);
                break;
            case SCENARIO_DYNAMIC_FRO_WEB:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInWebViewWithDynamic(otherShareDestination), this);
                break;
            case SCENARIO_MORE_NEWS_ACTIVITY:
                if (null == mCard || !mCard.disableShare()) {
                    shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                }
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInNewsActivityMore(mCard, !NightModeConfig.getInstance().getNightMode()), this);
                break;
            case SCENARIO_NEWS_HEAT_TWO_LEVEL:
            case SCENARIO_CONTEXT_WORDS:
            case SCENARIO_SHARE_PICTURE:
            case SCENARIO_SHARE_VIDEO_PICTURE:
            case SCENARIO_SHARE_AUTHOR_CARD:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityContextWords(), this);
                break;
            case SCENARIO_WORLD_CUP:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListForWorldCup(), this);
                break;
            case SCENARIO_WEB_VIEW:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInWebView(), this);
                break;
            case SCENARIO_WEB_VIEW_REFRESH_ONLY:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateRefreshItemsListInWebView(), this);
                break;
            case SCENARIO_NEWS_SHARING:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                // The lower row gets the "normal news" variant only when the share adapter wraps a
                // non-null News card whose mediaType is 0; every other adapter type leaves this
                // false.
                boolean isNormalNews = false;
                if (shareDataAdapter instanceof BaseCardShareDataAdapter) {
                    BaseCardShareDataAdapter shareDataAdapter = (BaseCardShareDataAdapter) ShareFragment.this.shareDataAdapter;
                    if (shareDataAdapter.getCard() != null &&
                            (shareDataAdapter.getCard() instanceof News) &&
                            shareDataAdapter.getCard().mediaType == 0) {
                        isNormalNews = true;
                    }
                }
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInNews(mCard, isNormalNews), this);
                break;
            case SCENARIO_NEWS_LONG_SCREENSHOT_SHARING:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsList(), this);
                break;
            case SCENARIO_XIMA:
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInNewsActivityMoreForXimaAudioCard(!NightModeConfig.getInstance().getNightMode()), this);
                break;
            case SCENARIO_XIMA_NEW:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListForXima(), this);
                break;
            case SCENARIO_AUTHOR_CARD:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInSharing(mProfileInfo, false), this);
                break;
            case SCENARIO_ONLY_HAS_BOTTOM:
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateFontAndNightInSharing(), this);
                break;
            case SCENARIO_VIDEO_IMMERSION:
                if (null == mCard || !mCard.disableShare()) {
                    shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInVideoImmersion(), this);
                }
                // Unlike the other video scenarios, the lower row here needs a card, so a null
                // card leaves it hidden.
                if (null != mCard) {
                    otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInVideoImmersion(mCard, !NightModeConfig.getInstance().getNightMode()), this);
                }
                break;
            case SCENARIO_VIDEO_IMMERSION_IMAGE:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInVideoImmersionImage(), this);
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInVideoImmersionImage(), this);
                break;
            case SCENARIO_SHARING:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInSharing(mCard, false), this);
                break;
            // Unknown scenario codes fall back to the same two rows as SCENARIO_SHARING.
            default:
                shareAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateShareItemsListInNewsActivityMore(), this);
                otherAdapter = new PopupFromBottomMoreThanShareListAdapter(PopupFromBottomMoreThanShareItem.generateOtherItemsListInSharing(mCard, false), this);
                break;
        }

        // A missing share row is replaced by the spacing view so the sheet keeps a top gap; when
        // the row is present the spacing is removed.
        if (null == shareAdapter) {
            recyclerView.setVisibility(View.GONE);
            spacing.setVisibility(View.VISIBLE);
        } else {
            spacing.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(shareAdapter);
        }
        // The lower row is only hidden when absent; otherwise it keeps its layout visibility.
        if (null == otherAdapter) {
            mOtherListRecyclerView.setVisibility(View.GONE);
        } else {
            mOtherListRecyclerView.setAdapter(otherAdapter);
        }

        // Re-applies the current theme to the whole panel when the night-mode broadcast arrives;
        // the receiver is kept so onDestroyView can unregister it.
        nightModeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getActivity(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NightModeUtil.applyThemeAnim(root, getActivity().getTheme(), false);
            }
        });

        view.findViewById(R.id.finish_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The adapter frame is given the measured content height, with MATCH_PARENT width.
        // This must run after the rows and their visibility are set, or the measurement misses
        // them.
        int height = getViewHeight(view.findViewById(R.id.container));
        root.findViewById(R.id.fltScreenAdapter).setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Returns before touching isCancel when the activity is finishing, so such a tap still counts
     * as a cancel in onDismiss. Most branches dismiss after acting; codes 32 and 33 leave the
     * panel open until the feedback screen returns RESULT_OK, and code 35 swaps the panel content
     * instead.
     */
    @Override
    public void doWhat(int doWhat) {
        if (ContextUtil.isActivityFinish(getContext())) {
            return;
        }
        isCancel = false;
        switch (doWhat) {
            // Codes 32 and 33 start feedback screens that need mCard and an activity implementing
            // IOnActivityResultSender.
            case 32:
                noInterestReport(null);
                break;
            case 33:
                detailReport(null);
                break;
            case 34:
                // Code 34 and code 20 both copy the link through share().
                share(ShareItem.SHARE_COPY_URL_TO_CLIPBOARD);
                dismiss();
                break;
            case 35:
                // switch the panel to the font size selector
                mFontChangeArea.setVisibility(View.VISIBLE);
                mMainAreaRoot.setVisibility(View.GONE);
                TextSizeSelector vTextSizeSelector = mFontChangeArea.findViewById(R.id.tss_font_changer);
                vTextSizeSelector.setOnTextSizeLeveClickListener(new TextSizeSelector.Leve() {
                    @Override
                    public void textSizeLeve(int id) {
                        fontProcess(id);
                    }
                });
                TextView textView = root.findViewById(R.id.finish_btn);
                textView.setText("完成");
                // Reads the stored size and passes it to fontProcess while mCurrentFontSize is
                // still -100, which only highlights nothing and writes nothing; the assignment
                // after it arms fontProcess, so later taps on other levels write the new size and
                // broadcast the change.
                int fontSize = FontUtil.getFontSize();
                fontProcess(fontSize);
                mCurrentFontSize = fontSize;
                break;
            case 30:
                // profile commands are handled by the host
                if (null != mItemProcessor) {
                    mItemProcessor.doCommand(30);
                }
                dismiss();
                break;
            case 31:
                if (null != mItemProcessor) {
                    mItemProcessor.doCommand(31);
                }
                dismiss();
                break;
            case 38:
                if (null != onShareClickListener) {
                    onShareClickListener.onShareClick(38);
                }
                dismiss();
                break;
            case 40:
                if (null != mItemProcessor) {
                    mItemProcessor.doCommand(40);
                }
                dismiss();
                break;
            case 10:
                // Each social target goes through share(), which may already have dismissed;
                // calling dismiss again keeps the panel closed even when share() returned early
                // for lack of network.
                share(ShareItem.WECHAT);
                dismiss();
                break;
            case 11:
                share(ShareItem.MOMENTS);
                dismiss();
                break;
            case 14:
                share(ShareItem.WEIBO);
                dismiss();
                break;
            case 12:
                share(ShareItem.QQ);
                dismiss();
                break;
            case 13:
                share(ShareItem.QQ_ZONE);
                dismiss();
                break;
            case 16:
                share(ShareItem.XINMEITONG);
                dismiss();
                break;
            case 15:
                share(ShareItem.DINGDING);
                dismiss();
                break;
            case 19:
                share(ShareItem.SMS);
                dismiss();
                break;
            case 18:
                share(ShareItem.MAIL);
                dismiss();
                break;
            case 21:
                share(ShareItem.SAVE);
                dismiss();
                break;
            case 20:
                share(ShareItem.SHARE_COPY_URL_TO_CLIPBOARD);
                dismiss();
                break;
            case 41:
                // Only card-based share adapters open the long screenshot; for others the tap does
                // nothing and the panel stays open.
                if (shareDataAdapter instanceof BaseCardShareDataAdapter) {
                    dismiss();
                    BaseCardShareDataAdapter shareDataAdapter = (BaseCardShareDataAdapter) ShareFragment.this.shareDataAdapter;
                    // A card without an id uses its own url; a card with an id gets a URL built
                    // from its id and title_sn.
                    String picUrl = TextUtils.isEmpty(shareDataAdapter.getCard().id)
                            ? shareDataAdapter.getCard().url
                            : ShareUtil.buildDocShareSmallProgramUrl(shareDataAdapter.getCard().id, shareDataAdapter.getCard().title_sn);
                    LongShortCutFragment.newInstance(shareDataAdapter.getCard().title, picUrl).show(getActivity().getSupportFragmentManager(), null);
                }
                break;
            // Uses mCard directly for the report's doc id and the video poster, so this code
            // expects a card argument.
            case 42:
                new Report.Builder(801)
                        .docId(mCard.id)
                        .actionId("poster")
                        .submit();
                dismiss();
                VideoShareFragment.shareAction(getActivity(), mCard);
                break;
            case 43:
                new Report.Builder(801)
                        .actionId("business_card")
                        .submit();
                dismiss();
                AuthorShareFragment.shareAction1(getActivity(), mProfileInfo, mProfileInfoFans);
                break;
            // Card adapters pass the card's url and web-ad adapters pass their own url to the
            // poster fragment; any other adapter leaves the panel open.
            case 44:
                if (shareDataAdapter instanceof BaseCardShareDataAdapter) {
                    dismiss();
                    BaseCardShareDataAdapter shareDataAdapter = (BaseCardShareDataAdapter) ShareFragment.this.shareDataAdapter;
                    OlympicPosterShareFragment.Companion.newInstance(shareDataAdapter.getCard().url).show(getActivity().getSupportFragmentManager(), null);
                } else if (shareDataAdapter instanceof WebAdShareDataAdapter) {
                    dismiss();
                    WebAdShareDataAdapter shareDataAdapter = (WebAdShareDataAdapter) ShareFragment.this.shareDataAdapter;
                    OlympicPosterShareFragment.Companion.newInstance(shareDataAdapter.getUrl()).show(getActivity().getSupportFragmentManager(), null);
                }
                break;
            case 45:
                String actionId;
                // Flips the stored auto-play flag and reports which way it went. For example, with
                // auto-play on, the flag becomes false and the action id reads
                // CLOSE_CONTINUOUS_Play.
                if (GlobalConfig.getInstance().getVideoAutoPlay()) {
                    GlobalConfig.getInstance().setVideoAutoPlay(false);
                    ToastUtils.showLong(getContext(), "已关闭自动连播");
                    actionId = "CLOSE_CONTINUOUS_Play";
                } else {
                    GlobalConfig.getInstance().setVideoAutoPlay(true);
                    ToastUtils.showLong(getContext(), "已开启自动连播");
                    actionId = "OPEN_CONTINUOUS_Play";
                }
                // Posts the flag as read back after the change, so subscribers see the new value.
                EventBus.getDefault().post(new VineAutoPlayEvent(GlobalConfig.getInstance().getVideoAutoPlay()));
                OnlineReport.newBuilder(3)
                        .destination(actionId)
                        .actionSrc(onlineActionSrc)
                        .submit();
                dismiss();
                break;
            // Dismisses first, then lets the host act on the same code, then reports.
            case 46: {
                dismiss();
                if (null != mItemProcessor) {
                    mItemProcessor.doCommand(doWhat);
                }

                OnlineReport.newBuilder(3)
                        .destination("OPEN_MULTIPLESPEEDS_PLAY")
                        .actionSrc(onlineActionSrc)
                        .submit();
                break;
            }
            case 47:
                // Same toggle pattern as code 45 for background play, except that no event is
                // posted.
                if (GlobalConfig.getInstance().getVideoBackgroundPlay()) {
                    GlobalConfig.getInstance().setVideoBackgroundPlay(false);
                    actionId = "ClOSE_BACKGROUND_Play";
                    ToastUtils.showLong(getContext(), "已关闭后台播放");
                } else {
                    GlobalConfig.getInstance().setVideoBackgroundPlay(true);
                    actionId = "OPEN_BACKGROUND_Play";
                    ToastUtils.showLong(getContext(), "已开启后台播放");
                }
                OnlineReport.newBuilder(3)
                        .destination(actionId)
                        .actionSrc(onlineActionSrc)
                        .submit();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a one-element array holding only the external-storage write permission, for the SAVE
     * permission request in share().
     */
    private String[] getWritePermission() {
        List<String> writePermission = new ArrayList<>();
        writePermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return writePermission.toArray(new String[writePermission.size()]);
    }

    /**
     * The host given here receives codes 30, 31, 40 and 46 from doWhat and 32 after a confirmed
     * dislike.
     */
    public void setItemProcessor(Host processor) {
        mItemProcessor = processor;
    }

    /**
     * Starts the detail feedback screen for mCard with its channel and source, then registers a
     * one-shot result receiver on the activity and reports the click.
     */
    private void detailReport(View v) {
        Intent intent = new Intent(activity, DocFeedbackActivity.class);
        intent.putExtra("docid", mCard.id);
        intent.putExtra("channelid", mChannelId);
        intent.putExtra("feedback_at_bottom", true);
        intent.putExtra("From", from);
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", mCard);
        intent.putExtras(bundle);
        // The result goes to the activity, not to this fragment, so the receiver below is how the
        // panel learns that feedback was sent.
        activity.startActivityForResult(intent, REQUEST_FEEDBACK);
        ((IOnActivityResultSender) activity).setReceiver(new IOnActivityResultReceiver() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                ((IOnActivityResultSender) activity).setReceiver(null);
                // The receiver has already unregistered itself, so it handles at most one result.
                // Only a RESULT_OK for REQUEST_FEEDBACK dismisses the panel; other results for
                // that code are consumed without closing it.
                switch (requestCode) {
                    case REQUEST_FEEDBACK:
                        if (resultCode == Activity.RESULT_OK) {
                            dismiss();
                        }
                        return true;
                }
                return false;
            }
        });
        new Report.Builder(3065)
                .page(29)
                .docId(mCard.id)
                .submit();
        ReportProxy.logEvent(null, "clickDislikeInDoc");
    }

    /**
     * Starts the dislike screen for mCard, registers a one-shot result receiver like detailReport,
     * and reports the click with a different report id.
     */
    private void noInterestReport(View v) {
        Intent intent = new Intent(activity, DislikeActivity.class);
        intent.putExtra("docid", mCard.id);
        intent.putExtra("channelid", mChannelId);
        intent.putExtra("source_type", srcType);
        intent.putExtra("feedback_at_bottom", true);
        // For cards that carry a profile, the delete flag is true when that profile's utk belongs
        // to the current account; for other cards it falls back to the isMyProfile argument, which
        // defaults to true.
        if (mCard instanceof IProfileInfo) {
            intent.putExtra("need_delete_card_from_repo",
                    AccountUtils.isMine(((IProfileInfo) mCard).getProfileInfo().utk));
        } else {
            intent.putExtra("need_delete_card_from_repo", isMyProfile);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("card", mCard);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, REQUEST_FEEDBACK);
        ((IOnActivityResultSender) activity).setReceiver(new IOnActivityResultReceiver() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                ((IOnActivityResultSender) activity).setReceiver(null);
                switch (requestCode) {
                    case REQUEST_FEEDBACK:
                        if (resultCode == Activity.RESULT_OK) {
                            dismiss();
                            // After a confirmed dislike the host gets code 32 to act on the
                            // removed card.
                            mItemProcessor.doCommand(32);
                            if (!mNeedReleaseVideo) {
                                return true;
                            }
                            // The 500 ms delay runs the release after the dismissal and the host's
                            // handling.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // keep a live video only if it is not the one being played
                                    boolean needRelease = true;
                                    // For example, a live card whose non-empty videoUrl is not the
                                    // doc currently playing keeps its view, while a live card with
                                    // an empty URL, or any other card type, triggers the release.
                                    if (mCard instanceof VideoLiveCard) {
                                        String url = ((VideoLiveCard) mCard).videoUrl;
                                        if (!TextUtils.isEmpty(url) && !VideoManager.getInstance().isVideoDocPlaying(url, true)) {
                                            needRelease = false;
                                        }
                                    }
                                    if (needRelease) {
                                        VideoManager.getInstance().hideAndReleaseVideoView();
                                    }
                                }
                            }, 500);
                        }
                        return true;
                }
                return false;
            }
        });

        new Report.Builder(3054)
                .page(29)
                .docId(mCard.id)
                .submit();
        ReportProxy.logEvent(null, "clickDislikeInDoc");
    }

    @Override
    public void onAttach(Context context) {
        // Stored before super.onAttach so the field is set for everything that follows.
        activity = (Activity) context;
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated; clearing the field drops the receiver
        // along with the view.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getActivity(), nightModeReceiver);
        nightModeReceiver = null;
        super.onDestroyView();
    }

    /**
     * Copies every argument into fields; missing ints read as 0 unless a default is given, and a
     * missing bundle leaves all defaults in place and starts no fetch.
     */
    private void initData() {
        Bundle data = getArguments();
        if (data == null)
            return;
        srcType = data.getInt(KEY_SRC_TYPE);
        actionSrc = data.getString(KEY_ACTION_SRC);
        onlineActionSrc = data.getInt(KEY_ONLINE_ACTION_SRC);
        cardType = data.getInt(KEY_CARD_TYPE, 0);
        skipReport = data.getBoolean(KEY_SKIP_REPORT, false);
        shareDataAdapter = (IShareDataAdapter) data.getSerializable(KEY_SHARE_DATA_ADAPTER);
        from = data.getString(FROM, "");

        // mCard comes only from the card argument, separate from the card inside the share data
        // adapter; several paths use one and some the other.
        mCard = (Card) data.getSerializable(KEY_CARD);
        {
            mProfileInfo = (ProfileUserItem) data.getSerializable(KEY_PROFILE_INFO);
            // -1 marks "fan count not given".
            mProfileInfoFans = data.getInt(KEY_PROFILE_INFO_FANS, -1);
        }
        mChannelId = data.getString(KEY_CHANNELID);
        mScenario = data.getInt(KEY_SCENARIO);
        mNeedReleaseVideo = data.getBoolean(KEY_RELEASE_VIDEO, true);
        otherShareDestination = data.getStringArray(KEY_OTHER_SHARE_DESTINATION);
        isMyProfile = data.getBoolean(KEY_IS_MY_PROFILE, true);
        // Only NewsActivity instances are read for the shared ad, through the
        // HipuBasedCommentActivity type that declares it.
        if (activity instanceof NewsActivity) {
            adCard = ((HipuBasedCommentActivity) activity).mShardAd;
        }

        // Channel adapters fetch with type 1 and group adapters with type 0; the result replaces
        // shareDataAdapter in mBaseTaskListener. Other adapter types are used exactly as passed.
        BaseAPITask fetchShareInfoApi = null;
        if (shareDataAdapter instanceof ChannelShareDataAdapter) {
            fetchShareInfoApi = new FetchShareInfoApi2(mBaseTaskListener, 1, shareDataAdapter);
        } else if (shareDataAdapter instanceof GroupShareDataAdapter) {
            fetchShareInfoApi = new FetchShareInfoApi2(mBaseTaskListener, 0, shareDataAdapter);
        }
        if (fetchShareInfoApi != null) {
            fetchShareInfoApi.dispatch();
        }
    }

    /**
     * Shows the ad image and reports a view event each time the panel's view is created. The tag
     * is hidden when the ad says so; otherwise its text and colour are set only when the ad
     * supplies them, and Color.parseColor throws on a colour string it cannot parse.
     */
    private void showAd() {

        if (adCard == null) {
            return;
        }
        vAdArea.setVisibility(View.VISIBLE);
        vAdImage.setImageUrl(adCard.getImageUrl(), 0, true);
        AdvertisementUtil.reportViewEvent(adCard);

        if (adCard.noAdTag) {
            vAdTag.setVisibility(View.GONE);
        } else {
            vAdTag.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(adCard.adTag)) {
                if (!TextUtils.isEmpty(adCard.flagColor)) {
                    vAdTag.setTextColor(Color.parseColor(adCard.flagColor));
                }
                vAdTag.setText(adCard.adTag);
            }
        }
    }


    /**
     * Created with the fragment, so it is ready before initData dispatches the fetch. The adapter
     * is replaced only when both the task and the API report success, and the new value is what
     * any later tap uses.
     */
    private final BaseTaskListener mBaseTaskListener = new BaseTaskListener() {

        @Override
        public void onAllFinish(final BaseTask baseTask) {
            FetchShareInfoApi2 fetchShareInfoApi = (FetchShareInfoApi2) baseTask;
            if (fetchShareInfoApi.getResult().isSuccessful() && fetchShareInfoApi.getAPIResult().isSuccessful()) {
                shareDataAdapter = fetchShareInfoApi.getShareDataAdapter();
            }
        }
    };

    /**
     * Steps, in order: context-word report, network check, item-specific handling, platform share
     * with forwarded callbacks, offline report, online report, dismiss. Without network it shows a
     * prompt and returns before any of the rest, including the dismiss.
     */
    public void share(ShareItem shareItem) {
        // destination here still holds the value from an earlier share() call, because this call
        // only sets it further down.
        if (SCENARIO_CONTEXT_WORDS == mScenario && !TextUtils.isEmpty(destination)) {
            ReportProxy.logEvent(getActivity(), "sharePickWord");
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(R.string.share_err_no_network, false);
            return;
        }

        switch (shareItem) {
            case WEIBO:
                // Only the recommend-to-friend channel shares straight to Sina Weibo; all other
                // channels open the edit screen with the share data. The transition and the doc
                // report run in both cases.
                if (RECOMMEND_TO_FRIEND.equals(mChannelId)) {
                    shareSinaweibo();
                } else {
                    Intent intent = new Intent(activity, WeiboEditActivity.class);
                    intent.putExtra("target", 0);
                    intent.putExtra("shareData", shareDataAdapter);
                    activity.startActivity(intent);
                }
                activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.wb__alpha_out);
                reportShareDoc();
                break;
            case SAVE:
                // Saving is always reported, whatever the skipReport argument said.
                skipReport = false;
                String imagePath = shareDataAdapter instanceof ImageShareDataAdapter ? ((ImageShareDataAdapter) shareDataAdapter).getImagePath() : null;
                // The permission request needs a HipuBaseAppCompatActivity; on other activities
                // nothing is saved, and the flow still continues to the social-media conversion
                // and reports below.
                if (activity instanceof HipuBaseAppCompatActivity) {
                    ((HipuBaseAppCompatActivity) activity).requestPermissionWithSimpleTipV4((FragmentActivity) activity,
                            "存储权限弹窗说明",
                            "在生成图片的相关场景中需要开启手机存储权限。",
                            getWritePermission(), new PermissionListenerAdapter() {
                                @Override
                                public void onGranted() {
                                    // Saves the image from the adapter's path, or from null for
                                    // non-image adapters; an empty returned path counts as
                                    // failure.
                                    String path = FileUtil.saveImage(activity, imagePath);
                                    if (TextUtils.isEmpty(path)) {
                                        CustomizedToastUtil.showPrompt(R.string.save_failure, false);
                                    } else {
                                        CustomizedToastUtil.showPrompt(activity.getString(R.string.include_save_data_tips_location, path), true);
                                    }
                                }

                                @Override
                                public void onDenied(@org.jetbrains.annotations.Nullable List<String> deniedPermission) {
                                    super.onDenied(deniedPermission);
                                }
                            });
                }
                break;
            case SHARE_LINK:
                // Link sharing is also always reported.
                skipReport = false;
                break;
            default:
                break;
        }

        // Items without a social-media mapping skip the platform share but still go through the
        // reports and the dismiss below.
        YdSocialMedia socialMedia = shareItem.convert2YdSocialMedia();
        if (socialMedia != null) {
            // Web-ad adapters get an extra listener built from the chosen medium; for all other
            // adapters it stays null and is skipped in each callback.
            final OnShareListener shareListener = shareDataAdapter instanceof WebAdShareDataAdapter
                    ? new WebAdShareListener(socialMedia, (WebAdShareDataAdapter) shareDataAdapter)
                    : null;

            // The anonymous listener forwards each callback first to the caller's listener and
            // then to the web-ad listener. onStart also reports the shared doc; success, error and
            // cancel all pass through releaseShareData.
            YdShare.getInstance().share(activity, shareDataAdapter, socialMedia, new DefaultShareListener(activity,
                    shareDataAdapter, socialMedia, shareDataAdapter instanceof ChannelShareDataAdapter, new OnShareListener() {
                @Override
                public void onStart(YdSocialMedia i_socialMedia) {
                    if (innerShareListener != null) {
                        innerShareListener.onStart(i_socialMedia);
                    }
                    if (shareListener != null) {
                        shareListener.onStart(i_socialMedia);
                    }
                    reportShareDoc();
                }

                @Override
                public void onSuccess(YdSocialMedia i_socialMedia, @Nullable String defaultMessage) {
                    if (innerShareListener != null) {
                        innerShareListener.onSuccess(i_socialMedia, defaultMessage);
                    }
                    if (shareListener != null) {
                        shareListener.onSuccess(i_socialMedia, defaultMessage);
                    }
                    releaseShareData(i_socialMedia, shareDataAdapter);
                }

                @Override
                public void onError(YdSocialMedia i_socialMedia, int errorCode, @Nullable String errorMessage) {
                    if (innerShareListener != null) {
                        innerShareListener.onError(i_socialMedia, errorCode, errorMessage);
                    }
                    if (shareListener != null) {
                        shareListener.onError(i_socialMedia, errorCode, errorMessage);
                    }
                    releaseShareData(i_socialMedia, shareDataAdapter);
                }

                @Override
                public void onCancel(YdSocialMedia i_socialMedia) {
                    if (innerShareListener != null) {
                        innerShareListener.onCancel(i_socialMedia);
                    }
                    if (shareListener != null) {
                        shareListener.onCancel(i_socialMedia);
                    }
                    releaseShareData(i_socialMedia, shareDataAdapter);
                }
            }));
        }

        // The offline report needs reporting not skipped, a HipuBaseAppCompatActivity host and an
        // adapter that implements IShareReport; the adapter's type then picks the report shape.
        if (!skipReport && activity instanceof HipuBaseAppCompatActivity && shareDataAdapter instanceof IShareReport) {
            int page = ((IShareReport) shareDataAdapter).getPage();
            // A page of 0 is replaced by the activity's page id, which requires the activity to
            // implement ReportPage.
            if (page == 0) {
                page = ((ReportPage) activity).getPageEnumId();
            }
            if (shareDataAdapter instanceof ChannelShareDataAdapter) {
                YdReportHelper.reportShareEvent((IShareReport) shareDataAdapter, shareItem.convert2SocialMedia(), page, cardType);
            } else if (shareDataAdapter instanceof VineShareDataAdapter) {
                // Vine reports carry the discover flag and, when present, the card id and the
                // channel's source id and name.
                Report.Builder builder = new Report.Builder(((IShareReport) shareDataAdapter).getActionMethod())
                        .page(page)
                        .card(cardType)
                        .socialMedia(shareItem.convert2SocialMedia())
                        .extraParams("Reboot", ((VineShareDataAdapter) shareDataAdapter).fromDiscover());
                if (((BaseCardShareDataAdapter) shareDataAdapter).getCard() != null) {
                    builder.docId(((BaseCardShareDataAdapter) shareDataAdapter).getCard().id);
                }
                Channel ch = ((IShareReport) shareDataAdapter).getChannel();
                if (ch != null) {
                    builder.channelFromId(ch.fromId).channelName(ch.name);
                }
                builder.submit();
            } else if (shareDataAdapter instanceof XimaAudioCardShareDataAdapter) {
                YdReportHelper.reportShareAudioEvent(((IShareReport) shareDataAdapter).getActionMethod(), shareItem.convert2SocialMedia(), page, cardType, ((XimaAudioCardShareDataAdapter) shareDataAdapter).getId());
            } else if (shareDataAdapter instanceof ReBangCardShareDataAdapter) {
                // This branch passes the adapter's own page rather than the resolved one, and
                // mCard is cast to ReBangCard.
                YdReportHelper.reportShareReBangEvent(((IShareReport) shareDataAdapter).getActionMethod(), shareItem.convert2SocialMedia(), ((IShareReport) shareDataAdapter).getPage(), (ReBangCard) mCard, cardType);
            } else if (shareDataAdapter instanceof BaseCardShareDataAdapter &&
                    TextUtils.equals(((BaseCardShareDataAdapter) shareDataAdapter).getCard().cType, "hot_tracking")) {
                // Cards whose cType is hot_tracking get a direct report keyed by the card id.
                new Report.Builder(((IShareReport) shareDataAdapter).getActionMethod())
                        .socialMedia(shareItem.convert2SocialMedia())
                        .page(page)
                        .card(cardType)
                        .docId(((BaseCardShareDataAdapter) shareDataAdapter).getCard().id)
                        .submit();
            } else {
                // The fallback passes the card for card adapters and null otherwise, together with
                // the action source string.
                YdReportHelper.reportShareEvent(((IShareReport) shareDataAdapter).getActionMethod(),
                        shareItem.convert2SocialMedia(),
                        page, cardType,
                        this.shareDataAdapter instanceof BaseCardShareDataAdapter ?
                                ((BaseCardShareDataAdapter) this.shareDataAdapter).getCard() :
                                null
                        , actionSrc);
            }
        }

        // The online report below and the next context-word check both read this name.
        destination = shareItem.getName();
        if (shareDataAdapter instanceof IShareReport) {
            // Only card adapters, and image adapters that carry a card, supply an impression id;
            // every other case reports with an empty one.
            String impId = "";
            if (shareDataAdapter instanceof BaseCardShareDataAdapter) {
                Card card = ((BaseCardShareDataAdapter) shareDataAdapter).getCard();
                impId = card == null ? "" : card.impId;
                ShareOnlineReportUtil.reportShareDoc((IShareReport) shareDataAdapter, impId, srcType, actionSrc, destination);
            } else if (shareDataAdapter instanceof ImageShareDataAdapter) {
                Card card = ((ImageShareDataAdapter) shareDataAdapter).getCard();
                if (card != null) {
                    ShareOnlineReportUtil.reportShareDoc((IShareReport) shareDataAdapter, card.impId, srcType, actionSrc, destination, card);
                } else {
                    // An image adapter with no card and a page of 6060 or 6061 sends no online
                    // report; any other page reports with an empty impression id.
                    int page = ((IShareReport) shareDataAdapter).getPage();
                    if (page != 6060 &&
                            page != 6061) {
                        ShareOnlineReportUtil.reportShareDoc((IShareReport) shareDataAdapter, impId, srcType, actionSrc, destination);
                    }
                }
            } else {
                ShareOnlineReportUtil.reportShareDoc((IShareReport) shareDataAdapter, impId, srcType, actionSrc, destination);
            }
        }
        // Dismissing here also covers items handled without a platform share, such as SAVE when
        // the host is not a HipuBaseAppCompatActivity.
        dismiss();
    }

    /**
     * After any result for QQ or QZONE, an image adapter's image is removed from the gallery by
     * its path; other media and other adapters keep the file. The check compares enum constant
     * names as strings.
     */
    private void releaseShareData(YdSocialMedia media, IShareDataAdapter shareDataAdapter) {
        if (shareDataAdapter instanceof ImageShareDataAdapter) {
            if (TextUtils.equals(media.name(), "QQ") || TextUtils.equals(media.name(), "QZONE")) {
                FileUtils.deleteGalleryImage(((ImageShareDataAdapter) shareDataAdapter).getImagePath());
            }
        }
    }

    /**
     * Counts a share for card adapters only. It uses the card's docid or, when that is empty, its
     * id, and sends nothing when both are empty or the card is null. Both the result and any error
     * are received and ignored.
     */
    private void reportShareDoc() {
        if (shareDataAdapter instanceof BaseCardShareDataAdapter) {
            Card card = ((BaseCardShareDataAdapter) shareDataAdapter).getCard();
            String docid = null;
            if (null != card) {
                docid = card.docid;
                if (TextUtils.isEmpty(docid)) {
                    docid = card.id;
                }
            }
            if (TextUtils.isEmpty(docid)) {
                return;
            }
            ApiGenerator.createApi(ShareApi.class)
                    .shareReport(docid)
                    .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                    .subscribe(
                            new Consumer<JSONObject>() {
                                @Override
                                public void accept(JSONObject jsonObject) {
                                }
                            },

                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) {
                                }
                            }
                    );
        }
    }

    /**
     * Copies the shared item list before removing from it, so the source list is left unchanged.
     * XINMEITONG appears only for card-based adapters.
     */
    public List<ShareItem> genShareItems() {
        List<ShareItem> list = new ArrayList<>(ShareItem.getShareItems());
        if (!(shareDataAdapter instanceof BaseCardShareDataAdapter)) {
            list.remove(ShareItem.XINMEITONG);
        }
        return list;
    }

    /**
     * Does nothing when the level is already current. Before case 35 arms it with a non-negative
     * value it also does nothing; after that it stores the size, writes it to settings and sends a
     * local broadcast so listening screens re-render.
     */
    public void fontProcess(int id) {
        if (mCurrentFontSize == id) {
            return;
        }
        if (mCurrentFontSize >= 0) {
            FontUtil.setFontSize(id);
            SettingsUtil.writeInt("font_size", id);
            Intent intent = new Intent();
            intent.setAction("com.jalrelia.wellatro.news_activity.font_size_changed");
            LocalBroadcastManager.getInstance(ContextUtil.getContext()).sendBroadcast(intent);
            mCurrentFontSize = id;
        }
    }

    /**
     * Unbound accounts go through bindSinaWeibo, which calls back into this method on success. The
     * share text is the configured content string followed by the download URL, with the
     * configured share image and the stored token.
     */
    private void shareSinaweibo() {
        if (!HipuAccountUtil.isSinaWeiboBind()) {
            bindSinaWeibo();
        } else {
            String title = ResourceUtil.getString(R.string.share_weibo_content);
            YdShareConfiguration shareConfiguration = YdShare.getInstance().getConfiguration();

            // Checked again so that a second pass after binding shares only once the bind actually
            // took effect.
            if (HipuAccountUtil.isSinaWeiboBind()) {
                YdShare.getInstance().share(activity,
                        new SinaWeiboShareData.Builder(HipuAccountUtil.getSinaWeiboToken(), YdShareDataType.DEFAULT)
                                .summary(title + shareConfiguration.getDownloadUrl())
                                .imageUrl(shareConfiguration.getShareImageUrl()).build(),
                        YdSocialMedia.SINA_WEIBO,
                        new DefaultShareListener(activity, null, YdSocialMedia.SINA_WEIBO, false, null));
            }
        }
    }

    /**
     * A login is requested along with the bind only when the app is not the ZiXun version and the
     * current account is a guest.
     */
    private void bindSinaWeibo() {
        final HipuAccount acount = ApiServiceManager.get(AccountApiService.class).getAccount();
        final boolean shouldLogin = !AppInfoUtil.isZiXunVersion() && acount.isGuestAccount();
        ApiServiceManager.get(AccountApiService.class).bindSinaWeibo(activity, shouldLogin, new LoginFinishListenerWrapper() {
            @Override
            public void onLoginSuccess(AccountChangeInfo accountChangeInfo) {
                // When a login happened, the account change is broadcast and the activity result
                // is set to RESULT_OK with accountChanged set, so whatever started the activity
                // can refresh.
                if (shouldLogin) {
                    AccountApiService accountApiService = ApiServiceManager.get(AccountApiService.class);
                    accountApiService.notifyAccountChange(accountChangeInfo);
                    Intent intent = new Intent();
                    intent.putExtra("accountChanged", true);
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                // Retrying after a successful bind sends the share; a failure only shows a prompt.
                shareSinaweibo();
            }

            @Override
            public void onLoginFail(int errorCode, String errorMessage) {
                CustomizedToastUtil.showPrompt(R.string.login_failed, false);
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal without any handled item, such as a back press, an outside tap or the finish
        // button, reports a share with an empty destination. The adapter is cast to IShareReport
        // here without a type check.
        if (isCancel) {
            String impId = "";
            if (shareDataAdapter instanceof BaseCardShareDataAdapter) {
                Card card = ((BaseCardShareDataAdapter) shareDataAdapter).getCard();
                impId = card == null ? "" : card.impId;
            }
            ShareOnlineReportUtil.reportShareDoc((IShareReport) shareDataAdapter, impId, srcType, actionSrc, "");
        }
    }

    /**
     * Collects the fragment arguments in one Bundle; each setter returns the builder so calls can
     * be chained, and a later call for the same key replaces the earlier value.
     */
    public static class ArgumentBuilder {
        /**
         * build() returns this same bundle rather than a copy, so changes made after build() also
         * reach a fragment that received it.
         */
        public final Bundle bundle = new Bundle();

        public ArgumentBuilder() {
        }

        public ArgumentBuilder srcType(int srcType) {
            bundle.putInt(KEY_SRC_TYPE, srcType);
            return this;
        }

        public ArgumentBuilder from(String from) {
            bundle.putString(FROM, from);
            return this;
        }

        public ArgumentBuilder actionSrc(String actionSrc) {
            bundle.putString(KEY_ACTION_SRC, actionSrc);
            return this;
        }

        public ArgumentBuilder onlineActionSrc(int actionSrc) {
            bundle.putInt(KEY_ONLINE_ACTION_SRC, actionSrc);
            return this;
        }

        public ArgumentBuilder cardType(int cardType) {
            bundle.putInt(KEY_CARD_TYPE, cardType);
            return this;
        }

        public ArgumentBuilder shareDataAdapter(IShareDataAdapter shareDataAdapter) {
            bundle.putSerializable(KEY_SHARE_DATA_ADAPTER, shareDataAdapter);
            return this;
        }

        public ArgumentBuilder scenario(int scenario) {
            bundle.putInt(KEY_SCENARIO, scenario);
            return this;
        }

        public ArgumentBuilder card(Card card) {
            bundle.putSerializable(KEY_CARD, card);
            return this;
        }

        public ArgumentBuilder channelId(String channelId) {
            bundle.putString(KEY_CHANNELID, channelId);
            return this;
        }

        public ArgumentBuilder twoLevelNewsPoster(String twoLevelNewsPoster) {
            bundle.putString(KEY_TWO_LEVEL_POSTER, twoLevelNewsPoster);
            return this;
        }

        public ArgumentBuilder otherShareDestination(String[] otherShareDestination) {
            bundle.putStringArray(KEY_OTHER_SHARE_DESTINATION, otherShareDestination);
            return this;
        }

        public ArgumentBuilder needReleaseVideo(boolean needReleaseVideo) {
            bundle.putBoolean(KEY_RELEASE_VIDEO, needReleaseVideo);
            return this;
        }

        public ArgumentBuilder isMyProfile(boolean isMyProfile) {
            bundle.putBoolean(KEY_IS_MY_PROFILE, isMyProfile);
            return this;
        }

        public ArgumentBuilder skipReport(boolean skipReport) {
            bundle.putBoolean(KEY_SKIP_REPORT, skipReport);
            return this;
        }

        public ArgumentBuilder videoPicUrl(String shareVideoPicUrl) {
            bundle.putString(KEY_VIDEO_PIC_URL, shareVideoPicUrl);
            return this;
        }

        /**
         * Left unset, initData reads -1 for the fan count.
         */
        public ArgumentBuilder profileinfoFans(int fans) {
            bundle.putInt(KEY_PROFILE_INFO_FANS, fans);
            return this;
        }

        public ArgumentBuilder profileinfo(ProfileUserItem profile) {
            bundle.putSerializable(KEY_PROFILE_INFO, profile);
            return this;
        }

        /**
         * Usually passed to newInstance, which hands the bundle to setArguments.
         */
        public Bundle build() {
            return bundle;
        }
    }

    /**
     * Implemented by the screen that shows the panel; doCommand receives the integer item codes
     * that this fragment does not handle itself.
     */
    public interface Host {
        void doCommand(int cmd);
    }
}
