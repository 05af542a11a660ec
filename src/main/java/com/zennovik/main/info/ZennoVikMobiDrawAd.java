package com.zennovik.main.info;

/** A loaded draw (vertical video) ad, handed to XhMobiDrawAdListener.onDrawAdLoad. */
public interface ZennoVikMobiDrawAd {
}
