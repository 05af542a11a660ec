/*
 * Runs the script with a list of names against a JSON object through WebBridgeManager, then keeps
 * the parsed state and per-name results. Callers set the script, call execute and subscribe; only
 * after a successful run does getValue return results by position or name.
 */
package unnamed;

import android.text.TextUtils;

import androidx.core.os.TraceCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class ScriptExecutor {

    public ScriptState state;
    public String script;
    public JSONArray results;
    public int index = -1;
    public List<String> names = new ArrayList<>();

    public ScriptExecutor(List<String> names) {
        if (names != null && !names.isEmpty()) {
            this.names.addAll(names);
        }
        this.state = ScriptState.DEFAULT;
    }

    public Observable<Boolean> execute(Object data) {
        // With no names and no script there is nothing to run, so it emits true without touching
        // state or results.
        if (names.isEmpty() && TextUtils.isEmpty(script)) {
            return Observable.just(true);
        }
        // Opened here and closed inside flatMap once the result is parsed.
        TraceCompat.beginSection("SCRIPT_COMPILE");
        // data must be a JSONObject, otherwise the cast throws before any Observable is returned.
        ChameleonScript chameleonScript = new ChameleonScript(script, (JSONObject) data, names);
        return WebBridgeManager.getInstance().executeJsAsync(chameleonScript.toJavaScript())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Throwable throwable) throws Exception {
                        // A failed call becomes an empty string, which is then parsed like any
                        // other result.
                        return Observable.just("");
                    }
                })
                .flatMap(new Function<String, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(String s) throws Exception {
                        ScriptResult result = new ScriptResult.Parser().parse(s);
                        // Only a successful parse replaces state and results; a failure keeps the
                        // previous ones.
                        if (result.success) {
                            state = new ScriptState();
                            state.data = result.data;
                            results = result.results;
                        }
                        TraceCompat.endSection();
                        return Observable.just(result.success);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public ScriptState getState() {
        return state;
    }

    public Object getValue(DataLocator l) {
        // Results are used only when their count matches the names; otherwise, or before any
        // successful run, the value is an empty string.
        if (results != null && names.size() == results.length()) {
            int index = l.getPosition();
            // fall back to looking the entry up by name when the position is out of range
            if (index < 0 || index >= results.length()) {
                String str = l.getScriptBody();
                // No break, so with duplicate names the last match wins; names [a, b], position 5
                // and body "b" give index 1.
                for (int i = 0; i < names.size(); i++) {
                    if (TextUtils.equals(names.get(i), str)) {
                        index = i;
                    }
                }
            }
            try {
                // If no name matched, index is still out of range, get throws JSONException, and
                // the method falls through to return an empty string.
                return results.get(index);
            } catch (JSONException e) {
                LogUtils.printStackTrace(e);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
        return "";
    }

    public void setScript(String script) {
        this.script = script;
    }
}
