/*
 * Handles a click on a full-content navigation item. It first reports the click, then opens the
 * item's target screen. When the item needs verification and the active account type is 0, it
 * launches login instead and continues from the login listener. The context, item and card log id
 * from the latest onClick are kept in fields, so the listener and launchBottomTab can reuse them.
 * Routing and reporting both switch on the item's template, and native pages and tabs branch again
 * on the page and jumpType strings.
 */
package com.wellatro.news.ui.omni;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.MediaReportElementHelper;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.movie.detail.NaviChannelActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabDataProvider;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.newslist.newstructure.card.helper.MiguTvCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.BottomTabAction;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.XimaLeaderBoardDataHelper;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.search.SearchActionTraceUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.util.TextUtils;

public class FullContentNaviClickHelper {
    /**
     * Set by every onClick and read later by the login listener and by launchBottomTab. It stays
     * null until the first click.
     */
    public Context mContext;
    public FullContentNaviItem mItem;
    /**
     * Passed through to the reports. The URL, VERTICAL and NAVI report paths turn -1 into 0.
     */
    public int mCardLogId; // 与log有关
    /**
     * Fixed for each helper and sent as the action source with the DOC, URL, VERTICAL and NAVI
     * events.
     */
    public final String mActionSrc;
    /**
     * Optional. When it is set, its refreshData goes into the media report element used by the
     * audio pages.
     */
    public ActionHelperRelatedData relatedData;

    public enum ClickType {
        NORMAL, MOVIE
    }

    /**
     * Overwritten by every onClick. Only MOVIE changes the CHANNEL route.
     */
    public ClickType type = ClickType.NORMAL;

    public FullContentNaviClickHelper(String actionSrc) {
        mActionSrc = actionSrc;
    }

    public void updateRelatedData(ActionHelperRelatedData relatedData) {
        this.relatedData = relatedData;
    }

    /**
     * The shorter overloads set the click type to NORMAL and gotoBookedChannel to false.
     */
    public void onClick(Context context, FullContentNaviItem item, int cardLogId) {
        onClick(context, item, cardLogId, ClickType.NORMAL, false);
    }

    public void onClick(Context context, FullContentNaviItem item, int cardLogId, boolean gotoBookedChannel) {
        onClick(context, item, cardLogId, ClickType.NORMAL, gotoBookedChannel);
    }

    public void onClick(Context context, FullContentNaviItem item, int cardLogId, ClickType type) {
        onClick(context, item, cardLogId, type, false);
    }
    /**
     * gotoBookedChannel is passed to onClickShowInformation as its isFromHotNews argument.
     */
    public void onClick(Context context, FullContentNaviItem item, int cardLogId, ClickType type, boolean gotoBookedChannel) {
        mContext = context;
        mItem = item;
        mCardLogId = cardLogId;
        this.type = type;
        HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // A verify-required item with account type 0 sends the user to login. The click is
        // reported with 0 as the login flag in that case and with 1 otherwise.
        if (item.needVerify && account.accountType == 0) {
            reportClickInformation(mContext, mItem, mCardLogId, 0);
            // The mLoginStateListener below resumes navigation after login, using the fields
            // stored above.
            ApiServiceManager.get(AccountApiService.class).launchNormalLoginActivityWithListener(mContext, mLoginStateListener, Activity.RESULT_OK, NormalLoginPosition.FULL_CONTENT);
        } else {
            reportClickInformation(mContext, mItem, mCardLogId, 1);
            onClickShowInformation(mContext, mItem, mCardLogId, gotoBookedChannel);
        }
    }

    /**
     * Sets isFromHotNews to false. The login listener uses this form.
     */
    public final void onClickShowInformation(Context context, FullContentNaviItem item, int cardLogId) {
        onClickShowInformation(context, item, cardLogId, false);
    }

