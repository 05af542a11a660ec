/*
 * Abstract holder for a start time and an end time, with no checks on either.
 */
package unnamed;

public abstract class Interval {

    public long startTime;
    public long endTime;
}
