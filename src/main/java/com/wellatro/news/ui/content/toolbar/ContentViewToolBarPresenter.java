/*
 * Controls the toolbar shown above article content in a NewsActivity: it keeps one model (the data
 * object plus its card) and one view, and picks the view class from an integer type. Most work
 * starts from EventBus events, which arrive on the main thread between onCreate and onDestroy and
 * are filtered by the activity's hashCode. Each event calls updateToolBar to swap the view and
 * then bindData to rebuild the model. bindData pushes the data through updateContentView, which
 * first resyncs the booked flag from GroupDataManager. Subscribe and unsubscribe actions create or
 * delete channels through GroupDataManager, move the view through its loading states, post
 * ChannelBookedEvent so every presenter can resync, and send report events.
 */
package com.wellatro.news.ui.content.toolbar;

import android.text.TextUtils;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.BottomChannel;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.BottomChannelInitEvent;
import com.wellatro.news.event.channel.BubbleContentViewToolBarInitEvent;
import com.wellatro.news.event.channel.BubbleNewContentViewToolBarInitEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.InsightThemeEvent;
import com.wellatro.news.event.ui.AddressBarDuanneirongEvent;
import com.wellatro.news.event.ui.AddressBarEvent;
import com.wellatro.news.event.ui.ToggleNewsActivityThemeToolbarEvent;
import com.wellatro.news.event.ui.ToggleNewsActivityWemediaToolbarEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.BottomChannelUtil;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarBubble;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarBubbleNew;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarDuanneirongData;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarInsight;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarMediaChannel;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarSimpleData;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolBarWebData;
import com.wellatro.news.ui.content.toolbar.data.ContentViewToolbarModel;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarData;
import com.wellatro.news.ui.content.toolbar.data.IContentViewToolBarModel;
import com.wellatro.news.ui.content.toolbar.view.BubbleContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.BubbleNewContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.DuanneirongContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.EmptyPictureGalleryContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.IContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.InsightThemeContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.NewsContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.NewsWeMediaContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.PictureGalleryContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.SimpleContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.VideoContentViewToolBar;
import com.wellatro.news.ui.content.toolbar.view.WebContentViewToolBar;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.service.InsightChannelManager;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.ui.newslist.newstructure.channelpage.ChannelRouter;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.ChannelUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.RefreshControlUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.activitylifecycle.activitycounter.ActivityCounter;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * ContentViewToolBar控制器类，View的状态由改控制器控制；
 *
 */
public class ContentViewToolBarPresenter {

    /**
     * Owning activity. Event handlers compare its hashCode with a field on each event, so events
     * meant for another NewsActivity instance are ignored. It also supplies the page id, group id,
     * action source and web view used below.
     */
    public final NewsActivity mActivity;

    /**
     * Set by every bindData call; null until the first bind. Most methods return early while it is
     * null. The data passed to bindData is read back through getChannel, and the card through
     * getCard.
     */
    public IContentViewToolBarModel mModel;
    /**
     * Null until updateToolBar builds a view. A type change always constructs a new instance and
     * drops the old one, so view state is not carried over.
     */
    public IContentViewToolBar mView;

    /**
     * Type last passed to updateToolBar; -1 means none yet, so the first call never
     * short-circuits. The subscribe methods also read it to choose a report: 1 and 9 send the
     * picture-gallery report, 7 sends the direct Report.Builder event.
     */
    public int currentType = -1;

    /**
     * 记录内容是否是被点击显示的；
     */
    public boolean isContentShowFromTouch;


    /**
     * Only stores the activity; onCreate must still be called before any event reaches this
     * presenter.
     */
    public ContentViewToolBarPresenter(NewsActivity mActivity) {
        this.mActivity =   mActivity;
    }

    /**
     * Always builds a fresh model, so a rebind with mModel's own data and card (as several event
     * branches do) refreshes the view and re-reads the booked state.
     */
    public void bindData(IContentViewToolBarData data,Card card) {

        mModel = new ContentViewToolbarModel(data,card);

        // 同步数据；
        updateContentView(data);
    }


