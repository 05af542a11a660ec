package unnamed;

import com.wellatro.chameleon.IDataValueParser;

import org.json.JSONArray;

/**
 * Resolves a path segment as an index into the held JSON array.
 */
public class JsonArrayLookup<T> implements IDataValueParser<JSONArray, T> {
    public JSONArray array;

    @Override
    public boolean canAppliedTo(String str) {
        JSONArray jSONArray = this.array;
        return jSONArray != null && jSONArray.length() > 0;
    }

    @Override
    public T apply(String str) {
        // A non-numeric segment, an out-of-range index or a missing array all yield null instead
        // of throwing.
        try {
            int intValue = Integer.valueOf(str).intValue();
            if (intValue < 0 || intValue >= this.array.length()) {
                return null;
            }
            return (T) this.array.get(intValue);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void bindData(JSONArray jSONArray) {
        this.array = jSONArray;
    }
}
