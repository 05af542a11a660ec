/*
 * Turns views carrying a dynamic-UI XmlElement tag into script triggers: bindClickAction reads the
 * element's onClick name, enables the view and installs a listener that, on each click, dispatches
 * a ScriptCommand built from the spec's script, that name and the current mData. setData can
 * change mData after binding, and clicks see the newest value.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.chameleon.R;
import com.wellatro.chameleon.xml.XmlElement;

import org.json.JSONObject;

public class DynamicUiHelper {
    public JSONObject mData;

    public JSONObject getData() {
        return this.mData;
    }

    public DynamicUiHelper() {
    }

    public final void enableView(View view) {
        view.setEnabled(true);
        view.setClickable(true);
    }

    public void bindClickAction(View view, ScriptSpec spec) {
        // A null view, a missing or non-XmlElement tag, or an empty onClick name leaves the view
        // untouched, with no listener.
        if (view != null) {
            Object tag = view.getTag(R.id.dynamicui_xml_element);
            if (tag instanceof XmlElement) {
                final String name = ((XmlElement) view.getTag(R.id.dynamicui_xml_element)).getAttributes().getOnClick();
                if (!TextUtils.isEmpty(name)) {
                    String script = spec.script;
                    enableView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View clickView) {
                            // Views that implement DynamicClickable run their own onClick first,
                            // before the script event is dispatched.
                            if (clickView instanceof DynamicClickable) {
                                ((DynamicClickable) clickView).onClick();
                            }
                            ScriptEventDispatcher.getInstance().dispatch(
                                    new ScriptCommand(script, name, DynamicUiHelper.this.getData()).build());
                        }
                    });
                }
            }
        }
    }

    public void setData(JSONObject data) {
        this.mData = data;
    }
}
