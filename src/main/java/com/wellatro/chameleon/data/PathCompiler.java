/*
 * Resolves a list of segmented data paths against one data object and keeps each resolved value
 * for later lookup. compile walks pathList in order through getPathValueParserResult and appends
 * each result to pathResult, so the two lists stay index-aligned. getResult then reads pathResult
 * by a Value's index or by matching its related path. Each segment is handled by an
 * IDataValueParser, either chosen from the shape of the following segment or looked up in the
 * mapping, which must be set before compile runs.
 */
package com.wellatro.chameleon.data;

import android.text.TextUtils;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.IDataValueParser;
import com.wellatro.chameleon.data.value.array.ArrayItemPathValueParser;
import com.wellatro.chameleon.data.value.array.JSONArrayItemPathValueParser;
import com.wellatro.chameleon.data.value.array.ListItemPathValueParser;
import com.wellatro.chameleon.data.value.jsonobject.JSONObjectToJSONArrayDataValueParser;
import com.wellatro.chameleon.data.value.jsonobject.JSONObjectToJSONObjectDataValueParser;
import com.wellatro.chameleon.data.value.jsonobject.JSONObjectToObjectDataValueParser;
import com.wellatro.chameleon.xml.Value;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * @hide should not be replied by any external lib user
 */
public class PathCompiler {

    /**
     * The list is copied but the arrays are shared; each array is one path split into segments.
     */
    public List<String[]> pathList = new ArrayList<>();
    public List<Object> pathResult;
    /**
     * Stays true until a non-empty parser mapping is set.
     */
    public boolean isAutoParse;
    public Map<String, IDataValueParser> dataValueParserMapping;
    public Pattern indexPattern;
    public int index;

    public PathCompiler(List<String[]> pathList) {
        if (pathList != null && !pathList.isEmpty()) {
            this.pathList.addAll(pathList);
        }
        pathResult = new ArrayList<>();
        isAutoParse = true;
        // Matches a whole segment that is "0" or a number without leading zeros: "12" is an index,
        // but "012" and "-1" are not.
        indexPattern = Pattern.compile("^[1-9]\\d*|0$");

        index = -1;
    }

    /**
     * @hide should not be accessed by any external lib user
     */
    public void setDataValueParserMapping(Map<String, IDataValueParser> mapping) {
        this.dataValueParserMapping = mapping;
        // A null or empty mapping switches back to automatic parser selection.
        isAutoParse = dataValueParserMapping == null || dataValueParserMapping.isEmpty();
    }

