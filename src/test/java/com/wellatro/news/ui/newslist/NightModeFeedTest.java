package com.wellatro.news.ui.newslist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.offline.OfflineDownloadService;
import com.wellatro.nightmode.preference.NightModeConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The night switch of the settings screen (opened from the profile tab), flipped while the home feed
 * holds the server's cards, re-themes the feed and throws nothing. (The server's cards, news dtype 0 and
 * video_live dtype 21, reach no layout with a like widget: the widgets' lottie files are not reached here.)
 */
public class NightModeFeedTest extends ServerAppTest {

    @Test
    public void nightSwitchReThemesTheLoadedFeed() throws Exception {
        Activity home = startHome();
        shownDocument(home); // the feed holds the server's cards

        tap(shownText(home.getWindow().getDecorView(), "我"));
        View setting = home.findViewById(R.id.btn_setting);
        assertTrue(shownTexts(home), waitFor(() -> setting != null && onScreen(setting)));
        // the host's part: the settings screen binds the offline download service, which answers with its binder
        Application app = RuntimeEnvironment.getApplication();
        OfflineDownloadService service = Robolectric.buildService(OfflineDownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OfflineDownloadService.class),
                service.onBind(new Intent(app, OfflineDownloadService.class)));
        tap(setting);
        Activity settings = next();
        View night = settings.findViewById(R.id.id_7f0a11ee);
        assertTrue(shownTexts(settings), waitFor(() -> onScreen(night)));
        tap(night);
        idle(5); // the re-theming runs on the main looper: a throw fails here

        assertTrue(NightModeConfig.getInstance().getNightMode());
    }
}
