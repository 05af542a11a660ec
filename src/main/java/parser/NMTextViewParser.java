/*
 * Builds night-mode text labels for the annotation-driven layout parser. Data binding and most
 * attributes are forwarded to a stock TextViewParser held in delegateParser. textColor alone is
 * handled here: it resolves the color through the night-mode color parser and also keeps the raw
 * string on the view.
 */
package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.TextViewParser;
import com.wellatro.chameleon.value.AlignmentValueParser;
import com.wellatro.chameleon.value.EllipsizeValueParser;
import com.wellatro.chameleon.value.FontStyleValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.nightmode_widget.NMYdTextView;

import parser.value.NMCommonColorValueParser;

@ViewParserFactory(viewName = "Label", category = "NightMode")
public class NMTextViewParser extends NMBaseViewParser<NMYdTextView> {

    private TextViewParser delegateParser = new TextViewParser();

    /**
     * Each call returns a new NMYdTextView bound to the given context.
     */
    @Override
    public NMYdTextView createView(Context context) {
        return new NMYdTextView(context);
    }

    /**
     * The size is read by CommonDimensionValueParser, so units and parsing follow that parser and
     * TextViewParser.
     */
    @SetAttribute("fontSize")
    public void setFontSize(NMYdTextView textView, String value, CommonDimensionValueParser valueParser) {
        delegateParser.setFontSize(textView, value, valueParser);
    }

    /**
     * Binding passes the value and CommonTextViewStringValueParser to the delegate unchanged.
     */
    @BindingData
    public void bindData(NMYdTextView textView, String value, CommonTextViewStringValueParser valueParser) {
        delegateParser.bindData(textView, value, valueParser);
    }

    @SetAttribute("textColor")
    public void setTextColor(NMYdTextView textView, String value, NMCommonColorValueParser valueParser) {
        // Rejected values change nothing. Accepted ones first set the resolved color and then
        // record the unparsed value through setTextColorResValue, so the applied color and the
        // stored string match.
        if (valueParser.canAppliedTo(value)) {
            textView.setTextColor(valueParser.apply(value));
            textView.setTextColorResValue(value);
        }
    }

    @SetAttribute("alignment")
    public void setAlignment(NMYdTextView textView, String value, AlignmentValueParser valueParser) {
        delegateParser.setAlignment(textView, value, valueParser);
    }

    /**
     * maxLines is read by IntegerValueParser before the delegate applies it.
     */
    @SetAttribute("maxLines")
    public void setMaxLines(NMYdTextView textView, String value, IntegerValueParser valueParser) {
        delegateParser.setMaxLines(textView, value, valueParser);
    }

    @SetAttribute("fontStyle")
    public void setFontStyle(NMYdTextView textView, String value, FontStyleValueParser valueParser) {
        delegateParser.setFontStyle(textView, value, valueParser);
    }

    @SetAttribute("lineBreakMode")
    public void setEllipsize(NMYdTextView textView, String value, EllipsizeValueParser valueParser) {
        delegateParser.setEllipsize(textView, value, valueParser);
    }

    /**
     * Line spacing is read as a float by FloatValueParser and then applied by the delegate.
     */
    @SetAttribute("lineSpacing")
    public void setLineSpacing(NMYdTextView textView, String value, FloatValueParser valueParser) {
        delegateParser.setLineSpacing(textView, value, valueParser);
    }
}
