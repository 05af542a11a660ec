package com.wellatro.protocal.service;

import com.wellatro.protocal.ServiceResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result codes of the services, and the fixed results built from them. A JSON result has the form
 * {"err": code, "msg": text}; code 0 is success.
 */
public final class ServiceConstants {

    public static final int SUCCESS = 0;
    public static final int FAIL = -1;
    public static final int MODULE_NOT_FOUND_CODE = -2;
    public static final int SERVICE_NOT_FOUND_CODE = -3;
    public static final int ACTION_NOT_FOUND = -4;
    public static final int SERVICE_ERROR = -5;
    public static final int RESULT_COMPOSE_ERROR_CODE = -6;

    public static final ServiceResponse SUCCESS_RESULT = new ServiceResponse(SUCCESS, "success");
    public static final ServiceResponse FAIL_RESULT = new ServiceResponse(FAIL, "fail");

    public static final JSONObject MODULE_NOT_FOUND = result(MODULE_NOT_FOUND_CODE, "module not found");
    public static final JSONObject SERVICE_NOT_FOUND = result(SERVICE_NOT_FOUND_CODE, "service not found");
    public static final JSONObject RESULT_COMPOSE_ERROR = result(RESULT_COMPOSE_ERROR_CODE, "result compose error");

    private ServiceConstants() {
    }

    private static JSONObject result(int errCode, String errMsg) {
        JSONObject result = new JSONObject();
        try {
            result.put("err", errCode);
            result.put("msg", errMsg);
        } catch (JSONException e) {
            // put only fails for a null key or a non-finite number, and neither occurs here
        }
        return result;
    }
}
