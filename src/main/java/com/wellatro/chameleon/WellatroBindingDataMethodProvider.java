package com.wellatro.chameleon;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.NewsItemBottomParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.QuickNewsParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.StringToCardValueParser;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.chameleonParser.TitleViewParser;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.NewsItemBottom;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.QuickNewsTextViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class WellatroBindingDataMethodProvider {

    public final Map<Class, List<SetAttributeMethodInfo>> bindingDataMethodMap = new HashMap<>();

    public WellatroBindingDataMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap() {
        return bindingDataMethodMap;
    }

    public final void fillSetAttributeMethodMap() {
        bindingDataMethodMap.put(TitleViewParser.class, createTitleViewParserMethodInfoList());
        bindingDataMethodMap.put(QuickNewsParser.class, createQuickNewsParserMethodInfoList());
        bindingDataMethodMap.put(NewsItemBottomParser.class, createNewsItemBottomParserMethodInfoList());
    }

    public final List<SetAttributeMethodInfo> createTitleViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setData", "", ReadStateTitleView.class, String.class, StringToCardValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createQuickNewsParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("bindData", "", QuickNewsTextViewGroup.class, String.class, CommonTextViewStringValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNewsItemBottomParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("bindData", "", NewsItemBottom.class, String.class, CommonTextViewStringValueParser.class));

        return setAttributeMethodInfoList;
    }

    public static class InnerClass {
        public static WellatroBindingDataMethodProvider INSTANCE = new WellatroBindingDataMethodProvider();
    }

    public static WellatroBindingDataMethodProvider getInstance() {
        return WellatroBindingDataMethodProvider.InnerClass.INSTANCE;
    }

}
