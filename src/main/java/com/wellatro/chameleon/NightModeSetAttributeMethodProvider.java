package com.wellatro.chameleon;

import android.view.View;

import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.AlignItemsValueParser;
import com.wellatro.chameleon.value.AlignmentValueParser;
import com.wellatro.chameleon.value.EllipsizeValueParser;
import com.wellatro.chameleon.value.FlexDirectionValueParser;
import com.wellatro.chameleon.value.FontStyleValueParser;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.JustifyContentValueParser;
import com.wellatro.chameleon.value.LocalWebFilePathValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.local.widget.GalleryItemSizeValueParser;
import com.wellatro.local.widget.GalleryScrollDirectionValueParser;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.nightmode_widget.NMGalleryView;
import com.wellatro.nightmode_widget.NMLocalFileWebViewContainer;
import com.wellatro.nightmode_widget.NMYdFlexboxLayout;
import com.wellatro.nightmode_widget.NMYdImageView;
import com.wellatro.nightmode_widget.NMYdNetworkImageView;
import com.wellatro.nightmode_widget.NMYdTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import parser.NMBaseViewParser;
import parser.NMFlexboxLayoutViewParser;
import parser.NMGalleryViewParser;
import parser.NMGifViewParser;
import parser.NMImageViewParser;
import parser.NMLocalFileWebViewViewParser;
import parser.NMNetworkImageViewParser;
import parser.NMTextViewParser;
import parser.value.NMBgParser;
import parser.value.NMCommonColorValueParser;
import parser.value.NMImageDrawableValueParser;

@Generated
public final class NightModeSetAttributeMethodProvider {

    public final Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap = new HashMap<>();

    public NightModeSetAttributeMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap() {
        return setAttributeMethodMap;
    }

    public final void fillSetAttributeMethodMap() {
        setAttributeMethodMap.put(NMBaseViewParser.class, createNMBaseViewParserMethodInfoList());
        setAttributeMethodMap.put(NMFlexboxLayoutViewParser.class, createNMFlexboxLayoutViewParserMethodInfoList());
        setAttributeMethodMap.put(NMGifViewParser.class, createNMGifViewParserMethodInfoList());
        setAttributeMethodMap.put(NMLocalFileWebViewViewParser.class, createNMLocalFileWebViewViewParserMethodInfoList());
        setAttributeMethodMap.put(NMNetworkImageViewParser.class, createNMNetworkImageViewParserMethodInfoList());
        setAttributeMethodMap.put(NMImageViewParser.class, createNMImageViewParserMethodInfoList());
        setAttributeMethodMap.put(NMTextViewParser.class, createNMTextViewParserMethodInfoList());
        setAttributeMethodMap.put(NMGalleryViewParser.class, createNMGalleryViewParserMethodInfoList());
    }

    public final List<SetAttributeMethodInfo> createNMBaseViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setBackground", "bg", View.class, String.class, NMBgParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMFlexboxLayoutViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setAlignItems", "alignItems", NMYdFlexboxLayout.class, String.class, AlignItemsValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setJustifyContent", "justifyContent", NMYdFlexboxLayout.class, String.class, JustifyContentValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setFlexDirection", "flexDirection", NMYdFlexboxLayout.class, String.class, FlexDirectionValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMGifViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setLoopCount", "loopCount", NMYdNetworkImageView.class, String.class, IntegerValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMLocalFileWebViewViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setPath", "path", NMLocalFileWebViewContainer.class, String.class, LocalWebFilePathValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setZoom", "zoom", NMLocalFileWebViewContainer.class, String.class, IntegerValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMNetworkImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setScaleType", "contentMode", NMYdNetworkImageView.class, String.class, ScaleTypeValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setPlaceHolder", "placeholder", NMYdNetworkImageView.class, String.class, NMImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerRadiusAll", "cornerRadiusAll", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setShowCornerRadiusBottom", "showCornerRadiusBottom", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setShowCornerRadiusLeft", "showCornerRadiusLeft", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setShowCornerRadiusTop", "showCornerRadiusTop", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setShowCornerRadiusRight", "showCornerRadiusRight", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerRadiusTopLeft", "cornerRadiusTopLeft", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerRadiusTopRight", "cornerRadiusTopRight", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerRadiusBottomLeft", "cornerRadiusBottomLeft", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCornerRadiusBottomRight", "cornerRadiusBottomRight", YdNetworkImageView.class, String.class, ImageDrawableValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setScaleType", "contentMode", NMYdImageView.class, String.class, ScaleTypeValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMTextViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setFontSize", "fontSize", NMYdTextView.class, String.class, CommonDimensionValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setTextColor", "textColor", NMYdTextView.class, String.class, NMCommonColorValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setAlignment", "alignment", NMYdTextView.class, String.class, AlignmentValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setMaxLines", "maxLines", NMYdTextView.class, String.class, IntegerValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setFontStyle", "fontStyle", NMYdTextView.class, String.class, FontStyleValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setEllipsize", "lineBreakMode", NMYdTextView.class, String.class, EllipsizeValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setLineSpacing", "lineSpacing", NMYdTextView.class, String.class, FloatValueParser.class));

        return setAttributeMethodInfoList;
    }
    public final List<SetAttributeMethodInfo> createNMGalleryViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> setAttributeMethodInfoList = new ArrayList<>();

        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setDirection", "direction", NMGalleryView.class, String.class, GalleryScrollDirectionValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCellSize", "itemSize", NMGalleryView.class, String.class, GalleryItemSizeValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setFooterSize", "footerSize", NMGalleryView.class, String.class, GalleryItemSizeValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setHeaderSize", "headerSize", NMGalleryView.class, String.class, GalleryItemSizeValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setCellId", "cellId", NMGalleryView.class, String.class, IntegerValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setFooterId", "footerId", NMGalleryView.class, String.class, IntegerValueParser.class));
        setAttributeMethodInfoList.add(new SetAttributeMethodInfo("setHeaderId", "headerId", NMGalleryView.class, String.class, IntegerValueParser.class));

        return setAttributeMethodInfoList;
    }

    public static class InnerClass {
        public static NightModeSetAttributeMethodProvider INSTANCE = new NightModeSetAttributeMethodProvider();
    }

    public static NightModeSetAttributeMethodProvider getInstance() {
        return NightModeSetAttributeMethodProvider.InnerClass.INSTANCE;
    }

}
