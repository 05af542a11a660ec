/*
 * Resolves a string index to an element of a bound JSON array: bindData stores the array,
 * canAppliedTo is true only for a non-empty one, and apply parses the index and returns that
 * element, or null.
 */
package unnamed;

import com.wellatro.chameleon.IDataValueParser;

import org.json.JSONArray;

public class JsonArrayLookup<T> implements IDataValueParser<JSONArray, T> {
    public JSONArray array;

    @Override
    public boolean canAppliedTo(String str) {
        JSONArray jSONArray = this.array;
        return jSONArray != null && jSONArray.length() > 0;
    }

    @Override
    public T apply(String value) {
        try {
            // Non-numeric text or an unbound array lands in the catch and yields null.
            int index = Integer.valueOf(value).intValue();
            if (index < 0 || index >= this.array.length()) {
                return null;
            }
            return (T) this.array.get(index);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void bindData(JSONArray data) {
        this.array = data;
    }
}
