/*
 * Mutable tracking record with a name, start and end times, a count and level, and four integer
 * slots. It is filled by chainable with-setters, read by getters, and reset for reuse.
 */
package unnamed;

public class TrackingInfo {
    /**
     * The times, count and level default to 0, while the four slots below start at -999.
     */
    public long startTime;

    public long endTime;

    public int count;

    public int level;

    public String name;

    // -999 marks an unset value.
    public int priority = -999;

    public int position = -999;

    public int order = -999;

    public int index = -999;

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public int getPosition() {
        return position;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLevel() {
        return level;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getOrder() {
        return order;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    /**
     * name is left untouched, so a reused instance keeps its old name until withName is called
     * again. The four slots return to -999 and the other numbers to 0.
     */
    public void reset() {
        priority = -999;
        position = -999;
        order = -999;
        index = -999;
        startTime = 0L;
        endTime = 0L;
        count = 0;
        level = 0;
    }

    /**
     * Every with-setter returns this, so calls chain, e.g. new
     * TrackingInfo().withName(n).withCount(3).
     */
    public TrackingInfo withName(String name) {
        this.name = name;
        return this;
    }

    public TrackingInfo withPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public TrackingInfo withPosition(int position) {
        this.position = position;
        return this;
    }

    public TrackingInfo withEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public TrackingInfo withLevel(int level) {
        this.level = level;
        return this;
    }

    public TrackingInfo withStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public TrackingInfo withOrder(int order) {
        this.order = order;
        return this;
    }

    public TrackingInfo withIndex(int index) {
        this.index = index;
        return this;
    }

    public TrackingInfo withCount(int count) {
        this.count = count;
        return this;
    }
}
