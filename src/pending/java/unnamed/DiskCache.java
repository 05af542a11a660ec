/*
 * Names a NamedItem3 with the fixed label "disk" and adds no behaviour.
 */
package unnamed;

public class DiskCache extends NamedItem3 {

    public DiskCache() {
        super("disk");
    }
}
