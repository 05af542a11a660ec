/*
 * Response bean carrying a single url string from the server.
 */
package com.wellatro.apidatasource.api.baike.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

@Keep
public class BaikeMYResponse extends BaseBean {

    public String url;

}
