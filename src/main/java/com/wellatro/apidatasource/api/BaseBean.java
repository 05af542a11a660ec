package com.wellatro.apidatasource.api;

import com.wellatro.network.bean.reponse.Bean;

/**
 * Base of the Gson-parsed responses: code 0 means success; a response without a code counts as
 * successful.
 */
public class BaseBean implements Bean {

    public int code;
    public String status;
    public String reason;

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean isOk() {
        return code == 0;
    }

    @Override
    public void postProcess() {
        // a plain response needs no work after parsing
    }
}
