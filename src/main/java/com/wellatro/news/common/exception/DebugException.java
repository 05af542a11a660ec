/*
 * Reports broken assumptions. In a debug build, assertIt and throwIt throw a DebugException at
 * once. Otherwise they capture the stack trace as a string and write it to a timestamped text file
 * in the "/ecp" folder under the external cache base path. sIsDebugBuild picks between the two. It
 * is read from DebugUtil when the class loads, re-read whenever an instance is constructed, and
 * can be set through setIsDebugBuild. The constructors are private, so instances only come from
 * throwIt.
 */
package com.wellatro.news.common.exception;

import android.text.TextUtils;

import com.wellatro.news.common.util.DebugUtil;
import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.YdUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class DebugException extends IllegalStateException {
    private static final long serialVersionUID = -2628988734705147543L;
    private static final String EXCEPTION_FOLDER = "/ecp";
    private static boolean sIsDebugBuild = DebugUtil.isDebugBuild();

    public static void setIsDebugBuild(boolean isDebugBuild) {
        sIsDebugBuild = isDebugBuild;
    }

    private DebugException() {
        super();
        // throwIt constructs the exception before it checks the flag, so this re-read replaces any
        // value given earlier to setIsDebugBuild.
        sIsDebugBuild = DebugUtil.isDebugBuild();
    }

    private DebugException(String message) {
        super(message);
        sIsDebugBuild = DebugUtil.isDebugBuild();
    }

    /**
     * Call it if there is something we definitely to know about.
     */
    public static void assertIt(boolean isTrue, String detail) {
        if (!isTrue) {
            throwIt(detail);
        }
    }

    /**
     * Call it if there is something we definitely to know about.
     */
    public static void assertIt(boolean isTrue) {
        assertIt(isTrue, null);
    }

    /**
     * Call it if there is something we definitely to know about.
     */
    public static void throwIt() {
        throwIt(null);
    }

    /**
     * Call it if there is something we definitely to know about.
     */
    public static void throwIt(String detail) {
        IllegalStateException e;
        // A null or empty detail produces an exception with no message.
        if (TextUtils.isEmpty(detail)) {
            e = new DebugException();
        } else {
            e = new DebugException(detail);
        }
        if (sIsDebugBuild) {
            throw e;
        } else {
            // The trace is printed into an in-memory buffer instead of being thrown, so in
            // non-debug builds the caller carries on past the failed check.
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(os));
            String info = os.toString();
            writeDetailToFile(info);
        }
    }

    private static void writeDetailToFile(final String info) {
        // The file write is packaged as a Runnable for ThreadUtils.exec rather than done inline.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fo = null;
                try {
                    SimpleDateFormat format = new SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(System.currentTimeMillis());
                    // The name has one-second precision. A second report in the same second gets
                    // the same name, and the non-appending FileOutputStream replaces the earlier
                    // file.
                    String fileName = format.format(date) + ".txt";
                    File filePath = new File(StorageUtil.getExternalCacheBasePath() + EXCEPTION_FOLDER);
                    if (!filePath.exists()) {
                        // The mkdirs result is ignored. If the folder can't be made, opening the
                        // file throws FileNotFoundException, which the catch below handles.
                        filePath.mkdirs();
                    }
                    File file = new File(filePath, fileName);
                    fo = new FileOutputStream(file);
                    fo.write(info.getBytes());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {

                } finally {
                    // The finally block releases the stream whether the write succeeded or failed.
                    YdUtil.close(fo);
                }
            }
        });
    }
}
