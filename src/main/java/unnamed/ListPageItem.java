/*
 * Holds a name and type set at construction, with pageSize starting at 20; all fields stay public
 * and mutable.
 */
package unnamed;

public class ListPageItem extends DefaultRefreshPresenter {
    public String name;
    public int type;
    public int pageSize;

    public ListPageItem(String name, int type) {
        this.name = name;
        this.type = type;
        this.pageSize = 20;
    }
}
