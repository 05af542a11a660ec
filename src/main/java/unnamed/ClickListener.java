/*
 * Callback contract with one method, onClick, that takes nothing and returns nothing.
 */
package unnamed;

public interface ClickListener {
    void onClick();
}
