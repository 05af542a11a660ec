/*
 * Handles two actions on cards inside a video collection: removing a video through a silent
 * dislike request, and opening a tapped theme item in a video viewer. The collection and a
 * ThemeAdapter are set from outside and must be in place before either action. The superclass
 * supplies a second adapter and refreshData, which provide the lifecycle owner, channel id, source
 * type and unique id. Removal changes collection.mVideoList only after the request emits, so the
 * list and adapter stay as they were if it never does.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;

import com.wellatro.cleanmvp.DefaultDisposableObserver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.video.VideoManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VideoCollectionPresenter extends BaseCardViewActionHelper<VideoCollectionCard> {

    public VideoCollectionCard collection;

    public ThemeAdapter adapter;

    public VideoCollectionPresenter() {

    }

    public static VideoCollectionPresenter create() {
        return new VideoCollectionPresenter();
    }


    public void setCollection(VideoCollectionCard collection) {
        this.collection = collection;
    }

    public void setAdapter(ThemeAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * Sends a silent dislike request for the video. The list entry is removed only when the
     * request emits a result, not up front. Does nothing while super.adapter is unset.
     */
    public void removeVideo(final int position, @NonNull CardBindingData item) {
        // This guard checks the superclass adapter, not the ThemeAdapter field, which onNext
        // checks separately.
        if (super.adapter == null) {
            return;
        }

        // The element is cast to VideoLiveCard, so an entry of another type throws
        // ClassCastException here.
        ContentCard card = (VideoLiveCard) collection.mVideoList.get(position);
        LifecycleUseCase<DislikeUseCase.DislikeRequest, CardItem3> dislikeUseCase =
                new DislikeUseCase(super.adapter.getPresenter().getLifecycleOwner(), Schedulers.io(),
                        AndroidSchedulers.mainThread());
        VideoManager.getInstance().hideAndReleaseVideoView();
        DefaultDisposableObserver<CardItem3> subscriber = new DefaultDisposableObserver<CardItem3>() {

            @Override
            public void onNext(CardItem3 cardItem3) {
                if (adapter != null) {
                    collection.mVideoList.remove(position);
                    // With exactly 2 items in the ThemeAdapter, the outer presenter reloads its
                    // data; otherwise only the one position is removed from the ThemeAdapter.
                    if (adapter.getItemCount() == 2) {
                        VideoCollectionPresenter.super.adapter.getPresenter().updateData();
                    } else {
                        adapter.onItemRemoved(position);
                    }
                }


            }
        };

        // A missing fromId is filled from the card's WeMediaFromId, so the request below can use
        // the request id and doc id form instead of the impId form.
        if (CharSequenceUtils.isEmpty(item.getFromId())) {
            if (card instanceof ContentCard) {
                item.setFromId(card.WeMediaFromId);
            }
        }
        if (item.hasFromId()) {
            dislikeUseCase.execute(DislikeUseCase.DislikeRequest.newBuilder()
                    .setCard(card)
                    .setChannelId(refreshData.channel.id)
                    .setRequestId(item.getFromId())
                    .setDocId(item.getDocId())
                    .setSourceType(refreshData.sourceType)
                    .setSilent(true)
                    .build(), subscriber);
        } else {

            dislikeUseCase.execute(DislikeUseCase.DislikeRequest.newBuilder()
                    .setCard(card)
                    .setChannelId(refreshData.channel.id)
                    .setSourceType(refreshData.sourceType)
                    .setImpId(item.getImpId())
                    .setSilent(true)
                    .build(), subscriber);
        }
    }


    public void openThemeItem(Context context, int position) {
        if (adapter == null) {
            return;
        }

        ThemeItemData themeItemData = adapter.getItem(position);
        if (themeItemData == null) {
            return;
        }
        Card card = themeItemData.card;

        // The click is reported before the intent is built, so it is logged even if opening fails.
        // Build or start errors are printed, not thrown.
        CardClickReporter.getInstance().onCardClick(refreshData.uniqueId, collection, card);
        try {
            // Both the content list and the related list receive collection.contentList.
            VineIntentBuilder intentBuilder = new VineIntentBuilder(context, 1)
                    .setCardId(card.id)
                    .setImpId(card.impId)
                    .setChannelId(card.cardChannelFromId)
                    .setContentList(collection.contentList)
                    .setRelatedContentList(collection.contentList)
                    .setSourceType(4);

            intentBuilder.build().start(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