    /**
     * @hide should not be accessed by any external lib user
     */
    public Observable<Boolean> compile(final Object originalData) {
        // With nothing to resolve, success is reported at once and pathResult stays untouched.
        if (pathList.isEmpty() || originalData == null)
            return Observable.just(true);
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                TraceCompat.beginSection("PATH_COMPILE");

                // Each call appends, so a second compile on the same instance leaves pathResult
                // longer than pathList, and getResult then returns the empty string.
                for (int i = 0; i < pathList.size(); i++) {
                    String[] path = pathList.get(i);
                    Object result = getPathValueParserResult(path, originalData);
                    pathResult.add(result);
                }

                if (!e.isDisposed()) {
                    e.onNext(true);
                    e.onComplete();
                }

                TraceCompat.endSection();
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Throwable throwable) throws Exception {
                // An error thrown during resolution is delivered as false rather than as an error.
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Object getPathValueParserResult(String[] path, Object sourceJson) {
        if (path == null || path.length == 0) return sourceJson;

        try {
            IDataValueParser firstParser;
            // The first segment never gets an index parser and skips the canAppliedTo check; in
            // auto mode its parser depends on whether a second segment exists and is an index.
            if (isAutoParse) {
                boolean isFirstLast = path.length - 1 == 0;
                firstParser = getDefaultDataPathValueParser(isFirstLast, isFirstLast ? "" : path[1]);
            } else {
                firstParser = lookForDataPathValueParserFromMap(path[0]);
            }
            firstParser.bindData(sourceJson);
            Object lastResult = firstParser.apply(path[0]);

            // Example in auto mode for ["list", "0", "title"]: "list" gets the
            // JSONObject-to-JSONArray parser because "0" follows, "0" gets an item parser matched
            // to that array's type, and "title", being last, gets JSONObject-to-Object.
            for (int i = 1; i < path.length; i++) {
                // A missing intermediate value returns the whole source object, not null.
                if (lastResult == null) return sourceJson;

                IDataValueParser parser;
                String tag = path[i];

                if (isIndexPath(tag)) {
                    parser = getIndexPathValueParser(lastResult);
                } else {
                    if (isAutoParse) {
                        final boolean isLast = i == path.length - 1;
                        parser = getDefaultDataPathValueParser(isLast, isLast ? "" : path[i + 1]);
                    } else {
                        parser = lookForDataPathValueParserFromMap(tag);
                    }
                }

                parser.bindData(lastResult);

                // On a mismatch the value reached so far is returned, not the source.
                if (!parser.canAppliedTo(tag)) {
                    String errorTip = String.format("Error : DataPathValueParser %s cannot be applied to parse path %s", parser.toString(), tag);
                    // Compile runs on a computation thread; ToastUtils shows the tip from the main thread.
                    ToastUtils.show(ContextUtil.getContext(), errorTip, 1000);
                    return lastResult;
                }

                lastResult = parser.apply(tag);
            }

            return lastResult;

        } catch (Exception e) {
            // An unknown segment in mapped mode or an unsupported collection type ends here: a
            // toast is shown and the untouched source object is returned.
            LogUtils.printStackTrace(e);
            String errorTip = "Error : " + e.getLocalizedMessage();
            ToastUtils.show(ContextUtil.getContext(), errorTip, 1000);
        }


        return sourceJson;
    }

    public final boolean isIndexPath(String pathItem) {
        return indexPattern.matcher(pathItem).matches();
    }

    /**
     * Any type other than List, JSONArray or a Java array throws IllegalArgumentException, which
     * getPathValueParserResult catches.
     */
    public final IDataValueParser getIndexPathValueParser(Object lastTime) {
        if (lastTime instanceof List) {
            return new ListItemPathValueParser();
        } else if (lastTime instanceof JSONArray) {
            return new JSONArrayItemPathValueParser();
        } else if (lastTime.getClass().isArray()) {
            return new ArrayItemPathValueParser();
        } else {
            throw new IllegalArgumentException("Unrecognize multi-item object : " + lastTime.toString());
        }
    }

    /**
     * A final segment yields a plain value; otherwise an index next segment selects a JSONArray
     * result, and anything else selects a JSONObject.
     */
    public final IDataValueParser getDefaultDataPathValueParser(boolean isLast, String nextPath) {
        if (isLast) {
            return new JSONObjectToObjectDataValueParser();
        }

        if (isIndexPath(nextPath)) {
            return new JSONObjectToJSONArrayDataValueParser();
        } else {
            return new JSONObjectToJSONObjectDataValueParser();
        }
    }

    /**
     * A key absent from the mapping throws, and the caller's catch turns that into the source
     * object.
     */
    public final IDataValueParser lookForDataPathValueParserFromMap(String key) {
        if (dataValueParserMapping.containsKey(key))
            return dataValueParserMapping.get(key);

        throw new IllegalStateException("Unrecognize path : " + key);
    }

    /**
     * @hide should not be accessed by any external lib user
     */
    public Object getResult(Value value) {
        // Until compile has resolved every path the sizes differ, and the empty string is
        // returned.
        if (pathList.size() != pathResult.size()) {
            return "";
        }

        int index = value.getIndex();
        // For an out-of-range index, the first path whose segments all equal the Value's related
        // path (compared with TextUtils.equals) supplies the result; with no match the empty
        // string is returned.
        if (index < 0 || index > pathResult.size()) {
            String[] path = value.getRelatedPath();
            for (int i = 0; i < pathList.size(); i++) {
                String[] tempPath = pathList.get(i);
                if (tempPath.length != path.length) continue;
                boolean isEqual = true;
                for (int j = 0; j < path.length; j++) {
                    isEqual = TextUtils.equals(path[j], tempPath[j]);
                    if (!isEqual) break;
                }

                if (isEqual) {
                    return pathResult.get(i);
                }
            }
            return "";
        }

        return pathResult.get(index);
    }

}
