package com.wellatro.thor.domain.bean;

/**
 * Base of the requests handed to the refresh framework's use cases.
 */
public class BaseRequest {
}
