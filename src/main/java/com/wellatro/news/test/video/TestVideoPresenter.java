/*
 * Connects the test video screen to its sample data model. It lazily creates the model and
 * registers a listener that forwards related-video results to the attached activity. It also
 * builds the intercut clip and the position at which it cuts into playback, based on a
 * configurable cut type.
 */
package com.wellatro.news.test.video;

import com.wellatro.news.data.VideoDataFactory;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.video.intercut.IInterPosition;
import com.wellatro.video.intercut.InterCutType;
import com.wellatro.video.intercut.InterPosition;
import com.wellatro.video.model.IVideoData;

import java.util.List;

public class TestVideoPresenter {

    public TestVideoActivity mActivity;
    public TestVideoDataModel mDataModel;

    /**
     * Forwards related cards to the activity only while one is attached; failures are ignored.
     */
    public final TestVideoDataModel.FetchRelatedListener listener = new TestVideoDataModel.FetchRelatedListener() {
        @Override
        public void onSuccess(List<Card> cardList) {
            if (mActivity != null) {
                mActivity.updateRelatedVideo(cardList);
            }
        }

        @Override
        public void onFailure(Throwable throwable) {

        }
    };

    @InterCutType
    public int interCutType;

    public TestVideoPresenter() {
        // The cut type stays at -2 until setInterCutType changes it.
        this.interCutType = -2;
    }

    public void setActivity(TestVideoActivity activity) {
        this.mActivity = activity;
    }

    public VideoLiveCard getVideo() {
        return getDataModel().getCard();
    }

    /**
     * Builds playback data from the model's intercut card and flags it as an intercut ad, so the
     * player can tell it apart from the main video.
     */
    public IVideoData getInterVideo() {
        IVideoData videoData = generateVideoData(getDataModel().getInterCard());
        videoData.setInterAd(true);
        return videoData;
    }

    /**
     * The given position is stored as the cut time only when the type is 1. For other types it is
     * ignored; for example, type 1 with 30 sets time 30.
     */
    public IInterPosition getInterPosition(int position) {
        IInterPosition interPosition = new InterPosition();
        interPosition.setType(interCutType);
        if (interCutType == 1) {
            interPosition.setTime(position);
        }
        return interPosition;
    }

    public void setInterCutType(@InterCutType int interCutType) {
        this.interCutType = interCutType;
    }

    @InterCutType
    public int getInterCutType() {
        return interCutType;
    }

    /**
     * Creates the model once and attaches the presenter's listener right away, so results from any
     * later fetch reach the activity.
     */
    public final TestVideoDataModel getDataModel() {
        if (mDataModel == null) {
            mDataModel = new TestVideoDataModel();
            mDataModel.setFetchRelatedListener(listener);
        }
        return mDataModel;
    }

    public final IVideoData generateVideoData(VideoLiveCard card) {
        return VideoDataFactory.createArticleVideoData(card);
    }

    public void fetchRelatedVideos() {
        getDataModel().fetchRelatedVideos();
    }
}
