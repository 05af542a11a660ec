/*
 * Reads values by key from a bound JSON object; canAppliedTo accepts every key, so apply handles
 * every lookup.
 */
package unnamed;

import com.wellatro.chameleon.IDataValueParser;

import javax.inject.Inject;

import org.json.JSONObject;

public final class JsonValueExtractor implements IDataValueParser<JSONObject, Object> {
    public JSONObject json;

    @Inject
    public JsonValueExtractor() {
    }

    @Override
    public void bindData(JSONObject json) {
        this.json = json;
    }

    @Override
    public final boolean canAppliedTo(String key) {
        return true;
    }

    @Override
    public Object apply(String key) {
        // opt yields null for an absent key, and bindData must run first or json is still null.
        return this.json.opt(key);
    }
}
