package unnamed;

/**
 * Adds a mutable title to BaseItem, with no null check.
 */
public class TitledItem2 extends BaseItem {

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String title;
}
