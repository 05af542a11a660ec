/*
 * Pairs a string with the wall-clock milliseconds at which create was called.
 */
package unnamed;

public class TimedString {
    public String text;
    public long timestamp;

    public static TimedString create(String text) {
        TimedString output = new TimedString();
        output.text = text;
        output.timestamp = System.currentTimeMillis();
        return output;
    }
}
