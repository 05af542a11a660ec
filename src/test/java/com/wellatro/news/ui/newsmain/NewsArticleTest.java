package com.wellatro.news.ui.newsmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.report.protoc.SourceType;
import com.wellatro.news.ui.content.web.YdContentWebView;

import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * An article opened from a channel's card lays out its content view (the web view the body is
 * shown in), which the article screen's container inflates from its stub, and hands the card's
 * document to it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsArticleTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void articleFromChannelShowsItsContent() throws Exception {
        String body = "<p>新一代固态储能电池近日完成首轮装车测试。</p>";
        News card = News.fromJSON(new JSONObject().put("docid", "doc1").put("ctype", "news")
                .put("title", "国产新型储能电池完成首轮装车测试").put("source", "科技日报")
                .put("date", "2024-05-06 09:12:00").put("content", body));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NewsActivity.launchActivity(from, card, 0, SourceType.NEWS_SOURCE_CHANNEL, "", "c1", "", Card.PageType.News,
                0, null, "");
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());

        NewsActivity article = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        YdContentWebView web = article.findViewById(com.jalrelia.wellatro.R.id.ydcn_webview);
        assertNotNull(web);
        // the article page loads, and the document goes to it as soon as the page has loaded
        assertEquals("http://m.newsapp.example/hybrid/main/article", shadowOf(web).getLastLoadedUrl());
        String call = "window.wellatro.HB_SetContentData(";
        JSONObject data = null;
        for (String script : ReflectionHelpers.<List<String>>getField(web, "pendingScripts")) {
            if (script.contains(call)) {
                String arg = script.substring(script.indexOf(call) + call.length(), script.lastIndexOf(");void(0);"));
                data = new JSONObject(arg);
            }
        }
        assertNotNull(data);
        JSONObject document = data.getJSONObject("document");
        assertEquals("doc1", document.getString("docid"));
        assertEquals("国产新型储能电池完成首轮装车测试", document.getString("title"));
        assertEquals(body, document.getString("content"));
    }
}
