package com.wellatro.news.ui.newslist.cardWidgets.weibo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.wellatro.news.ui.newslist.data.WeiboCard;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * A feed holder that showed a weibo card without text or pictures shows the text and pictures of
 * the next card it is bound to.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboViewHolderTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void reboundHolderShowsTheNextCardsTextAndPictures() {
        restoreInstrumentation();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WeiboViewHolder holder = new WeiboViewHolder(new FrameLayout(screen));
        holder.onBindViewHolder(new WeiboCard());

        WeiboCard card = new WeiboCard();
        card.content = "hello";
        card.imageUrls.add("http://static.example/w1.jpg");
        holder.onBindViewHolder(card);

        assertEquals(View.VISIBLE, holder.tvContent.getVisibility());
        assertEquals("hello", holder.tvContent.getText().toString());
        assertEquals(View.VISIBLE, holder.imageArea.getVisibility());
        assertEquals(View.VISIBLE, holder.imageViews[0].getVisibility());
    }
}
