/*
 * Lifecycle hooks that a video component receives from its host Activity or Fragment, so that
 * playback can be set up, resumed, paused and torn down along with the host. Fragments have
 * separate remove and destroy hooks.
 */
package com.wellatro.video;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.wellatro.news.presenter.VideoPresenterFactory;
import com.wellatro.video.view.IFloatView;

/**
 * Activity 与 Fragment 生命周期回调接口
 *
 */
public interface IVideoLifeCircle extends INullable {

    /**
     * entities is varargs, so a caller may pass no presenter entities at all.
     */
    void onActivityCreate(@NonNull Activity activity, @NonNull IFloatView controller, VideoPresenterFactory.VideoPresenterEntity... entities);

    void onActivityResume(@NonNull Activity activity);

    void onActivityPause(Activity activity);

    void onActivityDestroy(@NonNull Activity activity);

    void onFragmentCreate(Fragment fragment, IFloatView controller, VideoPresenterFactory.VideoPresenterEntity... entities);

    void onFragmentResume(Fragment fragment);

    void onFragmentPause(Fragment fragment);

    void onFragmentRemove(Fragment fragment);

    void onFragmentDestroy(Fragment fragment);
}
