/*
 * Builds two diagnostic payloads: a formatted process error state for a given pid, and a JSON
 * object with the main thread's current stack trace.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrDiagnostics {
    public static String getAnrMessage(Context context, int pid) {
        ActivityManager.ProcessErrorStateInfo errorInfo =
                ProcessStateHelper.findErrorStateInfo(context, pid);
        // Returns null when no error state is found or when the entry belongs to another process.
        if (errorInfo != null && android.os.Process.myPid() == errorInfo.pid) {
            return ErrorStateFormatter.format(errorInfo);
        } else {
            return null;
        }
    }


    public static JSONObject buildMainThreadStackJson(boolean isPreLoad) throws JSONException {
        StackTraceElement[] mainThreadStack =
                Looper.getMainLooper().getThread().getStackTrace();
        JSONObject watchDogJsonInfo = new JSONObject();
        // Only the main thread's stack is captured, hence the count of 1.
        watchDogJsonInfo.put("thread_number", 1);
        watchDogJsonInfo.put("mainStackFromTrace", StackTraceFormatter.format(mainThreadStack));
        return watchDogJsonInfo;
    }
}
