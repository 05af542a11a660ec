package com.wellatro.news.ui.newslist.data;

/**
 * A card whose author can be followed from the card: a UGC author or a we-media channel.
 */
public interface IAdmirable {
}
