/*
 * Defines a NamedSource whose name is fixed to the string stbl.
 */
package unnamed;

public class SampleTableBox extends NamedSource {
    public SampleTableBox() {
        super("stbl");
    }
}
