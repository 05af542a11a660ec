package unnamed;

import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellatro.yddownload.download.YDDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ad resource queue: a video download that is running when the phone leaves Wi-Fi stops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDownloadManagerTest {

    @Test
    public void leavingWifiCancelsTheRunningVideo() {
        Application app = RuntimeEnvironment.getApplication();
        YDDownloadManager.Companion.init(app);
        YDDownloadManager.Companion.getInstance().setPrivacyAllow(true);
        AdDownloadManager manager = new AdDownloadManager();
        AdDownloadManager.DownloadTask video = manager.new DownloadTask(
                "http://127.0.0.1:9/splash.mp4", app.getCacheDir() + "/splash/splash.mp4", null, 1);
        manager.currentTask = video;
        manager.downloadFile(video);

        manager.onNetworkChanged();

        assertNull(manager.currentTask);
    }
}
