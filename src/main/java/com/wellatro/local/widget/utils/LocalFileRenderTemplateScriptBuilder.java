/*
 * Builds a "javascript:" URL that calls the page's renderTemplate with three JS literals. These
 * are the original data, an optional theme, and an environment object. The constructors compute
 * all three up front, and the init methods are final so a subclass cannot alter them during
 * construction.
 */
package com.wellatro.local.widget.utils;

import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.js.script.transformer.JSONObjectTransformer;
import com.wellatro.chameleon.js.script.transformer.JsStringTransformer;
import com.wellatro.chameleon.utils.JsonUtils;
import com.wellatro.news.util.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 本地文件使用的渲染模板脚本构造器
 */
public class LocalFileRenderTemplateScriptBuilder {
    public String originalDataStr;
    public String themeStr;
    public String environmentStr;

    public LocalFileRenderTemplateScriptBuilder(Object originalData) {
        initEnvironmentStr();
        initOriginalDataStr(originalData);
        initThemeStr(null);
    }

    public LocalFileRenderTemplateScriptBuilder(Object originalData, String theme) {
        initEnvironmentStr();
        initOriginalDataStr(originalData);
        initThemeStr(theme);
    }

    public final void initEnvironmentStr() {
        JSONObject environment = new JSONObject();
        try {
            environment.put("platform", "Android");
            environment.put("screenWidth", DensityUtil.getScreenWidthDp());
            // Screen height is converted from pixels to dp to match screenWidth; for example 2400
            // px at density 3 gives 800.
            environment.put("screenHeight", DensityUtil.px2dp(DensityUtil.getScreenHeight()));
            environment.put("scale", DensityUtil.getDensity());
        } catch (JSONException e) {
        }

        // Dimension resources from ResourceManager are merged into the environment, so the page
        // sees them alongside the screen values.
        JSONObject jObj = ResourceManager.getInstance().getDimenResource();
        environment = JsonUtils.merge(environment, jObj);
        environmentStr = new JSONObjectTransformer().transform(environment);
    }

    public final void initOriginalDataStr(Object originalData) {
        if (originalData instanceof JSONObject) {
            originalDataStr = new JSONObjectTransformer().transform((JSONObject) originalData);
        } else {
            // Anything that is not a JSONObject is passed as a JS string of its toString value.
            originalDataStr = new JsStringTransformer().transform(originalData.toString());
        }
    }

    public final void initThemeStr(String theme) {
        themeStr = new JsStringTransformer().transform(theme);
    }

    public String build() {
        // The three literals fill the arguments in the order data, theme, environment.
        return "javascript:" +
                String.format("window.wellatro.renderTemplate(%s, %s, %s)",
                        originalDataStr,
                        themeStr,
                        environmentStr);
    }
}
