package com.wellatro.news.api.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellatro.apidatasource.api.channel.response.FetchNewsListResponse;
import com.wellatro.apidatasource.api.newHeat.response.NewHeatTwoLevelResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.AudioListCard;
import com.wellatro.news.ui.newslist.data.WeiboCard;
import com.wellatro.news.util.ChannelSerializeUtil;
import com.wellatro.news.util.SerializeUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A channel's list from the server becomes cards of their own types: the card class that the
 * factory table names for a "ctype" is itself the factory that reads the card.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelNewsListJsonParserTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void channelListCardsGetTheirOwnTypes() throws Exception {
        JSONObject json = new JSONObject(
                "{\"result\":[{\"ctype\":\"weibo\",\"docid\":\"w1\",\"name\":\"user\",\"text\":\"hello\"}]}");

        FetchNewsListResponse response = new ChannelNewsListJsonParser().parseFromJson(json);

        assertEquals(1, response.mResultList.size());
        Card card = response.mResultList.get(0);
        assertTrue(card instanceof WeiboCard);
        assertEquals("hello", ((WeiboCard) card).content);
    }

    @Test
    public void newHeatListKeepsCardsAfterANullEntry() throws Exception {
        JSONObject json = new JSONObject(
                "{\"result\":[null,{\"title\":\"hot\",\"items\":[null,{\"title\":\"item\"}]}]}");

        NewHeatTwoLevelResponse response = NewHeatTwoLevelResponse.fromJson(json);

        assertEquals(1, response.contentList.size());
        assertEquals("item", response.contentList.get(0).contentList.get(0).title);
    }

    @Test
    public void audioCardWithAnAudioIndexIsKeptInTheChannelCache() throws Exception {
        JSONObject json = new JSONObject("{\"result\":[{\"ctype\":\"audio\",\"docid\":\"a1\",\"audio_index\":1,"
                + "\"related_audios\":[{\"title\":\"one\",\"audio_url\":\"u1\"},{\"title\":\"two\",\"audio_url\":\"u2\"},"
                + "{\"title\":\"three\",\"audio_url\":\"u3\"}]}]}");

        FetchNewsListResponse response = new ChannelNewsListJsonParser().parseFromJson(json);

        assertEquals(2, ((AudioCard) response.mResultList.get(0)).mRelatedAudios.size());
        String cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "channel").getPath();
        ChannelSerializeUtil.saveNewsListToFile(response.mResultList, cache);
        assertNotNull(SerializeUtil.restoreObjectFromCache(cache));
    }

    @Test
    public void audioListTakesTheIdOfItsFirstAudio() throws Exception {
        JSONObject json = new JSONObject("{\"result\":[{\"ctype\":\"audiolist\",\"documents\":["
                + "{\"ctype\":\"news\",\"docid\":\"n1\",\"title\":\"news\"},{\"ctype\":\"audio\",\"docid\":\"a1\"}]}]}");

        FetchNewsListResponse response = new ChannelNewsListJsonParser().parseFromJson(json);

        assertEquals("a1", ((AudioListCard) response.mResultList.get(0)).id);
    }
}
