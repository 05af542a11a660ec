/*
 * Lazily created singleton that supplies the push module's fixed configuration: server paths for
 * push token binding and for interaction uploads, a device key read from AppUtils2, and a batch
 * size of 20.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class PushConfigProvider implements PushConfig.Provider {
    public static volatile PushConfigProvider instance;

    public static String[] pushTokenPaths = {
            "push/bind_huawei_push_token",
            "push/bind_honor_push_token",
            "push/bind_umeng_push_token",
            "push/bind_umeng_push_token",
            "push/bind_xiaomi_push_token"
    };

    public static String[] interactPaths = {
            "interact/like-news",
            "interact/dislike-news",
            "proxy/feedback",
            "ads/upload-lingxi-log",
            "ads/upload-xiaomi-log",
            "ads/upload-appx-log"
    };

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static PushConfigProvider getInstance() {
        if (instance == null) {
            synchronized (PushConfigProvider.class) {
                if (instance == null) {
                    instance = new PushConfigProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public List<String> getPushTokenPaths() {
        // Arrays.asList wraps the static array without copying, so set on the returned list writes
        // into the array and add throws.
        return Arrays.asList(pushTokenPaths);
    }

    @Override
    public List<String> getInteractPaths() {
        return Arrays.asList(interactPaths);
    }

    @Override
    public String getDeviceKey() {
        return AppUtils2.getDeviceKey();
    }

    @Override
    public int getBatchSize() {
        return 20;
    }
}
