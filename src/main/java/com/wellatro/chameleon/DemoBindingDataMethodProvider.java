package com.wellatro.chameleon;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.GifDrawableValueParser;
import com.wellatro.chameleon.value.UrlValueParser;
import com.wellatro.local.widget.StringToJSONObjectValueParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class DemoBindingDataMethodProvider {

    public DemoBindingDataMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public final Map<Class, List<SetAttributeMethodInfo>> bindingDataMethodMap = new HashMap<>();

    public static DemoBindingDataMethodProvider getInstance() {
        return InnerClass.INSTANCE;
    }

    public static class InnerClass {
        public static DemoBindingDataMethodProvider INSTANCE = new DemoBindingDataMethodProvider();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap() {
        return bindingDataMethodMap;
    }

    public final void fillSetAttributeMethodMap() {
        bindingDataMethodMap.put(com.wellatro.local.widget.GifViewParser.class, createGifViewParserMethodInfoList());
        bindingDataMethodMap.put(com.wellatro.local.widget.NetworkImageViewParser.class, createNetworkImageViewParserMethodInfoList());
        bindingDataMethodMap.put(com.wellatro.local.widget.GalleryViewParser.class, createGalleryViewParserMethodInfoList());
        bindingDataMethodMap.put(com.wellatro.local.widget.WebViewParser.class, createWebViewParserMethodInfoList());
    }
    public final List<SetAttributeMethodInfo> createGifViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("bindData", "", com.wellatro.news.image.YdNetworkImageView.class, String.class, GifDrawableValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createNetworkImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("bindData", "", com.wellatro.news.image.YdNetworkImageView.class, String.class, UrlValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createGalleryViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setData", "", com.wellatro.local.widget.GalleryView.class, String.class, StringToJSONObjectValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createWebViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list = new ArrayList<>();
        list.add(new SetAttributeMethodInfo("setData", "", com.wellatro.local.widget.LocalFileWebViewContainer.class, String.class, StringToJSONObjectValueParser.class));
        return list;
    }

}
