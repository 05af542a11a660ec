/*
 * Runs a view's data-binding scripts through the JavaScript engine and keeps their results for
 * later lookup. compile merges the XML script, the original data (cast to JSONObject) and
 * scriptList into one program with CompileScriptBuilder and executes it. On success it stores the
 * engine's instance id in a new JsContext and the per-script values in scriptResult. getResult
 * reads scriptResult by a Value's index or by its script text, so a successful compile must come
 * first.
 */
package com.wellatro.chameleon.data;

import android.text.TextUtils;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.js.JsContext;
import com.wellatro.chameleon.js.JsEngine;
import com.wellatro.chameleon.js.script.CompileResult;
import com.wellatro.chameleon.js.script.CompileScriptBuilder;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @hide should not be replied by any external lib user
 */
public class ScriptCompiler {


    public List<String> scriptList = new ArrayList<>();
    public JSONArray scriptResult;
    public JsContext jsContext;
    public int index;
    public String xmlScript;

    /**
     * jsContext starts as JsContext.EMPTY, so getJsContext is non-null before any successful
     * compile.
     */
    public ScriptCompiler(List<String> scriptList) {
        this.index = -1;
        if (scriptList != null && !scriptList.isEmpty()) {
            this.scriptList.addAll(scriptList);
        }
        jsContext = JsContext.EMPTY;
    }

    public void setXmlScript(String xmlScript) {
        this.xmlScript = xmlScript;
    }


    public Observable<Boolean> compile(Object originalData) {
        // With neither list scripts nor an XML script there is nothing to run, and success is
        // reported at once.
        if (scriptList.isEmpty() && TextUtils.isEmpty(xmlScript)) {
            return Observable.just(true);
        }

        TraceCompat.beginSection("SCRIPT_COMPILE");

        CompileScriptBuilder builder = new CompileScriptBuilder(xmlScript, (JSONObject) originalData,
                scriptList);
        String script = builder.build();
        return JsEngine.getInstance()
                .executeJSForResult(script)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Throwable throwable) throws Exception {
                        // An engine error becomes empty output, which CompileResult.Transformer
                        // then parses like any other output.
                        return Observable.just("");
                    }
                }).flatMap(new Function<String, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(String output) throws Exception {
                CompileResult compileResult = new CompileResult.Transformer().transform(output);
                // On failure, jsContext and scriptResult keep their previous values.
                if (compileResult.isSuccess) {
                    jsContext = new JsContext();
                    jsContext.instanceId = compileResult.instId;
                    scriptResult = compileResult.resultJson;
                }

                TraceCompat.endSection();

                return Observable.just(compileResult.isSuccess);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Object getResult(Value value) {
        // Without results, or when the engine returned a different count than scriptList holds,
        // the empty string is returned.
        if (scriptResult == null || scriptList.size() != scriptResult.length()) {
            return "";
        }
        int index = value.getIndex();
        // For an out-of-range index the script text is matched instead, and the loop has no break,
        // so the last equal entry wins. With no match the original index remains, and the get
        // below throws into the empty-string return.
        if (index < 0 || index > scriptResult.length()) {
            String script = value.getScript();
            for (int i = 0; i < scriptList.size(); i++) {
                String compileScript = scriptList.get(i);
                if (TextUtils.equals(compileScript, script)) {
                    index = i;
                }
            }
        }

        try {
            return scriptResult.get(index);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return "";
    }


    public JsContext getJsContext() {
        return jsContext;
    }

}
