/*
 * Looks up a GIF drawable for the current theme via ResourceManager for any value, stripping one
 * leading "@", so "@loading" and "loading" name the same resource; a null value throws at
 * startsWith.
 */
package parser.value;

import android.graphics.drawable.Drawable;

import com.wellatro.chameleon.IValueParser;
import com.wellatro.chameleon.control.ResourceManager;

import parser.utils.ChameleonNMUtils;

public class NMGifDrawableValueParser implements IValueParser<Drawable> {

    @Override
    public boolean canAppliedTo(String originalValue) {
        return true;
    }

    @Override
    public Drawable apply(String originalValue) {
        String realValue = originalValue;
        if(realValue.startsWith("@")){
            realValue = realValue.substring(1);
        }
        return ResourceManager.getInstance().getNMGifDrawable(realValue,ChameleonNMUtils.getThemeName());
    }
}
