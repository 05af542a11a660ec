/*
 * Sums reported byte amounts into the public count field, starting from zero.
 */
package unnamed;

public class ByteCounter implements ByteCounterListener {

    public long count = 0;

    public void addBytes(long b) {
        count += b;
    }

}
