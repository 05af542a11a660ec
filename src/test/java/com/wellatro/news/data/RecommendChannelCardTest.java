package com.wellatro.news.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The recommended-channel lists of the feed (RecommendChannelListCard, ChannelListCard,
 * HotSearchListCard, CardSearchChannelList) read each entry with this; its channel is what a tap
 * opens and what the book button books.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendChannelCardTest {

    @Test
    public void channelTakesTheCardIdAsFromId() throws Exception {
        RecommendChannelCard card = RecommendChannelCard.fromJSON(new JSONObject(
                "{\"id\":\"t1234\",\"name\":\"体育\",\"type\":\"keyword\",\"image\":\"https://img.example/1.png\"}"));

        assertEquals("t1234", card.channel.id);
        assertEquals("t1234", card.channel.fromId);
    }
}
