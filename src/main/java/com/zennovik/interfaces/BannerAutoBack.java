package com.zennovik.interfaces;

/** Handed to the banner view so that it can stop the automatic refresh. */
public interface BannerAutoBack {
    void stopAuto();
}
