/*
 * Holds a mutable counter, a running minimum that starts at Integer.MAX_VALUE, and a one-shot
 * first-call flag.
 */
package unnamed;

public class ThrottleState {
    public int count;
    public int minValue = Integer.MAX_VALUE;

    public boolean firstCall = true;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns true only on the first call for each instance.
     */
    public boolean consumeFirst() {
        if (firstCall) {
            firstCall = false;
            return true;
        } else {
            return false;
        }
    }


    /**
     * Ties count as a new minimum: with minValue 5, updateMin(5) returns true and updateMin(6)
     * returns false.
     */
    public boolean updateMin(int value) {
        if (minValue < value) {
            return false;
        }
        minValue = value;
        return true;
    }
}
