/*
 * Hands streamed audio bytes from a writer to a reader. writeData queues every byte in an
 * unbounded blocking queue, adds to a running total and copies the bytes to outputStream when one
 * is set, while readData drains the queue into a caller's buffer. markComplete says no more data
 * will come, which lets readData report end of stream and getCurrentLength reveal the total; clear
 * resets all of this for the next stream and closes the output stream.
 */
package com.wellatro.player.helper;

import com.wellatro.news.util.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class CacheManager {
    public boolean isComplete = false;
    /**
     * -1 means nothing has been written since construction or clear; the first writeData sets it
     * to 0 before adding.
     */
    public long currentLength = -1;
    public final LinkedBlockingQueue<Byte> cacheQueue = new LinkedBlockingQueue<>();
    public FileOutputStream outputStream;

    public void writeData(byte[] data) {
        for (byte b : data) {
            try {
                // The queue has no capacity limit, so put does not wait for space; it throws only
                // when the thread is interrupted.
                cacheQueue.put(b);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }

        if (currentLength == -1) {
            LogUtils.d("ExoPlayerHelper", "-----------------------------");
            currentLength = 0;
        }
        currentLength += data.length;
        // Integer division rounds down, so 1536 bytes logs as 1kb.
        LogUtils.d("ExoPlayerHelper", "currentLength = " + currentLength / 1024 + "kb");

        if (outputStream != null) {
            try {
                outputStream.write(data);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public int readData(byte[] buffer, int offset, int length) throws InterruptedException {
        int count = 0;
        for (int i = 0; i < length; i++) {
            // Each poll waits at most 200 ms, and an empty poll ends the call, so one call waits
            // at most about 200 ms while loading continues.
            Byte b = cacheQueue.poll(200, TimeUnit.MILLISECONDS);
            if (b != null) {
                buffer[offset + count] = b;
                count++;
            } else {
                break;
            }
        }
        // Returns 0 when nothing arrived but loading is unfinished, so the caller must read again,
        // and -1 once the queue is empty and the stream is marked complete; e.g. 3 queued bytes
        // for a length of 8 return 3.
        return count == 0 && isComplete ? -1 : count;
    }

    // 标记流媒体资源已经加载完成
    public void markComplete() {
        this.isComplete = true;
    }

    public long getCurrentLength() {
        return isComplete  ? currentLength : -1;
    }

    public void clear() {
        cacheQueue.clear();
        currentLength = -1;
        isComplete = false;

        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
