/*
 * Writes each log line both through Logger's console methods and, via Logger.f, to a file logger
 * created once under the name android_upload; it also uploads collected log files. The public
 * uploadLog overloads gather files from LogEntry into a list. The private overload then zips them
 * on a new thread and builds a signed token in form or block style, chosen by
 * LiveCloudUpload.getParallel. It hands the zip to a LiveCloudUploadManager whose listener relays
 * every callback. The manager is returned at once as the event, and its canceled state is checked
 * before sending.
 */
package com.qihoo.livecloud.upload.utils;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.livecloud.tools.DirUtil;
import com.qihoo.livecloud.tools.LogEntry;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.tools.URLSafeBase64;
import com.qihoo.livecloud.upload.LiveCloudUpload;
import com.qihoo.livecloud.upload.LiveCloudUploadConfig;
import com.qihoo.livecloud.upload.LiveCloudUploadEvent;
import com.qihoo.livecloud.upload.OnUploadListener;
import com.qihoo.livecloud.upload.core.LiveCloudUploadManager;
import com.qihoo.livecloud.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Log系统
 */
public class UploadLogger {
    /**
     * Logger id returned by LogEntry.createLogger; -1 means the logger has not been created yet.
     */
    private static int sLogUploadId = -1;

    /**
     * Creates the file logger on first use and returns the cached id after that.
     */
    private static int logGetAndroidUploadId() {
        if (sLogUploadId < 0) {
            sLogUploadId = LogEntry.createLogger("android_upload");
        }
        return sLogUploadId;
    }

    /**
     * Each level logs to the console and to the file logger with a level number: 0 for v, 1 for d,
     * 2 for i, 3 for w and 4 for e.
     */
    public static void v(String tag, String msg) {
        Logger.v(tag, msg);
        Logger.f(logGetAndroidUploadId(), 0, tag, msg);
    }

    public static void v(String tag, String format, Object... args) {
        Logger.v(tag, format, args);
        Logger.f(logGetAndroidUploadId(), 0, tag, format, args);
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
        Logger.f(logGetAndroidUploadId(), 1, tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        Logger.d(tag, format, args);
        Logger.f(logGetAndroidUploadId(), 1, tag, format, args);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
        Logger.f(logGetAndroidUploadId(), 2, tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        Logger.i(tag, format, args);
        Logger.f(logGetAndroidUploadId(), 2, tag, format, args);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
        Logger.f(logGetAndroidUploadId(), 3, tag, msg);
    }

    public static void w(String tag, String format, Object... args) {
        Logger.w(tag, format, args);
        Logger.f(logGetAndroidUploadId(), 3, tag, format, args);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
        Logger.f(logGetAndroidUploadId(), 4, tag, msg);
    }

    public static void e(String tag, String format, Object... args) {
        Logger.e(tag, format, args);
        Logger.f(logGetAndroidUploadId(), 4, tag, format, args);
    }

    public static LiveCloudUploadEvent uploadLog(final Context context, final LiveCloudUploadConfig config, final
    OnUploadListener listener) {
        // Takes every file that LogEntry lists; a null or empty result leaves the list empty,
        // which the private overload reports as error -105.
        ArrayList<File> list = new ArrayList<>();
        File[] files = LogEntry.getLogFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                list.add(f);
            }
        }
        return uploadLog(context, list, config, listener);
    }

    public static LiveCloudUploadEvent uploadLog(final Context context, final int days,
                                                 final LiveCloudUploadConfig config,
                                                 final OnUploadListener listener) {
        LiveCloudUploadEvent event = null;
        // Files are selected by the days count. If none are found, -105 goes to the listener when
        // there is one, null is returned, and config is never checked.
        String[] files = LogEntry.getLogFiles(days);
        if (files == null || files.length == 0) {
            if (listener != null) {
                listener.onFailed(new UploadError(-105, "文件不存在"));
            }
        } else {
            ArrayList<File> list = new ArrayList<>(files.length);
            for (String f : files) {
                list.add(new File(f));
            }
            event = uploadLog(context, list, config, listener);
        }
        return event;
    }

