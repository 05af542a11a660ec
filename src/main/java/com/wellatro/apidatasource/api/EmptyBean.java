package com.wellatro.apidatasource.api;

import androidx.annotation.Keep;

/**
 * 类描述:请求响应结果没有status ,code，data字段统一使用该bean
 */

@Keep
public class EmptyBean extends BaseBean {



}
