package com.wellatro.apidatasource.api.jili.response;

import androidx.annotation.Keep;

import com.wellatro.apidatasource.api.BaseBean;

import java.util.List;

/**
 * Whether requests are signed (flag, 1 for signed) and the urls left unsigned.
 */
@Keep
public class SignAllowEntry extends BaseBean {

    public int flag;
    public List<String> exclude;
}
