package com.wellatro.news.ui.content.paikePreview.getTempPlayUrl.api;

/**
 * Whether this user's uploads go to the overseas storage (overseas 1) or the home one (0, also
 * when the server could not say).
 */
public class OverSeasInfo {
    public int overseas;

    public int getOverseas() {
        return overseas;
    }

    public boolean isOverSeas() {
        return overseas == 1;
    }
}