    /**
     * Routes by template. A null context does nothing, and templates not listed here do nothing.
     */
    public final void onClickShowInformation(Context context, FullContentNaviItem item, int cardLogId, boolean isFromHotNews) {
        if (context == null) {
            return;
        }
        switch (item.template) {
            case CHANNEL: {
                // Starts a new pending trace id and sets the search entry before the channel
                // opens, the same as in the VERTICAL case.
                SearchActionTraceUtil.getInstance().createPendingEventId();
                SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_navibar_sec");
                Channel channel = item.convertToChannel();
                if (channel == null) {
                    return;
                }
                // The booked state is read from the converted channel, before any substitution
                // below.
                boolean wasBooked = GroupDataManager.getInstance().isChannelBooked(channel);
                // MOVIE clicks open the channel by id alone. Hot-news clicks prefer the user's
                // stored copy, looked up by fromId, and fall back to the converted channel.
                if (ClickType.MOVIE == type) {
                    NaviChannelActivity.launchActivity(context, channel.id);
                } else if (isFromHotNews) {
                    Channel channel1 = GroupDataManager.getInstance().getUserChannel(channel.fromId);
                    // Casts context to Activity, so this route and the others that cast need an
                    // Activity context or they throw ClassCastException.
                    ChannelRouter.launchNormalChannelFromHot((Activity) context, (channel1 != null) ? channel1 : channel);
                } else {
                    // For a booked channel the user's stored copy replaces the converted one. The
                    // subscribe flags below are then written onto that stored object.
                    if (wasBooked) {
                        Channel channel1 = GroupDataManager.getInstance().getUserChannel(channel.fromId);
                        channel = (channel1 != null) ? channel1 : channel;
                    }
                    // A non-bookable item sets the lowest bit of disableSubscribe and keeps the
                    // other bits; a bookable item leaves the value unchanged. Example: 2 becomes
                    // 3.
                    channel.disableSubscribe = (!item.supportBook) ? (channel.disableSubscribe | 1) : channel.disableSubscribe;
                    channel.unSubscribable = !item.supportBook;
                    // We-media channels open a profile feed by fromId instead of the normal
                    // channel page.
                    if (Channel.isWeMediaChannel(channel)) {
                        ProfileFeedActivityV2.launchActivity(context, channel.fromId);
                    } else {
                        ChannelRouter.launchNormalChannel((Activity) context, channel, "");
                    }
                }
                break;
            }
            case DOC:
                Intent intent = new Intent(context, NewsActivity.class);
                intent.putExtra("docid", item.actionId);
                context.startActivity(intent);
                break;
            case URL:
                String url = item.actionId;
                Intent i = new Intent(context, HipuWebViewActivity.class);
                i.putExtra("url", url);
                // A URL containing fullscreenFlag=1 adds source type and toolbar type extras. Any
                // other URL opens with only the url extra.
                if (url.contains("fullscreenFlag=1")) {
                    i.putExtra("source_type", 10017);
                    i.putExtra("webview_toolbar_type", "excitation");
                }
                context.startActivity(i);
                break;
            case VERTICAL: {
                SearchActionTraceUtil.getInstance().createPendingEventId();
                SearchActionTraceUtil.getInstance().setCurSearchEntry("channel_navibar_sec");
                ChannelRouter.launchVerticalChannel((Activity) context, "", item.actionId, item.landingTitle);
                break;
            }
            // Both navigation levels open the same category screen, and the template they pass
            // tells the levels apart.
            case NAVI_LEVEL1:
                NaviCategoryActivity.launchActivity(context, item.template, item.actionId, item.title,item.displayStyle);
                break;
            case NAVI_LEVEL2:
                NaviCategoryActivity.launchActivity(context, item.template, item.actionId, item.title, item.displayStyle);
                break;
            case NATIVE_PAGE:
                launchNativePage(context, item);
                break;
            case TAB:
                launchTab(context, item);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on the jumpType values "audio" and "category". Any other value does nothing.
     */
    public final void launchTab(Context context, final FullContentNaviItem item) {
        switch (item.jumpType) {
            case "audio":
                launchAudioTab(item);
                break;
            case "category":
                launchMiguChannelActivity(context, item);
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the FM bottom tab and keeps the item's fromId as the channel to open if that tab
     * has no data.
     */
    public final void launchAudioTab(FullContentNaviItem fullContentNaviItem) {
        BottomTabAction.Data data = new BottomTabAction.Data();
        data.tab = BottomTabType.FM.getValue();
        data.backupChannelFromId = fullContentNaviItem.fromId;
        launchBottomTab(data);
    }
    /**
     * Uses mContext from the latest onClick, not a parameter. If the tab type is known and has
     * data, a home activity switches in place, another Activity launches home at that tab, and any
     * other context does nothing. Otherwise it opens the backup channel, preferring the user's
     * booked copy.
     */
    public final void launchBottomTab(BottomTabAction.Data data) {
        BottomTabType tabType = BottomTabType.fromString(data.tab);
        if (tabType != BottomTabType.NONE &&
                BottomTabDataProvider.getInstance().getDataByType(tabType) != null) {
            if (mContext instanceof NavibarHomeActivity) {
                ((NavibarHomeActivity) mContext).switchToBottomTabWith(BottomTabType.fromString(data.tab));
            } else if (mContext instanceof Activity) {
                NavibarHomeActivity.launchToTab((Activity) mContext, BottomTabType.fromString(data.tab));
            }
        } else {
            Channel channel = new Channel();
            channel.fromId = data.backupChannelFromId;
            if (GroupDataManager.getInstance().isChannelBooked(channel)) {
                Channel localChannel = GroupDataManager.getInstance().getUserChannel(channel.fromId);
                if (localChannel != null) {
                    channel = localChannel;
                }
            }
            ChannelRouter.launchNormalChannel((Activity) mContext, channel, "");
        }
    }

    public final void launchMiguChannelActivity(final Context context, final FullContentNaviItem item) {
        // Below API 21 (Lollipop) the category jump is ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Uses the user's own copy of this fixed channel id when it exists, or else a new Channel
        // with only fromId set. Either way the item id becomes the classify id.
        Channel channel = GroupDataManager.getInstance().getUserChannel("t2214612");
        if (channel != null) {
            gotoMiguChannelActivity(context, channel, item.itemId);
        } else {
            channel = new Channel();
            channel.fromId = "t2214612";
            gotoMiguChannelActivity(context, channel, item.itemId);
        }
    }

    public final void gotoMiguChannelActivity(Context context, Channel channel, String classifyId) {
        MiguTvCardViewActionHelper helper = new MiguTvCardViewActionHelper();
        helper.gotoMiguChannelActivity(context, channel, classifyId);
    }

    public final void launchNativePage(Context context, FullContentNaviItem item) {
        // Needs a context, an item and a non-empty page. TimeUtil drops repeated clicks that come
        // too fast.
        if (context == null || item == null || TextUtils.isEmpty(item.page)) {
            return;
        }

        if (TimeUtil.isFastClickDefault()) {
            return;
        }

        final String itemId = item.itemId;
        final String page = item.page;
        // 音频，请放在这里
        if (!android.text.TextUtils.isEmpty(page) && page.startsWith("fm_rank_")) {
            XimaRouterActivity.launchToLeaderboardPage(context, XimaLeaderBoardDataHelper.getInstance()
                    .getPosition(item.page), createMediaReportElement());
            return;
        }
        // Exact page names pick an audio or comic screen. fm_mine and fm_history open the same
        // audio page, and fm_history adds the argument 2.
        switch (item.page) {
            case "fm_category":
                XimaRouterActivity.launchToAlbumListPage(context, itemId, item.title, createMediaReportElement());
                break;
            case "fm_album":
                XimaRouterActivity.launchToAlbumDetailPage(context, itemId, "album", null,
                        createMediaReportElement());
                break;
            case "fm_category_home":
                XimaRouterActivity.launchToAllCategoryPage(context, createMediaReportElement());
                break;
            case "fm_mine":
                XimaRouterActivity.launchToMyAudioPage(context, createMediaReportElement());
                break;
            case "fm_history":
                XimaRouterActivity.launchToMyAudioPage(context, 2,
                        createMediaReportElement());
                break;
            case "comic_rank":
                ComicRouter.toBoard(context);
                break;
            case "comic_mine":
                ComicRouter.toMine(context);
                break;
            case "comic_category_home":
                ComicRouter.toClassify(context);
                break;
            default: // 其他不支持的native page不响应
                break;
        }
    }

    /**
     * Sends at most one report, and only for the audio and comic page names that launchNativePage
     * handles.
     */
    public final void reportNaviPage(Context context, FullContentNaviItem item, int cardLogId, int isLogin) {
        if (context == null || item == null || TextUtils.isEmpty(item.page)) {
            return;
        }
        String page = item.page;
        // 音频，请放在这里
        if (!android.text.TextUtils.isEmpty(page) && page.startsWith("fm_rank_") || "fm_mine".equalsIgnoreCase(item.page) || "fm_category_home".equalsIgnoreCase(item.page) || "fm_category".equalsIgnoreCase(item.page)) {
            new Report.Builder(801).pageId(item.pageId).page(203).extraParams("name", item.title).card(35).submit();
        } else if ("fm_album".equalsIgnoreCase(item.page)) {
            // fm_album adds item_id and uses the same page value as the comic pages below, which
            // leave item_id out.
            new Report.Builder(801).pageId(item.pageId).page(17).extraParams("item_id", item.itemId).extraParams("name", item.title).card(35).submit();
        } else if ("comic_mine".equalsIgnoreCase(item.page) || "comic_category_home".equalsIgnoreCase(item.page) || "comic_rank".equalsIgnoreCase(item.page)) {
            new Report.Builder(801).pageId(item.pageId).page(17).extraParams("name", item.title).card(35).submit();
        }
    }

    /**
     * Builds the audio report element from relatedData.refreshData once updateRelatedData has
     * supplied data, and from nulls before that.
     */
    public final MediaReportElement createMediaReportElement() {
        if (relatedData != null) {
            return MediaReportElementHelper.createFromAudio(null, relatedData.refreshData);
        } else {
            return MediaReportElementHelper.createFromAudio(null, null);
        }
    }

    /**
     * Follows the same template switch as onClickShowInformation and sends each target's reports.
     * A null context sends nothing.
     */
    public final void reportClickInformation(Context context, FullContentNaviItem item, int cardLogId, int hasLogin) {
        if (context == null) {
            return;
        }
        switch (item.template) {
            // A channel that fails to convert is not reported here and is not opened later.
            case CHANNEL: {
                Channel channel = item.convertToChannel();
                if (channel == null) {
                    return;
                }
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickChannel");
                Card card = new Card();
                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                ContentValues values = new ContentValues();
                values.put("item_id", item.itemId);
                values.put("name", item.title);
                // The detailed channel report needs the page id of a ReportPage context. Other
                // contexts only log the clickChannel event.
                if (context instanceof ReportPage) {
                    int pageId = ((ReportPage) context).getPageEnumId();
                    YdReportHelper.reportClickChannelWithItemId(pageId, cardLogId, channel, card, item, null, null, values);
                }
                break;
            }
            // DOC clicks are reported as a news card built from the item's ids and log metadata.
            case DOC: {
                //regard as news card
                Card card = new Card();
                card.id = item.actionId;
                card.log_meta = item.log_meta;
                card.pageId = item.pageId;
                card.impId = item.impId;
                card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
                card.groupId = CommonBusinessModule.getInstance().currentGroupId;
                int channelPageType = 0;
                if (context instanceof ReportPage) {
                    int reportPageEnum = ((ReportPage) context).getPageEnumId();
                    // Items whose channelFromId equals Group.FROMID_OLYMPIC report 6063 instead of
                    // the page's own id. A context that is not a ReportPage leaves 0.
                    channelPageType = (android.text.TextUtils.equals(item.channelFromId, Group.FROMID_OLYMPIC) ? 6063 : reportPageEnum);
                }
                ContentValues cv = new ContentValues(2);
                cv.put("name", item.title);
                cv.put("item_id", item.itemId);
                YdReportHelper.reportClickDoc(channelPageType, card, 0, null, cv, cardLogId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                ReportProxy.reportReadDoc(context, mActionSrc);
                break;
            }
            case URL:
                // A card log id of -1 is reported as 0 for URL, VERTICAL and both NAVI levels.
                // CHANNEL and DOC pass it unchanged.
                cardLogId = cardLogId != -1 ? cardLogId : 0;
                Card card = new Card();
                card.url = item.actionId;
                if (context instanceof ReportPage) {
                    // The detailed report needs a ReportPage context, but the open_url event and
                    // the 3070 action below are sent for any context.
                    YdReportHelper.reportClickOmniUrlWithItemId(android.text.TextUtils.equals(item.channelFromId, Group.FROMID_OLYMPIC) ? 6063 : ((ReportPage) context).getPageEnumId(), cardLogId, card, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, "navi", item, hasLogin);
                }
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "open_url", mActionSrc);
                YdReportHelper.reportSimpleActionWithActionId(3070, mActionSrc);
                break;
            case VERTICAL:
                cardLogId = cardLogId != -1 ? cardLogId : 0;
                if (context instanceof ReportPage) {
                    int reportPageEnum = ((ReportPage) context).getPageEnumId();
                    YdReportHelper.reportClickVertical(reportPageEnum, cardLogId, item.actionId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, item);
                }
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openVertical", mActionSrc);
                break;
            // NAVI_LEVEL1 passes true to reportClickNaviTab and NAVI_LEVEL2 passes false. Each
            // level logs its own event name.
            case NAVI_LEVEL1:
                cardLogId = cardLogId != -1 ? cardLogId : 0;
                if (context instanceof ReportPage) {
                    int reportPageEnum = ((ReportPage) context).getPageEnumId();
                    YdReportHelper.reportClickNaviTab(reportPageEnum, cardLogId, item.actionId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, true, item);
                }
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openNavi", mActionSrc);
                break;
            case NAVI_LEVEL2:
                cardLogId = cardLogId != -1 ? cardLogId : 0;
                if (context instanceof ReportPage) {
                    int reportPageEnum = ((ReportPage) context).getPageEnumId();
                    YdReportHelper.reportClickNaviTab(reportPageEnum, cardLogId, item.actionId, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId, false, item);
                }
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), "openNavi2nd", mActionSrc);
                break;
            case NATIVE_PAGE:
                reportNaviPage(context, item, cardLogId, hasLogin);
                break;
            // TAB clicks are reported only from a ReportPage context, because report casts the
            // context to get its page id.
            case TAB:
                if (context instanceof ReportPage) {
                    report(context, item, cardLogId, hasLogin);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires a ReportPage context, which the TAB case checks before calling.
     */
    private void report(Context context, FullContentNaviItem item, int cardLogId, int hasLogin) {
        int reportPageEnum = ((ReportPage) context).getPageEnumId();
        new Report.Builder(801).pageId(item.pageId).page(reportPageEnum).extraParams("item_id", item.itemId).extraParams("name", item.title).card(35).submit();
    }

    /**
     * Replays the stored click with isFromHotNews false, whatever gotoBookedChannel the original
     * onClick used.
     */
    private void onLoginSuccess() {
        onClickShowInformation(mContext, mItem, mCardLogId);
    }

    /**
     * Created once per helper, so it reads the fields as they are when login finishes, which a
     * later onClick may have overwritten.
     */
    public final OnLoginStateListener mLoginStateListener = new OnLoginStateListener() {
        @Override
        public void onLoginSuccess(Intent data) {
            FullContentNaviClickHelper.this.onLoginSuccess();
        }

        // re-check the account after a 500ms delay before showing the content
        @Override
        public void onLoginCancel() {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
                    // Navigation goes ahead only if the account type is no longer 0 by then.
                    // Otherwise the cancel leaves the user where they are.
                    if (account.accountType != 0) {
                        onClickShowInformation(mContext, mItem, mCardLogId);
                    }
                }
            }, 500);
        }
    };

}
