package com.wellatro.chameleon;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.LocalWebFilePathValueParser;
import com.wellatro.chameleon.value.RawResValueParser;
import com.wellatro.chameleon.value.UrlValueParser;
import com.wellatro.chameleon.value.base.FloatValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.chameleon.value.common.CommonColorValueParser;
import com.wellatro.chameleon.value.common.CommonDimensionValueParser;
import com.wellatro.chameleon.value.common.CommonTextViewStringValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.local.widget.GalleryItemSizeValueParser;
import com.wellatro.local.widget.GalleryScrollDirectionValueParser;
import com.wellatro.local.widget.GalleryView;
import com.wellatro.local.widget.GalleryViewParser;
import com.wellatro.local.widget.GifViewParser;
import com.wellatro.local.widget.ImagePositionValueParser;
import com.wellatro.local.widget.LocalFileWebViewContainer;
import com.wellatro.local.widget.LottieViewParser;
import com.wellatro.local.widget.NetworkImageViewParser;
import com.wellatro.local.widget.TextWithImageViewParser;
import com.wellatro.local.widget.WebViewParser;
import com.wellatro.news.image.YdNetworkImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Generated
public final class DemoSetAttributeMethodProvider {

    public final Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap=new HashMap<Class, List<SetAttributeMethodInfo>>();

    public DemoSetAttributeMethodProvider() {
        fillSetAttributeMethodMap();
    }

    public Map<Class, List<SetAttributeMethodInfo>> getMap(){
        return setAttributeMethodMap;
    }
    public final void fillSetAttributeMethodMap(){
        setAttributeMethodMap.put(GifViewParser.class,createGifViewParserMethodInfoList());
        setAttributeMethodMap.put(NetworkImageViewParser.class,createNetworkImageViewParserMethodInfoList());
        setAttributeMethodMap.put(LottieViewParser.class,createLottieViewParserMethodInfoList());
        setAttributeMethodMap.put(GalleryViewParser.class,createGalleryViewParserMethodInfoList());
        setAttributeMethodMap.put(TextWithImageViewParser.class,createTextWithImageViewParserMethodInfoList());
        setAttributeMethodMap.put(WebViewParser.class,createWebViewParserMethodInfoList());
    }

    public final List<SetAttributeMethodInfo> createGifViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("setLoopCount","loopCount", YdNetworkImageView.class,String.class, IntegerValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createNetworkImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("setScaleType","contentMode", YdNetworkImageView.class,String.class, ScaleTypeValueParser.class));
        list.add(new SetAttributeMethodInfo("setPlaceHolder","placeholder", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        //圆角支持
        list.add(new SetAttributeMethodInfo("setCornerRadiusAll","cornerRadiusAll", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setShowCornerRadiusBottom","showCornerRadiusBottom", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setShowCornerRadiusLeft","showCornerRadiusLeft", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setShowCornerRadiusTop","showCornerRadiusTop", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setShowCornerRadiusRight","showCornerRadiusRight", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setCornerRadiusTopLeft","cornerRadiusTopLeft", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setCornerRadiusTopRight","cornerRadiusTopRight", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setCornerRadiusBottomLeft","cornerRadiusBottomLeft", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setCornerRadiusBottomRight","cornerRadiusBottomRight", YdNetworkImageView.class,String.class, ImageDrawableValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createLottieViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        //支持从rawRes读取animation json文件，其中animation 格式是lottie官网格式
        list.add(new SetAttributeMethodInfo("setAnimationRes","rawRes", LottieAnimationView.class,String.class, RawResValueParser.class));
        //支持从远程url下载animation json文件，其中animation 格式是lottie官网格式
        list.add(new SetAttributeMethodInfo("setAnimationUrl","url", LottieAnimationView.class,String.class, UrlValueParser.class));
        list.add(new SetAttributeMethodInfo("setInitialProgress","progress", LottieAnimationView.class,String.class, FloatValueParser.class));
        list.add(new SetAttributeMethodInfo("setScale","scale", LottieAnimationView.class,String.class, FloatValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createGalleryViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("setDirection","direction", GalleryView.class,String.class, GalleryScrollDirectionValueParser.class));
        list.add(new SetAttributeMethodInfo("setCellSize","itemSize", GalleryView.class,String.class, GalleryItemSizeValueParser.class));
        list.add(new SetAttributeMethodInfo("setFooterSize","footerSize", GalleryView.class,String.class, GalleryItemSizeValueParser.class));
        list.add(new SetAttributeMethodInfo("setHeaderSize","headerSize", GalleryView.class,String.class, GalleryItemSizeValueParser.class));
        list.add(new SetAttributeMethodInfo("setCellId","cellId", GalleryView.class,String.class, IntegerValueParser.class));
        list.add(new SetAttributeMethodInfo("setFooterId","footerId", GalleryView.class,String.class, IntegerValueParser.class));
        list.add(new SetAttributeMethodInfo("setHeaderId","headerId", GalleryView.class,String.class, IntegerValueParser.class));

        return list;
    }

    public final List<SetAttributeMethodInfo> createTextWithImageViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        list.add(new SetAttributeMethodInfo("setImageHeight","imageHeight", TextWithImageView.class,String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setImageWidth","imageWidth", TextWithImageView.class,String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setTextHeight","textHeight", TextWithImageView.class,String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setTextWidth","textWidth", TextWithImageView.class,String.class, CommonDimensionValueParser.class));

        list.add(new SetAttributeMethodInfo("setImage","image", TextWithImageView.class,String.class, ImageDrawableValueParser.class));
        list.add(new SetAttributeMethodInfo("setImageScaleType","imageContentMode", TextWithImageView.class,String.class, ScaleTypeValueParser.class));

        list.add(new SetAttributeMethodInfo("setText","text", TextWithImageView.class,String.class, CommonTextViewStringValueParser.class));
        list.add(new SetAttributeMethodInfo("setTextColor","textColor", TextWithImageView.class,String.class, CommonColorValueParser.class));
        list.add(new SetAttributeMethodInfo("setTextSize","textSize", TextWithImageView.class,String.class, CommonDimensionValueParser.class));

        list.add(new SetAttributeMethodInfo("setInnerPadding","innerPadding", TextWithImageView.class,String.class, CommonDimensionValueParser.class));
        list.add(new SetAttributeMethodInfo("setPosition","imagePosition", TextWithImageView.class,String.class, ImagePositionValueParser.class));
        return list;
    }

    public final List<SetAttributeMethodInfo> createWebViewParserMethodInfoList() {
        List<SetAttributeMethodInfo> list=new ArrayList<SetAttributeMethodInfo>();

        /**
         * 1. 访问assets目录下的H5文件,例如：
         * path: "file:///android_asset/h5/demo.html"
         * 2. 访问sdcard上的H5文件，path填绝对路径，例如：
         * path: "/storage/emulated/0/Android/data/com.example.app/cache/offline-res/latest_h5/demo.html"
         */
        list.add(new SetAttributeMethodInfo("setPath","path", LocalFileWebViewContainer.class,String.class, LocalWebFilePathValueParser.class));
        list.add(new SetAttributeMethodInfo("setZoom","zoom", LocalFileWebViewContainer.class,String.class, IntegerValueParser.class));

        return list;
    }

    public static DemoSetAttributeMethodProvider getInstance(){
        return InnerClass.INSTANCE;
    }

    public static class InnerClass{
        public static DemoSetAttributeMethodProvider INSTANCE=new DemoSetAttributeMethodProvider();

    }
}
