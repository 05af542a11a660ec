/*
 * Detects whether the current process is being debugged or instrumented by combining strong
 * signals with a weak one. The strong signals are an attached or awaited debugger, a non-zero
 * TracerPid, frida or XposedBridge entries in the memory maps, and a loadable XposedBridge class;
 * the weak signal comes from running process names. startAntiDebugMonitoring starts at most one
 * background thread, which polls every 30 seconds while sDebugCheckEnabled stays true. A strong
 * signal calls onDebugDetected with exit set, which clears credentials by reflection and ends the
 * process when shouldRunAntiDebug allows. A weak signal is only logged, at most once per ten
 * minutes.
 */
package com.wellatro.news.security;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.util.Log;

import com.wellatro.news.common.CommonModule;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>功能：检测调试器、调试端口、TracerPid、Frida、可疑注入与调试进程。
 * - 可通过 {@link #startAntiDebugMonitoring(Context)} 启动后台监控（30s 循环）。
 */
public final class AntiDebugUtil {

    /**
     * Master switch: when false, shouldRunAntiDebug returns false and a running monitor loop stops
     * before its next cycle.
     */
    public static volatile boolean sDebugCheckEnabled = true;
    /**
     * Holds the running monitor thread and is set back to null when its loop ends.
     */
    public static volatile Thread sMonitorThread = null;
    /**
     * Set with compareAndSet so concurrent start calls create at most one thread, and cleared when
     * the loop exits so monitoring can be started again.
     */
    public static final AtomicBoolean sMonitorStarted = new AtomicBoolean(false);
    /**
     * Lifts the debug-build skip in shouldRunAntiDebug, but cannot override a false
     * sDebugCheckEnabled.
     */
    public static volatile boolean sForceEnableForTesting = false;
    public static final int[] FRIDA_PORTS = new int[]{27042, 27043, 27044};
    /**
     * Time of the last weak-signal report; starting at 0 means the first weak signal is reported
     * at once, since now minus 0 exceeds ten minutes.
     */
    public static volatile long sLastWeakSignalReportTimeMs = 0L;

    /** 综合判断是否处于受调试或注入状态 */
    public static boolean isDebuggingOrInjected() {
        // 按顺序短路返回，降低开销
        if (checkDebuggerConnected()) return true;
        if (checkDebugPort()) return true;
        if (checkTracerPid()) return true;
        if (checkFridaInjection()) return true;
        if (checkXposedFramework()) return true;
        // 可疑调试相关进程名/包名属于弱信号，不单独判定
        return false;
    }

    /** 检查调试器是否连接 */
    public static boolean checkDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    /** 检查是否在等待调试器 */
    public static boolean checkDebugPort() {
        return Debug.waitingForDebugger();
    }

    /** 检查 TracerPid（强信号） */
    public static boolean checkTracerPid() {
        // The kernel's status file has a line such as "TracerPid:\t0", and the value is non-zero
        // only while another process traces this one.
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    // For example "TracerPid:\t1234" splits into "TracerPid" and "\t1234", which
                    // trims to 1234 and gives true.
                    String[] parts = line.split(":");
                    if (parts.length > 1) {
                        int tracerPid = Integer.parseInt(parts[1].trim());
                        return tracerPid != 0;
                    }
                    // A TracerPid line with no value ends the scan and falls through to false.
                    break;
                }
            }
        } catch (IOException | NumberFormatException e) {
            // An unreadable file or a non-numeric value counts as not traced.
            Log.e("AntiDebug", "Failed to check TracerPid", e);
        }
        return false;
    }

    /** 检查 Frida 注入痕迹（强信号） */
    public static boolean checkFridaInjection() {
        // Each maps line describes one mapped region, often with a file path, so any loaded
        // library whose path contains "frida" matches.
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = br.readLine()) != null) {
                if (line.contains("frida") || line.contains("re.frida")) {
                    return true;
                }
            }
        } catch (IOException e) {
            Log.e("AntiDebug", "Failed to check Frida maps", e);
        }
        return false;
    }

    /** 检查可疑调试或注入进程存在（弱信号，仅上报） */
    public static boolean checkDebuggerProcess(Context ctx) {
        // A null context, service or process list yields false, so the weak signal is quietly off.
        if (ctx == null) return false;
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> procs = am.getRunningAppProcesses();
        if (procs == null) return false;

        for (ActivityManager.RunningAppProcessInfo p : procs) {
            // Null process names are treated as empty and never match.
            String name = p.processName != null ? p.processName : "";
            // 典型调试/注入相关进程名片段
            if (name.contains("gdb")
                    || name.contains("frida")
                    || name.contains("xposed")) {
                return true;
            }
        }
        return false;
    }
    /**
     * 检查是否加载了 Xposed 框架的痕迹
     */
    public static boolean checkXposedFramework() {
        // 方案1：尝试加载 Xposed 核心类
        try {
            // Succeeds only if the class is reachable from this class's loader, which happens when
            // the framework is loaded into the process.
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true; // 能找到类，说明 Xposed 已注入
        } catch (ClassNotFoundException ignored) {
            // 正常情况，未找到类
        }

        // 方案2：检查可疑的 maps 文件行
        try (BufferedReader br = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = br.readLine()) != null) {
                // A second route for when the class is not visible to this loader but its library
                // is still mapped.
                if (line.contains("XposedBridge")) {
                    return true;
                }
            }
        } catch (IOException e) {
            Log.e("AntiDebug", "Failed to check Xposed maps", e);
        }

        return false;
    }

    // ---- differentiated runtime switches ----
    public static boolean shouldRunAntiDebug() {
        // Order matters: the global switch wins over the test override, and the test override wins
        // over the build type.
        if (!sDebugCheckEnabled) return false;
        // Always allow when explicitly forced by tests
        if (sForceEnableForTesting) return true;
        // In production builds: run. In debug builds: skip
        return !CommonModule.isDebugBuild();
    }

    // ---- background monitoring ----
    public static void startAntiDebugMonitoring(final Context context) {
        if (context == null) return;
        if (!shouldRunAntiDebug()) return;
        // Only the first caller gets past this; later calls return until the loop exits and resets
        // the flag.
        if (!sMonitorStarted.compareAndSet(false, true)) return; // already started

        sMonitorThread = new Thread(() -> {
            while (sDebugCheckEnabled) {
                try {
                    Log.d("wellatro", "-------------start------------");
                    // Both checks run on every cycle, even when the strong one has already fired.
                    boolean strongSignal = isDebuggingOrInjected();
                    boolean weakSignal = checkDebuggerProcess(context);
                    if (strongSignal) {
                        // The loop breaks after a strong detection, so no further cycles run even
                        // if the process is not ended.
                        onDebugDetected(context, true);
                        break;
                    } else {
                         if (weakSignal) {
                            // Rate-limit weak-signal reporting to once every 10 minutes
                            long now = System.currentTimeMillis();
                            // For example, with the last report at 0 ms and now at 300000 ms,
                            // 300000 is less than 600000, so the report is skipped.
                            if (now - sLastWeakSignalReportTimeMs >= 10 * 60 * 1000L) {
                                sLastWeakSignalReportTimeMs = now;
                                onDebugDetected(context, false);
                            }
                        }
                        // Sleeping happens only when there is no strong signal; an interrupt
                        // during the sleep is caught and ends the loop.
                        Thread.sleep(30_000); // 30s 周期
                    }
                } catch (InterruptedException ignored) {
                    break;
                }
            }
            // Resetting here lets a later startAntiDebugMonitoring call create a new thread.
            sMonitorStarted.set(false);
            sMonitorThread = null;
        }, "AntiDebugMonitor");
        sMonitorThread.start();
    }

    // ---- hooks ----
    public static void onDebugDetected(Context context, boolean exit) {
        Log.w("AntiDebug", "Security: debugging or injection detected. exitProcess=" + exit);
        // The event name separates a strong detection (exit) from a weak one.
        reportSecurityEvent(exit ? "native_injection_or_debug_detected" : "suspected_debug_process_only");
        // optional cleanup before exit
        if (exit) {
            try {
                // Cleanup runs for every strong detection, before the exit check and whatever
                // shouldRunAntiDebug returns.
                clearSensitiveDataIfAvailable(context);
            } catch (Throwable t) {
                Log.e("AntiDebug", "clearSensitiveData failed", t);
            }
        }
        // Checked again here because this method is public; in a debug build without the test
        // override the process keeps running after cleanup.
        if (exit && shouldRunAntiDebug()) {
            // Hard stop for强信号; avoid in debug builds
            try {
                System.exit(0);
            } catch (Throwable t) {
                Log.e("AntiDebug", "System.exit failed", t);
            }
        }
    }

    public static void reportSecurityEvent(String msg) {
        // 当前仅打印日志
        Log.w("AntiDebug", "Security event: " + msg);
    }

    public static void clearSensitiveDataIfAvailable(Context context) {
        // 尽量保持无强耦合：通过反射调用，若不存在则跳过
        try {
            // Needs a public constructor taking a Context and a no-argument clearAllCredentials; a
            // missing class is silently skipped and any other failure is logged.
            Class<?> cls = Class.forName("com.wellatro.news.data.SecureCredentialManager");
            Object instance = cls.getConstructor(Context.class).newInstance(context);
            cls.getMethod("clearAllCredentials").invoke(instance);
        } catch (ClassNotFoundException ignored) {
            // 未引入对应类，忽略
        } catch (Throwable t) {
            Log.e("AntiDebug", "Reflect clear credentials failed", t);
        }
    }
}
