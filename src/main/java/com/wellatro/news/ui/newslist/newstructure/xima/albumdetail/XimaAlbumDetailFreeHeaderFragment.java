/*
 * Fills the header of a free album's detail screen and handles favouriting that album.
 * onCreateView inflates the layout, creates mDisposables and registers with EventBus.
 * onViewCreated then reads a serialized XimaAlbumDetailGetDataEvent from the arguments under
 * "event" and passes it to initData, which sets the title, summary, blurred and small covers, play
 * count, source label, subscriber count and favourite state; refreshHeader runs initData again
 * with new data. Favourite clicks send like or dislike requests through XimaApi, and each success
 * adjusts mSubscribeCount, posts XimaAlbumFavouriteOrNotEvent and redraws the count. The EventBus
 * handler applies such events for the same docId, and onDestroy disposes pending requests and
 * unregisters.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.albumdetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ubix.ssp.R;
import com.wellatro.account.api.AccountApiService;
import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.xima.XimaAlbumDetailGetDataEvent;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.widgets.button.YdFavoriteButtonWithSolidBackground;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 免费专辑详情的头部,处理头图模糊、播放量、来源和收藏
 */
public class XimaAlbumDetailFreeHeaderFragment extends BaseFragment {
    /**
     * Arguments captured in onCreateView and read in onViewCreated; null when the fragment was
     * created without arguments.
     */
    private Bundle mBundle;
    /**
     * Album id taken from the data event in initData; it is sent with every like or dislike
     * request and filters incoming favourite events, and stays null until initData gets a non-null
     * event.
     */
    private String mDocId;
    /**
     * Created in onCreateView before any request can start; each like or dislike subscription is
     * added in onSubscribe and disposed in onDestroy, so responses arriving later no longer reach
     * the views.
     */
    private CompositeDisposable mDisposables;
    /**
     * Subscriber count as shown: seeded from the data event, plus one after a successful like,
     * minus one after a successful dislike, and overwritten by matching favourite events;
     * updateSubscribeCount renders it.
     */
    private long mSubscribeCount;

    private YdConstraintLayout rootView;          // 整个背景
    private YdNetworkImageView coverImage;      // 封面
    private YdNetworkImageView smallCoverImage; // 小封面
    private YdLinearLayout playNumberLayout;       // 播放数目背景,没有播放量时隐藏
    private View playNumberGradientBackgroundView; //灰色数字背景
    private YdTextView playNum;                 //播放数目
    private YdImageView listenerIcon;     //耳机icon
    private YdImageView recordImage;      // 唱片图标
    private YdTextView summary;           // 描述
    private YdTextView title;             // 标题
    private YdTextView source;            // 内容来源
    private YdTextView favoriteDesc;              // 显示收藏人数 已有888人收藏
    private YdFavoriteButtonWithSolidBackground favoriteButton;   // 收藏按钮
    private YdRelativeLayout removedLayout; // 已下架黑色区域