    private static LiveCloudUploadEvent uploadLog(final Context context, final List<File> list,
                                                  final LiveCloudUploadConfig config, final OnUploadListener
                                                          listener) {
        // A null config or listener is thrown as a NullPointerException rather than reported
        // through the listener.
        if (config == null) {
            throw new NullPointerException("LiveCloudUploadConfig is null!");
        }
        if (listener == null) {
            throw new NullPointerException("OnUploadListener is null!");
        }
        if (list == null || list.isEmpty()) {
            listener.onFailed(new UploadError(-105, "文件不存在"));
            return null;
        }

        // Created before the thread starts, so it can be returned at once and checked for
        // cancellation inside the thread.
        final LiveCloudUploadManager manager = new LiveCloudUploadManager("upload.logs.example");
        Thread uploadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String logDir = DirUtil.getLogDir(context, null);
                // Without a log directory there is nowhere to write the zip, so -105 is reported.
                if (TextUtils.isEmpty(logDir)) {
                    listener.onFailed(new UploadError(-105, "文件不存在"));
                    return;
                }
                // The zip name joins bid, uid and mid: b1, u2 and m3 give b1_u2_m3.zip.
                // createNewFile leaves an existing file of that name in place.
                String logZipName = String.format("%s_%s_%s.zip", Stats.getBid(), config.getUid(), config.getMid());
                final File file = new File(logDir, logZipName);
                try {
                    file.createNewFile();
                    ZipUtils.zipFiles(list, file);
                } catch (IOException e) {
                    listener.onFailed(new UploadError(-105, "文件不存在"));
                    return;
                }

                // A parallel value of 0 selects a single form-upload token; any other value
                // becomes the parallel count in the block token.
                int parallel = LiveCloudUpload.getParallel(file.length());
                String token = parallel == 0 ? getFormToken(file) : getBlockToken(file, parallel);

                // If the event was canceled while zipping, nothing is sent and the zip is removed.
                if (!manager.isCanceled()) {
                    manager.uploadFile(file, token, config, new OnUploadListener() {
                        @Override
                        public void onSuccess(String s) {
                            listener.onSuccess(s);
                            // The zip is deleted after the outer listener has been told, on
                            // success and on failure alike.
                            file.delete();
                        }

                        @Override
                        public void onProgress(long total, long current) {
                            listener.onProgress(total, current);
                        }

                        @Override
                        public void onBlockProgress(int block, int uploadSize) {
                            listener.onBlockProgress(block, uploadSize);
                        }

                        @Override
                        public void onFailed(UploadError e) {
                            listener.onFailed(e);
                            file.delete();
                        }
                    });
                } else {
                    file.delete();
                }
            }
        });
        uploadThread.start();
        return manager;
    }

    /**
     * The token has the form ak:sign:policy. Here ak is Stats.getak(), policy is the URL-safe
     * Base64 of the JSON policy, and sign is the MD5 of that encoded policy followed by
     * Stats.getsk().
     */
    static String getFormToken(File file) {
        String putPolicy = formToken(file.getName());
        String encodedPutPolicy = URLSafeBase64.encodeToString(putPolicy);
        String sign = MD5.encryptMD5(encodedPutPolicy + Stats.getsk());
        String token = Stats.getak() + ":" + sign + ":" + encodedPutPolicy;
        return token;
    }

    /**
     * Form policy: a fixed bucket, the file name as object, a deadline 3600000 ms (one hour) after
     * now, and insertOnly 0. A JSON failure yields an empty policy string.
     */
    private static String formToken(String fileName) {
        JSONObject param = new JSONObject();
        String putPolicy = "";
        try {
            param.put("bucket", "sdk-log-report");
            param.put("object", fileName);
            param.put("deadline", System.currentTimeMillis() + 3600000);
            param.put("insertOnly", 0);
            putPolicy = param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return putPolicy;
    }

    /**
     * Signed the same way as getFormToken; only the policy differs.
     */
    static String getBlockToken(File file, int parallel) {
        String putPolicy = blockToken(file, parallel);
        String encodedPutPolicy = URLSafeBase64.encodeToString(putPolicy);
        String sign = MD5.encryptMD5(encodedPutPolicy + Stats.getsk());
        String token = Stats.getak() + ":" + sign + ":" + encodedPutPolicy;
        return token;
    }

    /**
     * The block policy carries the file size and parallel count instead of a deadline; a 3 MB file
     * with parallel 2 gives fsize 3145728 and parallel 2.
     */
    private static String blockToken(File file, int parallel) {
        JSONObject param = new JSONObject();
        String putPolicy = "";
        try {
            param.putOpt("bucket", "sdk-log-report")
                    .putOpt("object", file.getName())
                    .putOpt("fsize", file.length())
                    .putOpt("parallel", parallel)
                    .putOpt("insertOnly", 0);
            putPolicy = param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return putPolicy;
    }
}
