/*
 * A view holder for an audio album that shows its image, title, source label and favourite count,
 * and has a toggle that favourites or unfavourites the album. Button clicks can first route
 * through a light login screen, and then start a like or dislike request. On success, the request
 * updates the local favourites database and mAlbumSubscribeCount, refreshes the count label and
 * posts XimaAlbumFavouriteOrNotEvent. Other holders apply that event through setFavoriteButton
 * when their ids match. Tapping the card opens the album detail page. mCard is set in onBind, and
 * the click and request handlers all read it.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.FavoriteDBUtil;
import com.wellatro.news.event.xima.XimaAlbumFavouriteOrNotEvent;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.widgets.button.YdFavoriteButtonWithSolidBackground;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class AudioFavouriteCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final YdNetworkImageView ivImage;
    public final YdTextView tvTitle;
    public final YdTextView favoriteCount;
    public final YdTextView tvAlbumSource;
    public YdFavoriteButtonWithSolidBackground favoriteButton;
    public XimaAudioCard mCard;
    /**
     * A local copy of the subscriber count: onBind sets it from the card, and it moves by one on
     * each successful like or dislike.
     */
    public long mAlbumSubscribeCount;
    /**
     * Collects the subscriptions of the like and dislike requests.
     */
    public CompositeDisposable mDisposables = new CompositeDisposable();

    public AudioFavouriteCard(View itemView) {
        super(itemView);
        ivImage = (YdNetworkImageView) itemView.findViewById(R.id.iv_image);
        tvTitle = (YdTextView) itemView.findViewById(R.id.tv_title);
        favoriteCount = (YdTextView) itemView.findViewById(R.id.favourite_number);
        tvAlbumSource = (YdTextView) itemView.findViewById(R.id.tv_album_source);
        favoriteButton = itemView.findViewById(R.id.favorite_btn);
        itemView.setOnClickListener(this);
        // The selected state means the album is already favourited, so a click in that state
        // unfavourites it and a click in the unselected state favourites it.
        favoriteButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInSelectedState(View view) {
                // When login tips may be shown, the request waits for a successful login;
                // cancelling does nothing and leaves the button idle. markShowLoginTips is called
                // right after the launch, so later clicks may skip the prompt and go straight to
                // the request.
                if (PopupTipsManager.getInstance().allowShowLoginTips()) {
                    ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(view.getContext(), new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent intent) {
                            favoriteButton.start();
                            disLikeAlbum();
                            EventBus.getDefault().post(new PayFmLoginEvent());
                        }

                        @Override
                        public void onLoginCancel() {
                        }
                    }, -1, NormalLoginPosition.XIMA_FAVORITE_LOGIN);
                    PopupTipsManager.getInstance().markShowLoginTips();
                } else {
                    // start puts the button into its progress state; the observer's success or
                    // fail call ends it.
                    favoriteButton.start();
                    disLikeAlbum();
                }
            }

            @Override
            public void onClickInUnSelectedState(View view) {
                if (PopupTipsManager.getInstance().allowShowLoginTips()) {
                    ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(view.getContext(), new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent intent) {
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
    }

    public final void disLikeAlbum(){
        // Dislike sends the card id under "docids"; like sends it under "docid" together with type
        // "doc".
        QueryMap params = QueryMap.newInstance().putSafety("docids", mCard.id);
        // The main-thread schedulers make the observer callbacks run where they may touch views;
        // the default-retry handler is applied before subscribing.
        ApiGenerator.createApi(XimaApi.class).dislikeNews(params)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<DislikeNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(DislikeNewsBean dislikeNewsBean) {
                        // The order on success is: settle the button, drop the album from local
                        // favourites, decrement the count, redraw the label, then broadcast the
                        // new count; a count of 1 becomes 0 and the label is hidden.
                        favoriteButton.success();
                        FavoriteDBUtil.removeFavoriteDoc(mCard.id, false);
                        mAlbumSubscribeCount--;
                        updateFavoriteCount();
                        EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mCard.id, false, mAlbumSubscribeCount, null));
                    }

                    @Override
                    public void onError(Throwable e) {
                        favoriteButton.fail();
                        // Dislike failures show the exception message as a short toast.
                        ToastUtils.show(itemView.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public final void likeAlbum() {
        QueryMap params = QueryMap.newInstance()
                .putSafety("type", "doc")
                .putSafety("docid", mCard.id);
        ApiGenerator.createApi(XimaApi.class).likeDoc(params)
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<LikeDocBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(LikeDocBean likeDocBean) {
                        favoriteButton.success();
                        FavoriteDBUtil.saveFavoriteDoc(mCard);
                        mAlbumSubscribeCount++;
                        updateFavoriteCount();
                        // The like event also carries the uid from the response, whereas the
                        // dislike event passes null.
                        EventBus.getDefault().post(new XimaAlbumFavouriteOrNotEvent(mCard.id, true, mAlbumSubscribeCount, likeDocBean.uid));
                    }

                    @Override
                    public void onError(Throwable e) {
                        favoriteButton.fail();
                        // Only ApiException errors reach FavoriteFailedProcessor, with their error
                        // code; any other error only resets the button.
                        if (e instanceof ApiException) {
                            FavoriteFailedProcessor.failed(itemView.getContext(), ((ApiException) e).errorCode);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void onBind(XimaAudioCard card) {
        // A null card is ignored and the previous binding stays in place.
        if (card == null){
            return;
        }
        mCard = card;
        ivImage.withImageUrl(mCard.mAlbumImage)
                .withDirectUrl(false)
                .build();
        tvTitle.setText(mCard.mAlbumTitle);
        mAlbumSubscribeCount = mCard.mAlbumSubscribeCount;
        updateFavoriteCount();
        favoriteButton.setSelected(card.isLike);
        String albumSource = card.getSubordinatedAlbumSource();
        // An empty source, or "ximalaya" in any letter case, is shown with the default label, so
        // "XIMALAYA" becomes "内容来自喜马拉雅FM"; any other value is shown as given.
        albumSource = TextUtils.isEmpty(albumSource) ||
                "ximalaya".equalsIgnoreCase(albumSource)?
                "喜马拉雅FM":albumSource;
        tvAlbumSource.setText("内容来自"+albumSource);
        // This check must follow updateFavoriteCount, because hiding the count here overrides the
        // visibility that call just set; the else branch restores only the button, and the count's
        // visibility remains as updateFavoriteCount set it.
        if ("wellatro-inc_fm".equalsIgnoreCase(card.getAudioSource())){
            favoriteButton.setVisibility(View.GONE);
            favoriteCount.setVisibility(View.GONE);
        } else {
            favoriteButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateFavoriteCount() {
        // Counts above zero are formatted by PlayUtil.getPlayCount and suffixed with "人收藏"; zero
        // or a negative count hides the label.
        if (mAlbumSubscribeCount > 0) {
            String countString = PlayUtil.getPlayCount(mAlbumSubscribeCount);
            favoriteCount.setText(String.format("%s人收藏", countString));
            favoriteCount.setVisibility(View.VISIBLE);
        } else {
            favoriteCount.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        // Opens the album detail page for this card with action source 4.
        MediaReportElement element = MediaReportElement.newInstance().fromAudioCard(mCard)
                .actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage(view.getContext(),
                mCard.id, "album",
                null, element);
    }

    public void onResume(){
    }

    /**
     * Applies favourite state from elsewhere only when the id matches the bound card; it reads
     * mCard.id, so the holder must already be bound.
     */
    public void setFavoriteButton(String id, boolean isFavorite, long favoriteCount) {
        if (TextUtils.equals(id, mCard.id)) {
            favoriteButton.setSelected(isFavorite);
            mAlbumSubscribeCount = favoriteCount;
            updateFavoriteCount();
        }
    }
}
