/*
 * String event that also carries an enabled flag and an integer count.
 */
package unnamed;

public class FlaggedText extends BaseStringEvent {
    public boolean enabled;
    public int count;

    public FlaggedText(String text, boolean enabled, int count) {
        super(text);
        this.enabled = enabled;
        this.count = count;
    }
}
