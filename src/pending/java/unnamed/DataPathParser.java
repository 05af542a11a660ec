/*
 * Resolves a list of key and index paths against one data object and keeps each path's value for
 * later lookup. compile walks every path through applyPath off the main thread and appends the
 * values to results in path order, so results[i] belongs to paths[i]; resolve then reads them by
 * position or by matching path parts. Each step of a path gets its own parser, chosen from the
 * step's shape when useDefaultParser is set or looked up by name in the map given to setParsers,
 * so setParsers must come before compile for a custom map to apply.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.os.TraceCompat;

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
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

public class DataPathParser {
    public List<String[]> paths = new ArrayList<>();
    public Map<String, PathValueParser> pathValueParsers;
    public List<Object> results;
    public boolean useDefaultParser;
    public Pattern indexPattern;
    public int cachedIndex;

    public DataPathParser(List<String[]> paths) {
        if (null != paths && !paths.isEmpty()) {
            this.paths.addAll(paths);
        }
        results = new ArrayList<>();
        this.useDefaultParser = true;
        // With matches(), this accepts "0" or a digit string not starting with 0: "12" is an
        // index, "012" and "-1" are not.
        indexPattern = Pattern.compile("^[1-9]\\d*|0$");
        cachedIndex = -1;
    }

    public Observable<Boolean> compile(final Object dataElement) {

        // Nothing is parsed in this case, so results stays empty and resolve returns "" for every
        // locator.
        if (paths.isEmpty() || dataElement == null) {
            return Observable.just(true);
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                TraceCompat.beginSection("PATH_COMPILE");
                for (int i = 0; i < paths.size(); i++) {
                    String[] path = paths.get(i);
                    Object item = applyPath(path, dataElement);
                    // results is only appended to, never cleared, so a second compile on the same
                    // instance makes its size differ from paths and resolve then returns "".
                    results.add(item);
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
                TraceCompat.endSection();
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
            @Override
            public ObservableSource<? extends Boolean> apply(Throwable throwable) throws Exception {
                return Observable.just(false);
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * part is the element after the current one, not the current one: the last element gets
     * JsonValueExtractor, one followed by an index gets JsonIndexParser, any other
     * JsonSourceMapper.
     */
    public final PathValueParser createParser(boolean isLastElement, String part) {
        if (isLastElement) {
            return new JsonValueExtractor();
        } else {
            if (isIndex(part)) {
                return new JsonIndexParser();
            }
            return new JsonSourceMapper();
        }
    }

    /**
     * Chosen by the runtime type of the previous step's value; any other type throws
     * IllegalArgumentException, which applyPath catches before returning the original data.
     */
    public final PathValueParser createMultiItemParser(Object multiItems) {
        PathValueParser parser;

        if (multiItems instanceof List) {

            parser = new JsonListParser();
        } else if (multiItems instanceof JSONArray) {
            parser = new JsonArrayLookup();
        } else if (multiItems.getClass().isArray()) {
            parser = new ArrayParser();
        } else {
            throw new IllegalArgumentException("Unrecognize multi-item object : " +
                    multiItems.toString());
        }
        return parser;
    }

    /**
     * Example: for {"items","0","title"} the first parser is createParser(false, "0"), a
     * JsonIndexParser applied to "items"; "0" is an index, so its parser comes from
     * createMultiItemParser on that value; "title" is last, so JsonValueExtractor reads it.
     */
    public final Object applyPath(String[] pathParts, Object data) {
        if (pathParts != null && pathParts.length != 0) {
            try {
                PathValueParser parser = useDefaultParser ? createParser(pathParts.length - 1 == 0,
                        (pathParts.length - 1) == 0 ? "" : pathParts[1]) : getParser(pathParts[0]);
                parser.setSource(data);
                Object result = parser.apply(pathParts[0]);
                for (int i = 1; i < pathParts.length; i++) {
                    // A null step result abandons the walk and returns the original data, not the
                    // partial value.
                    if (null == result) {
                        return data;
                    }
                    String part = pathParts[i];
                    if (isIndex(part)) {
                        parser = createMultiItemParser(result);
                    } else {
                        parser = useDefaultParser ? createParser(i == pathParts.length - 1, i == pathParts.length - 1 ? "" : pathParts[i + 1]) : getParser(part);
                    }
                    parser.setSource(result);
                    // A parser that rejects its part stops the walk and returns the value reached
                    // so far.
                    if (!parser.accepts(part)) {
                        Toast.makeText(ContextUtil.getContext(), String.format("Error : DataPathValueParser %s cannot be applied to parse path $s", parser.toString(), part), 1000);
                        return result;
                    } else {
                        result = parser.apply(part);
                    }
                }
                return result;
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                Toast.makeText(ContextUtil.getContext(), "Error : " + e.getLocalizedMessage(), 1000);
            }
        }
        return data;
    }

    public Object resolve(DataLocator dataLocator) {
        if (paths.size() != results.size()) {
            return "";
        }
        int pos;
        // A locator position within range wins; otherwise the locator's parts must equal some
        // path's parts element by element and in the same count, and the first such path's value
        // is returned.
        if ((pos = dataLocator.getPosition()) >= 0 && pos < results.size()) {
            return results.get(pos);
        }
        String[] locatorParts = dataLocator.getPathParts();
        for (int i = 0; i < paths.size(); i++) {
            String[] pathParts = paths.get(i);
            if (pathParts.length == locatorParts.length) {
                boolean matched = true;
                for (int j = 0; j < locatorParts.length; j++) {
                    String locatorPart = locatorParts[j];
                    if (!TextUtils.equals(locatorPart, pathParts[j])) {
                        matched = false;
                        break;
                    }
                }
                if (matched) {
                    return results.get(i);
                }
            }
        }
        return "";
    }

    public final boolean isIndex(String part) {
        return indexPattern.matcher(part).matches();
    }

    public final PathValueParser getParser(String part) {
        if (pathValueParsers.containsKey(part)) {
            return pathValueParsers.get(part);
        } else {
            throw new IllegalStateException("Unrecognize path : " + part);
        }
    }

    /**
     * A null or empty map switches back to the built-in parser choice; a non-empty map makes each
     * step be looked up by its own name, except index elements after the first.
     */
    public void setParsers(Map<String, PathValueParser> parsers) {
        this.pathValueParsers = parsers;
        useDefaultParser = parsers == null || parsers.isEmpty();
    }

}
