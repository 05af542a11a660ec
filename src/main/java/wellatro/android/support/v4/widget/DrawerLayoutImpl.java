/*
 * Single-method contract passing an insets object and a status-bar drawing flag.
 */
package wellatro.android.support.v4.widget;

public interface DrawerLayoutImpl {
   void setChildInsets(Object insets, boolean drawStatusBar);
}
