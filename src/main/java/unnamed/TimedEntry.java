/*
 * Abstract base giving subclasses a shared long timestamp field.
 */
package unnamed;

public abstract class TimedEntry {

    public long timestamp;

}
