/*
 * A page of Item results that carries a count plus either a start time, when a list is loaded, or
 * a total, for a count-only page.
 */
package unnamed;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class ItemPage extends RefreshResponse<Item> {

    public final int total;
    public final int count;
    public final long startTime;

    public ItemPage(List<Item> list, boolean hasMore, long startTime, int count) {
        super(list, hasMore);
        this.startTime = startTime;
        this.count = count;
        total = 0;
    }

    public ItemPage(int total, int count) {
        // A count-only page has no list, reports no further pages, and has a start time of 0.
        super(null, false);
        this.total = total;
        this.count = count;
        startTime = 0;
    }
}
