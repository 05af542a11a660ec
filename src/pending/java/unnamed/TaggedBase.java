/*
 * NamedSource fixed to the name "mdia", with no other behaviour.
 */
package unnamed;

public class TaggedBase extends NamedSource {

    public TaggedBase() {
        super("mdia");
    }
}
