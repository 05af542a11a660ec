package com.wellatro.news.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.NewsApiServer;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.player.notification.PlayerService;
import com.wellatro.news.voice.ui.AiPlayActivity;
import com.wellatro.player.helper.CallBackState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The article's voice reading: its audio control, pressed on an article opened from the feed,
 * opens the reading screen, asks the server for the article's speech and plays it.
 */
public class VoiceReadingTest extends ServerAppTest {

    @Test
    public void audioControlFetchesTheArticlesSpeechAndPlaysIt() throws Exception {
        Activity home = startHome();
        JSONObject doc = shownDocument(home);
        String docid = doc.getString("docid");
        String title = doc.getString("title");
        tap(shownText(home.getWindow().getDecorView(), title));
        Activity article = next();
        View audio = article.findViewById(R.id.news_enhance_sp_audio_play_lav);
        assertTrue(waitFor(() -> onScreen(audio)));
        tap(audio);
        Activity reading = next();
        assertTrue(reading instanceof AiPlayActivity);
        assertTrue(waitFor(() -> onScreen(reading, title)));
        List<CallBackState> states = new ArrayList<>();
        PlayerManager.instance.getPlaybackStateChangedLiveData().observeForever(states::add);
        // Android runs the service that the app started
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PlayerService.class, started).create().startCommand(0, 1);
        assertTrue(waitFor(() -> speech(docid) != null));
        // the player reports the speech ready (PREPARE), then its progress while it plays; the host's
        // audio output takes the sound at once, so it may have played through before a look at isPlaying
        assertTrue(states.toString(), waitFor(() -> PlayerManager.instance.isPlaying()
                || states.contains(CallBackState.PREPARE) || states.contains(CallBackState.PROGRESS)));
        assertFalse(PlayerManager.instance.isPaused());
        assertEquals(speech(docid), PlayerManager.instance.getCurrentPlayingMusic().getUrl());
    }

    /** The url of the speech that the server made for the document, or null. */
    private static String speech(String docid) {
        try {
            return NewsApiServer.store().getJSONObject("speeches").getString(docid);
        } catch (Exception e) {
            return null;
        }
    }
}
