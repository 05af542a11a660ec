/*
 * Receives asynchronous results as one item, a list, or an error code with message.
 */
package unnamed;

import java.util.List;

public interface DataCallback<LocalT> {
    void onItemResult(LocalT result);

    void onListResult(List<LocalT> list);

    void onError(int errCode, String errMsg);
}
