/*
 * A DefaultRefreshPresenter subtype that stores the caller's string list as given, without copying
 * it.
 */
package unnamed;

import java.util.List;

public class StringListHolder extends DefaultRefreshPresenter {
    public List<String> items;

    public StringListHolder(List<String> items) {
        this.items = items;
    }
}
