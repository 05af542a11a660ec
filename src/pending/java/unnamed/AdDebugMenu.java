/*
 * Runs text debug commands against ad data for an activity. handleDebugCommand matches the command
 * and then clears caches, sets the internal ad test flag, opens a test-location dialog or
 * refetches launch screen ads. A refetch times a SplashAdsResponse task and, on success, stores
 * the returned data before routing to the global service. Results are shown as long toasts.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.wellatro.ad.R;
import com.wellatro.news.tasks.BaseTask;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import com.wellatro.news.util.LocationUtils;

public class AdDebugMenu {

    public final Activity activity;
    public long fetchStartTime;

    public AdDebugMenu(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns true when the command was recognized and handled, otherwise false. Matching is exact
     * and case-sensitive, except internalAdTest, which ignores case.
     */
    public boolean handleDebugCommand(String command) {
        if ("launchScreenApi".equals(command)) {
            fetchLaunchScreenAd(null);
            return true;
        } else if ("drop data".equals(command)) {
            LocalSplashCache.clear();
            AdPtrDataHelper.clear();
            BlossomConfigUtils.clear();
            return true;
        } else if ("launchScreenApiTest".equals(command)) {
            // Unlike launchScreenApi, this clears the local splash cache first and tags the
            // request with the source "test".
            LocalSplashCache.clear();
            fetchLaunchScreenAd("test");
            return true;
        } else if ("ad location".equals(command)) {
            showLocationDialog();
            return true;
        } else if ("drop floating data".equals(command)) {
            FloatingAdExposeManager.getInstance().clear();
            return true;
        } else if ("internalAdTest".equalsIgnoreCase(command)) {
            setInternalAdTest(true);
            return true;
        }
        return false;
    }

    public final void fetchLaunchScreenAd(String from) {
        SplashAdsResponse request = new SplashAdsResponse(new TaskFinishListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                long fetchTime = System.currentTimeMillis() - fetchStartTime;
                // Both the task result and the API result must report success; any other case
                // falls through to the failed toast.
                if (task.getResult().isSuccessful()) {
                    SplashAdsResponse splashTask = (SplashAdsResponse) task;
                    if (splashTask.getApiResult().isApiSuccessful()) {
                        showToast("Fetch API response time(success) = " + fetchTime + "ms");

                        LocalSplashCache.save(splashTask.getSplashData());
                        PtrAdCacheManager.updatePtrMeta(splashTask.getPtrMeta());
                        BlossomAdManager.preloadImages(splashTask.getBlossomData());
                        // ask the global service to run service type 30
                        RouterBuilder.create().path("/m/globalservice")
                                .withInt("service_type", 30)
                                .navigate();
                        // Returning here keeps the failed toast below from also showing.
                        return;
                    }
                }
                showToast("Fetch API response time(failed) = " + fetchTime + "ms");
            }
        });
        request.prepareParams();
        // Params are prepared before the source is set; a null or empty source leaves the request
        // without one.
        if (!TextUtils.isEmpty(from)) {
            request.setFrom(from);
        }
        request.execute();
        // The start time is stored right after execute returns, and the callback subtracts it from
        // the current time to get the elapsed milliseconds.
        fetchStartTime = System.currentTimeMillis();
    }

    public static void setInternalAdTest(boolean enabled) {
        GlobalPrefs.getInstance().setUseAddInternalTest(enabled);
    }

    public final void showToast(String msg) {
        ToastUtil.showLongToast(activity, msg);
    }

    public final void showLocationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_info);
        builder.setTitle("输入广告请求及报告位置");
        View view = LayoutInflater.from(activity).inflate(R.layout.ad_test_location_dialog, null);
        builder.setView(view);
        final EditText locationInput = view.findViewById(R.id.location_test);
        String location = LocationUtils.getTestLocation();
        if (!TextUtils.isEmpty(location)) {
            try {
                // The stored location is URL-decoded as UTF-8 for display, while the confirm
                // button saves the trimmed text as typed.
                locationInput.setText(URLDecoder.decode(location, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        builder.setPositiveButton("确定", (DialogInterface dialog, int which) ->
                LocationUtils.setTestLocation(locationInput.getText().toString().trim()));
        // A null listener makes the cancel button simply dismiss the dialog.
        builder.setNegativeButton("取消", null).show();
    }
}
