package com.wellatro.news.ui.newslist.newstructure.xima.helpers;

import static org.junit.Assert.assertNotNull;

import com.wellatro.news.event.ui.XimaFmHistoryUpdateEvent;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.PlayHistoryDBHelper;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import androidx.test.platform.app.InstrumentationRegistry;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A history screen that reloads on the update event sees the track just played (track 7 of album 3).
 */
@RunWith(RobolectricTestRunner.class)
public class XimaPlayHistoryHelperTest {

    public Object seenOnEvent;

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Subscribe
    public void onEvent(XimaFmHistoryUpdateEvent event) {
        seenOnEvent = PlayHistoryDBHelper.getPlayHistoryDao().load(7L);
    }

    @Test
    public void updateEventComesAfterTheHistoryIsWritten() {
        restoreInstrumentation();
        EventBus.getDefault().register(this);
        SubordinatedAlbum album = new SubordinatedAlbum();
        album.setAlbumId(3L);
        album.setAlbumTitle("album");
        Track track = new Track();
        track.setDataId(7L);
        track.setAlbum(album);
        track.setTrackTitle("track");

        XimaPlayHistoryHelper.getInstance().setPlayHistory(track, "doc", false);

        assertNotNull(seenOnEvent);
    }
}
