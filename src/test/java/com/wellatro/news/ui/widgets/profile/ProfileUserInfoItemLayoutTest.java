package com.wellatro.news.ui.widgets.profile;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.wellatro.news.profile.data.ProfileUserItem;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.ui.pinch2zoom.MathUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * A new fan of a user with a large, abbreviated fans count raises the count shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileUserInfoItemLayoutTest {

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void newFanOfLargeCountRaisesTheCount() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileUserInfoItemLayout header = new ProfileUserInfoItemLayout(activity);
        header.updateUserHeader(ProfileUserItem.fromJSON(new JSONObject(
                "{\"type\":\"user\",\"user_info\":{\"utk\":\"u1\"},\"follower_count\":12345}")));

        header.onUpdateFansCountEvent(new UpdateFansCountEvent("u1", 0));

        assertEquals(MathUtils.formatNumber(12346), header.vFansCount.getText().toString());
    }
}
