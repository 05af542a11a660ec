/*
 * Holds the parameters of a sort request: the key, an order that starts as "asc" and can be
 * replaced, a reverse flag and a filter string.
 */
package unnamed;

public class SortParams extends DefaultRefreshPresenter {

    public String sortKey;
    public String sortOrder;
    public String filter;
    public boolean reverse;

    public SortParams(String sortKey, boolean reverse, String filter) {
        this.sortKey = sortKey;
        sortOrder = "asc";
        this.reverse = reverse;
        this.filter = filter;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
