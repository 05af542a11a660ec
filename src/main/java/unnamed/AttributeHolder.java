/*
 * Declares a contract for getting and setting arbitrary attribute values by name.
 */
package unnamed;

public interface AttributeHolder {

    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
