package com.wellatro.news.ui.navibar.profile.naviprofile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.api.misc.OpenAppLogApi;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.homebottom.BottomTabType;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The profile lines that the start-up log request answers with ("my_page_entry") are read and
 * shown on the profile tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileLinesTest {

    private static final String[] NAMES = {"我的收藏", "阅读历史", "消息通知", "意见反馈"};

    @After
    public void restoreInstrumentation() {
        // the app puts its own Instrumentation into the ActivityThread; Robolectric's finishes the run
        ReflectionHelpers.setField(RuntimeEnvironment.getActivityThread(), "mInstrumentation",
                InstrumentationRegistry.getInstrumentation());
    }

    @Test
    public void profileTabShowsTheServersLines() throws Exception {
        HipuAccount account = new HipuAccount();
        account.userid = 1001L;
        account.username = "HG_guest_1001";
        account.saveAccount();
        GlobalDataCache.getInstance().setActiveAccount(null);

        String[] types = {"collection", "history", "notification", "feedback"};
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            lines.append(i == 0 ? "" : ",").append("{\"name\":\"").append(NAMES[i]).append("\",\"type\":\"")
                    .append(types[i]).append("\",\"icon\":\"https://img.example/").append(types[i])
                    .append(".png\",\"groupId\":\"general\",\"groupName\":\"常用功能\"}");
        }
        String answer = "{\"status\":\"success\",\"code\":0,\"system_dislike_reasons\":[],\"my_page_entry\":[" + lines + "]}";
        new OpenAppLogApi(null).readStream(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8)));

        // the intent that NavibarHomeActivity.launchToTab makes for the profile tab
        Intent toProfile = new Intent(RuntimeEnvironment.getApplication(), NavibarHomeActivity.class)
                .setAction(NavibarHomeActivity.ACTION_SET_TO_TAB)
                .putExtra(NavibarHomeActivity.TAB_NAME, BottomTabType.PROFILE.ordinal());
        NavibarHomeActivity home = Robolectric.buildActivity(NavibarHomeActivity.class, toProfile).setup().get();
        View root = home.getWindow().getDecorView();
        for (int i = 0; i < 50 && !allShown(root); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(allShown(root));
    }

    private static boolean allShown(View root) {
        for (String name : NAMES) {
            if (!shown(root, name)) {
                return false;
            }
        }
        return true;
    }

    /** A view with this text lies inside the 360x640 dp window with a size. */
    private static boolean shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= 720 && at[1] + view.getHeight() <= 1280;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shown(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
