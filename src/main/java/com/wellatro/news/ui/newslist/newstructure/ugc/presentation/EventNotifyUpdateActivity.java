/*
 * Declares an empty public class in this package, with no members.
 */
package com.wellatro.news.ui.newslist.newstructure.ugc.presentation;

public class EventNotifyUpdateActivity {
}
