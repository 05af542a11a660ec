/*
 * Abstract base holding one public, mutable title string set at construction.
 */
package unnamed;

public abstract class NamedItem3 {
    public String title;

    public NamedItem3(String title) {
        this.title = title;
    }
}
