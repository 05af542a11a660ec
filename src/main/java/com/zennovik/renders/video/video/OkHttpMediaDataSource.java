/*
 * Downloads an HTTP resource into a growing in-memory byte array and serves MediaPlayer's
 * positional reads from it while bytes are still arriving. The constructor starts an asynchronous
 * OkHttp request. Its callback thread appends each chunk under the lock and signals dataReady.
 * readAt blocks on that condition until the requested range is present, the download ends or
 * fails, or close() runs. buffer, bufferedLength, finished, error and closed are shared between
 * the two threads. warmUp is independent and only primes SHARED_CLIENT's connection pool for the
 * same host.
 */
package com.zennovik.renders.video.video;

import android.annotation.TargetApi;
import android.media.MediaDataSource;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基于 OkHttp 的流式 MediaDataSource。
 * 边下载边供 MediaPlayer 读取，支持快速起播。
 *
 * <p>可复用逻辑：下载、缓冲、readAt、warmUp、静态 SHARED_CLIENT。</p>
 */
@TargetApi(Build.VERSION_CODES.M)
public class OkHttpMediaDataSource extends MediaDataSource {

    /** 共享 OkHttpClient，预热与播放复用同一连接池。 */
    public static final OkHttpClient SHARED_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build();

    /**
     * Size of each read from the response stream, 65536 bytes.
     */
    private static final int BLOCK_SIZE = 64 * 1024;

    private final String url;
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition dataReady = lock.newCondition();
    /**
     * Holds body bytes 0 to bufferedLength-1, and its capacity is at least bufferedLength.
     */
    private byte[] buffer;
    private int bufferedLength;
    /**
     * Stays -1 until the response arrives, and also when the server sends no length, which
     * MediaDataSource treats as an unknown size.
     */
    private long totalSize = -1;
    private boolean finished;
    private boolean closed;
    private IOException error;

    public OkHttpMediaDataSource(String url) {
        this.url = url;
        startDownload();
    }

    /**
     * The first allocation is at least 256 KiB, and later growth at least doubles. For example,
     * with a 262144-byte buffer already full, a 65536-byte chunk needs 327680, so a 524288-byte
     * array is made and only the 262144 filled bytes are copied.
     */
    private void appendData(byte[] data, int length) {
        lock.lock();
        try {
            int needed = bufferedLength + length;
            if (buffer == null) {
                buffer = new byte[Math.max(needed, 256 * 1024)];
            } else if (needed > buffer.length) {
                byte[] next = new byte[Math.max(needed, buffer.length * 2)];
                System.arraycopy(buffer, 0, next, 0, bufferedLength);
                buffer = next;
            }
            System.arraycopy(data, 0, buffer, bufferedLength, length);
            bufferedLength = needed;
            // signalAll is used because several readAt calls may be waiting for different ranges,
            // and each must re-check its own.
            dataReady.signalAll();
        } finally {
            lock.unlock();
        }
    }

    private void startDownload() {
        Request request = new Request.Builder().url(url).build();
        SHARED_CLIENT.newCall(request).enqueue(new Callback() {
            // Records the failure and wakes readers, so a blocked readAt throws this error.
            private void fail(IOException e) {
                lock.lock();
                try {
                    error = e;
                    finished = true;
                    dataReady.signalAll();
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                lock.lock();
                try {
                    error = e;
                    finished = true;
                    dataReady.signalAll();
                } finally {
                    lock.unlock();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every exit, including the early return
                // after close().
                try (ResponseBody body = response.body()) {
                    if (body == null) {
                        fail(new IOException("Empty response body"));
                        return;
                    }
                    // contentLength() returns -1 when the length is unknown, so getSize may keep
                    // reporting -1.
                    totalSize = body.contentLength();
                    InputStream in = body.byteStream();
                    byte[] chunk = new byte[BLOCK_SIZE];
                    int len;
                    while ((len = in.read(chunk)) != -1) {
                        // Checked between chunks, so once close() is called the loop stops after
                        // at most one more blocking read, without setting finished.
                        if (closed) {
                            return;
                        }
                        appendData(chunk, len);
                    }
                    // Marking finished lets waiting readers return a short tail or -1 instead of
                    // waiting forever.
                    lock.lock();
                    try {
                        finished = true;
                        dataReady.signalAll();
                    } finally {
                        lock.unlock();
                    }
                } catch (IOException e) {
                    fail(e);
                }
            }
        });
    }

    /** 预热：建连+TLS+DNS，后续 OkHttpMediaDataSource 复用连接首包更快。 */
    public static void warmUp(String url) {
        // The request is a GET limited by Range to the first two bytes, so almost no body is
        // transferred.
        Request head = new Request.Builder()
                .url(url)
                .header("Range", "bytes=0-1")
                .build();
        SHARED_CLIENT.newCall(head).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing at once releases the connection back to the pool so a later source can
                // reuse it; failures are ignored.
                response.close();
            }
        });
    }

    @Override
    public void close() {
        // closed is set before taking the lock because the download loop reads it without the
        // lock. Waking readers then makes every blocked readAt see closed and throw.
        closed = true;
        lock.lock();
        try {
            dataReady.signalAll();
            buffer = null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public long getSize() {
        return totalSize;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // The buffer is indexed by int, so positions at or beyond Integer.MAX_VALUE are reported
        // as end of stream.
        if (position >= Integer.MAX_VALUE) {
            return -1;
        }
        int pos = (int) position;
        lock.lock();
        try {
            // Waits until the whole requested range is buffered, the download has ended or
            // failed, or the source is closed.
            while ((long) pos + size > bufferedLength && !finished && error == null && !closed) {
                try {
                    dataReady.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IOException("Interrupted", e);
                }
            }
            // An error is thrown even if the requested bytes are already buffered.
            if (error != null) {
                throw error;
            }
            if (closed) {
                throw new IOException("Data source closed");
            }
            // Only reached once waiting has stopped, so a position at or past the end of a
            // finished download returns -1 (end of stream).
            if (pos >= bufferedLength) {
                return -1;
            }
            int available = bufferedLength - pos;
            // Gives a short read at the end, for example bufferedLength 1000, pos 900 and size 200
            // copy 100 bytes.
            int canRead = Math.min(size, available);
            System.arraycopy(this.buffer, pos, buffer, offset, canRead);
            return canRead;
        } finally {
            lock.unlock();
        }
    }
}
