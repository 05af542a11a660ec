package com.wellatro.news.profile.client;

import static org.junit.Assert.assertEquals;

import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.profile.data.IProfileInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The recommend-following card stays at the top of a profile feed when the feed is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedAdapterTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void feedLoadedAfterTheCardIsAskedForStartsWithTheCard() throws Exception {
        ProfileFeedAdapter adapter = new ProfileFeedAdapter(RuntimeEnvironment.getApplication(),
                new ActionHelperRelatedData(null, RuntimeEnvironment.getApplication()));
        adapter.showRecommendFollowingCard(true);
        List<IProfileInfo> feed = new ArrayList<>();
        feed.add(ProfileComment.fromJSON(new JSONObject(
                "{\"comment_id\":\"c1\",\"comment\":\"hello\",\"docid\":\"d1\",\"type\":\"normal\"}")));

        adapter.resetList(feed, false);

        assertEquals(6, adapter.dataList.get(0).mType);
    }
}
