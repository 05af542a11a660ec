package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellatro.video.VideoManager;
import com.wellatro.video.presenter.IVideoPresenter;

public class ProgressUpdateHandler extends Handler {
    public IVideoPresenter presenter;

    public ProgressUpdateHandler(Looper looper, IVideoPresenter presenter) {
        super(looper);
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 2 is handled; every other message is ignored.
        switch (msg.what) {
            // progress update message
            case 2:
                long pos;
                pos = presenter.setProgress();
                try {
                    if ((!presenter.isDragging() && VideoManager.getInstance().isVideoPlaying()) || VideoManager.getInstance().isVideoSwitching()) {
                        msg = obtainMessage(2);
                        // Aligns the next tick to the next whole thousand of pos: pos 2350 gives a
                        // 650 delay. Repeats while playing and not dragging, or while switching.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
