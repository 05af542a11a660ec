package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Recycles resources, posting the recycle to the main thread while another recycle is running
 * or a load is in progress.
 */
public class SafeRecycler {
	public boolean recycling;
	public final Handler handler = new Handler(Looper.getMainLooper(), new RecycleMessageCallback());

	/**
	 * A recycle requested while another is running, including a reentrant call from recycle on
	 * this thread, or during a load is posted to the main looper.
	 */
	public synchronized void recycle2(RecyclableResource<?> resource, boolean isLoadInProgress) {
		if (recycling || isLoadInProgress) {
			handler.obtainMessage(1, resource).sendToTarget();
		} else {
			recycling = true;
			resource.recycle();
			recycling = false;
		}
	}

	public static final class RecycleMessageCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message message) {
			// Only what == 1 is handled. Other messages are left to the handler.
			if (message.what == 1) {
				RecyclableResource<?> resource = (RecyclableResource<?>) message.obj;
				resource.recycle();
				return true;
			}
			return false;
		}
	}
}
