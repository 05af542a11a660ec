/*
 * Builds and refreshes Android view trees from parsed XML layout elements. createView walks the
 * element tree through buildView, which picks a ViewParser from the configured resolvers by tag,
 * constructs the view, tags it with its element and adds its children recursively. bindData zips
 * reference resolution, script execution and data-path compilation into a CompilerState, or the
 * EMPTY one on failure; rebindView and rebindViewWithData then walk the existing views with that
 * state to reapply attributes, layout params, data and click actions. Registered MessageHandlers
 * receive script results and action notifications.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.R;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.xml.XmlElement;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import com.wellatro.chameleon.parser.view.ViewParser;

public class DynamicViewBuilder {
    public Context context;
    /**
     * A HashSet, so adding the same handler twice registers it once; bindData and notifyAction
     * iterate it.
     */
    public Set<MessageHandler> listeners;
    public Map<String, PathValueParser> dataBinders;
    /**
     * One instance serves every view this builder binds, and dispatchData feeds data into it.
     */
    public DynamicUiHelper actionHandler;
    public ParserFactory2 layoutParamsParserFactory;
    /**
     * Queried in list order by findParser; the first result that is a ViewParser wins.
     */
    public List<Resolver> viewProviders;

    public DynamicViewBuilder(Context context, Map<String, PathValueParser> dataBinders) {
        this.context = context;
        this.layoutParamsParserFactory = Chameleon.getInstance().getConfig();
        this.viewProviders = Chameleon.getInstance().getPlugins();
        this.actionHandler = new DynamicUiHelper();
        this.dataBinders = dataBinders;
        this.listeners = new HashSet<>();
    }

    public static Set getListeners(DynamicViewBuilder builder) {
        return builder.listeners;
    }

    /**
     * Returns null when no parser matches the tag or construct gives null, and the parent then
     * skips that child.
     */
    public final View buildView(XmlElement element, @Nullable CompilerState compilerState) {
        List<XmlElement> children = element.getChildren();
        TraceCompat.beginSection("GET_VIEW");
        ViewParser viewParser = findParser(element.getTagName());
        if (viewParser == null) {
            TraceCompat.endSection();
            return null;
        }
        // createView passes null here, so a first build sets no compilers and binds no click
        // action.
        if (compilerState != null) {
            ((BaseViewParser) viewParser).setScriptCompiler(compilerState.scriptCompiler);
            ((BaseViewParser) viewParser).setPathCompiler(compilerState.pathCompiler);
            ((BaseViewParser) viewParser).setOriginalDataCompiler(compilerState.originalDataCompiler);
        }
        viewParser.setViewLayoutParamsParserFactory(layoutParamsParserFactory);
        View view = viewParser.construct(context, element);
        if (view == null) {
            return null;
        }

        // rebindViewTree reads this tag back to find the element and parser; views without it are
        // not refreshed.
        view.setTag(R.id.dynamicui_xml_element, element);

        TraceCompat.beginSection("VIEW_DATA");
        viewParser.bindData(element, view);
        TraceCompat.endSection();

        TraceCompat.beginSection("VIEW_ACTION");
        // An EMPTY script state means there is no script to act on, so no click action is bound.
        if (compilerState != null && !ScriptState.EMPTY.equals(compilerState.scriptState)) {
            actionHandler.bindClickAction(view, compilerState.scriptState);
        }
        TraceCompat.endSection();

        //if it's a view group, bind child view then
        if (view instanceof ViewGroup && !children.isEmpty()) {
            // Children are built with the same compiler state and appended in document order;
            // children under a view that is not a ViewGroup are dropped.
            for (int i = 0; i < children.size(); ++i) {
                View childView = buildView(children.get(i), compilerState);
                if (childView != null) {
                    ((ViewGroup) view).addView(childView);
                }
            }
        }
        // Closes GET_VIEW after the nested sections of all children have closed.
        TraceCompat.endSection();
        return view;
    }

    /**
     * Dereferences compilerState throughout, so callers must pass a real state; the public entry
     * points filter out the EMPTY one.
     */
    public final void rebindViewTree(View view, CompilerState compilerState, Object oriData) {
        if (view != null) {
            // When non-null, oriData is stored on every visited view; a null leaves earlier
            // extra-data tags as they were.
            if (oriData != null) {
                view.setTag(R.id.dynamicui_view_extra_data, oriData);
            }
            // Views not built by buildView carry no element tag, so they and their whole subtrees
            // are skipped.
            if (!(view.getTag(R.id.dynamicui_xml_element) instanceof XmlElement)) {
                return;
            }
            XmlElement element = (XmlElement) view.getTag(R.id.dynamicui_xml_element);

            // The element's reference string is resolved against the script state's data and the
            // result is stored on the view.
            if (element.getRefAttribute() != null) {
                String dataRef = element.getRefAttribute().getValue(); //数据引用字符串 ，
                Object actualDataRef = RefValueResolver.getInstance().resolve(compilerState.scriptState.data, dataRef);
                view.setTag(R.id.dynamicui_view_ref, actualDataRef);
            }

            ViewParser viewParser = findParser(element.getTagName());
            if (viewParser == null) {
                return;
            }

            //bind attributes
            BaseViewParser baseViewParser = (BaseViewParser) viewParser;
            // Compilers must be set before rebinding, since the parser evaluates attributes,
            // layout params and data with them.
            baseViewParser.setScriptCompiler(compilerState.scriptCompiler);
            baseViewParser.setPathCompiler(compilerState.pathCompiler);
            baseViewParser.setOriginalDataCompiler(compilerState.originalDataCompiler);
            viewParser.rebindAttribute(element, view);
            //bind layout_params after attrs
            viewParser.setViewLayoutParamsParserFactory(layoutParamsParserFactory);
            viewParser.rebindLayoutParams(element, view);
            //then bind data
            TraceCompat.beginSection("VIEW_DATA");
            viewParser.bindData(element, view);
            TraceCompat.endSection();
            TraceCompat.beginSection("VIEW_ACTION");
            // For EventParamsSetter views, actionHandler.getData() is passed as event params in
            // place of a click action.
            if (view instanceof EventParamsSetter) {
                ((EventParamsSetter) view).setEventParmas(actionHandler.getData());
            } else {
                if (!ScriptState.EMPTY.equals(compilerState.scriptState)) {
                    actionHandler.bindClickAction(view, compilerState.scriptState);
                }
            }
            TraceCompat.endSection();
            //internal recursion
            if (view instanceof ViewGroup) {
                // Walks the live children rather than the XML children, so views added elsewhere
                // are visited but stop at the tag check.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
                    View childView = ((ViewGroup) view).getChildAt(i);
                    rebindViewTree(childView, compilerState, oriData);
                }
            }
        }
    }

    /**
     * rebindViewTree later reads actionHandler.getData() for EventParamsSetter views.
     */
    public void dispatchData(JSONObject jsonObject) {
        this.actionHandler.setData(jsonObject);
    }

    /**
     * Emits CompilerState.EMPTY for the EMPTY holder, or when any step fails or reports false.
     */
    public Observable<CompilerState> bindData(XmlElementHolder viewNode, Object oriData) {
        if (viewNode == XmlElementHolder.EMPTY) {
            return Observable.just(CompilerState.EMPTY);
        }

        TraceCompat.beginSection("BIND_DATA");
        // A new executor, path parser and resolver are made per call, so each CompilerState owns
        // its own.
        ScriptExecutor scriptExecutor = new ScriptExecutor(viewNode.attributes);
        scriptExecutor.setScript(viewNode.tagName);

        DataPathParser pathIndexor = new DataPathParser(viewNode.rows);
        pathIndexor.setParsers(dataBinders);
        DataResolver resolver = new DataResolver();

        // zip pairs the first emission of each source and ANDs them, e.g. true, false, true gives
        // false.
        return Observable.zip(
                //resolve ref
                resolver.resolve(oriData),
                //execute script
                scriptExecutor.execute(oriData),
                //resolve dataPath
                pathIndexor.compile(oriData),
                new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull Boolean a, @NonNull Boolean b, @NonNull Boolean c)
                            throws Exception {
                        return a && b && c;
                    }
                }
        ).onErrorResumeNext(new Function<Throwable, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(@NonNull Throwable throwable) throws Exception {
                // Any error from the three sources becomes false, so subscribers get
                // CompilerState.EMPTY instead of an error.
                return Observable.just(false);
            }
        }).flatMap(new Function<Boolean, ObservableSource<CompilerState>>() {
            @Override
            public ObservableSource<CompilerState> apply(@NonNull Boolean success) throws Exception {
                if (!success) {
                    return Observable.just(CompilerState.EMPTY);
                }
                // Listeners get the original data with the script state's data only on success,
                // before the state is emitted.
                for (MessageHandler handler : listeners) {
                    handler.handleResult(oriData, scriptExecutor.getState().data);
                }
                TraceCompat.endSection();
                return Observable.just(new CompilerState(scriptExecutor.getState(), resolver, scriptExecutor, pathIndexor));
            }
        });
    }

    /**
     * Builds without a compiler state; returns ViewContainer.EMPTY when the holder is EMPTY or no
     * root view can be built.
     */
    public ViewContainer createView(XmlElementHolder root) {
        if (root == XmlElementHolder.EMPTY) {
            return ViewContainer.EMPTY;
        }
        View view = buildView(root.element, null);
        if (view != null) {
            return new ViewContainer(view);
        }
        return ViewContainer.EMPTY;
    }

    /**
     * Null when there are no resolvers or none yields a ViewParser for the tag.
     */
    public final ViewParser findParser(String tag) {
        if (viewProviders == null || viewProviders.isEmpty()) {
            return null;
        }
        for (Resolver provider : viewProviders) {
            Object object = provider.resolve(tag);
            if (object instanceof ViewParser) {
                return (ViewParser) object;
            }
        }
        return null;
    }

    /**
     * The identity checks against the EMPTY sentinels keep rebindViewTree from running without a
     * real state or view.
     */
    public void rebindView(CompilerState compilerState, ViewContainer container) {
        if (compilerState == CompilerState.EMPTY || container == ViewContainer.EMPTY) {
            return;
        }
        View rootView = ((ViewContainer) container).view;
        // Passing null keeps any extra data already stored on the views.
        rebindViewTree(rootView, compilerState, null);
    }


    /**
     * Same as rebindView, but stores oriData on every view visited.
     */
    public void rebindViewWithData(CompilerState compilerState, ViewContainer container, Object oriData) {
        if (compilerState == CompilerState.EMPTY || container == ViewContainer.EMPTY) {
            return;
        }
        View rootView = ((ViewContainer) container).view;
        rebindViewTree(rootView, compilerState, oriData);
    }

    public void addListener(MessageHandler handler) {
        this.listeners.add(handler);
    }

    /**
     * Evaluates the destroy script for the state's uid before telling every listener that uid; the
     * EMPTY state or an empty script state does nothing.
     */
    public void notifyAction(CompilerState compilerState) {
        if (compilerState == CompilerState.EMPTY || ScriptState.EMPTY.equals(compilerState.scriptState)) {
            return;
        }
        String uId = compilerState.getUid();
        ChameleonInstance instance = new ChameleonInstance(uId);
        WebBridgeManager.getInstance().evaluateScript(instance.getDestroyScript());
        for (MessageHandler handler : listeners) {
            handler.handleMessage(uId);
        }
    }
}
