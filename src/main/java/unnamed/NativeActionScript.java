package unnamed;

import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;

import org.json.JSONObject;

public class NativeActionScript {

    public String encodedName;
    public String encodedArgs;

    /**
     * Both parts are escaped when the object is built, and toJavascript inserts them unchanged.
     */
    public NativeActionScript(String name, JSONObject args) {
        // escape and quote content
        this.encodedName = new StringQuoter().quote(name);
        this.encodedArgs = new JSONObjectTransformer().transform(args);
    }

    /**
     * Produces a "javascript:" URL that calls window.wellatro.handleNativeAction with the quoted
     * name and the encoded arguments.
     */
    public String toJavascript() {
        return "javascript:" + String.format("window.wellatro.handleNativeAction(%s, %s)", encodedName, encodedArgs);
    }
}
