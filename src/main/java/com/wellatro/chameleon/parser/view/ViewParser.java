package com.wellatro.chameleon.parser.view;

import android.content.Context;
import android.view.View;

import com.wellatro.chameleon.annotation.ViewParserFactory;

// #[target=all] : 普通视图，只有通用属性（背景、内边距、id 等）
@ViewParserFactory(category = "DynamicUi", viewName = "View")
public class ViewParser extends BaseViewParser<View> {

    @Override
    public View createView(Context context) {
        return new View(context);
    }
}
