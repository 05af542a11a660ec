/*
 * Adds controller actions to the video view callbacks: a pre-play confirmation that returns a
 * boolean, mute toggles, and showing or hiding the speed and quality lists.
 */
package com.wellatro.video.view.controller;

import com.wellatro.video.model.IVideoData;
import com.wellatro.video.view.IBaseVideoView;

public interface IBaseVideoControllerView extends IBaseVideoView {

    boolean onConfirmBeforePlay(IVideoData videoData);

    void onVideoVolumeMute();

    void onVideoVolumeUnMute();

    void showSpeedList();

    void showQualities();

    void hideSpeedList();

    void hideQualities();

}
