/*
 * Builds the chameleon.init call that hands screen metrics and dimension resources to the script;
 * the constructor reads device state once and build only formats it.
 */
package com.wellatro.chameleon.js;

import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.utils.JsonUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;

import java.util.Formatter;

import org.json.JSONException;
import org.json.JSONObject;

public class InitScriptBuilder {

    public String environmentStr;

    public InitScriptBuilder() {
        JSONObject environment = new JSONObject();

        String platform = "Android";
        float screenWidth = DensityUtil.getScreenWidthDp();
        // Height is read in pixels and converted to dp so it matches the dp width.
        float screeHeight = DensityUtil.px2dp(DensityUtil.getScreenHeight());
        float scale = DensityUtil.getDensity();

        try {
            environment.put("platform", platform);
            environment.put("screenWidth", screenWidth);
            environment.put("screenHeight", screeHeight);
            environment.put("scale", scale);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }

        // Dimension resources from ResourceManager are merged in after the base keys; which side
        // wins on a clash depends on JsonUtils.merge.
        environment = JsonUtils.merge(environment, ResourceManager.getInstance().getDimenResource());
        environmentStr = new JSONObjectTransformer().transform(environment);
    }

    public String build() {
        Formatter formatter = new Formatter();
        String script = formatter.format("chameleon.init(%s);", environmentStr).toString();
        // Output has the form javascript:chameleon.init(<environment>); with the transformed
        // environment inlined.
        return "javascript:" + script;
    }
}
