/*
 * Renders dynamic views from XML templates. A template id in the view's tag selects a parsed
 * template cached in a shared ResponseLruCache. The engine binds data to it asynchronously and
 * then rebinds the view. createView and createViewFresh tag new views with their template id so
 * later render calls find it. Only the latest subscription and binding result are kept, and
 * release uses them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.chameleon.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class TemplateRenderer {
    public BindingResult currentState;
    public TemplateParser dataBinder = new TemplateParser();
    public Disposable subscription;
    public ResponseLruCache templateManager;
    public DynamicViewBuilder templateEngine;
    public XmlElementHolder currentTemplate;

    public TemplateRenderer(Context context) {
        templateEngine = new DynamicViewBuilder(context, null);
        templateManager = ResponseLruCache.getInstance();
        currentTemplate = XmlElementHolder.EMPTY;
        currentState = BindingResult.EMPTY;
        templateEngine.addListener(DynamicActionHandler.getInstance());
    }

    public void render(View view, Object data) {
        renderInternal(view, data, true, null);
    }

    /**
     * A null view or null data does nothing. requestFromUpdateCenter picks where an uncached
     * template is read: true uses getTemplate, false uses getComponent.
     */
    public final void renderInternal(final View view, Object data, boolean requestFromUpdateCenter, final Object additinalData) {
        if ((view != null) && (data != null)) {
            // obtain template
            String templateId = (String) view.getTag(R.id.dynamicui_template_id);
            XmlElementHolder template = resolveTemplate(templateId, requestFromUpdateCenter);
            final ViewContainer container = new ViewContainer(view);
            // bind data to view, and then bind action
            subscription = templateEngine.bindData(template, data)
                    .subscribe(new Consumer<BindingResult>() {
                        @Override
                        public void accept(BindingResult s) throws Exception {
                            // The result is stored before the EMPTY check so release notifies with
                            // the latest outcome, even an empty one.
                            currentState = s;
                            if (s == BindingResult.EMPTY) {
                                return;
                            }

                            // Without extra data the view is rebound from the result alone; with
                            // it, the extra object is passed along.
                            if (null == additinalData) {
                                templateEngine.rebindView(s, container);
                            } else {
                                templateEngine.rebindViewWithData(s, container, additinalData);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failed binding resets the state to EMPTY instead of propagating
                            // the error.
                            currentState = BindingResult.EMPTY;
                        }
                    });
        }
    }

    public void renderWithExtra(View view, Object data, Object extra) {
        renderInternal(view, data, false, extra);
    }

    public View createView(String templateId) {
        XmlElementHolder template = resolveTemplate(templateId, false);
        ViewContainer container = templateEngine.createView(template);

        // Returns null when the engine yields its EMPTY container.
        if (container == ViewContainer.EMPTY) {
            return null;
        }

        container.view.setTag(R.id.dynamicui_template_id, templateId);

        return container.view;
    }

    /**
     * Same as createView but an uncached template is read through getTemplate instead of
     * getComponent.
     */
    public View createViewFresh(String templateId) {
        XmlElementHolder template = resolveTemplate(templateId, true);
        ViewContainer container = templateEngine.createView(template);

        if (container == ViewContainer.EMPTY) {
            return null;
        }

        container.view.setTag(R.id.dynamicui_template_id, templateId);

        return container.view;
    }

    /**
     * A cache hit is returned as is, so checkUpdate only matters on a miss. On a miss getTemplate
     * is called first and, when checkUpdate is false, its text is replaced by getComponent. Empty
     * text returns EMPTY without changing currentTemplate or the cache.
     */
    public final XmlElementHolder resolveTemplate(String id, boolean checkUpdate) {
        if (templateManager.get(id) != null) {
            currentTemplate = templateManager.get(id);
        } else {
            String raw = ChameleonResourceManager.getInstance().getTemplate(id);

            if (!checkUpdate) {
                raw = ChameleonResourceManager.getInstance().getComponent(id);
            }

            if(TextUtils.isEmpty(raw)){
                return XmlElementHolder.EMPTY;
            }
            currentTemplate = dataBinder.parseString(raw);

            // make sure we do not overwrite old template when the following statements are executed in multiple threads.
            if (templateManager.get(id) == null) {
                templateManager.put(id, currentTemplate);
            }
        }

        return currentTemplate;
    }

    public void dispatchData(JSONObject data) {
        templateEngine.dispatchData(data);
    }

    public void release() {
        if (null != subscription && !subscription.isDisposed()) {
            subscription.dispose();
        }

        // reset default state
        templateEngine.notifyAction(currentState);
    }
}
