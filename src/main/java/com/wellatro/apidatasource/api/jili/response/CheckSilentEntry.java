/*
 * Response bean for JiliApi.checkSilent whose nested Result carries the status and participate
 * flags and a numeric limit_time.
 */
package com.wellatro.apidatasource.api.jili.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

public class CheckSilentEntry extends BaseBean {

    public Result result;

    @Keep
    public static class Result {
        public boolean status;
        public long limit_time;
        public boolean participate;
    }

}
