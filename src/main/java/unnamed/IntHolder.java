/*
 * A mutable int box whose public value field starts at one.
 */
package unnamed;

public class IntHolder {

    public int value = 1;

}
