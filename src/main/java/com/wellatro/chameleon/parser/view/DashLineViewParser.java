/*
 * Registers DashLineView under the name DottedLine and maps the attributes strokeWidth, advance,
 * color, shape, length and dividerOrientation onto the view's setters. Each one is applied only
 * when its value parser accepts the string. Float values are passed on unconverted, and the view
 * turns them from dp into pixels. The view's setters do not redraw, so the bind-data step only
 * invalidates the view, letting the next draw use the new settings.
 */
package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;

@ViewParserFactory(category = "DynamicUi", viewName = "DottedLine")
public class DashLineViewParser extends BaseViewParser<DashLineView> {

    private Path mPath;
    private Paint mPaint;

    //粗细
//width(L) 分割线线段粗细，默认1pt
    @SetAttribute("strokeWidth")
    public void setStrokeWidth(DashLineView dashLineView, String valueStr, FloatValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            // The float is taken as dp. DashLineView converts it to pixels and updates its paint
            // at once.
            dashLineView.setStrokeWidth(valueParser.apply(valueStr));
        }
    }


    //虚线的间隔
//advance(L)  分割线的单位元素间隔
    @SetAttribute("advance")
    public void setAdvance(DashLineView dashLineView, String valueStr, FloatValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            dashLineView.setAdvance(valueParser.apply(valueStr));
        }
    }


    //*color(C) 分割线颜色
    @SetAttribute("color")
    public void setColor(DashLineView dashLineView, String valueStr, CommonColorValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            dashLineView.setColor(valueParser.apply(valueStr));
        }
    }

    //shape(S)  分割线形状， 小点、线段(默认)。 shape=circle: 分割线元素为小圆点
    @SetAttribute("shape")
    public void setShape(DashLineView dashLineView, String valueStr, CommonTextViewStringValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            // Any value other than circle makes onDraw fall back to dashes.
            dashLineView.setShape(valueParser.apply(valueStr));
        }
    }

    //分割线长度
//length(L) 分割线长度

    @SetAttribute("length")
    public void setLength(DashLineView dashLineView, String valueStr, FloatValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            dashLineView.setLength(valueParser.apply(valueStr));
        }
    }


    // has function  {dividerOrientation=horizontal}.
    @SetAttribute("dividerOrientation")
    public void setDividerOrientation(DashLineView dashLineView, String valueStr, CommonTextViewStringValueParser valueParser) {
        if (valueParser.canAppliedTo(valueStr)) {
            // The parsed string goes straight to setHorizontal, which compares it with horizontal.
            dashLineView.setHorizontal(valueParser.apply(valueStr));
        }
    }


    // 绑定数据时只重绘
    @BindingData
    public void bindData(DashLineView imageView, String valueStr, ImageDrawableValueParser valueParser) {
        // The data string and the parser are not used; the call only schedules a redraw.
        imageView.invalidate();
    }

    @Override
    public DashLineView createView(Context context) {
        DashLineView view = new DashLineView(context);
        return view;
    }


}
