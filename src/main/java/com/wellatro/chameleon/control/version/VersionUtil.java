/*
 * Reads and compares two-part "major.minor" versions of resource bundles, each described by a
 * config.json with "version" and "file_quantity" keys. Both the asset copy and a directory on disk
 * are read through getVersionInfoFromConfigFile. The comparison methods rely on parseVersion
 * returning a two-element array, so a malformed string compares as 0.0.
 */
package com.wellatro.chameleon.control.version;

import android.text.TextUtils;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.utils.FileUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUtil {

    /**
     * Falls back to "0.0" when no asset path is set or config.json cannot be opened; a config.json
     * without "version" yields the empty string.
     */
    public static String getVersionFromAsset() {
        try {
            String assetPath = Chameleon.getInstance().getAssetPath();
            if (TextUtils.isEmpty(assetPath)) return "0.0";

            InputStream configIs = ContextUtil.getContext().getAssets().open(
                    Chameleon.getInstance().getAssetPath() + File.separator + "config.json");
            VersionInfo versionInfo = getVersionInfoFromConfigFile(configIs);

            return versionInfo.version;
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            return "0.0";
        }
    }

    /**
     * Null gives the empty string; a name shorter than nine characters throws
     * StringIndexOutOfBoundsException.
     */
    public static String getVersionFromResourceFileName(File file) {
        if (file == null) return "";
        String fileName = file.getName();
        // skip the fixed-length resource file name prefix
        return fileName.substring(9);
    }

    /**
     * Returns true only when config.json exists in the directory and declares a file_quantity
     * above zero.
     */
    public static boolean isResourceFileIntegrity(File resourceDir) {
        if (resourceDir == null) return false;

        File config = new File(resourceDir, "config.json");

        if (!config.exists()) return false;

        try {
            InputStream configIs = new FileInputStream(config);
            VersionInfo versionInfo = getVersionInfoFromConfigFile(configIs);

            countFileQuantity(resourceDir);

            return versionInfo.fileQuantity > 0;
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
        } catch (NumberFormatException e) {
            LogUtils.printStackTrace(e);
        }

        return false;
    }

    /**
     * Counts regular files recursively, returning 0 for null, missing or non-directory input. Any
     * entry whose name contains "git" anywhere, such as ".git" or "digits.png", is skipped
     * together with everything beneath it.
     */
    public static int countFileQuantity(File file) {
        if (file == null || !file.exists() || !file.isDirectory()) return 0;
        File[] list = file.listFiles();
        if (list == null) return 0;

        int count = 0;

        for (File child : list) {
            if (child.isDirectory()) {
                String dirName = child.getName();
                if (TextUtils.isEmpty(dirName) || dirName.contains("git"))
                    continue;

                count += countFileQuantity(child);
            } else {
                String fileName = child.getName();
                if (TextUtils.isEmpty(fileName) || fileName.contains("git"))
                    continue;

                count++;
            }
        }

        return count;
    }

    /**
     * 解析并比较版本
     *
     * @param firstVersion  第一个版本
     * @param secondVersion 第二个版本
     * @return true if the first is latest
     */
    public static boolean isFirstVersionLatest(String firstVersion, String secondVersion) {
        // Major decides first and minor only on a tie, both numerically: "1.10" against "1.9"
        // gives [1,10] vs [1,9] and returns true, while equal versions return false.
        int[] firstVersionArr = parseVersion(firstVersion);
        int[] secondVersionArr = parseVersion(secondVersion);

        if (firstVersionArr[0] > secondVersionArr[0]) return true;
        if (firstVersionArr[0] < secondVersionArr[0]) return false;
        return firstVersionArr[1] > secondVersionArr[1];
    }


    /**
     * 解析并比较版本
     *
     * @param firstVersion  第一个版本
     * @param secondVersion 第二个版本
     * @return true if both versions are equal
     */
    public static boolean isFirstVersionEquals(String firstVersion, String secondVersion) {
        int[] firstVersionArr = parseVersion(firstVersion);
        int[] secondVersionArr = parseVersion(secondVersion);

        // Only the first two components count, so "1.2.5" equals "1.2".
        return firstVersionArr[0] == secondVersionArr[0]
                && firstVersionArr[1] == secondVersionArr[1];
    }

    /**
     * Null, empty, single-component ("3") or non-numeric input yields {0, 0}; components after the
     * second are ignored.
     */
    public static int[] parseVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            try {
                String[] firstVersionStr = version.split("\\.");
                return new int[]{Integer.parseInt(firstVersionStr[0]), Integer.parseInt(firstVersionStr[1])};
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return new int[]{0, 0};
    }

    /**
     * Missing keys give an empty version and a quantity of 0; only malformed JSON takes the
     * "0.0"/0 fallback.
     */
    public static VersionInfo getVersionInfoFromConfigFile(InputStream is) {
        try {
            JSONObject configJson = new JSONObject(FileUtil.getStringFrom(is));
            return new VersionInfo(configJson.optString("version"), configJson.optInt("file_quantity"));
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return new VersionInfo("0.0", 0);
    }
}
