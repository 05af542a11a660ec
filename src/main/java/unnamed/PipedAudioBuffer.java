/*
 * A byte pipe between a writer and a reader. write pushes each byte into an unbounded blocking
 * queue, mirrors the bytes to outputFile when one is set and adds to a running total, while read
 * polls bytes out with a 200 ms wait per byte. markFinished tells the reader that no more data is
 * coming, after which an empty queue yields end of input, and getTotalLength reports a size only
 * once finished. reset empties the pipe so it can be used again.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.wellatro.news.util.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PipedAudioBuffer {
    public FileOutputStream outputFile;
    public boolean finished = false;
    /**
     * -1 means nothing has been written since construction or the last reset.
     */
    public long totalLength = -1;
    public final LinkedBlockingQueue<Byte> queue = new LinkedBlockingQueue<>();

    public void reset() {
        // Clear the pipe's buffer.
        queue.clear();
        totalLength = -1;
        finished = false;
        if (outputFile != null) {
            try {
                outputFile.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public long getTotalLength() {
        return finished ? totalLength : -1;
    }

    public void markFinished() {
        finished = true;
    }

    public int read(byte[] buffer, int offset, int length) throws InterruptedException {
        int readCount = 0;
        for (int i = 0; i < length; i++) {
            byte data;
            // Before finished is set, a timeout only uses up this loop step, so a call can return
            // fewer than length bytes, even 0, after waiting up to length × 200 ms.
            Byte element = queue.poll(200, TimeUnit.MILLISECONDS);
            if (element == null) {
                if (finished) {
                    break;
                }
            } else {
                data = element;
                buffer[offset + readCount] = data;
                readCount++;
            }
        }
        // Reading nothing once finished returns C.RESULT_END_OF_INPUT instead of 0.
        if (readCount == 0 && finished) {
            return C.RESULT_END_OF_INPUT;
        }
        return readCount;
    }

    public void write(byte[] data) {
        for (byte element : data) {
            try {
                queue.put(element);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The first write after a reset moves the total from -1 to 0 before adding, so writes of
        // 1024 and 512 bytes give 1536.
        if (totalLength == -1) {
            LogUtils.d("ExoPlayerHelper", "-----------------------------");
            totalLength = 0;
        }
        totalLength += data.length;
        LogUtils.d("ExoPlayerHelper", "currentLength = " + totalLength / 1024 + "kb");
        if (outputFile != null) {
            try {
                outputFile.write(data);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