    /**
     * The bundle becomes the fragment arguments and should hold the data event under "event";
     * without it the header stays unfilled, because initData returns early on null.
     */
    public static XimaAlbumDetailFreeHeaderFragment newInstance(Bundle bundle) {
        XimaAlbumDetailFreeHeaderFragment fragment = new XimaAlbumDetailFreeHeaderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Registration is guarded because the view can be created again while the fragment lives, and
     * the fragment stays registered until onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflateView(inflater, container, R.layout.fragment_xima_albumdetail_header_view);

        mBundle = getArguments();
        mDisposables = new CompositeDisposable();

        initView(view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    private void initView(View view) {
        listenerIcon = view.findViewById(R.id.video_singal_listener);
        listenerIcon.setColorFilter(Color.WHITE);
        rootView = view.findViewById(R.id.root_layout_constraint);
        coverImage = view.findViewById(R.id.cover_img);
        smallCoverImage = view.findViewById(R.id.small_cover_img);
        playNumberLayout = view.findViewById(R.id.play_number_layout);
        playNumberGradientBackgroundView = view.findViewById(R.id.play_number_gradient_background);
        playNum = view.findViewById(R.id.play_number_tv);
        recordImage = view.findViewById(R.id.small_record_img);

        title = view.findViewById(R.id.title);
        summary = view.findViewById(R.id.ximaAlbumDetailSummary);
        source = view.findViewById(R.id.ximaAlbumDetailSource);
        favoriteDesc = view.findViewById(R.id.favoriteDesc);
        favoriteButton = view.findViewById(R.id.favoriteButton);
        // A selected button means the album is already favourited, so a click in that state
        // removes it and a click in the unselected state adds it.
        favoriteButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                // When login tips are allowed, the request waits for the light login to succeed;
                // cancelling does nothing and leaves the button unchanged.
                if (PopupTipsManager.getInstance().allowShowLoginTips()) {
                    ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(view.getContext(), new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent data) {
                            // start puts the button into its progress state; the success or fail
                            // call in the request callbacks ends it.
                            favoriteButton.start();
                            disLikeAlbum();
                            EventBus.getDefault().post(new PayFmLoginEvent());
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    }, -1, NormalLoginPosition.XIMA_FAVORITE_LOGIN);
                    // Marked right after the login screen is launched, not after its result, so
                    // the next click goes straight to the request even if this login was
                    // cancelled.
                    PopupTipsManager.getInstance().markShowLoginTips();
                } else {
                    favoriteButton.start();
                    disLikeAlbum();
                }
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                // Same login gating as the dislike branch, but success leads to likeAlbum.
                if (PopupTipsManager.getInstance().allowShowLoginTips()) {
                    ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(view.getContext(), new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent data) {
                            favoriteButton.start();
                            likeAlbum();
                            EventBus.getDefault().post(new PayFmLoginEvent());
                        }

                        @Override
                        public void onLoginCancel() {
                        }

                    }, -1, NormalLoginPosition.XIMA_FAVORITE_LOGIN);
                    PopupTipsManager.getInstance().markShowLoginTips();
                } else {
                    favoriteButton.start();
                    likeAlbum();
                }

            }
        });

        removedLayout = view.findViewById(R.id.removed_layout);


    }

    /**
     * With a translucent status bar the header reaches under it, so the root grows by the bar
     * height and the small cover moves down by the same amount. For example, a 200px root with a
     * 60px bar becomes 260px. The casts require the root's parent to be a FrameLayout and the
     * small cover's parent to be a ConstraintLayout.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (SystemBarUtils.supportTranslucentStatusBar()) {
            int statusHeight = SystemBarUtils.getStatusBarHeight();
            FrameLayout.LayoutParams rootparams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            rootparams.height += statusHeight;
            rootView.setLayoutParams(rootparams);

            ConstraintLayout.LayoutParams scparams = (ConstraintLayout.LayoutParams) smallCoverImage.getLayoutParams();
            scparams.topMargin += statusHeight;
            smallCoverImage.setLayoutParams(scparams);
        }

        if (mBundle != null) {
            XimaAlbumDetailGetDataEvent xmEvent = (XimaAlbumDetailGetDataEvent) mBundle.getSerializable("event");
            initData(xmEvent);
        }
    }

    /**
     * Shared by first display and refreshHeader, so it must set every view, including the
     * visibility of both states.
     */
    private void initData(final XimaAlbumDetailGetDataEvent xmEvent) {
        if (xmEvent == null) {
            return;
        }

        mDocId = xmEvent.docId;

        String sourceName;
        // An empty source, or one that matches the fixed name case-insensitively, falls back to
        // the default label.
        if (!TextUtils.isEmpty(xmEvent.source) && !"ximalaya".equalsIgnoreCase(xmEvent.source)) {
            sourceName = xmEvent.source;
        } else {
            sourceName = "喜马拉雅FM";
        }
        source.setText("内容来自" + sourceName);
        title.setText(xmEvent.title);

        // The title's line count is known only after a layout pass, so the check is posted. A
        // one-line title lets the summary use up to three lines; a longer title, or a layout that
        // is still null, keeps the summary to one line.
        title.post(new Runnable() {
            @Override
            public void run() {
                Layout l = title.getLayout();
                if (l != null && l.getLineCount() <= 1) {
                    summary.setSingleLine(false);
                    summary.setMaxLines(3);
                } else {
                    summary.setSingleLine(true);
                }

                summary.setText(TextUtils.isEmpty(xmEvent.summary) ? "专辑暂无简介" : xmEvent.summary);
            }
        });


        // The same URL is loaded twice: blurred for the background and plain for the small cover.
        coverImage.withImageUrl(xmEvent.coverImage).withBlurEffect(60, 24).build();
        smallCoverImage.withImageUrl(xmEvent.coverImage).build();

        // A zero or negative play count hides both the number and its background; a positive one
        // is formatted by PlayUtil.getPlayCount.
        if (xmEvent.playTimes <= 0) {
            playNumberGradientBackgroundView.setVisibility(View.GONE);
            playNumberLayout.setVisibility(View.GONE);
        } else {
            playNum.setText(PlayUtil.getPlayCount(xmEvent.playTimes));
            playNumberGradientBackgroundView.setVisibility(View.VISIBLE);
            playNumberLayout.setVisibility(View.VISIBLE);
        }

        mSubscribeCount = xmEvent.subscribeCount;
        updateSubscribeCount();


        // A removed album shows the overlay and hides the favourite button with INVISIBLE, which
        // keeps its space in the layout.
        if (xmEvent.removed) {
            removedLayout.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.INVISIBLE);
        } else {
            removedLayout.setVisibility(View.INVISIBLE);
            favoriteButton.setVisibility(View.VISIBLE);
            favoriteButton.setSelected(xmEvent.isLike);
            // A bought album that is not yet liked is favourited automatically, which raises the
            // count and posts the favourite event like a user click would.
            if (!xmEvent.isLike && xmEvent.isBought) {
                likeAlbum();
            }
        }
    }

    /**
     * A count of zero or less hides the line. Otherwise the formatted count is wrapped in strong
     * tags, and Html.fromHtml renders it in bold within the sentence.
     */
    private void updateSubscribeCount() {
        if (mSubscribeCount <= 0) {
            favoriteDesc.setVisibility(View.GONE);
        } else {
            String count = PlayUtil.getPlayCount(mSubscribeCount);
            favoriteDesc.setText(Html.fromHtml("已有 <strong>" + count + "</strong> 人收藏"));
            favoriteDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disposing first stops in-flight callbacks from touching views or posting events during
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!mDisposables.isDisposed()) {
            mDisposables.dispose();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Sends the id as "docids". Callbacks run on the main thread, and the default retry handler
     * applies before onError is reached. On success the album is also removed from the local
     * favourite store, and the posted event carries a null uid.
     */
    private void disLikeAlbum() {
        QueryMap params = QueryMap.newInstance()
                .putSafety("docids", mDocId);
        ApiGenerator.createApi(XimaApi.class).dislikeNews(params)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<DislikeNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(DislikeNewsBean bean) {
                        favoriteButton.success();
                        FavoriteDBUtil.removeFavoriteDoc(mDocId, false);
                        mSubscribeCount--;
                        EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mDocId, false, mSubscribeCount, null));
                        updateSubscribeCount();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure reverts the button from its progress state and toasts the error
                        // message; the count is left unchanged.
                        favoriteButton.fail();
                        ToastUtils.show(getContext(), e.getMessage(), 0);
                    }
                });
    }

    /**
     * Sends type "doc" with the id as "docid". On success the count goes up by one and the event
     * carries the uid from the response.
     */
    private void likeAlbum() {
        QueryMap params = QueryMap.newInstance().putSafety("type", "doc")
                .putSafety("docid", mDocId);
        ApiGenerator.createApi(XimaApi.class).likeDoc(params)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<LikeDocBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(LikeDocBean bean) {
                        favoriteButton.success();
                        mSubscribeCount++;
                        EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mDocId, true, mSubscribeCount, bean.uid));
                        updateSubscribeCount();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ApiException failures carry an error code for
                        // FavoriteFailedProcessor; other errors just reset the button.
                        favoriteButton.fail();
                        if (e instanceof ApiException) {
                            FavoriteFailedProcessor.failed(getContext(), ((ApiException) e).errorCode);
                        }
                    }
                });
    }


    /**
     * Keeps this header in step with favourite changes for the same album posted elsewhere.
     * TextUtils.equals copes with a null mDocId, and the incoming count replaces the local one
     * rather than adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(IBaseEvent event) {
        if (event instanceof XimaAlbumFavouriteOrNotEvent) {
            XimaAlbumFavouriteOrNotEvent eventFav = (XimaAlbumFavouriteOrNotEvent) event;
            if (TextUtils.equals(mDocId, eventFav.docId)) {
                favoriteButton.setSelected(eventFav.hasFavourited);
                mSubscribeCount = eventFav.likeCount;
                updateSubscribeCount();
            }
        }
    }

    /**
     * Needs the views from onCreateView to exist; it repeats every initData step, including the
     * automatic like for bought albums.
     */
    public void refreshHeader(XimaAlbumDetailGetDataEvent xmEvent) {
        initData(xmEvent);
    }
}
