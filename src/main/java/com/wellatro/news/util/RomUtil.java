/*
 * Identifies the device maker from the lowercased build model and brand, and the ROM family from
 * system properties read through the getprop command. check probes the properties at most once per
 * process and keeps the first family found in sName; every later call just compares against it.
 * The brand tests combine both sources, so a device can match by name or by ROM.
 */
package com.wellatro.news.util;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtil {

    public static final int ANDROID_SDK_VERSION = Build.VERSION.SDK_INT;

    /**
     * Lowercased once at class load, so the contains checks against lowercase literals match
     * whatever case the build reports.
     */
    public static final String MODEL = Build.MODEL.toLowerCase();
    public static final String BRAND = Build.BRAND.toLowerCase();

    public static boolean isSamsung() {
        return MODEL.contains("samsung") || BRAND.contains("samsung");
    }

    public static String getModel() {
        return MODEL;
    }

    public static String getBrand() {
        return BRAND;
    }

    public static boolean isHuawei() {
        return MODEL.contains("huawei") || BRAND.contains("honor") || MODEL.contains("honor") || BRAND.contains("huawei") || isEmui();
    }

    public static boolean isXiaomi() {
        return BRAND.contains("xiaomi") || isMiui();
    }

    public static boolean isOppo() {
        return MODEL.contains("oppo") || BRAND.contains("oppo") || isOpporom();
    }

    public static boolean isVivo() {
        return MODEL.contains("vivo") || BRAND.contains("vivo") || isVivoRom();
    }

    public static boolean isEmui() {
        return check("EMUI");
    }

    public static boolean isMiui() {
        return check("MIUI");
    }

    public static boolean isOpporom() {
        return check("OPPO");
    }

    public static boolean isVivoRom() {
        return check("VIVO");
    }

    public static String sName;
    public static boolean sCheckSystem;

    /**
     * Probe order is MIUI, EMUI, OPPO, VIVO and the first non-empty property wins. If none match,
     * sName stays null while sCheckSystem stays true, so properties are never read again and every
     * call returns false; rom.equals(sName) copes with the null.
     */
    public static boolean check(String rom) {
        if (sName != null) {
            return sName.equals(rom);
        }

        if (!sCheckSystem) {
            sCheckSystem = true;
            //MIUI
            if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) {
                sName = "MIUI";
            } else if (!TextUtils.isEmpty(getProp("ro.build.version.emui"))) { //EMUI
                sName = "EMUI";
            } else if (!TextUtils.isEmpty(getProp("ro.build.version.opporom"))) { //OPPO
                sName = "OPPO";
            } else if (!TextUtils.isEmpty(getProp("ro.vivo.rom"))) {
                sName = "VIVO";
            }
        }
        return rom.equals(sName);
    }

    /**
     * Runs getprop for one property and returns the first line of its output, or null when nothing
     * is printed or the command cannot be run; check treats null and empty alike.
     */
    public static String getProp(String name) {
        String line = null;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            LogUtils.e("RomUtil", "Unable to read prop " + name, ex);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return line;
    }

}
