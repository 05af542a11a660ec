package com.wellatro.thor.domain.bean;

public class ReadCacheRequest extends BaseRequest {
}
