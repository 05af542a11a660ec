/*
 * Event carrying an integer code and a message, both set at construction and left publicly
 * writable.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class StatusEvent2 implements IBaseEvent {
	public int code;
	public String message;

	public StatusEvent2(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
