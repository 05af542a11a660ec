/*
 * Holds one DataLocator value, starting as TextConstants.EMPTY_TEXT, plus a name-to-DataLocator
 * map; toString prints only the map. DEFAULT is one instance shared by every user of it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ValueStore {

    public static final ValueStore DEFAULT = new ValueStore();
    public DataLocator value = TextConstants.EMPTY_TEXT;
    public Map<String, DataLocator> values = new HashMap<>();

    public Map<String, DataLocator> getValues() {
        return values;
    }

    public void setValue(DataLocator value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return values.toString();
    }

}
