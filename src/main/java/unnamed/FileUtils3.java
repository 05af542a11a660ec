/*
 * Helpers for copying an asset tree to disk, deleting files recursively, hashing a file's bytes
 * into a lowercase MD5 hex string, reading a stream as text, and extracting a zip archive. unzip
 * clears the target directory, checks each entry's resolved path with resolveEntryFile, and
 * streams entry bodies through writeStreamToFile. Asset paths and internal-file paths are resolved
 * against the Context from ContextUtil.
 */
package unnamed;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils3 {

    /**
     * Each byte is masked to 0..255 and padded to two lowercase hex digits, so byte 10 gives "0a"
     * and byte -1 gives "ff".
     */
    public static String toHex(final byte[] buffer) {

        final StringBuilder sb = new StringBuilder();
        String s;
        for (final byte b : buffer) {
            s = Integer.toHexString(0xff & b);
            sb.append(s.length() == 1 ? "0" + s : s);
        }
        return sb.toString();
    }

    /**
     * An asset path that lists children is treated as a directory and copied recursively, while
     * one with no children is opened as a file. The result is false on any IOException or when a
     * child copy fails.
     */
    public static boolean copyAssetDir(String src, String dest) {
        try {
            String fileNames[] = ContextUtil.getContext().getAssets().list(src);
            if (fileNames == null) {
                return false;
            }
            boolean ret = true;
            if (fileNames.length > 0) {// 是目录
                File file = new File(dest);
                if (!file.exists()) {
                    file.mkdir();
                }

                // Because && short-circuits, once one child copy returns false the remaining
                // siblings are not copied.
                for (String fileName : fileNames) {
                    ret = ret
                            && copyAssetDir(src + File.separator + fileName,
                            dest + File.separator + fileName);
                }
            } else {// 是文件
                InputStream is = ContextUtil.getContext().getAssets().open(src);
                File file = new File(dest);
                // A destination file that already exists and is non-empty is left as it is, so
                // repeated calls don't rewrite it.
                if (file.exists() && file.length() != 0) {// 文件已经解压过了
                } else {
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    while ((byteCount = is.read(buffer)) != -1) {// 循环从输入流读取
                        fos.write(buffer, 0, byteCount);// 将读取的输入流写入到输出流
                    }
                    fos.flush();// 刷新缓冲区
                    is.close();
                    fos.close();
                }
            }
            return ret;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Children are deleted before their directory because File.delete fails on a non-empty
     * directory; failed deletes are not reported.
     */
    public static void deleteRecursively(File item) {
        if (item == null) {
            return;
        }
        if (item.isDirectory()) {
            File[] files = item.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteRecursively(file);
                }
            }
        }
        item.delete();
    }

    public static void deleteInternalFile(String filePath) {
        File f = new File(ContextUtil.getContext().getFilesDir(), filePath);
        FileUtils3.deleteRecursively(f);
    }

    /**
     * Reads only the current zip entry, since ZipInputStream.read returns -1 at the end of the
     * entry rather than the end of the archive; the output file is overwritten.
     */
    public static void writeStreamToFile(ZipInputStream zipInput, String outFile) throws IOException {
        BufferedOutputStream output = new BufferedOutputStream(new FileOutputStream(outFile));
        byte buffer[] = new byte[4096];
        int read;
        while ((read = zipInput.read(buffer)) != -1)
            output.write(buffer, 0, read);
        output.close();
    }

    /**
     * Loads the whole file into memory before hashing, and returns null if the file can't be
     * opened or read.
     */
    public static String md5OfFile(File file) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte buf[] = new byte[1024];
            int len;
            while ((len = fis.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            fis.close();
            baos.close();
            return md5(baos.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String md5(final byte[] data) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            return null;
        }
        return toHex(hash);
    }

    /**
     * Lines are rejoined with '\n' using the platform default charset, so "\r\n" endings become
     * "\n" and surrounding whitespace is trimmed; null input or a read error gives "".
     */
    public static String readStreamAsString(InputStream input) {
        if (input == null) {
            return "";
        }
        String ret = "";
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(input));
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
            ret = sb.toString().trim();
        } catch (IOException e) {
            ret = "";
        }
        return ret;
    }

    /**
     * Any existing outputDir is deleted and recreated before extraction, and an archive with no
     * entries raises an IOException.
     */
    public static void unzip(File inputFile, String outputDir, boolean removeTopDirFromPath) throws IOException {
        File targetDir = new File(outputDir);
        if (targetDir.exists()) {
            deleteRecursively(targetDir);
        }
        targetDir.mkdir();

        ZipInputStream zipInput = new ZipInputStream(new FileInputStream(inputFile));
        ZipEntry entry = zipInput.getNextEntry();
        if (entry == null) {
            zipInput.close();
            throw new IOException("No zip entries found in " + inputFile);
        }
        String rootFolder = entry.getName();
        // The top folder is stripped only when the caller asks for it and the first entry is a
        // directory. Its name is then replaced by outputDir, so with root "pack/" the entry
        // "pack/img/a.png" becomes outputDir + "/img/a.png".
        boolean removeRoot = removeTopDirFromPath && entry.isDirectory();
        while (entry != null) {
            String path = entry.getName();
            if (removeRoot) {
                path = path.replaceFirst(Pattern.quote(rootFolder), Matcher.quoteReplacement(outputDir + File.separator));
            } else {
                path = outputDir + File.separator + path;
            }
            File file = resolveEntryFile(targetDir, path);
            if (!entry.isDirectory()) {
                // Parent directories are created first because a file entry can appear before its
                // directory entry, or without one.
                file.getParentFile().mkdirs();
                writeStreamToFile(zipInput, file.getPath());
            } else {
                file.mkdir();
            }
            zipInput.closeEntry();
            entry = zipInput.getNextEntry();
        }
        zipInput.close();
    }

    /**
     * Canonical paths resolve ".." segments and symlinks. The target itself or anything under it
     * passes, and anything else raises IOException. The trailing separator keeps a sibling such as
     * "out2" from matching the base "out".
     */
    private static File resolveEntryFile(File targetDir, String path) throws IOException {
        File file = new File(path);
        String base = targetDir.getCanonicalPath();
        String canonical = file.getCanonicalPath();
        if (!canonical.equals(base) && !canonical.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + path);
        }
        return file;
    }
}
