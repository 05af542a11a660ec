/*
 * Hooks through which an Activity or Fragment reports create, pause, resume, remove and destroy
 * events for a video player. The create calls also take the VideoPlayerView and a varargs list of
 * VideoPresenterFactory.ChooseType values.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.news.presenter.VideoPresenterFactory;

public interface VideoPresenterLifecycle extends NullableSpec {
    void onFragmentCreate(Fragment fragment, VideoPlayerView player, VideoPresenterFactory.ChooseType... chooseTypes);

    /**
     * The activity and player are marked non-null here, unlike in the fragment variant.
     */
    void onActivityCreate(@NonNull Activity activity, @NonNull VideoPlayerView player, VideoPresenterFactory.ChooseType... chooseTypes);

    void onFragmentRemove(Fragment fragment);

    void onFragmentDestroy(Fragment fragment);

    void onActivityDestroy(@NonNull Activity activity);

    void onActivityPause(Activity activity);

    void onActivityResume(@NonNull Activity activity);

    void onFragmentPause(Fragment fragment);

    void onFragmentResume(Fragment fragment);
}
