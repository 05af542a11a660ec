package unnamed;

import com.wellatro.chameleon.IDataValueParser;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * canAppliedTo() is true for every name. apply() needs bindData() first and returns null when the name
 * is missing or is not an object.
 */
public final class JsonSourceMapper implements IDataValueParser<JSONObject, JSONObject> {

    public JSONObject source;

    @Inject
    public JsonSourceMapper() {
    }

    @Override
    public void bindData(JSONObject source) {
        this.source = source;
    }

    @Override
    public JSONObject apply(String name) {
        return source.optJSONObject(name);
    }

    @Override
    public final boolean canAppliedTo(String name) {
        return true;
    }
}