    /**
     * 对于外部的接口来说，用type值来控制内部的toolbar实例切换；
     * @param type
     */
    public void updateToolBar(int type) {
        // A repeated type keeps the existing view instance, so events that fire more than once do
        // not rebuild the view.
        if(currentType == type) return;

        // Type 0 is rejected with an exception before the switch, so callers must never pass it.
        if (type == 0) {
            throw new IllegalArgumentException("News Style is not supporteda, please check your argument");
        }

        // Mapping: 1 gallery, 3 web, 4 video, 5 simple, 6 bubble, 7 we-media, 8 Duanneirong, 9
        // empty gallery, 10 new bubble, 12 insight theme. Each view gets this presenter so it can
        // call back into it.
        switch (type) {
            case 0:
                mView = new NewsContentViewToolBar(mActivity, this);
                break;
            case 1:
                mView = new PictureGalleryContentViewToolBar(mActivity, this);
                break;
            case 3:
                mView = new WebContentViewToolBar(mActivity, this);
                break;
            case 4:
                mView = new VideoContentViewToolBar(mActivity, this);
                break;
            case 5:
                mView = new SimpleContentViewToolBar(mActivity, this);

                break;
            case 6:
                mView = new BubbleContentViewToolBar(mActivity, this);
                break;
            case 7:
                mView = new NewsWeMediaContentViewToolBar(mActivity, this);
                break;

            case 8:
                mView = new DuanneirongContentViewToolBar(mActivity, this);
                break;

            case 9:
                mView = new EmptyPictureGalleryContentViewToolBar(mActivity, this);
                break;
            case 10:
                mView = new BubbleNewContentViewToolBar(mActivity, this);
                break;
            case 12:
                mView = new InsightThemeContentViewToolBar(mActivity, this);
                break;
            default:
                break;
        }

        currentType = type;
    }


    /**
     * This method and the two below do nothing until updateToolBar has created a view.
     */
    public void invisibleToolBar() {
        if (mView == null) {
            return;
        }

        mView.invisible();
    }

    public void hideToolBar() {
        if (mView == null) {
            return;
        }

        mView.hide();
    }
    public void showToolBar() {
        if (mView == null) {
            return;
        }

        mView.show();
    }

