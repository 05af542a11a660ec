package com.wellatro.news.profile.action;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.wellatro.news.profile.data.ProfileComment;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * A tap on a profile comment whose document the server left out opens the comment detail screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFeedActionHelperTest {

    @After
    public void restoreInstrumentation() {
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void commentWithoutDocInfoOpensTheDetailScreen() throws Exception {
        restoreInstrumentation();
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).get();
        ProfileFeedActionHelper<?> helper = ProfileFeedActionHelper.createFrom();
        helper.context = screen;
        ProfileCommentWrapper wrapper = new ProfileCommentWrapper();
        wrapper.setProfileComment(ProfileComment.fromJSON(new JSONObject(
                "{\"comment_id\":\"c1\",\"comment\":\"hello\",\"docid\":\"d1\",\"type\":\"normal\"}")));

        helper.showCommentUI(wrapper);

        Intent started = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("c1", started.getStringExtra("commentId"));
    }
}
