package com.wellatro.news.ui.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.video.VideoManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;

/**
 * A tap on a video card of the 视频 tab opens the video's player screen, which hands the card's video
 * url to the media player and starts it once the screen's video view has its surface.
 */
public class VideoCardPlayTest extends ServerAppTest {

    @Test
    public void videoCardTapPlaysItsUrl() throws Exception {
        JSONObject video = null;
        JSONArray docs = documents();
        for (int i = 0; i < docs.length() && video == null; i++) {
            if (docs.getJSONObject(i).has("video_url")) {
                video = docs.getJSONObject(i);
            }
        }
        String url = video.getString("video_url");
        String title = video.getString("title");
        // the host's media framework reads the served file: a clip as long as the video
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                new ShadowMediaPlayer.MediaInfo(video.getInt("duration") * 1000, 0));

        Activity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "视频")));
        tap(shownText(home.getWindow().getDecorView(), "视频"));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, title)));
        tap(shownText(home.getWindow().getDecorView(), title));
        Activity player = next();

        assertTrue("not prepared: " + VideoManager.getInstance().getVideoStatus(),
                waitFor(() -> VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PREPARED));
        // the host's part: the shown video view gets its surface, as the system hands it on
        TextureView view = textureView(player.getWindow().getDecorView());
        assertNotNull(view);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());

        assertTrue("not playing: " + VideoManager.getInstance().getVideoStatus(),
                waitFor(() -> VideoManager.getInstance().isVideoPlaying()));
        MediaPlayer media = ((AndroidMediaPlayer) VideoManager.getInstance().mPlayer).getInternalMediaPlayer();
        assertEquals(DataSource.toDataSource(url), shadowOf(media).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());
    }

    @Test
    public void errorDuringPlaybackStaysAnError() throws Exception {
        JSONObject video = null;
        JSONArray docs = documents();
        for (int i = 0; i < docs.length() && video == null; i++) {
            if (docs.getJSONObject(i).has("video_url")) {
                video = docs.getJSONObject(i);
            }
        }
        String title = video.getString("title");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getString("video_url")),
                new ShadowMediaPlayer.MediaInfo(video.getInt("duration") * 1000, 0));

        Activity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "视频")));
        tap(shownText(home.getWindow().getDecorView(), "视频"));
        assertTrue(shownTexts(home), waitFor(() -> onScreen(home, title)));
        tap(shownText(home.getWindow().getDecorView(), title));
        Activity player = next();
        assertTrue(waitFor(() -> VideoManager.getInstance().getVideoStatus() == VideoManager.Status.PREPARED));
        TextureView view = textureView(player.getWindow().getDecorView());
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), view.getWidth(), view.getHeight());
        assertTrue(waitFor(() -> VideoManager.getInstance().isVideoPlaying()));

        // the network drops while the video plays
        MediaPlayer media = ((AndroidMediaPlayer) VideoManager.getInstance().mPlayer).getInternalMediaPlayer();
        shadowOf(media).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);

        assertEquals(VideoManager.Status.ERROR, VideoManager.getInstance().getVideoStatus());
    }

    /** The shown texture view under root that waits for its surface. */
    private static TextureView textureView(View root) {
        if (root instanceof TextureView && root.isShown() && ((TextureView) root).getSurfaceTextureListener() != null) {
            return (TextureView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextureView found = textureView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
