package com.wellatro.news.ui.navibar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.navibar.youth.YouthProtectionModeHelper;

import org.junit.Test;

public class HomeBottomTabControllerTest extends ServerAppTest {

    /** With youth protection on, the video tab asks; turning it on keeps it on and goes home. */
    @Test
    public void turnOnKeepsYouthProtection() throws Exception {
        NavibarHomeActivity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "视频")));
        tap(shownText(home.getWindow().getDecorView(), "视频"));
        HomeBottomTabController controller = home.getBottomTabController();
        assertNotNull(controller.youthProtectionDialog);
        controller.youthProtectionDialog.findViewById(R.id.tv_turn_on).performClick();
        idle(1);
        assertTrue(YouthProtectionModeHelper.isEnabled());
        assertTrue(controller.getCurrentBottomTabType().isHomePage());
    }
}
