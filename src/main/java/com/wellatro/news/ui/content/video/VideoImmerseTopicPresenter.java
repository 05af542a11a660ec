/*
 * Drives the immersive video list of a topic page. setDataList stores the cover list, the full
 * list and a start position. createUseCaseRequest reads those lists, and afterFetchDataSuccess
 * reads the position. The fetch callbacks rebuild mDataList, which the view renders. It holds an
 * optional title string, then the cards, then an integer status code as the last element.
 */
package com.wellatro.news.ui.content.video;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.video.domain.VideoImmerseRequest;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.domain.LoadMoreUseCase;
import com.wellatro.thor.domain.RefreshUseCase;
import com.wellatro.thor.domain.bean.RefreshResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoImmerseTopicPresenter extends VideoImmerseBasePresenter {
    private static final String TAG = VideoImmerseTopicPresenter.class.getSimpleName();
    private ArrayList<Card> coverList;
    private ArrayList<Card> fullList;
    /**
     * Stays true until the first successful fetch starts playback, so later fetches and updates
     * only refresh the list.
     */
    private boolean init = true;

    @Inject
    public VideoImmerseTopicPresenter(@NonNull VideoImmerseContract.View videoView, int type,
                                      RefreshUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> refreshUseCase,
                                      LoadMoreUseCase<Card, VideoImmerseRequest, RefreshResponse<Card>> moreUseCase,
                                      IncreaseRefCountUseCase increaseRefCountUseCase,
                                      DecreaseRefCountUseCase decreaseRefCountUseCase,
                                      FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updateListUseCase,
                                      String title, String docId) {
        super(videoView, type, refreshUseCase, moreUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, updateListUseCase, docId);
        mTitle = title;
    }

    @Override
    public VideoImmerseRequest createUseCaseRequest() {
        return new VideoImmerseRequest(fullList, coverList, "themeTopic");
    }

    @Override
    public void initialize() {
        // Reset before the base initialization, so the next successful fetch starts playback
        // again.
        init = true;
        super.initialize();
    }

    @Override
    public void resume() {
        //话题页不需要处理resume和pause
    }

    @Override
    public void pause() {
        //话题页不需要处理resume和pause
    }

    @Override
    public void afterFetchDataSuccess(List<Card> dataList) {
        // Clears the related-video viewing tally each time a fresh list arrives.
        mRelatedVideosViewedCount = 0;
        if (mAddedRelatedVideoViewed == null) {
            mAddedRelatedVideoViewed = new ArrayList<>();
        }
        mAddedRelatedVideoViewed.clear();
        for (Card card : dataList) {
            card.playType = "immersive";
        }
        // A position outside the fetched list falls back to the first video.
        playPosition = (playPosition < 0 || playPosition >= dataList.size()) ? 0 : playPosition;
        updateList(dataList, 2);
        // The instanceof check skips playback when the slot holds the status integer. For example,
        // an empty result with a title gives [title, 2], and index 1 is an Integer.
        if (init && mDataList.get(getRealPlayPosition()) instanceof Card) {
            init = false;
            // Pre-caches the card before asking the view to play it.
            preCache((Card) mDataList.get(getRealPlayPosition()));
            VideoImmerseContract.View view = mVideoView.get();
            if (view != null) {
                view.playVideo(getRealPlayPosition(), (Card) mDataList.get(getRealPlayPosition()));
            }
        }
    }

    @Override
    public void afterFetchDataFail(Throwable e) {
        LogUtils.e(TAG, "卡片数据错误", e);
        // A null list with status 0 tells updateList to keep the cards already shown and only mark
        // the failure.
        updateList(null, 0);
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> dataList) {
        updateList(dataList, 2);
    }

    public void setDataList(ArrayList<Card> coverList, ArrayList<Card> fullList, int playPosition) {
        this.coverList = coverList;
        this.fullList = fullList;
        this.playPosition = playPosition;
    }

    @Override
    public void updateList(List<Card> dataList, int statusCode) {
        // On failure with entries already shown, only the trailing status is swapped. For example,
        // [title, c1, c2, 2] becomes [title, c1, c2, 0]. A list of one element or fewer is rebuilt
        // instead.
        if (dataList == null && statusCode == 0 && mDataList.size() > 1) {
            // remove takes an index here, so it drops the last entry, which is the status code.
            mDataList.remove(mDataList.size() - 1);
            mDataList.add(0);
            VideoImmerseContract.View view = mVideoView.get();
            if (view != null) {
                view.updateData(mDataList);
            }
            return;
        }
        // Full rebuild: title header if present, then cards, then the status. headCount records
        // how many header entries come before the cards.
        mDataList.clear();
        if (!TextUtils.isEmpty(getTitle())) {
            mDataList.add(getTitle());
            headCount = 1;
        } else {
            headCount = 0;
        }
        if (dataList != null) {
            mDataList.addAll(dataList);
            if (!dataList.isEmpty()) {
                // Remembers the last fetched card. An empty result keeps the previous value.
                lastCard = dataList.get(dataList.size() - 1);
            }
        }
        mDataList.add(statusCode);
        VideoImmerseContract.View view = mVideoView.get();
        if (view != null) {
            view.updateData(mDataList);
        }
    }

    private int getRealPlayPosition() {
        // Converts a card position into an mDataList index. For example, playPosition 2 with a
        // title gives index 3.
        return playPosition + headCount;
    }

    @Override
    public Channel getChannel() {
        Channel channel = super.getChannel();
        // Overwrites the type on the channel returned by the base class.
        channel.type = "theme";
        return channel;
    }

    @Override
    public int getType() {
        // Returns 1 whatever type was passed to the constructor.
        return 1;
    }
}
