package com.wellatro.news.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.wellatro.news.data.Channel;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageFragment;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The search result screen recreated (rotation, or its process restored) keeps one result page for its word. */
public class SearchResultRecreateTest extends ServerAppTest {

    @Test
    public void recreatedScreenKeepsOneResultPageForTheWord() throws Exception {
        Activity home = startHome();
        Channel channel = new Channel();
        channel.id = "c1";
        channel.fromId = "c1";
        channel.name = "科技";
        SearchResultPageActivity.launchForSearch(home, channel, 1, channel.name);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SearchResultPageActivity> controller =
                Robolectric.buildActivity(SearchResultPageActivity.class, intent).setup();
        idle(5);
        controller.recreate();
        idle(5);

        List<SearchResultPageFragment> pages = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchResultPageFragment) {
                pages.add((SearchResultPageFragment) fragment);
            }
        }
        assertEquals(1, pages.size());
        assertEquals("科技", ((SearchResultPagerAdapter) pages.get(0).mPagerAdapter).mSearchKeyWord);
    }
}
