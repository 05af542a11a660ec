package unnamed;

public class TitledItem extends BaseItem {
    public final String title;

    /**
     * The title is fixed at construction and is not checked for null.
     */
    public TitledItem(String title) {
        this.title = title;
    }
}
