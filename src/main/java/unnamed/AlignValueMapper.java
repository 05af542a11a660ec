/*
 * Maps alignment names to integer codes 0 to 4 through a static map shared by all instances.
 * accepts fills the map when it is empty, then checks membership. apply only reads the map, so
 * accepts must run first, and unknown names give null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class AlignValueMapper implements StringParser<Integer> {

  public static final Map<String, Integer> ALIGN_VALUES = new HashMap<>();

  @Override
  public final boolean accepts(final String attributeValue) {
    if (ALIGN_VALUES.isEmpty()) {
      initValues();
    }
    return ALIGN_VALUES.containsKey(attributeValue);
  }

  @Override
  public final Integer apply(final String attributeValue) {
    return ALIGN_VALUES.get(attributeValue);
  }

  public final void initValues() {
    ALIGN_VALUES.put("flexStart", 0);
    ALIGN_VALUES.put("flexEnd", 1);
    ALIGN_VALUES.put("center", 2);
    ALIGN_VALUES.put("baseline", 3);
    ALIGN_VALUES.put("stretch", 4);
  }
}
