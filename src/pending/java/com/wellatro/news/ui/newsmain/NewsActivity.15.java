package com.wellatro.news.ui.newsmain;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.wellatro.ad.callback.IADCustomBiz;
import com.wellatro.ad.ui.splash.SplashEnable;
import com.wellatro.apidatasource.api.xima.reponse.AlbumBean;
import com.wellatro.news.api.JsonObservableAPI;
import com.wellatro.news.api.payfm.CreateOrderApi;
import com.wellatro.news.api.payfm.OrderResultListener;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.api.push.PushMoreInfoBean;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.data.payfm.CreateOrderDetail;
import com.wellatro.news.data.payfm.OrderResult;
import com.wellatro.news.event.comment.CommentDeleteEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.extensions.audio.service.AudioPlayerService;
import com.wellatro.news.extensions.audio.service.PlayList;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.perspectives.addTagsInContent.AddTagsFragment;
import com.wellatro.news.push.popup.PushPopupSavingEnable;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.ui.content.SwipableViewSwitcher;
import com.wellatro.news.ui.content.contextMenuFavourite.FavouriteImplementation;
import com.wellatro.news.ui.content.toolbar.ContentViewToolBarPresenter;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.news.ui.newsmain.widget.NewsCommentBoxWithProfileImage;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.pay.PayFmResultExtendedEvent;
import com.wellatro.news.ui.payfm.CashierActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.news.util.activitylifecycle.activitycounter.IAppEntry;
import com.wellatro.news.util.activitylifecycle.activityrecycle.ActivityType;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;
import com.wellatro.video.VideoManager;
import io.reactivex.disposables.CompositeDisposable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@ActivityType(ActivityType.ActivityContentType.NEWS_CONTENT_ACTIVITY)
@Route(path = "/m/article")
public class NewsActivity extends HipuBasedCommentActivity implements
        SwipableViewSwitcher.OnSwipingListener,
        SplashEnable,
        FavouriteImplementation.AddTagsForFavorite,
        PushPopupSavingEnable,
        FontUtil.OnFontSizeChangeListener,
        NewsRelatedContract.View,
        IPageTimeEventExtraParams,
        IXmPlayerStatusListener,
        IAppEntry,
        IADCustomBiz {

    /**
     * True while a create-order request is in flight.
     */
    private boolean mbIsCreatingOrder;
    private int mPriceType = 0;
    private String mPriceInYuan;
    private String mProgrameName;
    private String mDisplayInfo;
    private AudioCard.AdInfo mAdInfo;
    private boolean mAlbumIsPaid;
    private AlbumBean mAlbumBean = null;

    public MediaReportElement mediaReportElement;

    public ContentViewToolBarPresenter mToolBarPresenter;

    private boolean mAudioServiceBinded;
    private ServiceConnection mServiceConn;
    private boolean IsContentStatus = true;  // whether the comment button is in its content state

    private View mBottomBar;
    private View mCommentBoxV1;
    private YdImageView mCommentButton;
    private NewsCommentBoxWithProfileImage mCommentBoxV2;
    public ContentContainer mContentView;
    private NewsDetailChannelInfoView channelInfoView;

    public String mChannelId;
    private boolean mIsCardMetaFromListView;
    private boolean mIsFromHot;
    private PushMeta mPushMeta;
    private PushMoreInfoBean pushMoreInfoBean;
    private volatile boolean mLoginTipsShowing;
    private volatile boolean mShareTipsShowing;

    private Resources.Theme mTheme;

    private final CompositeDisposable mPrefetchContentApiDisposable = new CompositeDisposable();

    private boolean hasDisableSwipeBackArea = false;
    private List<Rectangle> mDisableSwipeBackRectangleList = new ArrayList<>();
    /**
     * -1 means the web view's window top has not been measured yet.
     */
    private int mWebviewVerticalOffset = -1;

    // Builds an audio card from the paid-FM response and shows it; plays it unless positionInPlayList is -1.
    private void afterGetPaidFMItemsSuccess(JSONObject params, int positionInPlayList) {
        // Any missing or mistyped key in the response lands in the JSONException handler below,
        // which nulls the card. The page then shows nothing partial, only the parse-failure
        // prompt.
        AudioCard audioCard = new AudioCard();
        String mediaId = "fake_for_pay_content";
        audioCard.mRelatedAudios = new ArrayList<>();
        try {
            JSONObject info0 = params.getJSONObject("info");
            JSONArray subInfo = info0.getJSONArray("sub_info");
            for (int i = 0; i < subInfo.length(); i++) {
                JSONObject oneItem = subInfo.getJSONObject(i);
                String title = oneItem.getString("title");
                String url = oneItem.getJSONArray("audiolist").getJSONObject(0).getString("filePath");
                String docid = oneItem.getString("global_id");
                boolean isFree = oneItem.getBoolean("is_resource_free");
                // The server sends whether the user still needs to buy, so an item counts as
                // bought when is_user_need_buy is false.
                boolean wasBought = !oneItem.getBoolean("is_user_need_buy");
                AudioCard.RelatedAudio oneAudio = new AudioCard.RelatedAudio(title, url, i, "ifeng", mediaId);
                oneAudio.docId = docid;
                oneAudio.isFree = isFree;
                oneAudio.wasBought = wasBought;
                oneAudio.rid = params.getJSONObject("info").getString("rid");
                // Only items that are neither free nor bought get a price. All other items leave
                // price unset, and every priced item shares the album-level price from "info".
                if (!isFree && !wasBought) {
                    oneAudio.price = BigDecimal.valueOf(params.getJSONObject("info").getDouble("price"));
                }
                audioCard.mRelatedAudios.add(oneAudio);
            }
            // The card takes its id and title from the first sub item.
            AudioCard.RelatedAudio firstAudio = audioCard.mRelatedAudios.get(0);
            audioCard.id = firstAudio.docId;
            audioCard.title = firstAudio.mTitle;
            audioCard.imageUrls = new ArrayList<>();
            audioCard.image = params.getJSONObject("info").getString("img640_640");
            audioCard.imageUrls.add(audioCard.image);
            mProgrameName = params.getJSONObject("info").getString("programName");
            int tempInt = 0;
            // expectResNum is optional. When it is absent or not positive, mDisplayInfo keeps its
            // previous value, and if it was never set, toBuy returns without creating an order.
            try {
                tempInt = params.getJSONObject("info").getInt("expectResNum");
            } catch (JSONException e) {
            }
            if (tempInt > 0) {
                mDisplayInfo = String.format(getResources().getString(2131887453), tempInt);
            }
        } catch (JSONException e) {
            audioCard = null;
        }

        // render page
        if (audioCard == null) {
            CustomizedToastUtil.showPrompt("付费内容解析失败", false);
            return;
        } else {
            // A card that came from the list view is merged with the list-side metadata instead of
            // being replaced outright.
            if (mIsCardMetaFromListView) {
                updateUpCount(audioCard, mCard);
                setCard(updateCardMetadata(audioCard, mCard, mSourceType));
            } else {
                setCard(audioCard);
            }
            mCard.setFetched(true);
            mContentView.setNewsData(mCard, mChannelId, this, mSourceType, null, mIsFromHot, presetId, mPushMeta, pushMoreInfoBean, mediaReportElement);
            channelInfoView.onBind(mCard);
            loadVideoIfNecessary();
            updateLayoutForGallery();
            updateIcons();
        }

        // A position of -1 means render only and leave playback alone.
        if (positionInPlayList == -1) {
            return;
        }
        final ArrayList<AudioCard> arrayList = new ArrayList<>();
        arrayList.add(audioCard);
        final PlayList playList = new PlayList(arrayList, positionInPlayList);
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AudioPlayerService audioPlayerService = ((AudioPlayerService.LocalBinder) service)
                        .getService();
                if (audioPlayerService != null) {
                    // Stop the current playback before swapping in the one-card play list, so the
                    // old list does not keep playing.
                    audioPlayerService.stop(true);
                    audioPlayerService.setPlayList(playList);
                }
                mAudioServiceBinded = true;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        // The service is both bound and started. A started service keeps running after this
        // activity unbinds.
        bindService(new Intent(this, AudioPlayerService.class), mServiceConn, Context.BIND_AUTO_CREATE);
        startService(new Intent(this, AudioPlayerService.class));
    }

    // 付费内容的登录回来之后.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvLoginSuccess(PayFmLoginEvent recvLoginEvent) {
        fetchDocContent();
    }

    // 付费内容的付钱回来之后.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recvPayResult(PayFmResultExtendedEvent recvPayEvent) {
        if (!recvPayEvent.paySuccess) {
            return;
        }
        // Pay type 2 is a whole album identified by the first id. Type 1 is a list of tracks. Any
        // other type is ignored.
        if (recvPayEvent.mXima_Pay_Type == 2) {
            long[] ids = recvPayEvent.mXima_Pay_Content;
            if (ids == null || ids.length == 0) {
                CustomizedToastUtil.showPrompt("专辑购买数据出现错误~", false);
                return;
            }
            long albumId = ids[0];
            XimaPlayerHelper.getInstance().afterWholeAlbumPaid(albumId);
        } else if (recvPayEvent.mXima_Pay_Type == 1) {
            long[] ids = recvPayEvent.mXima_Pay_Content;
            if (ids == null || ids.length == 0) {
                CustomizedToastUtil.showPrompt("音频购买数据出现错误~", false);
                return;
            }
            List<Long> idList = new ArrayList<>();
            for (int i = 0; i < ids.length; ++i) {
                idList.add(ids[i]);
            }
            XimaPlayerHelper.getInstance().afterTrackListPaid(idList);
        }
    }

    // 评论删除修改评论数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteComemnt(CommentDeleteEvent commentDeleteEvent) {
        // Ignore deletions for other documents and events that arrive after the page began
        // finishing.
        if (commentDeleteEvent == null || isFinishing() || !TextUtils.equals(mCard.id, commentDeleteEvent.getDocId())) {
            return;
        }
        // Clamp so a negative count from the event shows as zero.
        mCard.commentCount = Math.max(commentDeleteEvent.commentCount, 0);
        updateIcons();
    }

    /**
     * At most one order request is in flight. The flag is set after dispatch and cleared in both
     * callbacks, so taps in between are dropped. The name and period shown come from mProgrameName
     * and mDisplayInfo, so both must already be filled by the paid-FM parse.
     */
    public void toBuy(final String rid, String programName, String displayInfo) {
        if (mbIsCreatingOrder) {
            return;
        }
        if (TextUtils.isEmpty(rid)) {
            return;
        }
        if (TextUtils.isEmpty(mProgrameName) || TextUtils.isEmpty(mDisplayInfo)) {
            return;
        }
        CreateOrderDetail orderDetail = new CreateOrderDetail(rid, 1);
        List<CreateOrderDetail> orderDetailList = new ArrayList<>();
        orderDetailList.add(orderDetail);
        new CreateOrderApi(orderDetailList, new OrderResultListener<CreateOrderApi>() {
            @Override
            public void onSuccess(CreateOrderApi request, JSONObject response) {
                final OrderResult orderResult = request.getOrder();
                if (orderResult != null) {
                    CashierActivity.launch(new CashierActivity.IntentBuilder(NewsActivity.this)
                            .programme(mProgrameName)
                            .price(orderResult.totalCost)
                            .orderNum(orderResult.orderNo)
                            .period(mDisplayInfo)
                            .order(orderResult)
                            .build());
                }
                mbIsCreatingOrder = false;
                new Report.Builder(3171)
                        .page(34)
                        .docId(rid)
                        .submit();
            }

            @Override
            public void onError(CreateOrderApi request, int errorCode, @Nullable String errorMsg) {
                mbIsCreatingOrder = false;
                // On error code 817 the document content is fetched again.
                if (errorCode == 817) {
                    fetchDocContent();
                }
            }
        }).dispatch();
        mbIsCreatingOrder = true;
    }


    private PopupWindow mAddTagForFavoriteHint;

    @Override
    public void addTagsAsync(final String favoriteDocId, final JsonObservableAPI api, final String favoriteId, final List<Tag> tags) {
        // The hint is skipped while the like-popular guide applies, while login or share tips are
        // showing, in full-screen video, or if one hint is already up.
        if (shouldShowLikePopularGuide()) {
            return;
        }

        if (mLoginTipsShowing) {
            return;
        }

        if (mShareTipsShowing) {
            return;
        }

        if (VideoManager.getInstance().isFullScreen()) {
            return;
        }

        //如果已经存在了就不再显示
        if (mAddTagForFavoriteHint != null) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        View view = LayoutInflater.from(this).inflate(2131559679, null, false);
        view.findViewById(2131362770).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here leaves the field non-null, so no new hint can appear until the
                // timed dismiss below clears it.
                mAddTagForFavoriteHint.dismiss();
                AddTagsFragment.newInstance(favoriteDocId, api, favoriteDocId, tags).show(getSupportFragmentManager(), null);
                new Report.Builder(3220)
                        .page(34)
                        .docId(favoriteDocId)
                        .submit();
            }
        });
        // The popup is 203 by 44 dp and sits 68 dp above the bottom edge. At density 3 that is 609
        // by 132 px, 204 px up.
        float density = DensityUtil.getDensity();
        mAddTagForFavoriteHint
                = new PopupWindow(view, (int) (density * 203), (int) (density * 44), true);
        mAddTagForFavoriteHint.setContentView(view);
        mAddTagForFavoriteHint.setOutsideTouchable(false);
        mAddTagForFavoriteHint.setFocusable(false);
        mAddTagForFavoriteHint.setAnimationStyle(2131952867);
        mAddTagForFavoriteHint.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, (int) (density * 68));

        new Report.Builder(3219)
                .page(34)
                .docId(favoriteDocId)
                .submit();

        // Auto-dismiss after 3 seconds. The Handler is tied to the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAddTagForFavoriteHint();
            }
        }, 3000);
    }

    private void dismissAddTagForFavoriteHint() {
        // While the like-popular guide applies, the hint is neither dismissed nor cleared here.
        if (shouldShowLikePopularGuide()) {
            return;
        }

        if (mAddTagForFavoriteHint != null) {
            mAddTagForFavoriteHint.dismiss();
            mAddTagForFavoriteHint = null;
        }
    }

    @Override
    public void onSwipeBack() {
        reportCloseUIInfo("swipe_left");
    }


    /**
     * Converts a window y coordinate into a y inside the web view's scrolled content. The web
     * view's window top is measured once and cached. With top 200, scrollY 1000 and touch y 350,
     * the result is 1000 + (350 - 200) = 1150.
     */
    private int absoluteYToWebviewOffset(int y) {
        // A failed measurement returns -1, so the value stays negative and is measured again on
        // the next call.
        if (mWebviewVerticalOffset < 0) {
            mWebviewVerticalOffset = getWebViewVerticalOffSet();
        }

        int webviewScrollOffset;
        try {
            webviewScrollOffset = mContentView.getNewsContentView().getWebView().getWebViewContentScrollY();
        } catch (NullPointerException e) {
            // If the content or web view is not there yet, scroll offset 0 is assumed.
            webviewScrollOffset = 0;
        }
        return webviewScrollOffset + (y - mWebviewVerticalOffset);
    }

    @Override
    public boolean queryAllowSwipeBackAtPosition(float x, float y) {
        int webviewOffset = absoluteYToWebviewOffset((int) y);
        // A negative result means the touch lies above the web view, where swipe-back is always
        // allowed.
        if (webviewOffset < 0) {
            return true;
        }

        if (mDisableSwipeBackRectangleList == null || mDisableSwipeBackRectangleList.size() == 0) {
            return true;
        }

        for (Rectangle rectangle : mDisableSwipeBackRectangleList) {
            // Only the y range is checked, and it is exclusive at both ends. The x coordinate is
            // never used.
            if (webviewOffset > rectangle.pointStart.y && webviewOffset < rectangle.pointEnd.y) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean queryHasDisableSwipeBackArea() {
        return hasDisableSwipeBackArea;
    }

    public void setHasDisableSwipeBackArea(boolean disableSwipeBackArea) {
        hasDisableSwipeBackArea = disableSwipeBackArea;
        // Turning the flag off drops all registered areas. Turning it on keeps the areas already
        // added.
        if (!hasDisableSwipeBackArea) {
            mDisableSwipeBackRectangleList.clear();
        }
    }

    private int getWebViewVerticalOffSet() {
        // The default y of -1 is returned when the content view is missing, which keeps the cached
        // offset unmeasured.
        int[] location = new int[]{0, -1};
        try {
            mContentView.getNewsContentView().getLocationInWindow(location);
        } catch (NullPointerException ignore) {
        }
        return location[1];
    }

    public void addDisableSwipeBackArea(Point start, Point end) {
        if (start == null || end == null) {
            return;
        }
        // The points are copied, so later changes to the caller's Point objects do not move the
        // stored area.
        mDisableSwipeBackRectangleList.add(new Rectangle(new Point(start.x, start.y), new Point(end.x, end.y)));
    }

    private boolean shouldShowLikePopularGuide() {
        HotGuideExperiment experiment = ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class);
        // The guide only applies to cards whose cType is "news". The experiment object is used
        // without a null check.
        return experiment.allowNewsContentLayer() && mCard != null && "news".equals(mCard.cType);
    }

    public void rightBottomShareBtnShowAnimation() {
        if (mCard instanceof AudioCard) {
        }
    }

    public void updateCommentIconStatus(boolean isContentStatus) {
        // Repeated calls with the same state do nothing. Switching into the non-content state also
        // shows the big share icon.
        if (isContentStatus == IsContentStatus) {
            return;
        }
        IsContentStatus = isContentStatus;
        realUpdateCommentIconStatus();

        if (!IsContentStatus) {
            showBigShareIcon();
        }
    }

    public void realUpdateCommentIconStatus() {
        if (IsContentStatus) {
            this.mCommentButton.setSrcAttr(2130969935);
            // The content-state icon gets the dimension resource as right padding. The other state
            // uses zero right padding and hides the comment count tip.
            mCommentButton.setPadding(mCommentButton.getPaddingLeft(), mCommentButton.getPaddingTop(), (int) ResourceUtil.getDimension(2131165519), mCommentButton.getPaddingBottom());
            updateCommentIcon();
        } else {
            this.mCommentButton.setSrcAttr(2130969418);
            mCommentButton.setPadding(mCommentButton.getPaddingLeft(), mCommentButton.getPaddingTop(), 0, mCommentButton.getPaddingBottom());
            hidCommentRedCommentCountTip();
        }
    }

    public void updateCommentBox(boolean showCommentBox) {
        // Government content never switches boxes. This only ever swaps from V1 to V2 and never
        // back.
        if (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) {
            return;
        }
        if (!showCommentBox) {
            return;
        }
        if (mCommentBoxV1 == null || mCommentBoxV2 == null) {
            return;
        }

        mCommentBoxV1.setVisibility(View.INVISIBLE);
        mCommentBoxV2.setVisibility(View.VISIBLE);
    }

    private boolean isZeroCommentStatus() {
        if (mCard == null) {
            return false;
        }

        // Government content is never reported as having zero comments.
        if (mCard instanceof ContentCard && ((ContentCard) mCard).isGov) {
            return false;
        }

        return mCard.commentCount == 0;
    }

    public void setSwipeFromRecommendedGallery(boolean allowGoToTop, boolean allowGoToBottom) {
        int flag = 0;

        // The direction bits are combined, so allowing both top and bottom gives 8 | 4 = 12, and
        // allowing neither gives 0.
        if (allowGoToTop) {
            flag |= 8;
        }

        if (allowGoToBottom) {
            flag |= 4;
        }

        setSwipeDirection(flag);
    }

    public void showRecommendedToolbar() {
        // The result is the bottom bar GONE and the toolbar hidden, whatever the earlier state
        // was.
        showBottomBarAndToolbar(true);
        if (mToolBarPresenter != null) {
            mToolBarPresenter.hideToolBar();
        }
        if (mBottomBar != null) {
            mBottomBar.setVisibility(View.GONE);
        }
    }

    public void showBottomBarAndToolbar(boolean show) {
        if (mBottomBar != null) {
            if (show) {
                // The visibility checks keep the hide animation from replaying when the bar is
                // already hidden.
                if (mBottomBar.getVisibility() != View.VISIBLE) {
                    mBottomBar.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBottomBar.getVisibility() != View.INVISIBLE) {
                    mBottomBar.setVisibility(View.INVISIBLE);
                    Animation anim = AnimationUtils.loadAnimation(mBottomBar.getContext(), 2130772048);
                    mBottomBar.startAnimation(anim);
                }
            }
        }
        if (mToolBarPresenter != null) {
            if (show) {
                mToolBarPresenter.showToolBar();
            } else {
                mToolBarPresenter.invisibleToolBar();
            }
        }
    }

    private void addPerformanceRecordAtBeginning() {
        PerformanceDataSender.getInstance().addDocInfo(mCard.id, mCard.title, mCard.source, mCard.mediaType, mCard.cType);
        PerformanceDataSender.getInstance().addDocClickEvent(mCard.id);
    }

    private void removePerformanceRecordInEnd() {
        PerformanceDataSender.getInstance().clearData(mCard.id);
        // After dispose, the CompositeDisposable disposes anything added to it immediately, so no
        // prefetch can run once this has been called.
        mPrefetchContentApiDisposable.dispose();
    }

    @Override
    public Resources.Theme getSpecificTheme() {
        return mTheme;
    }

    @Override
    public AudioCard.AdInfo getAudioAdInfo() {
        return mAdInfo;
    }

    private void processAudioInfoFromCardInIntent(Card cardFromIntent) {
        // Any audio card passed in the intent closes the page with an offline prompt.
        if (cardFromIntent != null && cardFromIntent instanceof AudioCard) {
            CustomizedToastUtil.showPrompt("音频已经下线", false);
            finish();
        }
    }

    private void updateAlbumBean(@NonNull AlbumBean bean) {
        mAlbumBean = bean;
        mAlbumIsPaid = bean.isIs_paid();
        // Unpaid albums keep whatever price type and price were stored before.
        if (!mAlbumIsPaid) {
            return;
        }
        try {
            // Only the first price entry is used. A missing or empty list falls back to type 0 and
            // price "0".
            mPriceType = bean.getPrice_type_info().get(0).getPrice_type();
            mPriceInYuan = bean.getPrice_type_info().get(0).getDiscounted_price();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            mPriceType = 0;
            mPriceInYuan = "0";
        }
    }

}
