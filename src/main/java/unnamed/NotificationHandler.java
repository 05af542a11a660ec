/*
 * Handler that, on a message whose what is 1, makes the poller refresh its data and then poll, in
 * that order.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.wellatro.news.push.notification.NotificationBaseService;

import java.lang.ref.WeakReference;

public class NotificationHandler extends Handler {
    public final WeakReference<NotificationBaseService> serviceRef;
    public final int what = 1;
    public ChannelDataListener poller;

    public NotificationHandler(NotificationBaseService service, ChannelDataListener poller) {
        super();
        this.poller = poller;
        this.serviceRef = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == what) {
            // The service is held weakly, so it can be garbage collected while messages are
            // queued; after that, messages are dropped without touching the poller.
            if (serviceRef.get() != null) {
                this.poller.updateData();
                this.poller.pollMessage(false);
            }
        }
    }
}
