/*
 * Reports the device's supported CPU ABIs. On API 21 and later it uses the SUPPORTED_ABIS list,
 * and otherwise it falls back to the primary ABI plus the secondary one when present.
 */
package device.cpuabi;

import android.os.Build;

public final class CpuAbiProvider implements AbiSupport.AbiSource {
    public final String[] getSupportedAbis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String[] supportedAbis = Build.SUPPORTED_ABIS;
            if (supportedAbis.length > 0) {
                return supportedAbis;
            }
        }
        // Also reached on newer releases when SUPPORTED_ABIS is empty; a null or empty CPU_ABI2
        // yields a one-element array.
        String secondaryAbi = Build.CPU_ABI2;
        boolean noSecondaryAbi = secondaryAbi == null || secondaryAbi.length() == 0;
        return noSecondaryAbi
                ? new String[]{Build.CPU_ABI}
                : new String[]{Build.CPU_ABI, secondaryAbi};
    }
}
