package com.wellatro.chameleon;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.base.BooleanValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.QuickNewsParser;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.QuickNewsTextViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class WellatroSetAttributeMethodProvider {

    public final Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap = new HashMap<>();

    public WellatroSetAttributeMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap() {
        return setAttributeMethodMap;
    }

    public final void fillSetAttributeMethodMap() {
        setAttributeMethodMap.put(QuickNewsParser.class, createQuickNewsParserMethodInfoList());
    }

    public final List<SetAttributeMethodInfo> createQuickNewsParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setClickable", "clickable", QuickNewsTextViewGroup.class, String.class, BooleanValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setTextColor", "textColor", QuickNewsTextViewGroup.class, String.class, CommonColorValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setTextSize", "textSize", QuickNewsTextViewGroup.class, String.class, IntegerValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setFontStyle", "fontStyle", QuickNewsTextViewGroup.class, String.class, CommonTextViewStringValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerText", "cornerText", QuickNewsTextViewGroup.class, String.class, CommonTextViewStringValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerTextColor", "cornerTextColor", QuickNewsTextViewGroup.class, String.class, CommonColorValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerTextSize", "cornerTextSize", QuickNewsTextViewGroup.class, String.class, IntegerValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setMaxLines", "maxLines", QuickNewsTextViewGroup.class, String.class, IntegerValueParser.class));

        return setAttributeMethodInfoList;
    }

    public static class InnerClass {
        public static WellatroSetAttributeMethodProvider INSTANCE = new WellatroSetAttributeMethodProvider();
    }

    public static WellatroSetAttributeMethodProvider getInstance() {
        return WellatroSetAttributeMethodProvider.InnerClass.INSTANCE;
    }

}
