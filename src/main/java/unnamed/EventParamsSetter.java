/*
 * Callback that lets an implementer add event parameters to a supplied JSONObject.
 */
package unnamed;

import org.json.JSONObject;

/**
 * @description 事件参数回调接口
 */
public interface EventParamsSetter {
    void setEventParmas(JSONObject jsonObject);
}
