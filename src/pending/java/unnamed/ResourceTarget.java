/*
 * Glide-style target that takes no interest in the loaded resource and only releases its request.
 * When a resource arrives for a completed request, the target posts itself to the main thread
 * through a shared static handler. The handler calls deliverResult, which has the engine clear
 * this target there.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResourceTarget<Z> extends SizedTarget<Z> {

    public final ImageRequestManager engine;

    public static final Handler mainHandler =
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Only MESSAGE_ID is handled. Other messages return false so the handler does
                    // not claim them.
                    if (message.what == MESSAGE_ID) {
                        ResourceTarget target = (ResourceTarget) message.obj;
                        target.deliverResult();
                        return true;
                    }
                    return false;
                }
            });

    /**
     * A compile-time constant, so the handler above may use it even though it is declared later.
     */
    private static final int MESSAGE_ID = 1;

    public static <Z> ResourceTarget<Z> create(ImageRequestManager engine, int width, int height) {
        return new ResourceTarget<>(engine, width, height);
    }

    public ResourceTarget(ImageRequestManager engine, int width, int height) {
        super(width, height);
        this.engine = engine;
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable ImageRequestListener<? super Z> glideAnimation) {
        Request2 request = getRequest();
        // Nothing is posted unless a request is attached and already complete.
        if (request != null && request.isComplete()) {
            Message message = mainHandler.obtainMessage(MESSAGE_ID, this);
            message.sendToTarget();
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        // Do nothing.
    }

    public void deliverResult() {
        engine.clear(this);
    }
}
