/*
 * Declares the title, subtitle, enabled flag, tag and settable index that a card exposes.
 */
package unnamed;

public interface CardActions {

    String getTitle();

    String getSubtitle();

    boolean isEnabled();

    void setIndex(int index);

    String getTag();
}
