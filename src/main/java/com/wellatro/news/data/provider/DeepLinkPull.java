package com.wellatro.news.data.provider;

/**
 * Whether the app was opened by a deep link; such a start may load content before the user has
 * agreed to the privacy terms.
 */
public final class DeepLinkPull {
    private static final DeepLinkPull INSTANCE = new DeepLinkPull();
    private volatile boolean deepLinkPull;

    private DeepLinkPull() {
    }

    public static DeepLinkPull getInstance() {
        return INSTANCE;
    }

    public boolean getDeepLinkPull() {
        return deepLinkPull;
    }

    public void setDeepLinkPull(boolean deepLinkPull) {
        this.deepLinkPull = deepLinkPull;
    }
}
