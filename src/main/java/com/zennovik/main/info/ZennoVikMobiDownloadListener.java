package com.zennovik.main.info;

/** Listener for the app download a feed ad starts; the feed view accepts it and reports nothing to it. */
public interface ZennoVikMobiDownloadListener {
}
