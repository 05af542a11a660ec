/*
 * Backs a proxy video cache with one file on disk, read and appended through a single
 * RandomAccessFile that every public method uses under the instance lock. The constructor opens
 * the finished data file read-only if it already exists, otherwise the in-progress cache file
 * read-write. Data is appended with writeData and read back with readAt. setCaching then strips
 * the ".YDCache" or ".YDDownload" suffix, reopens the renamed file read-only and notifies the
 * CacheStrategy listener. A file whose name has neither suffix counts as finished, so writes to it
 * are rejected and setCaching does nothing.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import com.wellatro.news.util.LogUtils;

public class CacheFile implements CacheSource {

    public static final String TAG = "hp";

    public File file;
    public RandomAccessFile randomAccessFile;
    /**
     * Required: a null listener makes the constructor throw NullPointerException, which is not
     * wrapped in ProxyCacheException.
     */
    public final CacheStrategy listener;

    public CacheFile(File dataFile, File cacheFile, CacheStrategy listener) throws ProxyCacheException {
        try {
            if (listener == null) {
                throw new NullPointerException();
            }
            this.listener = listener;
            // Creates the data file's directory before either file is opened.
            FileUtils.ensureDir(dataFile.getParentFile());
            boolean completed = dataFile.exists();
            file = completed ? dataFile : cacheFile;
            randomAccessFile = new RandomAccessFile(file, completed ? "r" : "rw");
            LogUtils.d(TAG, "create dataFile: " + file.getAbsolutePath());
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + dataFile + " as disc cache", e);
        }
    }

    @Override
    public synchronized long available() throws ProxyCacheException {
        try {
            return (int) randomAccessFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + file, e);
        }
    }

    @Override
    public synchronized int readAt(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            randomAccessFile.seek(offset);
            return randomAccessFile.read(buffer, 0, length);
        } catch (IOException e) {
            String format = "Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]";
            throw new ProxyCacheException(String.format(format, length, offset, available(), buffer.length), e);
        }
    }

    @Override
    public synchronized boolean isCancelled(){
        // True when the current name ends in neither ".YDCache" nor ".YDDownload", which is the
        // state after setCaching(true) has renamed the file.
        return !isDownloadFile(file) && !isCacheFile(file);
    }

    @Override
    public synchronized void writeData(byte[] buffer, int length) throws ProxyCacheException {
        try {
            if (isCancelled()) {
                throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
            }
            //进行保存时，必须先确保data文件指针指向最后一位，否则会出现文件成功并覆盖的情况
            randomAccessFile.seek(available());
            randomAccessFile.write(buffer, 0, length);
        } catch (IOException e) {
            String format = "Error writing %d bytes to %s from buffer with size %d";
            throw new ProxyCacheException(String.format(format, length, randomAccessFile, buffer.length), e);
        }
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            randomAccessFile.close();
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    @Override
    public synchronized void setCaching(boolean completed) throws ProxyCacheException {
        if (isCancelled()) {
            return;
        }

        close();

        // completed 时去掉 ".YDCache" 或 ".YDDownload" 后缀
        int extNot = isCacheFile(file) ? 8 : 11;
        // With completed false the name stays the same, yet if the rename succeeds the file is
        // still reopened read-only and the listener is notified.
        String fileName = completed ? file.getName().substring(0, file.getName().length() - extNot) : file.getName();
        File cacheFile = new File(file.getParentFile(), fileName);
        boolean renamed = file.renameTo(cacheFile);

        if (!renamed) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + cacheFile + " for completion!");
        }
        file = cacheFile;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            listener.onCacheFileReady(file);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized void drop() throws ProxyCacheException {
        try {
            //仅在文件长度 > 0 时才删除并重建
            if (randomAccessFile.length() <= 0) {
                return;
            }

            LogUtils.d(TAG, "drop dataFile: " + file.getAbsolutePath());
            // Reopening in "rw" mode after the delete creates a new empty file at the same path,
            // so available() starts again from 0.
            file.delete();
            randomAccessFile = new RandomAccessFile(file, "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error drop file " + file, e);
        }
    }

    public final boolean isCacheFile(File file){
        return file.getName().endsWith(".YDCache");
    }

    public final boolean isDownloadFile(File file){
        return file.getName().endsWith(".YDDownload");
    }
}
