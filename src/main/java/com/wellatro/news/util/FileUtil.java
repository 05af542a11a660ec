package com.wellatro.news.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FileUtil {

    /**
     * 将bitmap保存为png文件到本地
     *
     * @param context 上下文
     * @param path    保存本地的路径
     * @param map     待保存的bitmap
     * @return 返回保存的文件路径，失败返回null
     */
    public static String saveBitmap(Context context, String path, Bitmap map) {
        // All three inputs are required; any null context or bitmap, or an empty path, returns
        // null without touching the disk.
        if (context != null && map != null && !TextUtils.isEmpty(path)) {
            Context tempCon = context.getApplicationContext();
            FileOutputStream fileOutputStream = null;
            Date date = new Date();
            // Date counts the year from 1900 and the month from 0, and the fields after the year
            // are zero-padded to two digits. The name only has second resolution, so two saves in
            // the same second get the same name.
            String name = String.format("yidian_%d%02d%02d%02d%02d%02d", date.getYear(), date.getMonth(), date.getDate(), date.getHours(), date.getMinutes(),
                    date.getSeconds());
            String fileName = path + File.separator + name + ".png";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(fileName);
            // A file already at this name, such as one from an earlier save in the same second, is
            // removed so the new bitmap replaces it.
            if (file.exists()) {
                file.delete();
            }

            try  {
                try {
                    file.createNewFile();
                    fileOutputStream = new FileOutputStream(fileName);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    map.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    Uri uri = Uri.fromFile(new File(fileName));
                    // The media scanner broadcast makes the saved image appear in gallery apps.
                    tempCon.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    return fileName;
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    return null;
                }
            } finally {
                // This runs on the success and failure returns, after the return value has been
                // computed.
                YdUtil.close(fileOutputStream);
            }
        } else {
            return null;
        }
    }

    public static String saveImage(Context context, String imagePathOrigin){
        return saveImageFile(context, imagePathOrigin, ".jpg");
    }

    public static String saveGif(Context context, String imagePathOrigin){
        return saveImageFile(context, imagePathOrigin, ".gif");
    }

    public static String saveImageFile(Context context, String imagePathOrigin, String type) {
        if (!CommonStorageUtil.isExternalStorageWritable()) {
            return null;
        }

        // A null origin skips this existence check. The copy below then throws, and the method
        // returns null.
        if(imagePathOrigin != null){
            File originalImage = new File(imagePathOrigin);
            if(!originalImage.exists()){
                return null;
            }
        }

        String imagePath = null;
        String imageDir = null;

        Date date = new Date();
        String name = String.format("yidian_%d%02d%02d%02d%02d%02d",
                date.getYear(),
                date.getMonth(),
                date.getDate(),
                date.getHours(),
                date.getMinutes(),
                date.getSeconds());

        // If the external storage directory does not exist, the literal /sdcard DCIM path is used
        // instead.
        File sdcard = Environment.getExternalStorageDirectory();
        imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + name + type;
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM;
        if(!sdcard.exists()){
            imagePath = "/sdcard/" + Environment.DIRECTORY_DCIM + "/" + name + type;
            imageDir = "/sdcard/" + Environment.DIRECTORY_DCIM;
        }

        File destDir = new File(imageDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        try {
            // A destination file that already exists is overwritten, because the output stream
            // truncates it.
            copyFile(imagePathOrigin, imagePath);
            Uri uri = Uri.fromFile(new File(imagePath));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return imagePath;
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
        return null;
    }

    /**
     * Builds the same timestamped DCIM path as saveImageFile without writing a file. Creating the
     * directory is a side effect.
     */
    public static String getSaveName(String type){
        String imagePath = null;
        String imageDir = null;

        Date date = new Date();
        String name = String.format("yidian_%d%02d%02d%02d%02d%02d",
                date.getYear(),
                date.getMonth(),
                date.getDate(),
                date.getHours(),
                date.getMinutes(),
                date.getSeconds());

        File sdcard = Environment.getExternalStorageDirectory();
        imagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM + "/" + name + type;
        imageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DCIM;
        if(!sdcard.exists()){
            imagePath = "/sdcard/" + Environment.DIRECTORY_DCIM + "/" + name + type;
            imageDir = "/sdcard/" + Environment.DIRECTORY_DCIM;
        }

        File destDir = new File(imageDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }

        return imagePath;
    }

    public static void copyFile (String org, String dest) throws Exception {
        File dst = new File(dest);
        // Has no effect if the destination exists; the output stream below still truncates it.
        dst.createNewFile();
        File src = new File(org);
        FileInputStream is = new FileInputStream(src);
        FileOutputStream os = new FileOutputStream(dst);
        int len = 0;
        byte[] buff = new byte[2048];
        // Copying stops on end of stream (-1) and also on any read that returns 0.
        while(0 < (len = is.read(buff))) {
            os.write(buff, 0, len);
        }
        is.close();
        os.close();
    }

    @Nullable
    public static String ensureDirExists(File dirFile) {
        if (dirFile != null) {
            if (dirFile.isFile()) {
                dirFile.delete();
            }
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            return dirFile.getPath();
        }

        return null;
    }

    /**
     * 根据文件的前几个字节来得到文件的类型
     * @param filePath
     * @return 文件名的后缀
     * @throws IOException
     */
    public static String getFileType(String filePath) throws IOException {

        // Keys are the first three bytes as uppercase hex, matching getFileHeader output. An
        // unknown header maps to null.
        Map<String, String> FILE_TYPE_MAP = new HashMap<String, String>();

        FILE_TYPE_MAP.put("FFD8FF", "jpg");
        FILE_TYPE_MAP.put("89504E", "png");
        FILE_TYPE_MAP.put("474946", "gif");
        FILE_TYPE_MAP.put("49492A", "tif");
        FILE_TYPE_MAP.put("424D36", "bmp");

        String res = FILE_TYPE_MAP.get(getFileHeader(filePath));
        return res;
    }

    /**
     * 读取文件的前3个字节来得到文件类型
     * @param filePath
     * @return 文件头字节的十六进制字符串
     * @throws IOException
     */
    public static String getFileHeader(String filePath) throws IOException {
        FileInputStream is = new FileInputStream(filePath);
        byte[] b = new byte[3];
        // The count returned by read is not checked. A file shorter than three bytes leaves zero
        // bytes at the end of the buffer.
        is.read(b, 0, b.length);
        String value = bytesToHexString(b);
        is.close();
        return value;
    }

    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty input gives null rather than an empty string.
        if (src == null || src.length <= 0) {
            return null;
        }
        for (byte b : src) {
            // Masking stops sign extension, e.g. byte -1 becomes 255, which gives "FF" rather than
            // "FFFFFFFF".
            int v = b & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Single digits are padded, so 0x0A gives "0A" and every byte yields exactly two
            // characters.
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 删除文件操作，仅限文件
     * Delete a file, you should use this method to delete a file, and only able to delete a file.
     *
     * @param path the path to delete
     * @return true delete the file  successfully , false failed
     */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);

        // A path that does not exist counts as deleted. A directory at the path gives false.
        if (!file.exists()) return true;

        if (file.isFile()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录操作
     * Delete a directory
     *
     * @param path the path to delete
     * @return true delete the file  successfully , false failed
     */
    public static boolean deleteDir(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);

        if (!file.exists()) return true;

        if (file.isDirectory()) {
            // File.delete removes a directory only when it is empty; otherwise this returns false.
            return file.delete();
        }
        return false;
    } //end deleteDir

    /**
     * Write bytes data to file
     *
     * @param file the desination
     * @param data the bytes data , considered not empty
     * @return Write bytes data to file sucessfully or failed.
     */
    public static boolean writeBytesToFile(final File file, final byte[] data) {
        return writeBytesToFile(file, data, false);
    } //end method writeBytesToFile

    /**
     * Write bytes data to file
     *
     * @param file   the desination
     * @param data   the bytes data , considered not empty
     * @param isAppend isAppend or not.
     * @return Write bytes data to file sucessfully or failed.
     */
    public static boolean writeBytesToFile(final File file, final byte[] data, final boolean isAppend) {
        BufferedInputStream inputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        BufferedOutputStream outputStream = null;
        boolean ret = false;
        try {
            // The file must already exist; this method never creates it.
            if (!file.exists()) return false;
            outputStream = new BufferedOutputStream((new FileOutputStream(file, isAppend)), 8 * 1024);
            byteArrayInputStream = new ByteArrayInputStream(data);
            inputStream = new BufferedInputStream(byteArrayInputStream, 8 * 1024);
            byte[] tmpData = new byte[8 * 1024];
            int readCount = -1;
            int totalRead = 0;
            while ((readCount = inputStream.read(tmpData, 0, 8 * 1024)) != -1) {
                outputStream.write(tmpData, 0, readCount);
                totalRead += readCount;
            }
            outputStream.flush();
            // Returns true only when every byte was written; empty data gives 0 == 0 and so true.
            // Any other outcome leaves ret false.
            if (data.length == totalRead) return true; //write to file sucessfully, copy all data
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if(inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayInputStream != null) {
                    byteArrayInputStream.close();
                }

            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return ret;
    } //end writeBytesToFile

    /**
     * Read string from file, only good for small file
     * This method will block current thread, could not run on Main thread or UI thread
     * @param file the file need to read
     * @return the string data
     */
    public static String readFileToString(final File file) {
        return readFileToString(file, null);
    }

    /**
     * Read string from file, only good for small file
     * This method will block current thread, could not run on Main thread or UI thread
     * @param file     the file need to read
     * @param encoding the encoding, if null use default encoding
     * @return the string data
     */
    public static String readFileToString(final File file, final String encoding) {
        BufferedReader inputReader = null;
        StringWriter outputWriter = null;
        InputStreamReader streamReader = null;
        BufferedWriter writer = null;
        String ret = null;
        try {
            // A missing file returns null. A null encoding uses the platform default charset.
            if (!file.exists()) return ret;
            outputWriter = new StringWriter();
            if (encoding == null) {
                streamReader = new InputStreamReader(new FileInputStream(file));
            } else {
                // An unknown encoding name throws UnsupportedEncodingException, an IOException, so
                // the method returns null.
                streamReader = new InputStreamReader(new FileInputStream(file), encoding);
            }
            inputReader = new BufferedReader(streamReader);
            writer = new BufferedWriter(outputWriter);
            char[] buff = new char[8 * 1024];
            int len = -1;
            while ((len = inputReader.read(buff, 0, 8 * 1024)) != -1) {
                writer.write(buff, 0, len);
            }
            writer.flush();
            ret = outputWriter.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
                if (inputReader != null) {
                    inputReader.close();
                }
                if (streamReader != null) {
                    streamReader.close();
                }
                if (outputWriter != null) {
                    outputWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Open a Stream based on an Uri, auto close required
     *
     * You are supposed to use this method in an IO thread.
     *
     * @param context the context
     * @param uri     the local uri, such as file:// or content://
     * @return an InputStream could be FileInputStream or some other InputStream,
     * the content depend on the Uri, null for open failed
     */
    @Nullable
    public static InputStream openInputStream(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        try {
            // A FileNotFoundException is logged and turned into null; the caller owns and must
            // close a returned stream.
            return context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Open a FileDescriptor based on an Uri, auto close required
     *
     * You are supposed to use this method in an IO thread.
     *
     * @param context the context
     * @param uri     the local uri, such as file://, content:// or a pipe
     * @param mode    the open mode
     * @return a ParcelFileDescriptor for the Uri, null for open failed
     */
    @Nullable
    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri, String mode) {
        if (context == null || uri == null || TextUtils.isEmpty(mode)) {
            return null;
        }
        try {
            // Mode is a ContentResolver mode string such as "r", "w" or "rw".
            return context.getContentResolver().openFileDescriptor(uri, mode);
        } catch (FileNotFoundException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * Close a closeable object quietly, no need for try catch
     */
    public static void closeQuietly(Closeable os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                LogUtils.printStackTrace(e);
            }
        }
    }
} //end class FileUtil
