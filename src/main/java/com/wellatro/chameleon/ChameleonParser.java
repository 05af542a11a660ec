/*
 * Turns template or component ids into native views and binds data to them. An id resolves to an
 * XmlParseResult from XmlParseResultCache, or on a miss from XML that ResourceManager supplies and
 * XmlParser parses; XmlElementParser then renders it. The root view carries its id in the
 * R.id.dynamicui_template_id tag, which bindData reads back to find the same parse result.
 * parseResult, bindResult and disposable hold only the most recent values, and unBindData acts on
 * those.
 */
package com.wellatro.chameleon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.chameleon.cache.RefDataCache;
import com.wellatro.chameleon.cache.XmlParseResultCache;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.parser.xml.XmlBindResult;
import com.wellatro.chameleon.parser.xml.XmlElementParser;
import com.wellatro.chameleon.parser.xml.XmlRenderResult;
import com.wellatro.chameleon.xml.XmlParseResult;
import com.wellatro.chameleon.xml.XmlParser;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class ChameleonParser {

    public XmlParser xmlParser;
    public XmlElementParser xmlElementParser;
    public XmlParseResultCache xmlParseResultCache;
    public XmlParseResult parseResult;
    public XmlBindResult bindResult;
    public Disposable disposable;

    public ChameleonParser(Context context) {
        this.xmlParser = new XmlParser();
        this.xmlElementParser = new XmlElementParser(context, null);
        this.xmlParseResultCache = XmlParseResultCache.getInstance();
        // These start as failure values, so unBindData before any binding passes BIND_FAIL.
        this.parseResult = XmlParseResult.PARSE_FAIL;
        this.bindResult = XmlBindResult.BIND_FAIL;
        xmlElementParser.registerBindListener(RefDataCache.getInstance());
    }

    public View createView(String templateId) {
        XmlParseResult xmlParseResult = getXmlParseResult(templateId, true);
        XmlRenderResult xmlRenderResult = xmlElementParser.createView(xmlParseResult);
        if (xmlRenderResult == XmlRenderResult.RENDER_FAIL) {
            return null;
        }

        xmlRenderResult.rootNativeView.setTag(R.id.dynamicui_template_id, templateId);
        return xmlRenderResult.rootNativeView;
    }

    /**
     * Same as createView, except the XML comes from getComponent.
     */
    public View createComponentView(String componentId) {
        XmlParseResult xmlParseResult = getXmlParseResult(componentId, false);
        XmlRenderResult xmlRenderResult = xmlElementParser.createView(xmlParseResult);
        if (xmlRenderResult == XmlRenderResult.RENDER_FAIL) {
            return null;
        }

        xmlRenderResult.rootNativeView.setTag(R.id.dynamicui_template_id, componentId);
        return xmlRenderResult.rootNativeView;
    }

    public void bindTemplateData(View rootView, Object viewData, Object viewExtraData) {
        bindData(rootView, viewData, true, viewExtraData);
    }

    public void bindComponentData(View rootView, Object viewData) {
        bindData(rootView, viewData, false, null);
    }

    public void setActionParams(JSONObject actionParams) {
        xmlElementParser.bindActionEventParams(actionParams);
    }

    /**
     * A null view or null data does nothing; a view without the id tag reaches getXmlParseResult
     * with a null id.
     */
    public final void bindData(final View rootView, Object viewData, final boolean isTemplate, final Object viewExtraData) {
        if (rootView == null || viewData == null) {
            return;
        }

        String id = (String) rootView.getTag(R.id.dynamicui_template_id);
        XmlParseResult xmlParseResult = getXmlParseResult(id, isTemplate);
        // Wraps the existing view, so the rebind writes into it rather than into a new tree.
        final XmlRenderResult xmlRenderResult = new XmlRenderResult(rootView);
        // Each call replaces the stored disposable, so unBindData can cancel only the latest
        // binding.
        disposable = xmlElementParser.bindData(xmlParseResult, viewData).subscribe(new Consumer<XmlBindResult>() {
            @Override
            public void accept(XmlBindResult xmlBindResult) throws Exception {
                bindResult = xmlBindResult;
                if (xmlBindResult == XmlBindResult.BIND_FAIL) {
                    return;
                }

                // Null extra data selects the two-argument rebind; template binding passes extra
                // data, and component binding never does.
                if (viewExtraData == null) {
                    xmlElementParser.rebindDataToView(xmlBindResult, xmlRenderResult);
                } else {
                    xmlElementParser.rebindDataToView(xmlBindResult, xmlRenderResult, viewExtraData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are not rethrown; they only mark the binding as failed for unBindData.
                bindResult = XmlBindResult.BIND_FAIL;
            }
        });
    }

    public void unBindData() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Runs even when no subscription was active, using the last recorded result.
        xmlElementParser.unbindData(bindResult);
    }

    public final XmlParseResult getXmlParseResult(String id, boolean isTemplate) {
        if (xmlParseResultCache.get(id) != null) {
            parseResult = xmlParseResultCache.get(id);
        } else {
            String xml = ResourceManager.getInstance().getTemplate(id);
            // Components take their XML from getComponent; the getTemplate value is kept only for
            // templates.
            if (!isTemplate) {
                xml = ResourceManager.getInstance().getComponent(id);
            }
            // Null or empty XML returns PARSE_FAIL without caching it and leaves the parseResult
            // field unchanged.
            if (TextUtils.isEmpty(xml)) {
                return XmlParseResult.PARSE_FAIL;
            }

            parseResult = xmlParser.parse(xml);
            // Puts only when still absent, so an entry already cached for this id is never
            // replaced.
            if (xmlParseResultCache.get(id) == null) {
                xmlParseResultCache.put(id, parseResult);
            }
        }

        return parseResult;
    }
}
