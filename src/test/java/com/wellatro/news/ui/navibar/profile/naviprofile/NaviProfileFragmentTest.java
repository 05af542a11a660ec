package com.wellatro.news.ui.navibar.profile.naviprofile;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The profile tab's view can be destroyed and made again while the fragment lives on. */
public class NaviProfileFragmentTest extends ServerAppTest {

    @Test
    public void viewIsMadeAgainAfterItWasDestroyed() throws Exception {
        NavibarHomeActivity home = startHome();
        assertTrue(waitFor(() -> onScreen(home, "我")));
        tap(shownText(home.getWindow().getDecorView(), "我"));
        FragmentManager manager = home.getSupportFragmentManager();
        Fragment profile = null;
        for (Fragment fragment : manager.getFragments()) {
            profile = fragment instanceof NaviProfileFragment ? fragment : profile;
        }
        manager.beginTransaction().detach(profile).commitNow();
        manager.beginTransaction().attach(profile).commitNow();
        assertTrue(profile.getView() != null && EventBus.getDefault().isRegistered(profile));
    }
}
