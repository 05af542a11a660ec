package device.cpuabi;

/**
 * The CPU ABIs a device supports, as a source for the code that picks native libraries.
 */
public final class AbiSupport {
    private AbiSupport() {
    }

    /**
     * Gives the supported ABIs, the preferred first.
     */
    public interface AbiSource {
        String[] getSupportedAbis();
    }
}
