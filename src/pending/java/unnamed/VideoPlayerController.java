/*
 * Links a TestVideoActivity to a VideoLiveCardLoader that is built lazily. getPresenter creates
 * the loader on first use and registers presenterListener, so loaded cards reach the activity's
 * related-video list whenever an activity is set, and load errors are ignored. getVideoData and
 * getCurrentCard read the loader's secondary and primary cards, and createPlayRequest builds an
 * InterCutState configured with the stored inter-cut type.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.test.video.TestVideoActivity;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.video.intercut.InterCutType;
import com.wellatro.video.model.IVideoData;

import java.util.List;

public class VideoPlayerController {
    @InterCutType
    public int interCutType = -2;
    public TestVideoActivity activity;
    public VideoLiveCardLoader presenter;

    public void release() {
        // Asks the loader for recommended videos, building the loader first if it does not exist
        // yet.
        getPresenter().fetchRecommendedVideos();
    }

    public InterCutPlayerView createPlayRequest(int from) {
        InterCutPlayerView request = new InterCutState();
        request.setCutType(interCutType);
        // Only type 1 seeks: createPlayRequest(5000) with type 1 seeks to 5000, while any other
        // type leaves the start position alone.
        if (interCutType == 1) {
            request.seekTo(from);
        }
        return request;
    }

    public final VideoLiveCardLoader.CardsCallback presenterListener = new VideoLiveCardLoader.CardsCallback() {
        @Override
        public void onCardsLoaded(List<Card> cards) {
            // Cards that arrive before setActivity, or after it is set to null, are dropped.
            if (getActivity(VideoPlayerController.this) != null) {
                getActivity(VideoPlayerController.this).updateRelatedVideo(cards);
            }
        }

        @Override
        public void onCardsError(Throwable e) {
        }
    };

    public final IVideoData toVideoData(VideoLiveCard card) {
        return VideoDataConverter.toVideoData(card);
    }

    public IVideoData getVideoData() {
        IVideoData data = toVideoData(getPresenter().getSecondaryCard());
        data.setComplete(true);
        return data;
    }

    public final VideoLiveCardLoader getPresenter() {
        // Reading the field directly can give null before first use; going through this method
        // ensures the listener is attached.
        if (this.presenter == null) {
            presenter = new VideoLiveCardLoader();
            presenter.setListener(presenterListener);
        }
        return presenter;
    }

    public static TestVideoActivity getActivity(VideoPlayerController controller) {
        return controller.activity;
    }

    public VideoLiveCard getCurrentCard() {
        return getPresenter().getPrimaryCard();
    }

    public void setActivity(TestVideoActivity activity) {
        this.activity = activity;
    }

    public void setInterCutType(@InterCutType int interCutType) {
        this.interCutType = interCutType;
    }

    @InterCutType
    public int getInterCutType() {
        return interCutType;
    }
}
