/*
 * Builds a plain-text crash report. It holds the full stack trace of the throwable, then the trace
 * of each cause in its chain, a separator line, and then OS version, API level, manufacturer,
 * device, model and product lines. Any caller-supplied extra text comes last.
 */
package com.wellatro.jayray.crashcatcher;

import android.os.Build;
import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashInfo {
    public static String convertUmeng(Throwable e , String extra) {
        // A null throwable yields null, not a device-only report.
        if(e == null){
            return null;
        }
        String result = "";
        try {
            StringWriter stackTrace = new StringWriter();
            PrintWriter writer = new PrintWriter(stackTrace);
            e.printStackTrace(writer);

            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(writer);
                cause = cause.getCause();
            }
            String trace = stackTrace.toString();
            result = result+trace;

            writer.close();
            stackTrace.close();
        }catch (Exception ce){
            ce.printStackTrace();
        }

        // The separator is added only after a non-empty trace, and a trailing newline is ensured
        // first so the separator starts on its own line.
        if(!TextUtils.isEmpty(result)){
            if(!result.endsWith("\n")){
                result = result + "\n";
            }
            result = result + "==============================================";
            result = result+"\n";
        }
        result=result+"OS: "+System.getProperty("os.version") + "\n";
        result=result+"API: "+Build.VERSION.SDK_INT + "\n";
        result=result+"Manufacturer: "+Build.MANUFACTURER + "\n";
        result=result+"Device: "+Build.DEVICE + "\n";
        result=result+"Model: "+Build.MODEL + "\n";
        result=result+"Product: "+Build.PRODUCT + "\n";

        if(!TextUtils.isEmpty(extra)){
            result = result + extra;
        }

        return result;
    }
}
