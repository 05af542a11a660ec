/*
 * Mutable pair of a string value, which defaults to "0", and an enabled flag, which defaults to
 * false.
 */
package unnamed;

public class ItemState {

    public String value = "0" ;
    public boolean enabled ;

    public ItemState() {

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ItemState(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }


}
