/*
 * Holds the bucket, endpoint host and object key for one object-storage upload, plus a retry
 * counter that the caller reads and sets.
 */
package unnamed;

import android.text.TextUtils;

public class KsyunUploadConfig {
    public final String bucket;
    public final String key;
    public final String endpoint;
    public int retryCount = 0;

    public KsyunUploadConfig(String bucket, String endpoint, String key) {
        this.bucket = bucket;
        this.endpoint = endpoint;
        this.key = key;
    }

    /**
     * The two presets differ only in bucket and endpoint host; the key passes through unchanged.
     */
    public static KsyunUploadConfig beijingConfig(String key) {
        return new KsyunUploadConfig("video-example", "ks3-cn-beijing.ksyun.com", key);
    }

    public static KsyunUploadConfig hongKongConfig(String key) {
        return new KsyunUploadConfig("paike-haiwai", "ks3-cn-hk-1.ksyun.com", key);
    }

    public String getBucket() {
        // A null or empty bucket falls back to the Beijing preset's bucket, as getEndpoint does
        // for the host, so a partly empty config targets that preset.
        if (TextUtils.isEmpty(bucket)) {
            return "video-example";
        }
        return bucket;
    }

    public String getKey() {
        return key;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getEndpoint() {
        if (TextUtils.isEmpty(endpoint)) {
            return "ks3-cn-beijing.ksyun.com";
        }
        return endpoint;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }
}
