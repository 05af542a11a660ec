/*
 * Event pairing a message with a showToast flag; both fields stay public and writable after
 * construction.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

/**
 * 消息事件
 */
public class MessageEvent implements IBaseEvent {

    public String message;
    public boolean showToast;

    public MessageEvent(String message, boolean showToast) {
        this.message = message;
        this.showToast = showToast;
    }
}
