/*
 * Concrete TimedCacheBase that passes its entry limit, list limit and timeout on unchanged.
 */
package unnamed;

public class TimedCacheEntry extends TimedCacheBase {

	public TimedCacheEntry(int entryMaxCount, int listMaxCount, long timeout) {
		super(entryMaxCount, listMaxCount, timeout);
	}

}
