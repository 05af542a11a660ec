/*
 * Groups file helpers for app storage: copying assets out recursively, deleting directory trees,
 * unpacking zip archives into a fresh directory, reading a stream into text, and hashing bytes or
 * files with MD5 as lowercase hex. unzip clears its target with deleteStorageFile and writes each
 * file entry through extractFile. The file hash reads the whole file into memory and then goes
 * through the byte hash and bytes2HexString.
 */
package com.wellatro.chameleon.utils;

import com.wellatro.news.util.ContextUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 文件工具类
 */
public class FileUtil {

    /**
     * 将 assets 目录下的文件复制到 storage 文件目录
     *
     * @param assetFileName 文件名称（包括目录和后缀）
     * @param storageFileName 目标存储路径
     * @return 是否复制成功
     */
    public static boolean copyAssetFileToStorage(String assetFileName, String storageFileName) {
        try {
            // AssetManager.list gives the children of a path: a non-empty result marks a
            // directory, and an empty one is handled as a single file.
            String[] asset_fileList = ContextUtil.getContext().getAssets().list(assetFileName);
            if (asset_fileList == null) {
                return false;
            }
            if (asset_fileList.length > 0) { // 表示asset_fileName是一个目录
                boolean result = true;
                File file = new File(storageFileName);
                if (!file.exists()) {
                    // mkdir creates only this one level, so the parent must already exist. That
                    // holds in recursive calls because the parent directory was made first.
                    file.mkdir();
                }
                for (String item : asset_fileList) {
                    // Because result is checked first, the && stops copying the remaining items
                    // once one copy has failed.
                    result = result && copyAssetFileToStorage(
                            assetFileName + File.separator + item,
                            storageFileName + File.separator + item);
                }
                return result;
            } else {
                InputStream in = ContextUtil.getContext().getAssets().open(assetFileName);
                File file = new File(storageFileName);
                //文件不存在，长度为0，认为是空文件
                if (!file.exists() || file.length() == 0) {
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int byteCount;
                    while ((byteCount = in.read(buffer)) != -1) { // 循环从输入流读取 buffer字节
                        fos.write(buffer, 0, byteCount); // 将读取的输入流写入到输出流
                    }
                    fos.flush(); // 刷新缓冲区
                    in.close();
                    fos.close();
                }
                // An existing non-empty target is kept as it is and still reported as success.
                return true;
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static void deleteStorageFile(String fileName) {
        // Resolves the name relative to the app's internal files directory.
        deleteStorageFile(new File(ContextUtil.getContext().getFilesDir(), fileName));
    }

    public static void deleteStorageFile(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {

            File[] files = file.listFiles();
            if (files != null) {
                for (File file1 : files) {
                    // Children go first because File.delete fails on a non-empty directory.
                    deleteStorageFile(file1);
                }
            }

        }
        file.delete();
    }

    /**
     * 解压 zip 文件
     *
     * @param zipFile 被解压的zip文件
     * @param dist 解压到目标目录
     * @param ignoreOutermostDirectory 是不是忽略最外层目录， true: zip中最外层没有额外文件夹层级
     * @throws IOException
     */
    public static void unzip(File zipFile, String dist, boolean ignoreOutermostDirectory) throws IOException {
        File distFile = new File(dist);
        if (distFile.exists()) {
            // The target is wiped before extraction, so no files from an earlier unpack remain.
            deleteStorageFile(distFile);
        }
        distFile.mkdir();
        String distCanonicalPath = distFile.getCanonicalPath();
        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFile));
        ZipEntry entry = zipIn.getNextEntry();
        if (entry == null) {
            zipIn.close();
            throw new IOException("No zip entries found in " + zipFile);
        }
        String rootEntryName = entry.getName();
        // Stripping applies only if the first entry is a directory. With root "pkg/", entry
        // "pkg/a.xml" becomes dist + "/a.xml".
        ignoreOutermostDirectory = ignoreOutermostDirectory && entry.isDirectory();
        // iterates over entries in the zip file
        while (entry != null) {
            String filePath;
            if (ignoreOutermostDirectory) {
                filePath = entry.getName();
                filePath = filePath.replaceFirst(rootEntryName, dist + File.separator);
            } else {
                filePath = dist + File.separator + entry.getName();
            }
            // skip entries that would be written outside the target directory
            String targetCanonicalPath = new File(filePath).getCanonicalPath();
            if (!targetCanonicalPath.equals(distCanonicalPath)
                    && !targetCanonicalPath.startsWith(distCanonicalPath + File.separator)) {
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
                continue;
            }
            // extractFile creates no parent directories, so they are made here and the zip needs
            // no directory entries.
            if (!entry.isDirectory()) {
                // if the entry is a file, extracts it
                new File(filePath).getParentFile().mkdirs();
                extractFile(zipIn, filePath);
            } else {
                // if the entry is a directory, make the directory
                File dir = new File(filePath);
                // A directory entry creates only one level; file entries rely on the mkdirs call
                // above instead.
                dir.mkdir();
            }
            zipIn.closeEntry();
            entry = zipIn.getNextEntry();
        }
        zipIn.close();
    }

    /**
     * Extracts a zip entry (file entry)
     */
    public static void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        // Reads until the current entry ends, since ZipInputStream.read returns -1 at an entry
        // boundary; the zip stream itself stays open for the next entry.
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        byte[] bytesIn = new byte[4096];
        int read;
        while ((read = zipIn.read(bytesIn)) != -1) {
            bos.write(bytesIn, 0, read);
        }
        bos.close();
    }

    /**
     * 输入流转string
     */
    public static String getStringFrom(InputStream inputStream) {
        if (inputStream == null) {
            return "";
        }
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String str;
            while ((str = reader.readLine()) != null) {
                sb.append(str).append('\n');
            }
            reader.close();

            // readLine drops line terminators, each line is rejoined with \n, and trim cuts outer
            // whitespace, so "a\r\nb\n" becomes "a\nb".
            return sb.toString().trim();
        } catch (IOException e) {
            return "";
        }

    }

    /**
     * 生成整个文件的MD5
     */
    public static String generateMD5(File file) {
        try {
            InputStream inputStream = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            inputStream.close();
            byteArrayOutputStream.close();

            // The whole file is held in memory before hashing, and null comes back if it cannot be
            // read.
            return generateMD5(byteArrayOutputStream.toByteArray());

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * generate md5, 字节转换成长度为32的字符串
     * @param bytes 用于生成 MD5 的 byte 数组
     * @return md5 值
     */
    public static String generateMD5(byte[] bytes) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // MD5 gives 16 bytes, so the hex string below is 32 characters long.
            digest = md.digest(bytes);
        } catch (Exception e) {
            return null;
        }
        return bytes2HexString(digest);
    }

    /**
     * byte 数组转换成十六进制的字符串
     */
    public static String bytes2HexString(byte[] b) {
        StringBuilder ret = new StringBuilder();
        String hex;
        for (byte aB : b) {
            // Masking with 0xFF maps negative bytes to 0..255: byte -1 gives "ff", and byte 10
            // gives "a", which is padded to "0a".
            hex = Integer.toHexString(aB & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret.append(hex);
        }
        return ret.toString();
    }

}
