/*
 * Builds requests for a JSON event through ReportRequests, either uploading it or returning a
 * query payload, from a lazily created shared instance holding the context from
 * AppHolder.getContext(). Both methods skip null or empty objects and swallow every Throwable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.vf.s.uv.s;

import org.json.JSONObject;

public class EventUploader {
    @SuppressLint("StaticFieldLeak")
    public static volatile EventUploader instance;

    public volatile Context context;

    public EventUploader(@NonNull Context context) {
        this.context = context;
    }
    public static EventUploader getInstance() {
        if (instance == null) {
            instance = new EventUploader(AppHolder.getContext());
        }
        return instance;
    }
    public void upload(JSONObject jsonObject) {
        if (jsonObject != null && jsonObject.length() > 0) {
            try {
                String aid = s.j(AppHolder.getEngine().getConfig());
                String requestId = ReportRequests.build(UrlProvider.getHost(context), UrlProvider.getUploadPath(), aid, jsonObject, s.c());
                // Adds this key to the caller's own object after the request is built, so the
                // string passed to s.g includes it.
                jsonObject.put("upload_scene", "direct");

                if (s.g(aid, jsonObject.toString()).a()) {
                    // complete is called only when s.g(...).a() returns true.
                    ReportRequests.complete(requestId);
                }

            } catch (Throwable e) {
                //ignore
            }
        }
    }

    @Nullable
    public String buildPayload(JSONObject jsonObject) {
        // Stays null when the input is null or empty or when building throws.
        String loc = null;
        if (jsonObject != null && jsonObject.length() > 0) {
            try {
                String aid = s.j(AppHolder.getEngine().getConfig());
                loc = ReportRequests.build(UrlProvider.getHost(context), UrlProvider.getQueryPath(), aid, jsonObject, s.k());
            } catch (Throwable e) {
                //ignore
            }
        }
        return loc;
    }
}
