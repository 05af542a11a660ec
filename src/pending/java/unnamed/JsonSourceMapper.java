package unnamed;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * accepts() is true for every name. apply() needs setSource() first and returns null when the name
 * is missing or is not an object.
 */
public final class JsonSourceMapper implements SourceMapper<JSONObject, JSONObject> {

    public JSONObject source;

    @Inject
    public JsonSourceMapper() {
    }

    @Override
    public void setSource(JSONObject source) {
        this.source = source;
    }

    @Override
    public JSONObject apply(String name) {
        return source.optJSONObject(name);
    }

    @Override
    public final boolean accepts(String name) {
        return true;
    }
}
