/*
 * Event carrying a channel's id, name, type, enabled flag and time; the fields are public and
 * writable, and each getter returns one of them.
 */
package unnamed;

import com.wellatro.news.event.IBaseEvent;

public class ChannelEvent implements IBaseEvent {
	public String id;
	public boolean enabled;
	public String name;
	public int type;
	public long time;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getType() {
		return type;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public long getTime() {
		return time;
	}

}
