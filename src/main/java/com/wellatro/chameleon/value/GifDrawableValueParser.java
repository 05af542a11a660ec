/*
 * Loads an animated drawable by resource name from ResourceManager. The name is accepted with or
 * without a leading @, and canAppliedTo never rejects input.
 */
package com.wellatro.chameleon.value;

import android.graphics.drawable.Drawable;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.control.ResourceManager;

/**
 * @Description: gif drawable value parser
 */
public class GifDrawableValueParser implements IValueParser<Drawable>
{

    /**
     * @param value 动画图片资源引用的值
     */
    @Override
    public Drawable apply(String value)
    {
        // 本地方式
        if (value.startsWith("@"))
        {
            // With this step, "@loading" and "loading" reach getGifDrawable as the same name.
            value = value.substring(1);
        }

        return ResourceManager.getInstance().getGifDrawable(value);
    }

    @Override
    public boolean canAppliedTo(String value)
    {
        return true;
    }
}
