/*
 * Callback contract that receives an app bar's vertical offset as an int.
 */
package unnamed;

public interface AppBarOffsetListener {
    void notifyAppBarVerticalOffset(int verticalOffset);
}
