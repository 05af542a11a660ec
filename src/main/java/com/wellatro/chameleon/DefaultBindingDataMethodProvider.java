package com.wellatro.chameleon;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class DefaultBindingDataMethodProvider {

    public DefaultBindingDataMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public final Map<Class, List<SetAttributeMethodInfo>> bindingDataMethodMap = new HashMap<>();

    public static DefaultBindingDataMethodProvider getInstance() {
        return InnerClass.INSTANCE;
    }

    public static class InnerClass {
        public static DefaultBindingDataMethodProvider INSTANCE = new DefaultBindingDataMethodProvider();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap() {
        return bindingDataMethodMap;
    }

    public final void fillSetAttributeMethodMap() {
        bindingDataMethodMap.put(com.wellatro.chameleon.parser.view.DashLineViewParser.class, createDashLineViewParserMethodInfoList());
        bindingDataMethodMap.put(com.wellatro.chameleon.parser.view.TextViewParser.class, createTextViewParserMethodInfoList());
        bindingDataMethodMap.put(com.wellatro.chameleon.parser.view.ImageViewParser.class, createImageViewParserMethodInfoList());
    }
    public final List<SetAttributeMethodInfo> createDashLineViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("bindData", "", com.wellatro.chameleon.parser.view.DashLineView.class, String.class, ImageDrawableValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createTextViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("bindData", "", android.widget.TextView.class, String.class, CommonTextViewStringValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("bindData", "", android.widget.ImageView.class, String.class, ImageDrawableValueParser.class));
        return list;
    }

}
