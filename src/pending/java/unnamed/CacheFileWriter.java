/*
 * Writes a cache file made of three header ints, a key built from the source path, an int 0, the
 * source file's length and then the source bytes. Any exception is caught and printed, and the
 * method returns false instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 将头部整数、cacheKey、源文件数据写入CacheFile的公共类。
 */
public class CacheFileWriter {

    /**
     * 将头部整数、cacheKey、源文件数据写入CacheFile的公共方法
     *
     * @param sourceFile 源文件的path
     * @param cacheFile cache文件的path
     * @param reason 写入的第一个整数
     * @param p1 写入的第二个整数
     * @param p2 写入的第三个整数
     * @return 是否写成功，true成功，false失败
     */
    public static boolean writeCacheFile(String sourceFile, String cacheFile, int reason, int p1, int p2) {
        FileInputStream input = null;
        FileOutputStream output = null;
        DataOutputStream stream = null;

        // Stays true only if every write completes and a non-empty key was built.
        boolean status = true;

        try {
            File src = new File(sourceFile);
            input = FileStreamOpener.openInput(src);

            File dst = new File(cacheFile);
            output = FileStreamOpener.openOutput(dst);

            stream = new DataOutputStream(output);

            stream.writeInt(reason);
            stream.writeInt(p1);
            stream.writeInt(p2);

            String url = sourceFile;

            // The key is derived from the source path string, not from the file's contents.
            String cacheKey = CacheKeyHelper.buildKey(url);
            // With an empty key, nothing is written after the three header ints and the result is
            // false.
            if (!TextUtils.isEmpty(cacheKey)) {
                stream.writeUTF(cacheKey);
                stream.writeInt(0);
                // The length is read from the file on disk and cast to int before it is written.
                stream.writeInt((int) (new File(sourceFile).length()));

                StreamCopier.copy(input, stream);
            } else {
                status = false;
            }
        } catch (Throwable t) {
            t.printStackTrace();
            status = false;
        } finally {
            // Closed from the outside in: first the data stream, then the output it wraps, then
            // the input.
            IoUtils.closeQuietly(stream);
            IoUtils.closeQuietly(output);
            IoUtils.closeQuietly(input);
        }

        return status;
    }
}
