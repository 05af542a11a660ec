/*
 * Hands a presenter to a video immersion fragment by writing it straight into the fragment's
 * mPresenter field.
 */
package unnamed;

import com.wellatro.news.ui.content.video.immersion.VideoImmersionFragment;
import com.wellatro.news.ui.content.video.vine.VineContract;

public final class VideoImmersionPresenterInjector implements MembersInjector<VideoImmersionFragment> {
    public static void injectPresenter(VideoImmersionFragment videoImmersionFragment, VineContract.Presenter presenter) {
        videoImmersionFragment.mPresenter = presenter;
    }
}
