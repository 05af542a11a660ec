package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.FlexboxLayoutParser;
import com.wellatro.nightmode_widget.NMYdFlexboxLayout;

import unnamed.AlignValueMapper;
import unnamed.FlexDirectionMapper;
import unnamed.JustifyContentMapper;

/**
 * Night-mode FlexboxLayout parser. Layout attributes are forwarded to a plain FlexboxLayoutParser,
 * while "bg" comes from NMBaseViewParser.
 */
@ViewParserFactory(viewName = "FlexboxLayout", category = "NightMode")
public class NMFlexboxLayoutViewParser extends NMBaseViewParser<NMYdFlexboxLayout> {

    /**
     * One delegate per parser instance; every call passes it the NMYdFlexboxLayout as the target
     * view.
     */
    private FlexboxLayoutParser delegateParser = new FlexboxLayoutParser();

    @SetAttribute("alignItems")
    public void setAlignItems(NMYdFlexboxLayout layout, String attr, AlignValueMapper mapper) {
        delegateParser.setAlignItems(layout, attr, mapper);
    }

    @SetAttribute("flexDirection")
    public void setFlexDirection(NMYdFlexboxLayout layout, String attr, FlexDirectionMapper mapper) {
        delegateParser.setFlexDirection(layout, attr, mapper);
    }

    @SetAttribute("justifyContent")
    public void setJustifyContent(NMYdFlexboxLayout layout, String attr, JustifyContentMapper mapper) {
        delegateParser.setJustifyContent(layout, attr, mapper);
    }

    @Override
    public NMYdFlexboxLayout createView(Context context) {
        return new NMYdFlexboxLayout(context);
    }
}
