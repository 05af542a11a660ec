/*
 * Callback that receives the result of filtering as a list of item lists.
 */
package unnamed;

import java.util.List;

public interface FilterCallback<DATA extends FilterItem> {
    void onFilterDone(List<List<DATA>> refreshActionSetList);
}
