/*
 * Builds tab data for a bottom-tab action from a JSON object, copying its "tab" and "from_id"
 * strings; a null object yields data with both fields left unset.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.card.helper.template.BottomTabAction;

import org.json.JSONObject;

public class TabFromParamsProvider implements ModelProvider<BottomTabAction.Data> {
    public JSONObject params;

    public TabFromParamsProvider(JSONObject params) {
        this.params = params;
    }

    @Override
    public BottomTabAction.Data get() {
        BottomTabAction.Data tabData = new BottomTabAction.Data();
        if (this.params != null) {
            tabData.tab = this.params.optString("tab");
            tabData.backupChannelFromId = this.params.optString("from_id");
        }
        return tabData;
    }
}
