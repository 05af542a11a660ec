package com.wellatro.news.ui.content.video.vine;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.wellatro.news.event.doc.DeleteDocEvent;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A video deleted elsewhere (NewsActivity posts a DeleteDocEvent) leaves the vine list, also when
 * it is the list's last entry (a profile's or a single video's list has no trailing status row,
 * VineProfilePresenter, VineSinglePresenter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VineAdapterTest {

    @Test
    public void aDeletedLastVideoLeavesTheList() {
        VineAdapter adapter = new VineAdapter(null, null);
        List<Object> list = new ArrayList<>();
        list.add(video("0LxVideo1"));
        list.add(video("0LxVideo2"));
        adapter.setDataList(list);

        EventBus.getDefault().post(new DeleteDocEvent("0LxVideo2"));
        adapter.onDestroy();

        assertEquals(1, adapter.getItemCount());
        assertEquals("0LxVideo1", ((VideoLiveCard) adapter.getItem(0)).id);
    }

    private static VideoLiveCard video(String id) {
        VideoLiveCard card = new VideoLiveCard();
        card.id = id;
        return card;
    }
}
