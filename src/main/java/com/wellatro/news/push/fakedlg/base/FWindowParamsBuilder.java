package com.wellatro.news.push.fakedlg.base;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * The window parameters of a floating window (see FWindowView.setContentView). A window that
 * sets nothing is a see-through, unfocusable window wrapping its content in the screen's centre;
 * -1 leaves the animation and the orientation to the system.
 */
public class FWindowParamsBuilder {
    public int windowParamsFlag = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    public int windowParamsFormat = PixelFormat.TRANSLUCENT;
    public int windowParamsWidth = WindowManager.LayoutParams.WRAP_CONTENT;
    public int windowParamsHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    public int windowParamsGravity = Gravity.CENTER;
    public int windowParamsX;
    public int windowParamsY;
    public int windowAnimations = -1;
    public int screenOrientation = -1;
}
