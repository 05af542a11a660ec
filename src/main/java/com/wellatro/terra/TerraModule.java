package com.wellatro.terra;

/**
 * terra模块
 */
public final class TerraModule {

    /**
     * 是否开启开发者模式
     */
    public static boolean DEBUG = false;
}
