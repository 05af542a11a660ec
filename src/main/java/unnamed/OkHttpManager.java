/*
 * Lazily creates one shared manager and, through it, one cached OkHttpClient. getInstance uses
 * double-checked locking on the class to create the manager on first use. getClient builds the
 * client on its first call and returns that same client afterwards. The client gets a network
 * interceptor from ImageCallbackRegistry, a custom DNS resolver, and the application interceptor
 * from the loader settings when one is set.
 */
package unnamed;

import com.wellatro.news.YdImageLoader;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpManager {
    public static OkHttpManager instance;
    public OkHttpClient client;


    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getClient() {
        // The settings interceptor is read on every call but used only when the client is first
        // built, so a later change never reaches the cached client.
        Interceptor interceptor = YdImageLoader.getSettings().getInterceptor();
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addNetworkInterceptor(ImageCallbackRegistry.getInstance().getInterceptor())
                    .dns(new Dns() {
                        @Override
                        public List<InetAddress> lookup(String hostname) throws UnknownHostException {

                            // A null hostname is reported as a lookup failure instead of reaching
                            // the system resolver.
                            if (hostname == null) throw new UnknownHostException("hostname == null");
                            try {
                                return Arrays.asList(InetAddress.getAllByName(hostname));
                            } catch (NullPointerException e) {
                                // A NullPointerException from the system resolver is rethrown as
                                // UnknownHostException with the original as its cause, so callers
                                // see only the exception type the Dns contract declares.
                                UnknownHostException unknownHostException =
                                        new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                                unknownHostException.initCause(e);
                                throw unknownHostException;
                            }
                        }
                    });
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }
}