    /**
     * Must be paired with onDestroy; without the unregister the default bus keeps a reference to
     * this presenter and its activity.
     */
    public void onCreate() {
        EventBus.getDefault().register(this);

    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * One subscriber for all IBaseEvent types. EventBus's default event inheritance delivers each
     * subclass here, and the instanceof chain picks the branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        // A non-empty title shows the simple toolbar with only that title and no card. An empty
        // title returns to the simple view using the data already in the model.
        if (event instanceof AddressBarEvent) {
            AddressBarEvent addressBarEvent = (AddressBarEvent) event;
            String title = addressBarEvent.getTitle();
            if (!TextUtils.isEmpty(title)) {
                ContentViewToolBarSimpleData data = new ContentViewToolBarSimpleData();
                data.title = title;
                updateToolBar(5);
                bindData(data, null);
            } else {
                if (mModel == null) {
                    return;
                }

                updateToolBar(5);
                bindData(mModel.getChannel(), mModel.getCard());

            }
        } else if (event instanceof AddressBarDuanneirongEvent) {
            // Switches to the Duanneirong toolbar. Author name and portrait URL come only from a
            // JikeCard; any other card leaves both null.
            AddressBarDuanneirongEvent duanneirongEvent = (AddressBarDuanneirongEvent) event;

            Card card = duanneirongEvent.getCard();
            String userName = null;
            String protraitUrl = null;
            if (card instanceof JikeCard) {
                UgcInfo authorInfo = ((JikeCard) card).mAuthorInfo;
                userName = authorInfo.nikeName;
                protraitUrl = authorInfo.profile;
            }
            updateToolBar(8);
            bindData(new ContentViewToolBarDuanneirongData(userName, protraitUrl), card);
        } else if (event instanceof ChannelBookedEvent) {
            // This class posts ChannelBookedEvent itself after a subscription, so this branch also
            // runs for its own subscriptions, not only for ones made elsewhere.
            if (mModel == null) {
                return;
            }

            ChannelBookedEvent channelBookedEvent = (ChannelBookedEvent) event;

            IContentViewToolBarData channel = mModel.getChannel();
            if (channel instanceof BottomChannel) {
                BottomChannel bottomChannel = (BottomChannel) channel;
                // Bottom channels match on channel name, media channels on id against fromId. Only
                // the matching toolbar flips isBooked and rebinds. For example, booking the name
                // "Sports" elsewhere updates a bottom channel named "Sports" here.
                if ( TextUtils.equals(channelBookedEvent.getChnName(), bottomChannel.chnName)) {
                    bottomChannel.isBooked = channelBookedEvent.isBooked();
                    bindData(mModel.getChannel(), mModel.getCard());
                }
            } else if (channel instanceof ContentViewToolBarMediaChannel) {
                ContentViewToolBarMediaChannel mediaChannel = (ContentViewToolBarMediaChannel) channel;
                if (TextUtils.equals(channelBookedEvent.getChnId(), mediaChannel.fromId)) {
                    mediaChannel.isBooked = channelBookedEvent.isBooked();
                    bindData(mModel.getChannel(), mModel.getCard());
                }
            }

        } else if (event instanceof BottomChannelInitEvent) {
            BottomChannelInitEvent channelInitEvent = (BottomChannelInitEvent) event;
            // Each init-style event carries the hash of the activity it targets, so sibling
            // activities ignore it.
            if (channelInitEvent.activityHashCode != mActivity.hashCode()) {
                return;
            }

            // Type 4 only switches to the video toolbar, with no data bound. Every other type
            // hands the JSON to BottomChannelUtil, which receives this presenter so it can update
            // the toolbar.
            if (channelInitEvent.type == 4) {
                updateToolBar(4);
            } else {
                try {
                    // 页面概览-底部推荐频道；
                    BottomChannelUtil.initRecommendedChannels(this, channelInitEvent.json, channelInitEvent.displayList, channelInitEvent.card, channelInitEvent.needTopChannel,
                            channelInitEvent.type);
                } catch (JSONException e) {
                    // A JSON failure is only printed, and the toolbar keeps its current view and
                    // data.
                    e.printStackTrace();
                }
            }

        } else if (event instanceof InsightThemeEvent) {
            InsightThemeEvent insightThemeEvent = (InsightThemeEvent) event;
            if (insightThemeEvent.activityHashCode != mActivity.hashCode()) {
                return;
            }
            // Same path as the bottom channel branch but with no display list, because the insight
            // event does not carry one.
            try {
                BottomChannelUtil.initRecommendedChannels(this, insightThemeEvent.json, null, insightThemeEvent.card, insightThemeEvent.needTopChannel,
                        insightThemeEvent.type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (event instanceof BubbleContentViewToolBarInitEvent) {
            LogUtils.d("ContentViewToolBarPresenter", "BubbleContentViewToolBarInitEvent");
            BubbleContentViewToolBarInitEvent bubbleInitEvent = (BubbleContentViewToolBarInitEvent) event;
            if (bubbleInitEvent.activityHashCode != mActivity.hashCode()) {
                return;
            }

            updateToolBar(6);

            String bubbleStr = bubbleInitEvent.bubbleContent;
            // Caps the bubble count text: "150" becomes "99+", while "42" is kept. Text that does
            // not parse, or null, throws inside the try, and the original string is kept.
            try {
                int num = Integer.valueOf(bubbleStr);
                if(num > 99) {
                    bubbleStr = "99+";
                }
            }catch (Exception e) {

            }

            bindData(new ContentViewToolBarBubble(bubbleStr), bubbleInitEvent.card);
            LogUtils.d("ContentViewToolBarPresenter", "getActivityCount()=" + ActivityCounter.getInstance().getActivityCount());
            // Forces a channel refresh when only one activity is counted, or when the home page
            // shows its default channel and the popular-news refresh check says an update is due.
            AppBaseFragment.isForceRefreshChannel = ActivityCounter.getInstance().getActivityCount() == 1 || (CacheUtil.isHomePageAndDefaultChannel() && RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.POPULAR_NEWS, false));
        } else if (event instanceof BubbleNewContentViewToolBarInitEvent) {
            LogUtils.d("ContentViewToolBarPresenter", "BubbleNewContentViewToolBarInitEvent");
            BubbleNewContentViewToolBarInitEvent bubbleNewInitEvent = (BubbleNewContentViewToolBarInitEvent) event;
            if (bubbleNewInitEvent.activityHashCode != mActivity.hashCode()) {
                return;
            }

            updateToolBar(10);
            // The new-bubble toolbar receives the event's config object unchanged, with no count
            // capping.
            bindData(new ContentViewToolBarBubbleNew(bubbleNewInitEvent.config), bubbleNewInitEvent.card);
            LogUtils.d("ContentViewToolBarPresenter", "getActivityCount()=" + ActivityCounter.getInstance().getActivityCount());
            AppBaseFragment.isForceRefreshChannel = ActivityCounter.getInstance().getActivityCount() == 1 || (CacheUtil.isHomePageAndDefaultChannel() && RefreshControlUtil.checkNeedUpdate(RefreshControlUtil.OPERATION.POPULAR_NEWS, false));

        } else if (event instanceof ToggleNewsActivityWemediaToolbarEvent) {
            if (mView == null) {
                return;
            }
            // Does nothing if no view exists yet; content can only be toggled on an existing
            // toolbar.
            ToggleNewsActivityWemediaToolbarEvent eventBus = (ToggleNewsActivityWemediaToolbarEvent) event;
            if (eventBus.hashCode != mActivity.hashCode()) {
                return;
            }

            // A manual toggle records its result in isContentShowFromTouch. While that flag is
            // true, program hides are skipped. For example, the user opens the panel (flag true),
            // a later program hide is ignored, then the user closes it (flag false) and program
            // hides work again.
            if (eventBus.isFromTouch) { // 手动触发显示/隐藏



                if (eventBus.show) {
                    if(mModel != null) {
                        // getMediaChannel returns null for non-media data, and
                        // isMediaChannelBooked turns null into false, so other data shows the
                        // content as not booked.
                        mView.showContent(isMediaChannelBooked(getMediaChannel(mModel.getChannel())));
                    }
                } else {
                    mView.hideContent();
                }

                isContentShowFromTouch = eventBus.show;

            } else { // 程序触发


                if (eventBus.show) { // 需要显示
                    if(mModel != null) {
                        mView.showContent(isMediaChannelBooked(getMediaChannel(mModel.getChannel())));
                    }
                } else { // 需要隐藏
                    // 若内容是手动显示的，则程序触发时不隐藏；
                    if (!isContentShowFromTouch) {
                        mView.hideContent();
                    }
                }

            }

        } else if (event instanceof ToggleNewsActivityThemeToolbarEvent) {
            if (mView == null) {
                return;
            }
            // Same touch/program rules as the we-media branch; here the booked flag passed to
            // showContent is whether the card's insight theme has subscribed state 1.
            ToggleNewsActivityThemeToolbarEvent eventBus = (ToggleNewsActivityThemeToolbarEvent) event;
            if (eventBus.hashCode != mActivity.hashCode()){
                return;
            }

            if (eventBus.isFromTouch){ // 手动触发显示/隐藏

                if (eventBus.show){
                    if (mModel != null && mModel.getCard().insightThemeBean != null) {
                        mView.showContent(mModel.getCard().insightThemeBean.getSubscribed() == 1);
                    }
                } else{
                    mView.hideContent();
                }

                isContentShowFromTouch = eventBus.show;
            } else { // 程序触发

                if (eventBus.show){ // 需要显示
                    if(mModel != null && mModel.getCard() != null && mModel.getCard().insightThemeBean != null) {
                        mView.showContent(mModel.getCard().insightThemeBean.getSubscribed() == 1);
                    }
                } else { // 需要隐藏
                    // 若内容是手动显示的，则程序触发时不隐藏；
                    if (!isContentShowFromTouch) {
                        mView.hideContent();
                    }
                }
            }

        } else if (event instanceof InsightSubscribeEvent) {
            // Receives subscription changes, including the one posted by subscribeInsight. It
            // updates the card's insight bean, the toolbar and the web page so all three show the
            // same state.
            if (mModel == null || mModel.getCard() == null || mModel.getCard().insightThemeBean == null) {
                return;
            }
            mModel.getCard().insightThemeBean.setSubscribed(((InsightSubscribeEvent) event).getState());
            mView.updateContentView(new ContentViewToolBarInsight((InsightSubscribeEvent) event));
            int state = ((InsightSubscribeEvent) event).getState();
            // The state number is put into the JavaScript call, which runs only once the page has
            // loaded.
            mActivity.mContentView.getWebView().runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_SetSubscribeState(" + state + ");void(0);");

        }
    }

    /**
     * Opens the bound channel's page for bottom or media data. The click is logged and reported
     * for any data type, but reportClickChn still needs a model.
     */
    public void showChannel() {
        if( mModel == null ) return;
        IContentViewToolBarData channel = mModel.getChannel();

        if (channel instanceof BottomChannel) {
            BottomChannel bottomChannel = (BottomChannel) channel;

            ChannelRouter.searchChannel(mActivity, bottomChannel.getChannel());

        } else if (channel instanceof ContentViewToolBarMediaChannel) {
            ContentViewToolBarMediaChannel mediaChannel = (ContentViewToolBarMediaChannel) channel;

            ChannelRouter.searchChannel(mActivity, mediaChannel.getChannel());
        }
        ReportProxy.logEvent(mActivity,"clickTopRecChn");

        reportClickChn();
    }

    public void subscribeChannel() {

        if( mModel == null ) return;

        // The network check comes before any view or request work; offline, the user only sees a
        // prompt and the booked state does not change.
        if (!NetworkUtil.isNetworkAvailable()) {

            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887236), false);

            return;
        }

        IContentViewToolBarData channel = mModel.getChannel();
        // Any other data type is ignored.
        if (channel instanceof BottomChannel) {
            subscribeBottomChannel((BottomChannel) channel);
        } else if (channel instanceof ContentViewToolBarMediaChannel) {
            subscribeMediaChannel((ContentViewToolBarMediaChannel) channel);
        }
    }

