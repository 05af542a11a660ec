package parser;

import android.view.View;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.parser.view.BaseViewParser;

import com.wellatro.nightmode_widget.helper.NMBgResHelper;

import parser.value.NMBgParser;

/**
 * Background handling shared by the night-mode parsers that extend this class.
 */
public abstract class NMBaseViewParser<T extends View> extends BaseViewParser<T> {
    @SetAttribute("bg")
    public void setBackground(T view, String attr, NMBgParser valueParser) {
        // Set before apply so the background is built with this parser's compilers.
        valueParser.setPathCompiler(pathCompiler);
        valueParser.setScriptCompiler(scriptCompiler);
        view.setBackground(valueParser.apply(view, attr));
        // The bg resource values are read back after apply; other views get only the drawable.
        if (view instanceof NMBgResHelper.IResSetter) {
            ((NMBgResHelper.IResSetter) view).setBgResValue(valueParser.helper.getValue(valueParser.helper.getBorderWidth()),
                    valueParser.helper.getValue(valueParser.helper.getBorderColor()), valueParser.helper.getValue(valueParser.helper.getBgColor()));
        }
    }
}
