/*
 * Holds an FtDeviceFinger taken from its companion INSTANCE when the class loads; the field is
 * public and non-final, and the getter returns whatever it currently holds.
 */
package unnamed;

import com.wellatro.yac.ftdevicefinger.core.FtDeviceFinger;

import org.jetbrains.annotations.NotNull;

public final class FtDeviceFingerHolder {

    @NotNull
    public static FtDeviceFinger deviceFinger = FtDeviceFinger.Companion.getINSTANCE();

    @NotNull
    public static final FtDeviceFinger getDeviceFinger() {
        return deviceFinger;
    }
}
