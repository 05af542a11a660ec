/*
 * Moves MediaCodec input-buffer queueing off the caller's thread: each queue call fills a pooled
 * MessageParams and posts it to a Handler on handlerThread, which then calls the codec. Codec
 * exceptions raised on that thread are kept in pendingException, first one wins, and rethrown to
 * the caller on its next queue call. start must run before queueing, because the handler is
 * created there. flush posts a marker message and blocks until the handler thread reaches it, so
 * every earlier message has been handled. shutdown drops unprocessed messages, waits for the
 * marker and quits the thread.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RequiresApi(Build.VERSION_CODES.M)
public class AsyncMediaCodecQueue {

    private static final int MSG_QUEUE_INPUT_BUFFER = 0;
    private static final int MSG_QUEUE_SECURE_INPUT_BUFFER = 1;
    private static final int MSG_FLUSH = 2;

    /**
     * Static, so secure queueing is serialized across every instance in the process.
     */
    public static final Object cryptoLock = new Object();
    public final MediaCodec codec;
    public final HandlerThread handlerThread;
    /**
     * Closed by blockingFlush and opened on the handler thread when MSG_FLUSH arrives.
     */
    public final ConditionVariable conditionVariable;
    /**
     * Holds the first error seen on the handler thread until throwPendingException takes it.
     */
    public final AtomicReference<RuntimeException> pendingException;

    /**
     * Created in start; null before that.
     */
    public Handler handler;
    public boolean started;

    @VisibleForTesting
    public AsyncMediaCodecQueue(
            MediaCodec codec,
            HandlerThread handlerThread,
            ConditionVariable conditionVariable) {
        this.codec = codec;
        this.handlerThread = handlerThread;
        this.conditionVariable = conditionVariable;
        this.pendingException = new AtomicReference<>();
    }

    public AsyncMediaCodecQueue(MediaCodec codec, HandlerThread handlerThread) {
        this(codec, handlerThread, new ConditionVariable());
    }

    /**
     * Waits for queued messages to be processed without discarding them, unlike flushIfStarted.
     */
    public void flush() throws InterruptedException {
        blockingFlush();
    }

    /**
     * Discards unprocessed messages, waits for the flush marker, then quits the thread. When not
     * started, it only clears the flag.
     */
    public void shutdown() {
        if (started) {
            flushIfStarted();
            handlerThread.quit();
        }
        started = false;
    }

    /**
     * A second call does nothing while started.
     */
    public void start() {
        if (!started) {
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    AsyncMediaCodecQueue.dispatchMessage(AsyncMediaCodecQueue.this, msg);
                }
            };
            started = true;
        }
    }

    /**
     * Rethrows any earlier codec error first, so a failure surfaces on the caller's thread one
     * call late; the buffer itself is queued later on the handler thread.
     */
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        throwPendingException();
        MessageParams params = obtainParams();
        params.set(index, offset, size, presentationTimeUs, flags);
        Message message = ByteUtil.createHandler(handler).obtainMessage(MSG_QUEUE_INPUT_BUFFER, params);
        message.sendToTarget();
    }

    /**
     * Size is passed as 0, and the crypto data is copied into the pooled params' own CryptoInfo,
     * so the caller's holder may change once this returns.
     */
    public void queueSecureInputBuffer(int index, int offset, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs, int flags) {
        throwPendingException();
        MessageParams params = obtainParams();
        params.set(index, offset, 0, presentationTimeUs, flags);
        setCryptoInfo(cryptoInfoHolder, params.cryptoInfo);
        Message message = ByteUtil.createHandler(handler).obtainMessage(MSG_QUEUE_SECURE_INPUT_BUFFER, params);
        message.sendToTarget();
    }

    /**
     * Clears pending messages and blocks until the flush marker runs. An interrupt restores the
     * thread's flag and is rethrown as IllegalStateException.
     */
    public void flushIfStarted() {
        if (started) {
            try {
                clearAndFlush();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * getAndSet(null) clears the slot, so each stored error is thrown once.
     */
    public void throwPendingException() {
        RuntimeException exception = pendingException.getAndSet(null);
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Runs on the handler thread. An unknown message code is recorded as an IllegalStateException
     * holding the code. Params of queue messages go back to the pool after the codec call.
     */
    public final void processMessage(Message msg) {
        MessageParams params = null;
        switch (msg.what) {
            case MSG_QUEUE_INPUT_BUFFER:
                params = (MessageParams) msg.obj;
                queueInputBufferOnThread(params.index, params.offset, params.size, params.presentationTimeUs, params.flags);
                break;
            case MSG_QUEUE_SECURE_INPUT_BUFFER:
                params = (MessageParams) msg.obj;
                queueSecureInputBufferOnThread(params.index, params.offset, params.cryptoInfo, params.presentationTimeUs, params.flags);
                break;
            case MSG_FLUSH:
                // Reached only after every message posted before it, because the Looper handles
                // them in order. Opening the condition releases the thread blocked in
                // blockingFlush.
                conditionVariable.open();
                break;
            default:
                pendingException.compareAndSet(null, new IllegalStateException(String.valueOf(msg.what)));
        }

        if (params != null) {
            recycleParams(params);
        }
    }

    public final void queueInputBufferOnThread(int index, int offset, int size, long presentationTimeUs, int flags) {
        try {
            codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
        } catch (RuntimeException e) {
            // compareAndSet(null, e) keeps the first error and drops later ones until that error
            // is thrown.
            pendingException.compareAndSet(null, e);
        }
    }

    public final void queueSecureInputBufferOnThread(int index, int offset, MediaCodec.CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        try {
            synchronized (cryptoLock) {
                codec.queueSecureInputBuffer(index, offset, cryptoInfo, presentationTimeUs, flags);
            }
        } catch (RuntimeException e) {
            pendingException.compareAndSet(null, e);
        }
    }

    public final void clearAndFlush() throws InterruptedException {
        Assertions.checkNotNull(handler).removeCallbacksAndMessages(null);
        blockingFlush();
    }

    public final void blockingFlush() throws InterruptedException {
        // Closes the condition, posts the marker, then blocks until the handler thread opens it in
        // processMessage.
        conditionVariable.close();
        Assertions.checkNotNull(handler).obtainMessage(MSG_FLUSH).sendToTarget();
        conditionVariable.block();
    }

    public static void dispatchMessage(AsyncMediaCodecQueue queue, Message msg) {
        queue.processMessage(msg);
    }

    /**
     * Copies every field of the holder into the reused CryptoInfo, keeping its arrays when they
     * are big enough. The pattern is set only on Android N and later.
     */
    public static void setCryptoInfo(CryptoInfoHolder holder, MediaCodec.CryptoInfo cryptoInfo) {
        cryptoInfo.numSubSamples = holder.numSubSamples;
        cryptoInfo.numBytesOfClearData =
                copyInts(holder.numBytesOfClearData, cryptoInfo.numBytesOfClearData);
        cryptoInfo.numBytesOfEncryptedData =
                copyInts(holder.numBytesOfEncryptedData, cryptoInfo.numBytesOfEncryptedData);
        cryptoInfo.key = Assertions.checkNotNull(copyBytes(holder.key, cryptoInfo.key));
        cryptoInfo.iv = Assertions.checkNotNull(copyBytes(holder.iv, cryptoInfo.iv));
        cryptoInfo.mode = holder.mode;
        if (ByteUtil.SDK_INT >= Build.VERSION_CODES.N) {
            cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(holder.encryptedBlocks, holder.clearBlocks));
        }
    }

    /**
     * Returns dst untouched when src is null, and a new copy when dst is null or shorter than src.
     * Otherwise it overwrites dst's first src.length entries and keeps the rest. Example: 16 bytes
     * into a 32-byte dst returns that same dst with bytes 16–31 unchanged.
     */
    @Nullable
    public static byte[] copyBytes(@Nullable byte[] src, @Nullable byte[] dst) {
        if (src == null) {
            return dst;
        }
        if (dst == null || dst.length < src.length) {
            return Arrays.copyOf(src, src.length);
        }
        System.arraycopy(src, 0, dst, 0, src.length);
        return dst;
    }

    /**
     * Same rule as copyBytes, for int arrays.
     */
    @Nullable
    public static int[] copyInts(@Nullable int[] src, @Nullable int[] dst) {
        if (src == null) {
            return dst;
        }
        if (dst == null || dst.length < src.length) {
            return Arrays.copyOf(src, src.length);
        }
        System.arraycopy(src, 0, dst, 0, src.length);
        return dst;
    }

    /**
     * Shared by all instances and unbounded; obtainParams and recycleParams synchronize on the
     * deque itself.
     */
    @GuardedBy("MESSAGE_PARAMS_INSTANCE_POOL")
    public static final ArrayDeque<MessageParams> messageParamsPool = new ArrayDeque<>();

    /**
     * Reuses a pooled object when one is available, otherwise allocates. Fields keep values from
     * the last use until set is called.
     */
    public static MessageParams obtainParams() {
        synchronized (messageParamsPool) {
            if (messageParamsPool.isEmpty()) {
                return new MessageParams();
            }
            return messageParamsPool.removeFirst();
        }
    }

    public static void recycleParams(MessageParams params) {
        synchronized (messageParamsPool) {
            messageParamsPool.add(params);
        }
    }

    /**
     * Pooled carrier for one queue call; its CryptoInfo is allocated once and reused.
     */
    public static class MessageParams {
        public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
        public int index;
        public int offset;
        public int size;
        public long presentationTimeUs;
        public int flags;

        public void set(int index, int offset, int size, long presentationTimeUs, int flags) {
            this.index = index;
            this.offset = offset;
            this.size = size;
            this.presentationTimeUs = presentationTimeUs;
            this.flags = flags;
        }
    }
}
