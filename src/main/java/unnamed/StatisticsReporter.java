/*
 * Lazily created singleton. When the ad experiment flag allows it, it pushes the current
 * night-mode state to AdSdkManager as 1 or 0, then asks ChuanshanjiaCutAdLoader to load a
 * full-screen video for the request's position, passed as a string.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.ad.util.AdExperimentConfig;

public class StatisticsReporter {
    public static StatisticsReporter instance;

    public static StatisticsReporter getInstance() {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    instance = new StatisticsReporter();
                }
            }
        }
        return instance;
    }

    public void reportEvent(CutAdRequest adRequest, ResultListener resultListener) {
        if (AdExperimentConfig.getInstance().isTtEnable()) {
            AdSdkManager.getInstance().applyThemeStatus(NightModeConfig.getInstance().getNightMode() ? 1 : 0);
        } else {
            return;
        }
        int position = adRequest.position;
        // A position of 0 loads nothing, though the theme status has already been applied.
        if (position != 0) {
            new ChuanshanjiaCutAdLoader().loadFullScreenVideo(position + "", resultListener);
        }
    }
}
