/*
 * Contract for setting the text and action of a web view's right navigation-bar item.
 */
package unnamed;

public interface WebNavBarBridge {
    void setWebViewRightNavBarItem(String text, String action);
}
