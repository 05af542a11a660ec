/*
 * Builds plain TextViews and maps size, color, alignment, line count, font style, ellipsizing and
 * line spacing onto them, with the bound data becoming the text. Each setter changes the view only
 * when its value parser accepts the string, except lineSpacing, which falls back to a default.
 */
package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.value.AlignmentValueParser;
import com.wellatro.chameleon.value.EllipsizeValueParser;
import com.wellatro.chameleon.value.FontStyleValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.chameleon.xml.Value;

// #[target=all] : 文本标签视图。
@ViewParserFactory(category = "DynamicUi", viewName = "Label")
public class TextViewParser extends BaseViewParser<TextView> {

    @SetAttribute("fontSize")
    public void setFontSize(TextView view, String valueStr, CommonDimensionValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            // The dimension is already in pixels, so the unit is COMPLEX_UNIT_PX. intValue drops
            // the fraction: for example, 14.7 becomes 14 px.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueParser.apply(valueStr).intValue());
        }
    }

    // #[target=all] : 设置文本标签显示的文字内容。字符串类型
    @BindingData
    public void bindData(TextView view, String valueStr, CommonTextViewStringValueParser valueParser) {
        // The default-value marker clears the text, while a rejected string keeps the old text.
        // valueStr must not be null.
        if (valueStr.equals(Value.USE_DEFAULT_VALUE_IF_HAVE)) {
            view.setText("");
        } else if (valueParser.canAppliedTo(valueStr)) {
            view.setText(valueParser.apply(valueStr));
        }
    }

    // #[target=all] : 文本标签文本色，颜色类型为 CTemplateColor。
    @SetAttribute("textColor")
    public void setTextColor(TextView view, String valueStr, CommonColorValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            view.setTextColor(valueParser.apply(valueStr));
        }
    }

    // #[target=all] : 设置文本标签的水平对齐方式.
    @SetAttribute("alignment")
    public void setAlignment(TextView view, String valueStr, AlignmentValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            // The parsed value is used as a set of Gravity flags and replaces the view's whole
            // gravity.
            view.setGravity(valueParser.apply(valueStr));
        }
    }

    // #[target=all] : 文本标签的折行。
    @SetAttribute("maxLines")
    public void setMaxLines(TextView view, String valueStr, IntegerValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            view.setMaxLines(valueParser.apply(valueStr));
        }
    }

    // #[target=1] : 文本标签的文本字体样式，如下：
    // normal : 标准字体。
    // bold : 加粗字体。
    // bold-italic : 加粗且倾斜的字体
    @SetAttribute("fontStyle")
    public void setFontStyle(TextView view, String valueStr, FontStyleValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            // A null typeface keeps the default family and applies only the parsed style.
            view.setTypeface(null, valueParser.apply(valueStr));
        }
    }



    // #[target=all] : 设置文本标签的文本内容的折行断句方式。 head 省略开头 再见啦... ； middle 省略中间... 再见啦； tail 省略尾部再见啦...
    @SetAttribute("lineBreakMode")
    public void setEllipsize(TextView textView, String valueStr, EllipsizeValueParser ellipsizeValueParser) {
        if (ellipsizeValueParser.canAppliedTo(valueStr)) {
            textView.setEllipsize(ellipsizeValueParser.apply(valueStr));
        }
    }

    // #[target=all] : 文本标签文本行高。 默认1.2倍字体高度
    @SetAttribute("lineSpacing")
    public void setLineSpacing(TextView textView, String valueStr, FloatValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            textView.setLineSpacing(0, valueParser.apply(valueStr));
        } else {
            textView.setLineSpacing(0, 1.2f);
        }
    }


    @Override
    public TextView createView(Context context) {
        TextView view = new TextView(context);
        return view;
    }

}
