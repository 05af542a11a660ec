/*
 * Returns the current process name read from /proc/self/cmdline, or null when nothing is read or
 * an error occurs, which is logged to Statistics.
 */
package unnamed;

import java.io.FileInputStream;

public final class ProcessNameUtil {
    public static String getProcessName() {
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int i = 0;
            while (true) {
                int read = in.read();
                // Stops at the first NUL separator, at end of stream (-1), or after 256 bytes, so
                // longer names are truncated.
                if (read <= 0 || i >= buffer.length) {
                    break;
                }
                buffer[i] = ((byte) read);
                i += 1;
            }
            if (i > 0) {
                String str = new String(buffer, 0, i, "UTF-8");
                return str;
            }
        } catch (Throwable e) {
            Statistics.error("Plugin.SysUtils", e.getMessage(), e);
        } finally {
            IoUtils.close(in);
        }
        return null;
    }
}
