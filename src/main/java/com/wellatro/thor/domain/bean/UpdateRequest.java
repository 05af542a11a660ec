package com.wellatro.thor.domain.bean;

public class UpdateRequest extends BaseRequest {
}
