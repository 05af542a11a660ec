/*
 * Mutable holder for one logged event: key, value, label, level, start and end times, and optional
 * JSON extras. Every setter returns the same instance so calls can be chained, and the public
 * fields can also be written directly.
 */
package unnamed;

import org.json.JSONObject;

public class EventRecord {

    /**
     * The setters store start and end times unchecked; nothing here ties one to the other or fixes
     * a unit.
     */
    public long startTime;
    public long endTime;
    public String key;
    public String value;
    public String label;
    public int level;
    /**
     * May stay null, because nothing here creates a default object.
     */
    public JSONObject extras;

    public String getValue() {
        return value;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getKey() {
        return key;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    public long getStartTime() {
        return startTime;
    }

    public EventRecord setValue(String value) {
        this.value = value;
        return this;
    }

    public EventRecord setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    public EventRecord setKey(String key) {
        this.key = key;
        return this;
    }

    public EventRecord setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public EventRecord setLevel(int level) {
        this.level = level;
        return this;
    }

    public EventRecord setLabel(String label) {
        this.label = label;
        return this;
    }

    public EventRecord setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }
}
