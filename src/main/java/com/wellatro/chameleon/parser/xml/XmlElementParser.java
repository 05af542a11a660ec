/*
 * Turns a parsed layout into Android views and keeps them in step with data. bindData compiles the
 * original data, scripts and paths in parallel and wraps them, with the script context, in an
 * XmlBindResult. createView and _getView build the view tree from the element tree and tag each
 * view with its element. _rebind later walks that view tree, reads the tags back and reapplies
 * attributes, layout params, data and actions. Parsers come from the factory list and get the bind
 * result's compilers before each use; unbindData deletes the script instance and notifies the
 * listeners that bindData informed.
 */
package com.wellatro.chameleon.parser.xml;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.TraceCompat;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.IDataValueParser;
import com.wellatro.chameleon.IViewParserFactory;
import com.wellatro.chameleon.R;
import com.wellatro.chameleon.action.ActionParser;
import com.wellatro.chameleon.action.IActionEventParamsView;
import com.wellatro.chameleon.cache.RefDataCache;
import com.wellatro.chameleon.data.OriginalDataCompiler;
import com.wellatro.chameleon.data.PathCompiler;
import com.wellatro.chameleon.data.ScriptCompiler;
import com.wellatro.chameleon.js.JsContext;
import com.wellatro.chameleon.js.JsEngine;
import com.wellatro.chameleon.js.script.DeleteScriptBuilder;
import com.wellatro.chameleon.parser.layout.IViewLayoutParamsParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.parser.view.IViewParser;
import com.wellatro.chameleon.parser.xml.listener.IBindListener;
import com.wellatro.chameleon.xml.XmlElement;
import com.wellatro.chameleon.xml.XmlParseResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * xml 根元素解析器
 */
public class XmlElementParser {

    /**
     * 上下文
     */
    public Context context;

    /**
     * Taken from the Chameleon singleton once, at construction; lookForViewParser searches it in
     * list order.
     */
    public List<IViewParserFactory> viewParserMapSet;
    public IViewLayoutParamsParserFactory viewLayoutParamsParserFactory;

    /**
     * action解析器
     */
    public ActionParser actionParser;

    /**
     * 数据值类型解析器集合
     */
    public Map<String, IDataValueParser> dataValueParserMap;

    /**
     * A HashSet, so registering the same listener twice has no extra effect, and listeners are
     * called in no fixed order.
     */
    public Set<IBindListener> bindListeners;

    public XmlElementParser(Context context, Map<String, IDataValueParser> dataValueParserMap) {
        this.context = context;
        viewLayoutParamsParserFactory = Chameleon.getInstance().getViewLayoutParamsParserFactory();
        viewParserMapSet = Chameleon.getInstance().getViewParserFactoryList();
        actionParser = new ActionParser();
        this.dataValueParserMap = dataValueParserMap;
        bindListeners = new HashSet<>();
    }

    public void registerBindListener(IBindListener bindListener) {
        bindListeners.add(bindListener);
    }

    //=============================== 绑定数据 ===============================================

