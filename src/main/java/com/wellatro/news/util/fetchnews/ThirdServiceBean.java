package com.wellatro.news.util.fetchnews;

/**
 * One entry of the "third_services" list of the open-app config, read by Gson. The app reads none
 * of its fields.
 */
public class ThirdServiceBean {
}
