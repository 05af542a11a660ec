/*
 * Holds mutable settings for crash and session reporting: an on/off switch, two collection
 * endpoints, a buffer size, a sample rate, and flags for immediate reporting and verbose output.
 * Five of them also have getters.
 */
package unnamed;

public class ApmConfig {
    public boolean enabled = true;
    public String crashUrl = "https://apmplus.volces.com/apm/collect/crash";
    public String sessionUrl = "https://apmplus.volces.com/monitor/collect/c/session";
    public int maxBufferSize = 512;
    public int sampleRate = 1;
    public boolean reportNow = false;
    public boolean verbose = false;

    public boolean getVerbose() {
        return verbose;
    }

    public int getMaxBufferSize() {
        return maxBufferSize;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }

    public String getCrashUrl() {
        return crashUrl;
    }
}
