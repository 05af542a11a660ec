/*
 * Holds an enabled flag, a pinned flag and a tag list. The shorter constructors default pinned to
 * false or tags to a new empty list, and a given list is stored as is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TagListConfig extends PlainBaseEvent {

    public TagListConfig(boolean enabled, List<String> tags) {
        this(enabled, tags, false);
    }

    public TagListConfig(boolean enabled, boolean pinned) {
        this(enabled, new ArrayList<>(), pinned);
    }

    public TagListConfig(boolean enabled, List<String> tags, boolean pinned) {
        this.enabled = enabled;
        this.tags = tags;
        this.pinned = pinned;
    }

    public List<String> tags;
    public boolean enabled;
    public boolean pinned;
}
