/*
 * Extracts ad zip packages and finds the index.html page inside the extracted folder. unZip writes
 * each entry under the target folder, skips entries that would land outside it, and deletes the
 * whole target folder on any IOException. getHtmlPath then searches that folder depth-first and
 * returns the first index.html it finds, or null.
 */
package com.wellatro.ad.util;

import android.text.TextUtils;

import com.wellatro.news.util.FilesUtility;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class AdZipFileUtil {
    public static void unZip(String strZipFile, String unZipTargetPath) {
        final int BUFFER_SIZE = 1024;
        String strEntry; // 保存每个zip的条目名称
        ZipInputStream zis = null;
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            File mFile = new File(unZipTargetPath);
            // Uses mkdir, not mkdirs, so when the parent of the target folder is missing the
            // method returns without extracting anything.
            if(!mFile.exists() && !mFile.mkdir()){
                return;
            }
            // The trailing separator stops a sibling folder with the same prefix from matching.
            // For example, with root "/data/ad/", the paths "/data/ad2/x" and "../x" (which
            // resolves to "/data/x") both fail the check.
            String targetRoot = mFile.getCanonicalPath() + File.separator;
            zis = new ZipInputStream(new BufferedInputStream(
                    new FileInputStream(strZipFile)));// 获取zip路径条目
            ZipEntry entry = null;// 每个zip条目的实例
            while ((entry = zis.getNextEntry()) != null) {
                strEntry = entry.getName();
                String strPath = unZipTargetPath + File.separator + strEntry;
                File entryFile = new File(strPath);// 定义解压条目的目录
                // 跳过解压到目标目录之外的条目
                if (!entryFile.getCanonicalPath().startsWith(targetRoot)) {
                    continue;
                }
                if (entry.isDirectory()) { // 如果是文件夹
                    entryFile.mkdirs();
                } else {
                    // Parent folders are created here, so a file entry does not need its directory
                    // entry earlier in the zip.
                    File parentDir = entryFile.getParentFile();
                    if (parentDir != null && !parentDir.exists()) {
                        parentDir.mkdirs();
                    }
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    int readCount; // 每次读取到缓冲区的字节数
                    // Copies the current entry in 1024-byte chunks until read returns -1 at the
                    // end of the entry.
                    while ((readCount = zis.read(buf)) > 0) {
                        fos.write(buf, 0, readCount);
                    }
                    fos.close();
                }
            }
            zis.closeEntry();
            zis.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or write error removes the whole target folder, so a partial extraction is
            // not left on disk.
            FilesUtility.delete(unZipTargetPath);
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getHtmlPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return null;
        }

        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }

        File[] files = dir.listFiles();
        // Visits entries in listFiles order, and subfolders are searched before any later
        // siblings; the first index.html found wins.
        for (File file : files) {
            if (file.isDirectory()) {
                String dirChildPath = getHtmlPath(file.getAbsolutePath());
                if (!TextUtils.isEmpty(dirChildPath)) {
                    return dirChildPath;
                }
            } else {
                // The name must be exactly "index.html", matched with case.
                if (file.getName().equals("index.html")) {
                    return file.getAbsolutePath();
                }
            }
        }

        return null;
    }
}
