/*
 * Process-wide store for whether a playback tip should show and for a selected playback mode. The
 * tip flag lives in a private SharedPreferences file and is read once when the singleton is
 * created, so init must supply a context before the first getInstance. Later reads come from
 * memory, and disableTip writes the change back to the file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class PlaybackTipPreferences {

    private static final String FILE_VIDEO_SETTINGS = "video_settings_sp";
    private static final String KEY_SHOW_PLAYBACK_TIP = "show_continue_tip";

    public static volatile PlaybackTipPreferences instance;
    /**
     * Stays -1 until setSelectedMode runs; after that it can't be -1 again, because out-of-range
     * values become 1.
     */
    public int selectedMode = -1;
    public boolean showTip;
    public SharedPreferences preferences;
    public static WeakReference<Context> appContext;


    public PlaybackTipPreferences() {
        showTip = readShowTipPreference();
    }

    public static PlaybackTipPreferences getInstance() {
        if (instance == null) {
            synchronized (PlaybackTipPreferences.class) {
                if (instance == null) {
                    instance = new PlaybackTipPreferences();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
        appContext = new WeakReference<>(context);
    }

    public int getSelectedMode() {
        return selectedMode;
    }

    public final boolean readShowTipPreference() {
        // Gives false when the context is gone and true when the key was never written.
        return ensurePreferences() && preferences.getBoolean(KEY_SHOW_PLAYBACK_TIP, true);
    }

    public final boolean ensurePreferences() {
        if (preferences == null) {
            Context context = appContext.get();
            if (context == null) {
                return false;
            }
            preferences = context.getSharedPreferences(FILE_VIDEO_SETTINGS,
                    Context.MODE_PRIVATE);
        }
        return true;
    }

    public boolean shouldShowTip() {
        return showTip;
    }

    public void disableTip() {
        showTip = false;
        // Memory is updated even when preferences can't be opened, so the tip stays hidden for
        // this process either way.
        if (ensurePreferences()) {
            preferences.edit()
                    .putBoolean(KEY_SHOW_PLAYBACK_TIP, false)
                    .apply();
        }
    }

    // Only modes 1 and 2 are valid; anything else falls back to 1.
    public void setSelectedMode(int selectedMode) {
        this.selectedMode = (selectedMode < 1
                || selectedMode > 2)
                ? 1 : selectedMode;
    }
}
