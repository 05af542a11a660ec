package unnamed;

import android.content.Context;

import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NightModeUtil;

/**
 * The current day or night mode as NightModeConfig holds it, the app context that the night-mode
 * classes were given, and the listeners that NightModeObservable tells of each switch (held weakly).
 */
public class NightModeManager {

    public interface NightModeListener extends INightModeObserver {
    }

    private static final NightModeManager instance = new NightModeManager();

    public static NightModeManager getInstance() {
        return instance;
    }

    public boolean isNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    public Context getContext() {
        return NightModeUtil.getContext();
    }

    public void addListener(INightModeObserver listener) {
        NightModeObservable.getInstance().registerAsWeakReference(listener);
    }
}
