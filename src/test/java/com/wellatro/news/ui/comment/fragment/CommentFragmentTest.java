package com.wellatro.news.ui.comment.fragment;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.ui.comment.CommentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The comment list opened for an article whose text is already at hand hands the article to the
 * comment helper, as it does for one whose text is still to be fetched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CommentFragmentTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void integralCardReachesTheCommentHelper() {
        ContentCard article = new ContentCard();
        article.id = "0Ab1Cd2E";
        article.content = "<p>正文</p>";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("card", article);
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        Card held = screen.commentDetailHelper.getCard();
        assertTrue(held != null && article.id.equals(held.id));
    }
}
