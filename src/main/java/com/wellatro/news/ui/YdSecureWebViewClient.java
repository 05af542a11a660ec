package com.wellatro.news.ui;

import com.wellatro.ad.ui.webapp.AdSecureWebViewClient;

/**
 * The web view client of the app's own web pages; like the ad pages' client, a page whose
 * certificate fails is not loaded.
 */
public class YdSecureWebViewClient extends AdSecureWebViewClient {
}
