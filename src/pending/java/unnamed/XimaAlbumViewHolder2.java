/*
 * Binds an audio album card to a list row showing cover, title, subscriber count and source label,
 * plus a favorite toggle. The toggle sends a like request in its unselected state and a dislike
 * request in its selected state. When a guest login is required, the request waits until login
 * succeeds. A successful request updates the card store, moves the local subscriber count by one,
 * redraws the count and posts a FavoriteStateChangeEvent. Tapping the row opens the album detail
 * page. The like, dislike and click paths all read the bound card, so bind must run before any of
 * them.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;

import com.wellatro.data.DataProviderManager;

import com.jalrelia.wellatro.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.doc.reponse.DislikeNewsBean;
import com.wellatro.apidatasource.api.doc.reponse.LikeDocBean;
import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.network.QueryMap;
import com.wellatro.network.exception.ApiException;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.widgets.button.YdFavoriteButtonWithSolidBackground;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.nightmode.widget.YdTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.replugin.export.LoginCallback;

public class XimaAlbumViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final YdNetworkImageView coverImage;
    public final YdTextView titleView;
    public final YdTextView subscribeCountView;
    public final YdTextView sourceView;
    public YdFavoriteButtonWithSolidBackground favoriteButton;
    public XimaAudioCard audioCard;
    /**
     * Each like and dislike request adds its subscription here.
     */
    public CompositeDisposable disposables;
    /**
     * This is a local copy of the count. It is set on bind and by updateLikeState, and it moves by
     * one on each successful like or dislike.
     */
    public long subscribeCount;

    public XimaAlbumViewHolder2(View itemView) {
        super(itemView);
        this.coverImage = (YdNetworkImageView) itemView.findViewById(R.id.cover_image);
        this.titleView = (YdTextView) itemView.findViewById(R.id.title);
        this.subscribeCountView = (YdTextView) itemView.findViewById(R.id.subscribe_count_text);
        this.sourceView = (YdTextView) itemView.findViewById(R.id.source_view);
        this.favoriteButton = (YdFavoriteButtonWithSolidBackground) itemView.findViewById(R.id.favorite_button);
        this.disposables = new CompositeDisposable();
        itemView.setOnClickListener(this);
        favoriteButton.setOnButtonClickListener(new YdProgressButton.OnButtonClickListener() {
            @Override
            public void onClickInUnSelectedState(View view) {
                // When login is required, the request waits for login success. onFailure does
                // nothing, so no progress starts and the button keeps its state.
                if (PopupTipsManager.getInstance().needLoginForFavorite()) {
                    DataProviderManager.get(AccountManager.class).showGuestLogin(view.getContext(), new LoginCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess(Intent intent) {
                            // Progress starts only after login succeeds, then the like request is
                            // sent and a LoginSuccessEvent is posted.
                            favoriteButton.startProgress();
                            likeDoc();
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        }
                    }, -1, NormalLoginPosition.XIMA_FAVORITE_LOGIN);
                    PopupTipsManager.getInstance().onFavoriteLoginShown();
                } else {
                    favoriteButton.startProgress();
                    likeDoc();
                }
            }

            @Override
            public void onClickInSelectedState(View view) {
                // This mirrors the unselected case but sends a dislike after login.
                if (PopupTipsManager.getInstance().needLoginForFavorite()) {
                    DataProviderManager.get(AccountManager.class).showGuestLogin(view.getContext(), new LoginCallback() {
                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onSuccess(Intent intent) {
                            favoriteButton.startProgress();
                            dislikeDoc();
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        }
                    }, -1, NormalLoginPosition.XIMA_FAVORITE_LOGIN);
                    PopupTipsManager.getInstance().onFavoriteLoginShown();
                } else {
                    favoriteButton.startProgress();
                    dislikeDoc();
                }
            }
        });
    }

    public final void dislikeDoc() {
        // Dislike sends the card id under the key "docids". Like uses "docid" plus "type".
        QueryMap queryMap = QueryMap.newInstance().putSafety("docids", ((Card) audioCard).id);
        // Callbacks are delivered on the main thread, which lets onNext and onError touch the
        // button and count view.
        ServiceCache.get(XimaMallApi.class).dislike(queryMap).compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<DislikeNewsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DislikeNewsBean dislikeNewsBean) {
                        // Example: with a count of 1, a successful dislike drops it to 0, and
                        // refreshSubscribeText hides the count view.
                        favoriteButton.completeProgress();
                        CardStore.setFavorite(((Card) audioCard).id, false);
                        subscribeCount--;
                        refreshSubscribeText();
                        // Unlike the like path, the event carries a null uid.
                        EventBus.getDefault().post(new FavoriteStateChangeEvent(((Card) audioCard).id, false, subscribeCount, null));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failure only ends the progress and toasts the error message. The count
                        // and card store stay unchanged.
                        favoriteButton.cancelProgress();
                        ToastUtil.showToastWithDuration(itemView.getContext(), throwable.getMessage(), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final void likeDoc() {
        QueryMap queryMap = QueryMap.newInstance().putSafety("type", "doc")
                .putSafety("docid", ((Card) audioCard).id);
        ServiceCache.get(XimaMallApi.class).like(queryMap).compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<LikeDocBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(LikeDocBean likeDocBean) {
                        favoriteButton.completeProgress();
                        // Like mirrors dislike: it marks the card as favorite, adds one to the
                        // count and passes the uid from the response in the event.
                        CardStore.setFavorite(((Card) audioCard).id, true);
                        subscribeCount++;
                        refreshSubscribeText();
                        EventBus.getDefault().post(new FavoriteStateChangeEvent(((Card) audioCard).id, true, subscribeCount, likeDocBean.uid));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        favoriteButton.cancelProgress();
                        // Only ApiException errors are routed to ErrorCodeHandler by their error
                        // code. Any other error just cancels the progress silently.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            ErrorCodeHandler.handle(itemView.getContext(), apiException.errorCode);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void bind(XimaAudioCard audioCard) {
        // A null card is ignored, and the holder keeps whatever card it had bound before.
        if (audioCard == null) {
            return;
        }
        this.audioCard = audioCard;
        coverImage.withImageUrl(audioCard.mAlbumImage).withCrop(false).build();
        titleView.setText(this.audioCard.mAlbumTitle);
        // The count from the card replaces any locally adjusted value before the count view is
        // redrawn.
        subscribeCount = this.audioCard.mAlbumSubscribeCount;
        refreshSubscribeText();
        favoriteButton.setSelected(audioCard.isLike);

        String vendor = audioCard.getSubordinatedAlbumSource();
        // An empty vendor, or "ximalaya" in any letter case, is replaced by a fixed label. Any
        // other vendor is shown as given after the prefix.
        if (TextUtils.isEmpty(vendor) || "ximalaya".equalsIgnoreCase(vendor)) {
            vendor = "喜马拉雅FM";
        }
        sourceView.setText("内容来自" + vendor);

        // This runs after refreshSubscribeText, so on this bind it overrides the count view's
        // visibility. Other sources make the favorite button visible again.
        if ("wellatro-inc_fm".equalsIgnoreCase(audioCard.getAudioSource())) {
            favoriteButton.setVisibility(View.GONE);
            subscribeCountView.setVisibility(View.GONE);
        } else {
            favoriteButton.setVisibility(View.VISIBLE);
        }
    }

    public void updateLikeState(String id, boolean isLike, long count) {
        // The update applies only when the id matches the bound card. The count is replaced by the
        // given value, not adjusted.
        if (TextUtils.equals(id, ((Card) audioCard).id)) {
            favoriteButton.setSelected(isLike);
            subscribeCount = count;
            refreshSubscribeText();
        }
    }

    public final void refreshSubscribeText() {
        // A zero or negative count hides the view. A positive count is formatted by CountFormatter
        // and shown with a fixed suffix.
        if (subscribeCount <= 0L) {
            subscribeCountView.setVisibility(View.GONE);
        } else {
            String formatText = CountFormatter.formatPlayCount(subscribeCount);
            subscribeCountView.setText(String.format("%s人收藏", formatText));
            subscribeCountView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // The report element is built from the bound card, and the detail page opens with the card
        // id and the type "album".
        MediaReportElement element = MediaReportElement.newInstance().fromAudioCard(audioCard).actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage(v.getContext(), ((Card) audioCard).id, "album", null, element);
    }

    public void recycle() {
    }
}
