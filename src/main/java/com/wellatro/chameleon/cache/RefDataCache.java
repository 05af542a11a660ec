/*
 * Keeps data bound to each instance id in one process-wide map, added on onBindData and removed on
 * onUnbindData, so the data can be looked up later by id. Ref ids join an instance id and a ref
 * with an underscore.
 */
package com.wellatro.chameleon.cache;

import com.wellatro.chameleon.parser.xml.listener.IBindListener;
import com.wellatro.chameleon.xml.XmlParseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于在bindData与unbindData时候缓存ref相关的data数据
 */
public class RefDataCache implements IBindListener {

    /**
     * A plain HashMap with no synchronization; binding the same id again replaces the earlier
     * data.
     */
    public Map<String, Object> refDataMap = new HashMap<>();

    public static volatile RefDataCache instance;

    public static RefDataCache getInstance() {
        if (instance == null) {
            synchronized (XmlParseResult.class) {
                if (instance == null) {
                    instance = new RefDataCache();
                }
            }
        }
        return instance;
    }

    /**
     * For example instance "12" and ref "title" give "12_title".
     */
    public String getRefInstanceId(String instanceId, String ref) {
        return instanceId + "_" + ref;
    }

    /**
     * Cuts at the first underscore: "12_title" gives "12", "a_b_c" gives "a", and a string with no
     * underscore comes back whole.
     */
    public String seprateInstanceIdFromRefInstanceId(String refInstanceId) {
        if (refInstanceId.indexOf("_") > -1) {
            return refInstanceId.substring(0, refInstanceId.indexOf("_"));
        } else {
            return refInstanceId;
        }
    }
    /**
     * 根据instanceId可以从缓存中拿到数据
     */
    public Object getDataByInstanceId(String instanceId) {
        return refDataMap.get(instanceId);
    }

    @Override
    public void onBindData(Object data, String instanceId) {
        refDataMap.put(instanceId, data);
    }

    @Override
    public void onUnbindData(String instanceId) {
        refDataMap.remove(instanceId);
    }
}
