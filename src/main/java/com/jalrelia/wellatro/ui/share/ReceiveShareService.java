/*
 * Turns shared text into a link-plus-title pair and submits it through LikeDocExternalLinkApi on a
 * background thread. start2 wraps the caller's intent inside a service intent. onStartCommand
 * lazily creates one HandlerThread and queues a work message that carries the wrapped intent. The
 * worker handler parses the text and runs the API call synchronously; on success it shows a toast,
 * starts a refresh and logs an event. Each processed share then queues a stop message, and the
 * thread and service shut down only when no further work messages are waiting.
 */
package com.jalrelia.wellatro.ui.share;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrelia.wellatro.R;
import com.wellatro.news.api.doc.LikeDocExternalLinkApi;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.ReportProxy;

import java.net.MalformedURLException;
import java.net.URL;

import com.wellatro.news.util.LogUtils;
import unnamed.RefreshTask;

public class ReceiveShareService extends Service {

    private static final String tag = ReceiveShareService.class.getSimpleName();

    /**
     * Bound to workerThread's looper. Both are created together in ensureWorker and cleared
     * together in stopWorker, always under the service's monitor.
     */
    private ServiceHandler workerHandler;
    private HandlerThread workerThread;

    private String extractUrl(final String text) {
        String result = null;
        String[] words = text.split("\\s+");
        for (final String word : words) {
            try {
                final URL url = new URL(word);
                result = url.toString();
                break;
            } catch (final MalformedURLException e) {
            }
        }
        return result;
    }

    private String extractTitle(final String text, final String link) {
        String title = "";

        final int pos = text.indexOf(link);
        if (pos > 0) {
            title = text.substring(0, pos);
        }

        if (pos + link.length() < text.length()) {
            final String another = text.substring(pos + link.length());
            if (another.length() > title.length()) {
                title = another;
            }
        }

        if (TextUtils.isEmpty(title)) {
            title = ContextUtil.getContext().getString(R.string.like_from_external_link);
        }

        return title;
    }

    /**
     * Does nothing when the context, the intent or its extras are missing. Otherwise the whole
     * original intent travels as a parcelable extra, and the action marks it for onStartCommand.
     */
    public static void start2(final Context ctx, final Intent originIntent) {
        if (ctx == null || originIntent == null || originIntent.getExtras() == null)
            return;

        final Intent intent = new Intent(ctx, ReceiveShareService.class);
        intent.putExtra("originIntent", originIntent);
        intent.setAction("com.wellatro.ACTION_RECEIVE_SHARE");
        ctx.startService(intent);
    }

    /**
     * Copies the wrapped original intent into a message bundle under the same key and posts it to
     * the worker thread as the work message (what 1234).
     */
    private void enqueue(final Intent intent) {

        final Message msg = new Message();
        final Bundle bundle = new Bundle();

        bundle.putParcelable("originIntent", intent.getParcelableExtra("originIntent"));

        msg.setData(bundle);
        msg.what = 1234;
        workerHandler.sendMessage(msg);

    }

    private void runInBackground(final Handler h) {
        final RefreshTask runnable = new RefreshTask(h, null,
                1);
        final Thread t = new Thread(runnable);
        t.start();
    }

    private void processShare(final Message msg) {

        final String[] shareData = extractShareData(msg);

        if (shareData != null) {
            final LikeDocExternalLinkApi eq = new LikeDocExternalLinkApi(null);
            eq.setParams(shareData[0], shareData[1]);
            // Runs on this worker thread. A result of 0 counts as success. Only then are the
            // toast, refresh and event triggered.
            eq.run();
            final int queue = eq.getResult().getErrorCode();
            if (queue == 0) {
                // The toast is posted to the main looper so that it appears from the UI thread.
                // The same handler is passed to the refresh task.
                final Handler h = new Handler(ContextUtil.getContext().getMainLooper());

                runInBackground(h);

                h.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(ContextUtil.getContext(), R.string.share_saved, Toast.LENGTH_SHORT)
                                .show();
                    }

                });

                ReportProxy.logEvent(ContextUtil.getContext(), "receiveExternalShare");
            }
        }
        // Queued after every share, whether it succeeded or not, so the worker asks to stop once
        // its queue drains. stopWorker declines while more work messages are still pending.
        workerHandler.sendEmptyMessage(5678);
    }

    /**
     * 
     * @param msg
     * @return str[0] url, str[1] title
     */
    private String[] extractShareData(final Message msg) {
        String[] result = null;

        final Bundle bundle = msg.getData();
        if (bundle == null) {
            return null;
        }
        final Intent originIntent = (Intent) bundle.getParcelable("originIntent");

        String url = null;
        String title = "";
        boolean success = false;

        final String text = originIntent.getStringExtra(Intent.EXTRA_TEXT);
        if (!TextUtils.isEmpty(text)) {
            url = extractUrl(text);
            if (url != null) {
                title = extractTitle(text, url);
                result = new String[] {
                        url, title
                };
                success = true;
            }
        }

        // The subject is checked only when the text gave no URL, so EXTRA_TEXT wins when both
        // contain a link. If neither has one, null is returned and no API call is made.
        if (!success) {
            final String subject = originIntent.getStringExtra(Intent.EXTRA_SUBJECT);
            if (!TextUtils.isEmpty(subject)) {
                url = extractUrl(subject);
                if (url != null) {
                    title = extractTitle(subject, url);
                    result = new String[] {
                            url, title
                    };
                }
            }
        }

        return result;
    }

    /**
     * Synchronized on the service, the same monitor onStartCommand holds while it creates the
     * worker and enqueues. A new share therefore cannot be queued between the pending check and
     * the quit. Pending work messages keep the thread alive, and the stop message queued after
     * them ends it. stopSelf is still called when the thread is already gone.
     */
    private synchronized void stopWorker() {
        if (workerHandler != null && workerHandler.hasMessages(1234)) {
            return;
        }
        if (workerThread != null) {
            workerThread.quit();
            workerThread = null;
            workerHandler = null;
        }
        stopSelf();
    }

    final class ServiceHandler extends Handler {

        public ServiceHandler(final Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 1234) {
                LogUtils.d(tag, "begin work");
                processShare(msg);
            } else if (msg.what == 5678) {
                LogUtils.d(tag, "stop service");
                stopWorker();
            }
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        // The intent can be null when the system restarts the service, so it is checked before
        // reading the action. Only intents that carry the share action are queued.
        final String action = intent == null ? null : intent.getAction();
        if (action != null && action.equals("com.wellatro.ACTION_RECEIVE_SHARE")) {
            synchronized (this) {
                ensureWorker();
                enqueue(intent);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Starts the HandlerThread before asking for its looper; getLooper waits until the thread has
     * prepared one. Called only from the synchronized block in onStartCommand.
     */
    private void ensureWorker() {
        if (workerThread == null) {
            workerThread = new HandlerThread(tag, 10);
            workerThread.start();
            workerHandler = new ServiceHandler(workerThread.getLooper());
        }
    }

}
