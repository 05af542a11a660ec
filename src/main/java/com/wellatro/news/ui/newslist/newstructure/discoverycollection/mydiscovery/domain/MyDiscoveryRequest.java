package com.wellatro.news.ui.newslist.newstructure.discoverycollection.mydiscovery.domain;

import com.wellatro.thor.domain.bean.RefreshRequest;

/**
 * Request for the themes the user subscribed to. It has no parameters.
 */
public class MyDiscoveryRequest extends RefreshRequest {
}
