/*
 * Holds the resource ids that style the splash screen, a logo drawable and a skip-button border
 * color; the constructor sets defaults, and the setters return this so calls chain.
 */
package com.wellatro.ad.ui.splash;

import com.wellatro.ad.R;

import java.io.Serializable;

/**
 * 用于设定闪屏UI的配置数据集合.
 */
public class AdSplashScreenUIData implements Serializable {
    /**
     * A fixed version id keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 4212273578012769078L;

    private int mSplashLogo;
    private int mSkipBtnBorderColor;

    /**
     * 构造函数, 设定默认值.
     */
    public AdSplashScreenUIData() {

        // 初始化相应的默认值
        setSkipBtnBorderColor(R.color.ad_splash_skip_bg).
                setSplashLogo(R.drawable.ad_splash_logo_default);
    }

    public int getSplashLogo() {
        return mSplashLogo;
    }

    public int getSkipBtnBorderColor() {
        return mSkipBtnBorderColor;
    }

    public AdSplashScreenUIData setSplashLogo(int splashLogo) {
        this.mSplashLogo = splashLogo;
        return this;
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public AdSplashScreenUIData setSkipBtnBorderColor(int skipBtnColor) {
        this.mSkipBtnBorderColor = skipBtnColor;
        return this;
    }
}
