/*
 * Static tables, filled once when the class loads, that link three plugin process slots to
 * negative indices, full process names and provider authorities.
 */
package unnamed;

import android.util.SparseArray;

import com.qihoo360.replugin.component.provider.PluginPitProviderBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件进程
 */
public class PluginProcessUtils {

    public static final Map<String, Integer> processIndexByName = new HashMap<>();
    public static final Map<String, String> processNameByAlias = new HashMap<>();
    public static final SparseArray<String> authorityByIndex = new SparseArray<>();

    static {
        // For example, i=0 maps ":p0" to -100, "$p0" to the package name plus ":p0", and -100 to
        // the authority prefix plus "0"; i=2 gives -98.
        for (int i = 0; i < 3; i++) {
            String processName = ":p" + i;
            processIndexByName.put(processName, i - 100);
            processNameByAlias.put("$p" + i, ProcessUtils.getPackageName() + ":p" + i);
            authorityByIndex.put(i - 100, PluginPitProviderBase.AUTHORITY_PREFIX + i);
        }
    }

    /**
     * Returns the part from the first colon onward, lowercased, so "pkg:P1" gives ":p1"; a name
     * without a colon is returned unchanged and is not lowercased.
     */
    public static String getProcessSuffix(String name) {
        int pos = name.indexOf(':');
        if (pos >= 0) {
            name = name.toLowerCase().substring(pos);
        }
        return name;
    }

    public static boolean isPluginProcessIndex(int index) {
        // Accepts -100 to -98, the three indices the static block creates.
        return index >= -100 && index < -97;
    }
}
