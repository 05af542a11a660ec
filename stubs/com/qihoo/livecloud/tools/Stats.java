// Stand-in for the 360 live-cloud video SDK (com.qihoo.livecloud), which no registry serves:
// the SDK's statistics and settings module (native in the SDK). No statistics server and no
// access keys are had here: keys and business id are empty, sessions are only written to the log;
// the upload settings are the domains the app sets and the default block settings.
package com.qihoo.livecloud.tools;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Stats {
    private static final String TAG = "Stats";
    /** Files above 2048 thousand bytes go up in blocks ... */
    private static final int DEFAULT_FILE_SIZE_THRESHOLD = 2048;
    /** ... three at a time. */
    private static final int DEFAULT_QUEUE_NUM = 3;

    private static volatile String sUploadDefaultDomainNames;
    private static final Map<String, Long> SESSIONS = new HashMap<>();

    private Stats() {
    }

    public static void setUploadDefaultDomainNames(String defaultDomainNames) {
        sUploadDefaultDomainNames = defaultDomainNames;
    }

    public static void getUploadControlInfo(SDKUploadControl control) {
        List<String> names = new ArrayList<>();
        String domains = sUploadDefaultDomainNames;
        if (!TextUtils.isEmpty(domains)) {
            for (String name : domains.split("[,;\\s]+")) {
                if (!name.isEmpty()) {
                    names.add(name);
                }
            }
        }
        control.candidateNames = names.toArray(new String[0]);
        control.fileSizeThreshhold = DEFAULT_FILE_SIZE_THRESHOLD;
        control.queueNum = DEFAULT_QUEUE_NUM;
    }

    public static String getak() {
        return "";
    }

    public static String getsk() {
        return "";
    }

    public static String getBid() {
        return "";
    }

    public static void userStart(String sid, String uid, String cid, String net, String rid) {
        synchronized (SESSIONS) {
            SESSIONS.put(String.valueOf(sid), SystemClock.elapsedRealtime());
        }
        Logger.i(TAG, "session start sid=%s uid=%s cid=%s net=%s rid=%s", sid, uid, cid, net, rid);
    }

    public static void userStop(String sid) {
        Long start;
        synchronized (SESSIONS) {
            start = SESSIONS.remove(String.valueOf(sid));
        }
        Logger.i(TAG, "session stop sid=%s after %d ms", sid,
                start == null ? -1L : SystemClock.elapsedRealtime() - start);
    }
}
