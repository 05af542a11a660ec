package com.wellatro.chameleon;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.UrlValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.local.widget.StringToJSONObjectValueParser;
import com.wellatro.nightmode_widget.NMGalleryView;
import com.wellatro.nightmode_widget.NMLocalFileWebViewContainer;
import com.wellatro.nightmode_widget.NMYdImageView;
import com.wellatro.nightmode_widget.NMYdNetworkImageView;
import com.wellatro.nightmode_widget.NMYdTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parser.NMGalleryViewParser;
import parser.NMGifViewParser;
import parser.NMImageViewParser;
import parser.NMLocalFileWebViewViewParser;
import parser.NMNetworkImageViewParser;
import parser.NMTextViewParser;
import parser.value.NMGifDrawableValueParser;
import parser.value.NMImageDrawableValueParser;

@Generated
public final class NightModeBindingDataMethodProvider {

    public final Map<Class, List<SetAttributeMethodInfo>> bindingDataMethodMap=new HashMap<Class, List<SetAttributeMethodInfo>>();

    public NightModeBindingDataMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap(){
        return bindingDataMethodMap;
    }
    public final void fillSetAttributeMethodMap(){
        bindingDataMethodMap.put(NMGifViewParser.class,createNMGifViewParserMethodInfoList());
        bindingDataMethodMap.put(NMLocalFileWebViewViewParser.class,createNMLocalFileWebViewViewParserMethodInfoList());
        bindingDataMethodMap.put(NMNetworkImageViewParser.class,createNMNetworkImageViewParserMethodInfoList());
        bindingDataMethodMap.put(NMImageViewParser.class,createNMImageViewParserMethodInfoList());
        bindingDataMethodMap.put(NMTextViewParser.class,createNMTextViewParserMethodInfoList());
        bindingDataMethodMap.put(NMGalleryViewParser.class,createNMGalleryViewParserMethodInfoList());
    }

    public final List<SetAttributeMethodInfo> createNMGifViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("bindData","", NMYdNetworkImageView.class,String.class, NMGifDrawableValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createNMLocalFileWebViewViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("setData","", NMLocalFileWebViewContainer.class,String.class, StringToJSONObjectValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createNMNetworkImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("bindData","", NMYdNetworkImageView.class,String.class, UrlValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createNMImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("bindData","", NMYdImageView.class,String.class, NMImageDrawableValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createNMTextViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("bindData","", NMYdTextView.class,String.class, CommonTextViewStringValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createNMGalleryViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("setData","", NMGalleryView.class,String.class, StringToJSONObjectValueParser.class));

        return list;
    }

    public static NightModeBindingDataMethodProvider getInstance(){
        return InnerClass.INSTANCE;
    }

    public static class InnerClass{
        public static NightModeBindingDataMethodProvider INSTANCE=new NightModeBindingDataMethodProvider();

    }
}
