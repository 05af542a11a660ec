/*
 * Launches a chmod process for a file path and a permission string.
 */
package unnamed;

import android.text.TextUtils;

public class ChmodHelper {
    public static boolean chmod(String filePath, String permition) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return false;
            }

            String command = "chmod " + permition + " " + filePath;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
            // True only means exec started the process; the chmod exit status is never awaited or
            // checked.
            return true;
        } catch (Throwable e) {
            // failures are reported as false
        }
        return false;
    }
}
