/*
 * Works out which of the app's processes is running by comparing the current process name,
 * ignoring case, with the package name or the package name plus a fixed suffix. It stores the
 * matching constant in the static processFlag. init must run with a Context before processFlag is
 * read; until then it holds 0.
 */
package com.wellatro.news.opi;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.util.ProcessUtil;

public class ProcessInfo {
    public static final int MAPP = 1;
    public static final int SERVICE = 2;
    public static final int U_MENG = 3;
    public static final int EXT = 4;
    public static final int LOAD_DEX = 5;
    public static final int PUSHSERVICE = 6;
    public static final int JPUSH = 7;
    public static final int CRASH_CATCHER = 8;
    public static final int PATCH = 9;
    public static final int LEAK_CANARY = 10;
    public static final int CHANNEL = 11;
    public static final int TEMP = 12;
    public static final int PLAYER = 13;

    public static final int CORE = 14;

    public static final int ADP = 15;
    public static final int GT_PUSNHSERVICE = 16;

    /**
     * Stays 0, or keeps its previous value, when init returns early or when no branch matches the
     * process name.
     */
    public static int processFlag = 0;

    public static void init(Context context) {
        String proc = ProcessUtil.getCurrentProcessName();
        String pkg = context.getPackageName();
        // With an empty package or process name, processFlag is left unchanged rather than reset.
        if (TextUtils.isEmpty(pkg) || TextUtils.isEmpty(proc)) return;
        // The main process name is the bare package name, for example pkg "com.a" and proc "com.a"
        // give MAPP.
        if (pkg.equalsIgnoreCase(proc)) processFlag = MAPP;
        else if ((pkg + ":service").equalsIgnoreCase(proc)) processFlag = SERVICE;
        else if ((pkg + ":umeng").equalsIgnoreCase(proc)) processFlag = U_MENG;
        else if ((pkg + ":ext").equalsIgnoreCase(proc)) processFlag = EXT;
        else if ((pkg + ":loaddex").equalsIgnoreCase(proc)) processFlag = LOAD_DEX;
        else if ((pkg + ":pushservice").equalsIgnoreCase(proc)) processFlag = PUSHSERVICE;

        else if ((pkg + ":crash_catcher").equalsIgnoreCase(proc)) processFlag = CRASH_CATCHER;
        else if ((pkg + ":patch").equalsIgnoreCase(proc)) processFlag = PATCH;
        else if ((pkg + ":leakcanary").equalsIgnoreCase(proc)) processFlag = LEAK_CANARY;

        else if ((pkg + ":channel").equalsIgnoreCase(proc)) processFlag = CHANNEL;
        else if ((pkg + ":jpush").equalsIgnoreCase(proc)) processFlag = JPUSH;
        else if ((pkg + ":player").equalsIgnoreCase(proc)) processFlag = PLAYER;
        else if ((pkg + ":core").equalsIgnoreCase(proc)) processFlag = CORE;
        else if ((pkg + ":adp").equalsIgnoreCase(proc)) processFlag = ADP;
        else if ((pkg + ":gt_pushservice").equalsIgnoreCase(proc)) processFlag = GT_PUSNHSERVICE;
        else if ((pkg + ":privacy").equalsIgnoreCase(proc)) processFlag = GT_PUSNHSERVICE;

        else if (proc.startsWith(pkg + ":p")) {//must after ":player"
            // Catches any remaining name that starts with pkg + ":p"; for example ":p2" gives
            // TEMP. Unlike the other branches this check is case-sensitive, and ":pushservice",
            // ":patch", ":privacy" and ":player" keep their own values because they are tested
            // earlier.
            processFlag = TEMP;

        }
    }
}
