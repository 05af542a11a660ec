/*
 * Puts upload video cards from CommonUploadVideoTaskManager at the top of each response's card
 * list as it passes through the stream. The list is changed in place inside doOnNext, and the same
 * response object is emitted.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.transformer.kuaishou;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ugcvideo.UploadVideoCard;
import com.wellatro.news.ugcvideo.mediainfo.MediaInfo;
import com.wellatro.thor.domain.bean.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class AddUploadVideoCardTransformer<Response extends BaseResponse<Card>> implements ObservableTransformer<Response, Response> {

    @Override
    public ObservableSource<Response> apply(Observable<Response> upstream) {
        return upstream
                .doOnNext(new Consumer<Response>() {
                    @Override
                    public void accept(Response response) {
                        List<Card> items = response.itemList;
                        //拿到某一个上传视频
                        List<UploadVideoCard> uploadVideoCards = CommonUploadVideoTaskManager.getInstance().getUploadVideoCards();
                        // With no upload cards the response passes through untouched.
                        if (uploadVideoCards.isEmpty()) {
                            return;
                        }
                        //添加到第一条
                        final int size = uploadVideoCards.size();
                        // Each card is inserted at index 0 in list order, so the last one ends up
                        // first: upload cards [A, B] on items [X] give [B, A, X].
                        for (int i = 0; i < size; ++i) {
                            UploadVideoCard uploadVideoCard = uploadVideoCards.get(i);
                            if (uploadVideoCard!=null&&uploadVideoCard.getPublishVideoInfo()!=null){
                                MediaInfo mediaInfo=uploadVideoCard.getPublishVideoInfo();
                                // Only cards whose publish info is taller than wide are added;
                                // square or landscape videos and cards without publish info are
                                // skipped.
                                if (mediaInfo.getWidth() < mediaInfo.getHeight()) {
                                    items.add(0, uploadVideoCard);
                                }
                            }
                        }
                    }
                });
    }
}
