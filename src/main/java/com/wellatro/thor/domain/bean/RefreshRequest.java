package com.wellatro.thor.domain.bean;

public class RefreshRequest extends BaseRequest {
}
