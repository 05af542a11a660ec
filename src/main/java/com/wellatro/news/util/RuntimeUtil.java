/*
 * Runs a shell chmod with the given mode on a path and reports whether the command could be
 * started.
 */
package com.wellatro.news.util;

import android.text.TextUtils;

public class RuntimeUtil {

    /**
     * 修改文件权限
     */
    public static boolean changeFileMode(String file, String mode) {
        boolean result = false;
        try {
            if(TextUtils.isEmpty(file)){
                return false;
            }
            String command = "chmod "+ mode +" " + file;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
            // True means the process was launched, not that chmod succeeded; its exit status is
            // never read.
            result = true;
        } catch (Throwable e) {
            // do nothing
        }
        return result;
    }
}
