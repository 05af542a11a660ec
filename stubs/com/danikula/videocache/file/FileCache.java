// Stand-in for the danikula video cache (com.danikula.videocache, not served by any registry): no
// local proxy server runs; a url is answered with its cached file when complete, else the url itself.
package com.danikula.videocache.file;

import com.danikula.videocache.Cache;
import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/** A cache on disk: bytes go to the temporary file, which is renamed when complete. */
public class FileCache implements Cache {
    private final File completeFile;
    private final File tempFile;
    private final DiskUsage diskUsage;
    private RandomAccessFile dataFile;
    private File file;

    public FileCache(File completeFile, File tempFile, DiskUsage diskUsage) throws ProxyCacheException {
        this.completeFile = completeFile;
        this.tempFile = tempFile;
        this.diskUsage = diskUsage;
        try {
            boolean completed = completeFile.exists();
            file = completed ? completeFile : tempFile;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create directory " + parent);
            }
            dataFile = new RandomAccessFile(file, completed ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized long available() throws ProxyCacheException {
        try {
            return dataFile.length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + file, e);
        }
    }

    @Override
    public synchronized int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        try {
            dataFile.seek(offset);
            return dataFile.read(buffer, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading " + length + " bytes at " + offset + " from " + file, e);
        }
    }

    @Override
    public synchronized void append(byte[] data, int length) throws ProxyCacheException {
        try {
            if (isCompleted()) {
                throw new ProxyCacheException("Error append cache: cache file " + file + " is completed!");
            }
            dataFile.seek(available());
            dataFile.write(data, 0, length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error writing " + length + " bytes to " + file, e);
        }
    }

    @Override
    public synchronized void close() throws ProxyCacheException {
        try {
            dataFile.close();
            if (diskUsage != null) {
                diskUsage.touch(file);
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + file, e);
        }
    }

    @Override
    public synchronized void complete(boolean complete) throws ProxyCacheException {
        if (!complete || isCompleted()) {
            return;
        }
        close();
        if (!tempFile.renameTo(completeFile)) {
            throw new ProxyCacheException("Error renaming file " + tempFile + " to " + completeFile);
        }
        file = completeFile;
        try {
            dataFile = new RandomAccessFile(file, "r");
            if (diskUsage != null) {
                diskUsage.touch(file);
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + file + " as disc cache", e);
        }
    }

    @Override
    public synchronized boolean isCompleted() {
        return file.equals(completeFile);
    }

    @Override
    public synchronized void drop() {
        if (isCompleted()) {
            return;
        }
        try {
            dataFile.setLength(0);
        } catch (IOException e) {
            // The file stays as it is; the next append continues at its end.
        }
    }

    public File getFile() {
        return file;
    }
}
