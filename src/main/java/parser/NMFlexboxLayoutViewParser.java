/*
 * Configures night-mode flexbox layouts. createView builds an NMYdFlexboxLayout, and the inherited
 * "bg" setter handles backgrounds. The alignItems, flexDirection and justifyContent attributes are
 * passed unchanged, with their value parsers, to a stock FlexboxLayoutParser.
 */
package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.FlexboxLayoutParser;
import com.wellatro.nightmode_widget.NMYdFlexboxLayout;

import com.wellatro.chameleon.value.AlignItemsValueParser;
import com.wellatro.chameleon.value.FlexDirectionValueParser;
import com.wellatro.chameleon.value.JustifyContentValueParser;

@ViewParserFactory(viewName = "FlexboxLayout", category = "NightMode")
public class NMFlexboxLayoutViewParser extends NMBaseViewParser<NMYdFlexboxLayout> {

    /**
     * One delegate per parser instance serves every view this parser configures. Only the three
     * forwarded setters are called on it.
     */
    private FlexboxLayoutParser delegateParser = new FlexboxLayoutParser();

    @SetAttribute("alignItems")
    public void setAlignItems(NMYdFlexboxLayout layout, String attr, AlignItemsValueParser mapper) {
        delegateParser.setAlignItems(layout, attr, mapper);
    }

    @SetAttribute("flexDirection")
    public void setFlexDirection(NMYdFlexboxLayout layout, String attr, FlexDirectionValueParser mapper) {
        delegateParser.setFlexDirection(layout, attr, mapper);
    }

    @SetAttribute("justifyContent")
    public void setJustifyContent(NMYdFlexboxLayout layout, String attr, JustifyContentValueParser mapper) {
        delegateParser.setJustifyContent(layout, attr, mapper);
    }

    /**
     * Builds the night-mode layout type, which the forwarded setters and the inherited bg setter
     * then act on.
     */
    @Override
    public NMYdFlexboxLayout createView(Context context) {
        return new NMYdFlexboxLayout(context);
    }
}
