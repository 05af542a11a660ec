/*
 * Callback for an item moving between two positions and for an int value changing at one position.
 */
package unnamed;

public interface ItemMoveCallback {
    void onItemMoved(int fromPosition, int toPosition);

    void onItemChanged(int position, int value);
}
