/*
 * Callback that receives a ResultData value once an operation completes.
 */
package unnamed;

public interface Callback3 {
    void onComplete(ResultData data);
}
