/*
 * Carries a service result as an error code, a message and an optional payload, and serializes it
 * to the JSON shape sent back to callers. Code 0 means success, and Builder offers a fluent way to
 * fill the same three fields.
 */
package com.wellatro.protocal;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceResponse {

    public int errCode;
    public String  errMsg;
    public Object resultObject;

    public ServiceResponse() {
        errCode = 0;
        errMsg = "";
    }

    private ServiceResponse(int errCode, String errMsg, Object resultObject) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.resultObject = resultObject;
    }

    /**
     * Mutates this instance and returns it, so it can be chained straight after the no-argument
     * constructor.
     */
    public ServiceResponse success(Object ro) {
        errCode = 0;
        errMsg = "success";
        resultObject = ro;
        return this;
    }

    public ServiceResponse(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;

        this.resultObject = null;
    }

    /**
     * A result that carries only a code, such as ServiceConstants.ACTION_NOT_FOUND.
     */
    public ServiceResponse(int errCode) {
        this(errCode, "");
    }

    public ServiceResponse(Object resultObject) {
        this.errCode = 0;
        this.errMsg = "";

        this.resultObject = resultObject;
    }

    /**
     * Example: new ServiceResponse(5) gives {"err":5,"msg":""}, and the result key appears only
     * when a payload is set. org.json throws JSONException for values it cannot hold, and
     * _callService turns that into RESULT_COMPOSE_ERROR.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("err", errCode);
        result.put("msg", errMsg);

        if (resultObject != null) {
            result.put("result", resultObject);
        }
        return result;
    }

    public static class Builder {
        public int errCode;
        public String errMsg;
        public JSONObject result;

        public Builder() {

        }

        public Builder errCode(int errCode) {
            this.errCode = errCode;
            return this;
        }

        public Builder errMsg(String msg) {
            this.errMsg = msg;
            return this;
        }

        public Builder result(JSONObject result) {
            this.result = result;
            return this;
        }

        public Builder successResult(JSONObject result) {
            return errCode(0).errMsg("success").result(result);
        }

        public Builder errorResult(int errCode, String errMsg) {
            return errCode(errCode).errMsg(errMsg).result(null);
        }

        /**
         * Fields left unset stay 0 and null, and JSONObject.put drops a null value, so a response
         * built without errMsg serializes with no msg key.
         */
        public ServiceResponse build() {
            return new ServiceResponse(errCode, errMsg, result);
        }
    }
}
