// Stand-in for the Mob ad SDK (com.mob.adsdk), which no registry serves:
// a splash ad: its data string (the key its downloaded resource is cached under).
package com.mob.adsdk.msad.splash;

public class SplashAdModel {
    private final String data;

    public SplashAdModel(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
