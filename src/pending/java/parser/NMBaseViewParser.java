package parser;

import android.view.View;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.parser.view.BaseViewParser;

import unnamed.BindingContext;
import unnamed.GradientBackgroundStyle;

/**
 * Background handling shared by the night-mode parsers that extend this class.
 */
public abstract class NMBaseViewParser<T extends View> extends BaseViewParser<T> {
    @SetAttribute("bg")
    public void setBackground(T view, String attr, BindingContext context) {
        // Set before createBackground so the background is built with this parser's compilers.
        context.setPathCompiler(pathCompiler);
        context.setScriptCompiler(scriptCompiler);
        view.setBackground(context.createBackground(view, attr));
        // The bg resource values are read back after createBackground; other views get only the
        // drawable.
        if (view instanceof GradientBackgroundStyle.BackgroundValueSetter) {
            ((GradientBackgroundStyle.BackgroundValueSetter) view).setBgResValue(context.getBgResName(), context.getBgResType(), context.getBgResDefault());
        }
    }
}
