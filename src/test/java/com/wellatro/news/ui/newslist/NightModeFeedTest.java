package com.wellatro.news.ui.newslist;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.imagetextview.TextWithLottieBaseImageView;
import com.wellatro.news.testing.ServerAppTest;
import com.wellatro.news.ui.offline.OfflineDownloadService;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The night switch of the settings screen (opened from the profile tab), flipped while the home feed
 * holds the server's cards, re-themes the feed and throws nothing: the like widgets of its cards load
 * their lottie file again under the night theme.
 */
public class NightModeFeedTest extends ServerAppTest {

    @Test
    public void nightSwitchReThemesTheLoadedFeed() throws Exception {
        Activity home = startHome();
        View list = shownText(home.getWindow().getDecorView(), shownDocument(home).getString("title"));
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }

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
        idle(5); // the re-theming and the lottie files it loads run on the main looper: a throw fails here

        assertTrue(NightModeConfig.getInstance().getNightMode());
        // each like widget of the feed's cards has its lottie file under the night theme
        for (TextWithLottieBaseImageView like : likeWidgets(list, new ArrayList<>())) {
            assertNotNull(like.getLottieAnimationView().getComposition());
        }
    }

    /** The like widgets in the view tree. */
    private static List<TextWithLottieBaseImageView> likeWidgets(View view, List<TextWithLottieBaseImageView> found) {
        if (view instanceof TextWithLottieBaseImageView) {
            found.add((TextWithLottieBaseImageView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                likeWidgets(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
