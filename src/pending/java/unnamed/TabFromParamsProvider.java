package unnamed;

import org.json.JSONObject;

public class TabFromParamsProvider implements ModelProvider<TabModels.TabData> {
    public JSONObject params;

    public TabFromParamsProvider(JSONObject params) {
        this.params = params;
    }

    @Override
    public TabModels.TabData get() {
        TabModels.TabData tabData = new TabModels.TabData();
        if (this.params != null) {
            tabData.tab = this.params.optString("tab");
            tabData.channelId = this.params.optString("from_id");
        }
        return tabData;
    }
}