    /**
     * 绑定结果
     *
     * @param parseResult  解析数据，框架中转对象
     * @param originalData 原始数据
     */
    public Observable<XmlBindResult> bindData(XmlParseResult parseResult, final Object originalData) {
        // Identity check against the sentinel: a failed parse yields BIND_FAIL without compiling
        // anything.
        if (parseResult == XmlParseResult.PARSE_FAIL) {
            return Observable.just(XmlBindResult.BIND_FAIL);
        }
        TraceCompat.beginSection("BIND_DATA");
        final ScriptCompiler scriptCompiler = new ScriptCompiler(parseResult.scriptList);
        // The script and the value parser map are set on their compilers here, before their
        // compile calls below run.
        scriptCompiler.setXmlScript(parseResult.script);
        final PathCompiler pathCompiler = new PathCompiler(parseResult.pathList);
        pathCompiler.setDataValueParserMapping(dataValueParserMap);
        final OriginalDataCompiler originalDataCompiler = new OriginalDataCompiler();

        // zip pairs one result from each of the three compilations, and the AND below means one
        // false, for example path compilation failing, makes the whole bind fail.
        return Observable.zip(
                originalDataCompiler.compile(originalData),
                scriptCompiler.compile(originalData),
                pathCompiler.compile(originalData),
                new Function3<Boolean, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean originalCompilerResult, Boolean scriptCompilerResult,
                                         Boolean pathCompilerResult) throws Exception {
                        return originalCompilerResult && scriptCompilerResult && pathCompilerResult;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Throwable throwable) throws Exception {
                        // An error in any one of the compilations becomes a plain false, so
                        // subscribers see BIND_FAIL instead of an error.
                        return Observable.just(false);
                    }
                }).flatMap(new Function<Boolean, ObservableSource<XmlBindResult>>() {
                    @Override
                    public ObservableSource<XmlBindResult> apply(Boolean aBoolean) throws Exception {
                        // Listeners get the script context's instance id before the result is
                        // emitted; unbindData later passes the same id to onUnbindData.
                        if (aBoolean) {
                            for (IBindListener bindListener : bindListeners) {
                                bindListener.onBindData(originalData, scriptCompiler.getJsContext().instanceId);
                            }
                            TraceCompat.endSection();
                            return Observable.just(new XmlBindResult(
                                    scriptCompiler.getJsContext(),
                                    originalDataCompiler,
                                    scriptCompiler,
                                    pathCompiler));
                        } else {
                            return Observable.just(XmlBindResult.BIND_FAIL);
                        }
                    }
                });
    }

    //============================= 创建view =============================================

    /**
     * 创建 view
     */
    public XmlRenderResult createView(XmlParseResult parseResult) {
        if (parseResult == XmlParseResult.PARSE_FAIL) {
            return XmlRenderResult.RENDER_FAIL;
        }
        // No bind result is passed, so parsers get no compilers from it and no actions are
        // processed.
        View rootView = _getView(parseResult.rootElement, null);
        if (rootView != null) {
            return new XmlRenderResult(rootView);
        } else {
            return XmlRenderResult.RENDER_FAIL;
        }
    }

    /**
     * Builds the view for curEl and, recursively, its children. Returns null when no parser
     * matches the view name or the parser constructs nothing, which drops that whole subtree from
     * the parent.
     */
    public final View _getView(XmlElement curEl, XmlBindResult xmlBindResult) {
        List<XmlElement> subElements = curEl.getSubElements();
        View curView = null;
        TraceCompat.beginSection("GET_VIEW");
        IViewParser curViewParser = lookForViewParser(curEl.getViewName());
        if (curViewParser != null) {
            if (xmlBindResult != null) {
                // The cast requires every parser found here to be a BaseViewParser; the compilers
                // are stored on the parser before construct and bindData use it.
                BaseViewParser baseViewParser = (BaseViewParser) curViewParser;
                baseViewParser.setScriptCompiler(xmlBindResult.scriptCompiler);
                baseViewParser.setPathCompiler(xmlBindResult.pathCompiler);
                baseViewParser.setOriginalDataCompiler(xmlBindResult.originalDataCompiler);
            }
            //完成了element linearlayout 中id等的解析获取iview实例
            curViewParser.setViewLayoutParamsParserFactory(viewLayoutParamsParserFactory);
            curView = curViewParser.construct(context, curEl);

            if (curView == null) {
                return null;
            }
            // _rebind reads this tag later to find the element for an existing view, and it skips
            // any view without the tag.
            curView.setTag(R.id.dynamicui_xml_element, curEl);
            //数据解析
            TraceCompat.beginSection("VIEW_DATA");
            curViewParser.bindData(curEl, curView);
            TraceCompat.endSection();
            TraceCompat.beginSection("VIEW_ACTION");
            // Actions need a real script context, so they are skipped both when there is no bind
            // result and when its context is EMPTY.
            if (xmlBindResult != null && !JsContext.EMPTY.equals(xmlBindResult.jsContext)) {
                actionParser.process(curView, xmlBindResult.jsContext);
            }
            TraceCompat.endSection();
            //递归构造子view元素
            if (curView instanceof ViewGroup && !subElements.isEmpty()) {
                // Only ViewGroups get children: child elements of a non-group view are ignored,
                // and children whose view comes back null are left out.
                for (int i = 0; i < subElements.size(); i++) {
                    View subView = _getView(subElements.get(i), xmlBindResult);
                    if (subView != null) {
                        ((ViewGroup) curView).addView(subView);
                    }
                }
            }
        }
        TraceCompat.endSection();
        return curView;
    }

    //======================================= 重新绑定数据 ==============================================

    /**
     * 重新绑定数据到View，用于更新数据
     */
    public void rebindDataToView(XmlBindResult bindResult, XmlRenderResult renderResult, Object viewExtraData) {
        if (bindResult == XmlBindResult.BIND_FAIL || renderResult == XmlRenderResult.RENDER_FAIL) {
            return;
        }
        _rebind(renderResult.rootNativeView, bindResult, viewExtraData);
    }

    public void rebindDataToView(XmlBindResult bindResult, XmlRenderResult renderResult) {
        if (bindResult == XmlBindResult.BIND_FAIL || renderResult == XmlRenderResult.RENDER_FAIL) {
            return;
        }
        // Same as the overload above but with no extra data, so existing extra-data tags stay as
        // they are.
        _rebind(renderResult.rootNativeView, bindResult, null);
    }

    /**
     * Walks the existing view tree, not the element tree, so views added after creation are
     * reached too, but only views carrying an element tag are updated.
     */
    public final void _rebind(View view, XmlBindResult bindResult, Object viewExtraData) {
        if (view == null) {
            return;
        }
        if (viewExtraData != null) {
            // Extra data is tagged before the element check, so untagged views get it as well,
            // though their children are not visited.
            view.setTag(R.id.dynamicui_view_extra_data, viewExtraData);
        }
        if (!(view.getTag(R.id.dynamicui_xml_element) instanceof XmlElement)) {
            return;
        }
        XmlElement element = (XmlElement) view.getTag(R.id.dynamicui_xml_element);
        if (element.getRef() != null) {
            String ref = element.getRef().getRef();
            // A view with a ref gets that ref's instance id, looked up in RefDataCache by this
            // bind's script instance id and the ref name.
            view.setTag(R.id.dynamicui_view_ref, RefDataCache
                    .getInstance().getRefInstanceId(bindResult.jsContext.instanceId, ref));
        }
        IViewParser viewParser = lookForViewParser(element.getViewName());
        if (viewParser != null) {
            // The compilers from this bind replace whatever the parser held, so the attributes,
            // layout params and data below are evaluated against the new data.
            BaseViewParser baseViewParser = (BaseViewParser) viewParser;
            baseViewParser.setScriptCompiler(bindResult.scriptCompiler);
            baseViewParser.setPathCompiler(bindResult.pathCompiler);
            baseViewParser.setOriginalDataCompiler(bindResult.originalDataCompiler);
            //更新属性
            viewParser.rebindAttribute(element, view);
            //更新布局参数
            viewParser.setViewLayoutParamsParserFactory(viewLayoutParamsParserFactory);
            // The layout params factory is set on the parser right before rebindLayoutParams, just
            // as _getView sets it before construct.
            viewParser.rebindLayoutParams(element, view);
            //更新数据属性
            TraceCompat.beginSection("VIEW_DATA");
            viewParser.bindData(element, view);
            TraceCompat.endSection();
            TraceCompat.beginSection("VIEW_ACTION");
            // Views implementing IActionEventParamsView only receive the params last given to
            // bindActionEventParams. Other views have their actions processed again when the
            // context is not EMPTY.
            if (view instanceof IActionEventParamsView) {
                ((IActionEventParamsView) view).setEventParmas(actionParser.getEventParams());
            } else if (!JsContext.EMPTY.equals(bindResult.jsContext)) {
                actionParser.process(view, bindResult.jsContext);
            }
            TraceCompat.endSection();
            //递归绑定
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                // Children are rebound with the same bind result and extra data, so one call
                // updates the whole tree below the root.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    _rebind(viewGroup.getChildAt(i), bindResult, viewExtraData);
                }
            }
        }
    }

    /**
     * Returns the first factory result that is an IViewParser, so factory order decides which
     * parser wins when several handle a name. Returns null if the list is null or empty, or if
     * nothing matches.
     */
    public final IViewParser lookForViewParser(String name) {
        if (viewParserMapSet != null && !viewParserMapSet.isEmpty()) {
            IViewParser viewParser;
            for (IViewParserFactory factory : viewParserMapSet) {
                Object o = factory.getViewParser(name);
                if (o instanceof IViewParser) {
                    viewParser = (IViewParser) o;
                    return viewParser;
                }
            }
        }
        return null;
    }


    /**
     * 解绑
     *
     * @param bindResult 绑定结果
     */
    public void unbindData(XmlBindResult bindResult) {
        // There is nothing to delete when binding failed or the context is EMPTY.
        if (bindResult == XmlBindResult.BIND_FAIL || JsContext.EMPTY.equals(bindResult.jsContext)) {
            return;
        }
        String instanceId = bindResult.getInstanceId();
        // Removes the script instance from the JS engine before telling listeners, using the same
        // id they received in onBindData.
        JsEngine.getInstance().executeJS(new DeleteScriptBuilder(instanceId).build());
        for (IBindListener bindListener : bindListeners) {
            bindListener.onUnbindData(instanceId);
        }
    }


    /**
     * 设置点击事件携带的参数
     */
    public void bindActionEventParams(JSONObject eventParams) {
        // Stored on the action parser; _rebind hands these params to IActionEventParamsView views.
        actionParser.setEventParams(eventParams);
    }

}
