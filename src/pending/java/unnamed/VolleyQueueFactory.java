/*
 * Builds and starts a Volley RequestQueue with a disk cache under the app cache directory. Given
 * no stack, newQueueWithStack picks one by platform version. buildQueue then wraps the network and
 * starts the queue, so callers receive a running queue.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

public class VolleyQueueFactory {

    public static RequestQueue newRequestQueue(Context context) {
        // Passing null lets newQueueWithStack choose the HTTP stack.
        return newQueueWithStack(context, null);
    }

    public static RequestQueue buildQueue(Context context, NetworkStack volleyNetwork){
        File cacheFolder = new File(context.getCacheDir(), "volley");

        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheFolder), volleyNetwork);
        queue.start();

        return queue;
    }

    public static RequestQueue newQueueWithStack(Context context, BaseHttpStack baseHttpStack) {
        BasicNetwork basicNetwork;
        if (baseHttpStack == null) {
            final int i = android.os.Build.VERSION.SDK_INT;
            // From Gingerbread on, HurlStack is used; older versions use HttpClientStack with a
            // user agent made of the package name and version code.
            if (i >= android.os.Build.VERSION_CODES.GINGERBREAD) { //SDK_INT >= GINGERBREAD
                basicNetwork = new BasicNetwork(new HurlStack());
            } else {
                // This default stays as the user agent if the package lookup fails.
                String userAgent = "volley/0";
                try {
                    String packageNamet = context.getPackageName();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageNamet, 0);
                    userAgent = packageNamet + "/" + packageInfo.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // do nothing
                }

                basicNetwork = new BasicNetwork(new HttpClientStack(AndroidHttpClient
                        .newInstance(userAgent)));
            }
        } else {
            basicNetwork = new BasicNetwork(baseHttpStack);
        }

        return buildQueue(context , basicNetwork);
    }
}
