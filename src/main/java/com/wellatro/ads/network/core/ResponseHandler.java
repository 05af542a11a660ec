/*
 * Turns an HttpURLConnection response into callbacks. processResponse reads the body of a 2xx
 * response and reports success; any other code is reported as a failure. Each send method either
 * posts a coded Message to a Handler bound to a looper, where handleMessage dispatches it to
 * onStart, onFinish, onSuccess, onFailure or onProgress, or calls that method directly when
 * asyncHandler is false. Subclasses must implement onSuccess and onFailure.
 */
package com.wellatro.ads.network.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class ResponseHandler {
    protected static final int MSG_SUCCESS = 0;
    protected static final int MSG_FAILURE = 1;
    protected static final int MSG_START = 2;
    protected static final int MSG_FINISH = 3;
    protected static final int MSG_PROGRESS = 4;
    private Handler handler;
    private Looper looper = null;
    /**
     * Defaults to true; only the boolean constructor can set it false, and then handler stays
     * null, so every send method must check this flag before touching handler.
     */
    private boolean asyncHandler = true;

    public ResponseHandler(Looper looper) {
        // A null looper falls back to the main looper, so callbacks land on the UI thread by
        // default.
        this.looper = looper == null ? Looper.getMainLooper() : looper;
        handler = new ResponderHandler(this, this.looper);
    }

    /**
     * With true, callbacks go through a Handler on the main looper. With false, no Handler is
     * created and every callback runs directly on the reporting thread.
     */
    public ResponseHandler(boolean asyncHandler) {
        this.asyncHandler = asyncHandler;
        if (asyncHandler) {
            this.looper = Looper.getMainLooper();
            handler = new ResponderHandler(this, this.looper);
        }
    }

    public ResponseHandler() {
        this(null);
    }

    void processResponse(HttpURLConnection conn) throws IOException {
        int rc = conn.getResponseCode();
        long length = conn.getContentLength();
        // For example, 204 reads the (possibly empty) body and reports success, while 404 skips
        // the body and reports a Throwable with the message "responseCode is 404".
        if (rc >= 200 && rc < 300) {
            InputStream in = conn.getInputStream();
            sendSuccessMessage(readFrom(in, length));
        } else {
            sendFailureMessage(new Throwable("responseCode is " + rc));
        }
    }

    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SUCCESS:
                onSuccess((byte[])msg.obj);
                break;
            case MSG_FAILURE:
                onFailure((Throwable)msg.obj);
                break;
            case MSG_START:
                onStart();
                break;
            case MSG_FINISH:
                onFinish();
                break;
            case MSG_PROGRESS:
                // sendProgressMessage packs current and total as boxed Longs in a two-element
                // array; a null or shorter array is dropped without a callback.
                Object[] objs = (Object[])msg.obj;
                if (objs!=null && objs.length >= 2) {
                    onProgress((Long)objs[0], (Long)objs[1]);
                }
                break;
        }
    }

    public void onStart() {

    }

    public void onFinish() {

    }

    public abstract void onSuccess(byte[] content);

    public abstract void onFailure(Throwable error);

    public void onProgress(long current, long total) {

    }

    public static byte[] readFrom(InputStream is, long contentLength)
        throws IOException {
        // A null stream yields an empty array rather than null, so onSuccess always receives an
        // array.
        if (is == null) {
          return new byte[0];
        }
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int nRead;
        byte[] data = new byte[4096];
        // Reads 4096-byte chunks until read returns -1, holding the whole body in memory.
        // contentLength does not limit the loop.
        while ((nRead = is.read(data, 0, data.length)) != -1) {
            buffer.write(data, 0, nRead);
        }
        buffer.flush();
        buffer.close();
        return buffer.toByteArray();
    }

    protected final void sendProgressMessage(long current, long total) {
        if (asyncHandler) {
            handler.sendMessage(obtainMessage(MSG_PROGRESS, new Object[] {current, total}));
        } else {
            onProgress(current, total);
        }
    }

    protected final void sendSuccessMessage(byte[] content) {
        if (asyncHandler) {
            handler.sendMessage(obtainMessage(MSG_SUCCESS, content));
        } else {
            onSuccess(content);
        }
    }

    protected final void sendFailureMessage(Throwable error) {
        if (asyncHandler) {
            handler.sendMessage(obtainMessage(MSG_FAILURE, error));
        } else {
            onFailure(error);
        }
    }

    protected final void sendStartMessage() {
        if (asyncHandler) {
            handler.sendMessage(obtainMessage(MSG_START, null));
        } else {
            onStart();
        }
    }

    protected final void sendFinishMessage() {
        if (asyncHandler) {
            handler.sendMessage(obtainMessage(MSG_FINISH, null));
        } else {
            onFinish();
        }
    }

    protected Message obtainMessage(int responseMessage, Object response) {
        // Message.obtain reuses pooled messages and targets them at this handler, so sendMessage
        // delivers them to ResponderHandler.
        return Message.obtain(handler, responseMessage, response);
    }

    /**
     * Static nested, so it holds only the explicit responder reference, and it forwards each
     * message to that responder on the looper's thread.
     */
    static class ResponderHandler extends Handler {
        private final ResponseHandler mResponder;

        ResponderHandler(ResponseHandler mResponder, Looper looper) {
            super(looper);
            this.mResponder = mResponder;
        }

        @Override
        public void handleMessage(Message msg) {
            mResponder.handleMessage(msg);
        }
    }
}
