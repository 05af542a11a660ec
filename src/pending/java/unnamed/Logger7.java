package unnamed;

import android.util.Log;

public class Logger7 {
    public static int level;

    public static void debug(String TAG, String msg) {
        // Logs only when level is 1 or less, and the default of 0 logs.
        if (level > 1) return;
        Log.d(TAG, msg);
    }

    public static void debugFormat(String TAG, String format, Object... objects) {
        if (level > 1) return;
        // With no arguments, format is logged as is, so a literal '%' is not treated as format
        // syntax.
        String message = objects.length > 0 ? String.format(format, objects) : format;
        Log.d(TAG, message);
    }
}
