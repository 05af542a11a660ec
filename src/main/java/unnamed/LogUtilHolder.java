/*
 * Holds one shared LogUtil, taken from LogUtil.Companion.getINSTANCE() when the class loads and
 * exposed through both the field and getLog().
 */
package unnamed;

import com.wellatro.yac.ftdevicefinger.core.utils.LogUtil;

import org.jetbrains.annotations.NotNull;

public final class LogUtilHolder {
    @NotNull
    public static final LogUtil log = LogUtil.Companion.getINSTANCE();

    @NotNull
    public static final LogUtil getLog() {
        return log;
    }
}
