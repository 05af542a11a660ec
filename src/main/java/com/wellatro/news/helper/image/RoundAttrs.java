package com.wellatro.news.helper.image;

/** The rounding of an image view: corner radius, corners left square, circle and border. */
public interface RoundAttrs {
    RoundAttrs withRadius(int radius);

    int getRadius();

    RoundAttrs withHideRadiusSide(int hideOrShowRadiusSide);

    int getHideRadiusSide();

    RoundAttrs withRoundAsCircle(boolean asCircle);

    RoundAttrs withStrokeWidth(int width);

    int getStrokeWidth();

    RoundAttrs withStrokeColor(int color);

    int getStrokeColor();
}