    public void unSubscribeChannel() {

        if( mModel == null ) return;

        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887236), false);

            return;
        }

        IContentViewToolBarData channel = mModel.getChannel();
        // Only media channels can be unsubscribed here; bottom channel data is ignored.
        if (channel instanceof ContentViewToolBarMediaChannel) {
            unSubscribeMediaChannel((ContentViewToolBarMediaChannel) channel);
        }

    }
    /**
     * 订阅底部频道
     *
     * @param bottomChannel
     */
    public final void subscribeBottomChannel(final BottomChannel bottomChannel) {
        // Booked means the local flag is set or GroupDataManager already has the channel. There
        // are three outcomes: not booked creates the channel remotely; booked only in the manager
        // syncs the flag locally; booked in both opens the channel instead.
        boolean channelBooked = bottomChannel.isBooked || GroupDataManager.getInstance().isChannelBooked(bottomChannel);
        if (!channelBooked) {

            // Loading starts before the async call; the listener ends it with loadingSuccess or
            // loadingFail.
            if (mView != null) {
                mView.startLoading();
            }

            Channel channel = bottomChannel.getChannel();
            String currentGroupId = mActivity.currentGroupId;
            // Inserts into the activity's current group at the position GroupDataManager chooses,
            // with "newsSourceCard" as the action source.
            GroupDataManager.getInstance().createChannel(currentGroupId, channel, "newsSourceCard", GroupDataManager.getInstance().getChannelInsertPosition(currentGroupId), new GroupDataManager.OnChannelBookListener() {
                @Override
                public void onChannelBookResult(int errorCode, Channel chn) {
                    // Success needs both error code 0 and a returned channel.
                    if (errorCode == 0 && chn != null) {
                        // If the flag is already true by the time the result arrives, the count
                        // increment, dialog and event are skipped, so they happen at most once per
                        // booking.
                        if (!bottomChannel.isBooked) {
                            bottomChannel.isBooked = true;
                            // Stores the server id, which getReportChannel later reports as the
                            // channel id.
                            bottomChannel.chnId = chn.id;

                            updateSubscriberCount(bottomChannel);
                            String srcDoc = "";
                            if (mModel != null) {
                                srcDoc = mModel.getSrcDoc();
                            }
                            ChannelUtil.showDialogWhenSubscribeChannel(mActivity, chn, srcDoc);
                            // Other presenters, and this one's ChannelBookedEvent branch, see this
                            // event and resync by name.
                            final ChannelBookedEvent bookedEvent = new ChannelBookedEvent(chn.fromId, chn.id, chn.name, true);
                            EventBus.getDefault().post(bookedEvent);
                        }

                        if (mView != null) {
                            mView.loadingSuccess();

                        }

                    } else {
                        if (mView != null) {
                            mView.loadingFail();
                        }
                    }

                    // Runs on both success and failure. updateContentView re-reads the booked flag
                    // from GroupDataManager, so a failed request shows the unbooked state again.
                    updateContentView(bottomChannel);
                }

            }
            );

            // Sent as soon as the request starts, before its result is known.
            reportCreateChn("news");

        } else if (!bottomChannel.isBooked) {
            // 本地已订阅但数据未标记，直接同步状态；
            bottomChannel.isBooked = true;
            // Local sync only: no request, no loading state and no report.
            updateContentView(bottomChannel);
            updateSubscriberCount(bottomChannel);
        } else {

            showChannel();
        }
    }




    /**
     * Adds one to count text of the form "<digits>人订阅" that has no "万". For example, "128人订阅"
     * becomes "129人订阅"; "1.2万人订阅" is left unchanged, and so is text whose prefix does not parse as
     * an int.
     */
    public final void updateSubscriberCount(BottomChannel bottomChannel) {
        if (!TextUtils.isEmpty(bottomChannel.bookCount)) {
            String bookCount = bottomChannel.bookCount;
            if (!bookCount.contains("万")) {
                int sign = bookCount.indexOf("人订阅");
                if (sign != -1) {
                    String subStr = bookCount.substring(0, sign);
                    try {
                        subStr = String.valueOf(Integer.parseInt(subStr) + 1) + "人订阅";
                        bottomChannel.bookCount = subStr;
                    } catch (Exception e) {

                    }

                }
            }
        }
    }



    /**
     * getReportChannel returns null only when there is no model, so both guards skip reporting
     * only in that case.
     */
    public final void reportClickChn() {
        if(mModel == null ) return;

        Channel channel = getReportChannel();
        if(channel == null ) return;

        //特化埋点
        ReportProxy.logEvent(null, "clickChannel", "newSourceCard");

        // The current group id and group fromId come from CommonBusinessModule, not from the
        // activity.
        YdReportHelper.reportClickChannel(mActivity.getPageEnumId(), mModel.getLogId(),channel , null, null,mModel.getSrcDoc(), CommonBusinessModule.getInstance().currentGroupId,CommonBusinessModule.getInstance().currentGroupFromId,  null);

    }

    public final void reportCreateChn(String type) {

        if(mModel == null ) return;

        Channel channel = getReportChannel();
        if(channel == null ) return;

        // A throwaway Card that only carries the report type and the current group ids to
        // reportBookChannel.
        Card card = new Card();
        card.cType = type;
        card.groupId =  CommonBusinessModule.getInstance().currentGroupId;
        card.groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;


        YdReportHelper.reportBookChannel(mActivity.getPageEnumId(), mModel.getLogId(), channel, card,
                null, mModel.getSrcDoc(), null);

        ReportProxy.logEvent(mActivity,"createChannel","newsContentTop");
    }

    /**
     * 获取埋点数据
     * @return
     */
    public final Channel getReportChannel() {
        // Copies id, fromId and name into a new Channel. For data that is neither a bottom nor a
        // media channel, the result is an empty Channel, not null.
        if( mModel == null ) return null;

        IContentViewToolBarData channel = mModel.getChannel();
        Channel reportChannel = new Channel();

        if (channel instanceof BottomChannel) {
            BottomChannel bottomChannel =  getBottomChannel(channel);
            if(bottomChannel != null ) {
                reportChannel.id = bottomChannel.chnId;
                reportChannel.fromId = bottomChannel.fromId;
                reportChannel.name = bottomChannel.chnName;
            }
        } else if (channel instanceof ContentViewToolBarMediaChannel) {
            ContentViewToolBarMediaChannel mediaChannel = getMediaChannel(channel);
            if(mediaChannel != null ) {
                reportChannel.id = mediaChannel.chnId;
                reportChannel.fromId = mediaChannel.fromId;
                reportChannel.name = mediaChannel.chnName;
            }
        }
        return reportChannel;
    }

    public void subscribeInsight() {
        // Runs only when the card has an insight theme with a non-empty id. It requests state 1
        // with the "detail_page" source.
        if (mModel.getCard().insightThemeBean != null && !TextUtils.isEmpty(mModel.getCard().insightThemeBean.getThemeId())) {
            InsightChannelManager.INSTANCE.getSubscribe(mModel.getCard().insightThemeBean.getThemeId(), 1, "detail_page")
                    .subscribe(new ApiListenerWrapper<Boolean>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            if (mView != null) {
                                mView.startLoading();
                            }
                        }

                        @Override
                        public void onSuccess(Boolean data) {
                            if (data && mView != null) {
                                mView.loadingSuccess();
                                // Posting this event sends the new state through
                                // onEventMainThread's InsightSubscribeEvent branch, which updates
                                // the bean and toolbar. The direct JavaScript call below sets
                                // state 1 on the page as well.
                                EventBus.getDefault().post(new InsightSubscribeEvent(1, Integer.parseInt(mModel.getCard().insightThemeBean.getThemeId())));
                                mActivity.mContentView.getWebView().runJavaScriptAfterPageLoaded("javascript:window.wellatro.HB_SetSubscribeState(1);void(0);");
                                CustomizedToastUtil.showPromptWithoutImage(ResourceUtil.getString(2131886897));
                            }
                        }

                        @Override
                        public void onFail(Throwable e) {
                            // Shows the error message when there is one, otherwise a fixed failure
                            // text.
                            CustomizedToastUtil.showPromptWithoutImage(e != null && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "操作失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            if (mView != null) {
                                mView.loadingSuccess();
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing if the channel is already booked, or if the default user data has no "g181"
     * group. In both cases no loading state starts and no report is sent.
     */
    public final void subscribeMediaChannel(final ContentViewToolBarMediaChannel channel) {
        if (isMediaChannelBooked(channel)) {
            return;
        }

        String actionSrc = mActivity.getActionSrc();
        final Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");

        if (group == null) {
            return;
        }

        if (mView != null) {
            mView.startLoading();
        }

        GroupDataManager.getInstance().createChannel(group.id, channel.getChannel(), actionSrc, GroupDataManager.getInstance().getChannelInsertPosition(group.id), new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(int errorCode, Channel chn) {
                // Only error code 0 counts as success; the listener then posts ChannelBookedEvent,
                // so matching toolbars set isBooked.
                if (errorCode == 0) {
                    final ChannelBookedEvent channelBookedEvent = new ChannelBookedEvent(chn.fromId, chn.id, chn.name, true);
                    EventBus.getDefault().post(channelBookedEvent);

                    if (mView != null) {
                        mView.loadingSuccess();
                    }

                    // Stores the server id; unSubscribeMediaChannel sets it back to fromId after a
                    // delete.
                    channel.chnId = chn.id;

                    ChannelUtil.showDialogWhenSubscribeChannel(mActivity, chn, null);

                } else {

                    if (mView != null) {
                        mView.loadingFail();
                    }
                }
            }

        });

        // The report is sent right after the request starts, chosen by currentType. Type 7 also
        // sends the card's impression id, or an empty string when there is no card.
        if (currentType == 1 || currentType == 9) {
            reportCreateChn("picture_gallery");
        }else if(currentType == 7 ) {
            new Report.Builder(301).page(34).card(124).docId(mModel.getCard().id).channelId(channel.id).channelFromId(channel.fromId).channelName(channel.chnName).impressionId(mModel.getCard() == null ? "" : mModel.getCard().impId).submit();
        }
    }


    public final void unSubscribeMediaChannel(final ContentViewToolBarMediaChannel channel) {
        // Does nothing unless GroupDataManager reports the channel as booked.
        if (!isMediaChannelBooked(channel)) {
            return;
        }

        final Group group = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");

        if (group == null) {
            return;
        }

        if (mView != null) {
            mView.startLoading();
        }

        // If GroupDataManager holds a we-media channel for this id under a different id, that id
        // is stored in chnId before the delete request.
        Channel weRead = GroupDataManager.getInstance().getWeMediaChannelById(channel.getChannel().id);
        if (weRead != null && !TextUtils.equals(channel.getChannel().id, weRead.id)) {
            channel.chnId = weRead.id;
        }


        GroupDataManager.getInstance().deleteChannel(channel.getChannel(), new GroupDataManager.OnChannelDeleteListener() {
            @Override
            public void onChannelDelete(int errorCode) {
                // The listener stores no booked state itself; on success the channel id goes back
                // to fromId.
                if (mActivity == null) return;
                if (errorCode == 0) {

                    if (mView != null) {
                        mView.loadingSuccess();
                    }

                    channel.chnId = channel.fromId;

                } else {

                    if (mView != null) {
                        mView.loadingFail();
                    }
                }
            }
        });

        // Uses the same report calls as subscribeMediaChannel; the type 7 report here has no
        // impression id.
        if (currentType == 1 || currentType == 9) {
            reportCreateChn("picture_gallery");
        }else if(currentType == 7 ) {
            new Report.Builder(301).page(34).card(124).docId(mModel.getCard().id).channelId(channel.id).channelFromId(channel.fromId).channelName(channel.chnName).submit();
        }
    }


    /**
     * The booked state is resynced before the view sees the data, so the view renders
     * GroupDataManager's current state, not a stale flag.
     */
    public final void updateContentView(IContentViewToolBarData data) {

        // 先同步是否关注的状态；
        conformChannelBookState(data);

        if (mView != null) {
            mView.updateContentView(data);
        }
    }

    /**
     * 同步是否关注；
     *
     * @param data
     */
    public final void conformChannelBookState(IContentViewToolBarData data) {
        // Overwrites isBooked with GroupDataManager's answer, so a flag set to true earlier turns
        // false again if the manager does not list the channel.
        if (data instanceof BottomChannel) {
            BottomChannel bottomChannel = (BottomChannel) data;
            bottomChannel.isBooked =  GroupDataManager.getInstance().isChannelBooked(bottomChannel);
        } else if (data instanceof ContentViewToolBarMediaChannel) {
            ContentViewToolBarMediaChannel mediaChannel = (ContentViewToolBarMediaChannel) data;
            mediaChannel.isBooked = isMediaChannelBooked(mediaChannel);
        }
    }

    /**
     * 确认是否关注
     * @param mediaChannel
     * @return
     */
    public final boolean isMediaChannelBooked(ContentViewToolBarMediaChannel mediaChannel) {
        // Null-tolerant, so callers can pass getMediaChannel's result directly.
        if (mediaChannel == null) {
            return false;
        }

        return GroupDataManager.getInstance().isChannelBooked(mediaChannel.getChannel());
    }

    /**
     * This accessor and the five below return the data cast to one type, or null when it is
     * another type, so callers can null-check instead of casting.
     */
    public BottomChannel getBottomChannel(IContentViewToolBarData data) {
        if (data instanceof BottomChannel) {
            return (BottomChannel) data;
        }

        return null;
    }

    public ContentViewToolBarBubble getBubbleData(IContentViewToolBarData data) {
        if (data instanceof ContentViewToolBarBubble) {
            return (ContentViewToolBarBubble) data;
        }

        return null;
    }

    public ContentViewToolBarBubbleNew getBubbleNewData(IContentViewToolBarData data) {
        if (data instanceof ContentViewToolBarBubbleNew) {
            return (ContentViewToolBarBubbleNew) data;
        }

        return null;
    }
    public ContentViewToolBarWebData getWebData(IContentViewToolBarData data) {
        if (data instanceof ContentViewToolBarWebData) {
            return (ContentViewToolBarWebData) data;
        }

        return null;
    }

    public ContentViewToolBarMediaChannel getMediaChannel(IContentViewToolBarData data) {
        if (data instanceof ContentViewToolBarMediaChannel) {
            return (ContentViewToolBarMediaChannel) data;
        }

        return null;
    }

    public ContentViewToolBarSimpleData getSimpleData(IContentViewToolBarData data) {
        if (data instanceof ContentViewToolBarSimpleData) {
            return (ContentViewToolBarSimpleData) data;
        }

        return null;
    }

    public IContentViewToolBarModel getModel() {
        return mModel;
    }

    /**
     * 刷新语音播放按钮的状态
     *
     * @param status
     */
    public void refreshAudioBtnStatus(boolean status) {
        // Only the we-media toolbar has an audio button. true cancels the button animation and
        // false starts it; any other toolbar ignores the call.
        if (mView != null && (mView instanceof NewsWeMediaContentViewToolBar)) {
            NewsWeMediaContentViewToolBar wemediaToolbar = (NewsWeMediaContentViewToolBar) mView;
            if (status) {
                wemediaToolbar.cancelAudioPlayButtonAni();
            } else {
                wemediaToolbar.startAudioPlayButtonAni();
            }
        }
    }

}
