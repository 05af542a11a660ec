/*
 * Contract for a video presenter that adds continuous play: a related-videos panel, automatic or
 * clicked advance to the next video, returning to a previous video, and a favorite toggle. Callers
 * register a ContinuousListener to hear these events, and hasContinuousListener reports whether
 * one is set.
 */
package unnamed;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.presenter.IVideoPresenter;

import java.util.List;

public interface VideoContinuousPresenter extends IVideoPresenter {

    void hideRelatedVideos(boolean showBeforePlaying);

    void showViewStub();

    void setFavorite(boolean isFavorite);

    void setCanContinuous(boolean isCanContinuous);

    boolean isContinuous();

    void updateRelatedVideos(List<IVideoData> datas);

    void setContinuousListener(ContinuousListener listener);

    boolean continuousAvailable();

    boolean hasContinuousListener();

    void doShowNextInfo();

    void doCancel();

    void doAutoNext();

    void doClickNext();

    void playBeforeVideo();

    void doClickRecommendList();

    void doClickRecommendVideo(IVideoData data);

    void doFavorite();

    boolean showHeader();

    /**
     * Callbacks through which the presenter reports favorite, recommendation, next and previous
     * video, header visibility and cancel events to its owner.
     */
    interface ContinuousListener {
        void onFavoriteChanged(IVideoData model, boolean isFavorite);

        void onRecommendVideoShown(IVideoData model);

        void onRecommendVideoSelected(IVideoData model);

        void onNextVideoStarted(IVideoData model);

        void onContinuousChanged(IVideoData model, boolean isContinuous);

        void onRelatedListHidden();

        void onHeaderVisibilityChanged(boolean isAnimationStart, boolean isVisible);

        void toBefore(IVideoData model);

        void onBeforeVideoStarted(IVideoData videoModel);

        void onContinuousCancelled();
    }
}
