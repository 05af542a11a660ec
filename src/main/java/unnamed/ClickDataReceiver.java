/*
 * Callback contract for passing a TrackingInfo value to an object.
 */
package unnamed;

public interface ClickDataReceiver {
    void setClickData(TrackingInfo value);
}
