/*
 * Turns a view whose tag holds an XmlElement with a non-empty action script into a clickable
 * trigger for that script. On each click the view is first told through IActionCallback if it
 * implements it, then an event script is built from the instance id, the action script and the
 * current eventParams, and the JsEngine singleton runs it.
 */
package com.wellatro.chameleon.action;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.chameleon.R;
import com.wellatro.chameleon.js.JsContext;
import com.wellatro.chameleon.js.JsEngine;
import com.wellatro.chameleon.js.script.EventScriptBuilder;
import com.wellatro.chameleon.xml.XmlElement;

import org.json.JSONObject;

public class ActionParser {

    public JSONObject eventParams;

    public void setEventParams(JSONObject eventParams) {
        this.eventParams = eventParams;
    }

    public JSONObject getEventParams() {
        return eventParams;
    }

    public void process(View view, final JsContext jsContext) {
        if (view == null) {
            return;
        }
        // The instanceof test also rejects a null tag, so views without a parsed element are left
        // untouched.
        if (!(view.getTag(R.id.dynamicui_xml_element) instanceof XmlElement)) {
            return;
        }
        final String script = ((XmlElement) view.getTag(R.id.dynamicui_xml_element)).getAction().getScript();
        if (TextUtils.isEmpty(script)) {
            return;
        }
        // The instance id is captured now, so later changes to the context do not change which
        // instance a click targets.
        final String instId = jsContext.instanceId;
        // The view is enabled and made clickable so that clicks reach the listener.
        prepareView(view);
        // This replaces any click listener the view already had.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view instanceof IActionCallback) {
                    ((IActionCallback) view).onClick();
                }
                // eventParams is read from the field at click time, so setEventParams called after
                // process still affects later clicks.
                EventScriptBuilder builder = new EventScriptBuilder(instId, script, eventParams);
                JsEngine.getInstance().executeJS(builder.build());
            }
        });
    }

    public final void prepareView(View view) {
        view.setEnabled(true);
        view.setClickable(true);
    }
}
