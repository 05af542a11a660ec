package com.wellatro.news.util;

public class UmengAnalysisHelper {
    /**
     * Public and mutable; hasInit returns whatever value was last assigned.
     */
    public static boolean initUmengFlg = false;

    /**
     * whether Umeng has been initialized.
     */
    public static boolean hasInit() {
        return initUmengFlg;
    }
}
