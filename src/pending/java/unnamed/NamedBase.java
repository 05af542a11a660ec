/*
 * Abstract named element whose constructor only passes the name upward.
 */
package unnamed;

public abstract class NamedBase extends NamedElement {
    public NamedBase(String name) {
        super(name);
    }
}
