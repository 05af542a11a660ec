package com.wellatro.chameleon.parser.view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.chameleon.annotation.ViewParserFactory;

// #[target=all] : ConstraintLayout 容器，子元素的约束由 ConstraintLayoutParamsParser 设置
@ViewParserFactory(category = "DynamicUi", viewName = "ConstraintLayout")
public class ConstraintLayoutParser extends BaseViewParser<ConstraintLayout> {

    @Override
    public ConstraintLayout createView(Context context) {
        return new ConstraintLayout(context);
    }
}
