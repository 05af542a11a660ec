package com.zennovik.main.showback;

/** Display events of a splash ad. */
public interface SplashScreenListener {
    void showStart();

    void showEnd();

    void onAdClick();

    void onAdClose();
}
