/*
 * Binds a "NetImage" template node to a network image view. Attribute setters map contentMode,
 * placeholder and the corner-radius attributes onto the view's builder-style options. The bound
 * data value is turned into a URL. Options that depend on whether the URL counts as internal are
 * applied before build starts loading. createView supplies a fresh view for each node.
 */
package com.wellatro.local.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.chameleon.parser.view.BaseViewParser;
import com.wellatro.chameleon.value.ImageDrawableValueParser;
import com.wellatro.chameleon.value.UrlValueParser;
import com.wellatro.chameleon.view.imageview.value.ScaleTypeValueParser;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;

import java.util.regex.Pattern;

/**
 * desc   : demo级别的图片组件。
 * 在xml中使用NetImage，配置如下：
 *             <target tag="NetImage" binding="thumbnails">
 *                 <attr name="contentMode">YDViewContentModeScaleAspectFit</attr>
 *                 <attr name="cornerRadiusAll">5</attr>
 *                 <attr name="showCornerRadiusLeft">2</attr>
 *             </target>
 */
@ViewParserFactory(category = "DemoDynamicUi", viewName = "NetImage")
public class NetworkImageViewParser extends BaseViewParser<YdNetworkImageView> {

    /**
     * Either pattern accepts http or https, a host of one fixed domain whose first label is "si"
     * or "i" plus one digit, and any path.
     */
    private static final Pattern PATTERN_URL = Pattern.compile("http(s)?://si[0-9]\\.go2yd\\.com/.*");
    private static final Pattern PATTERN_URL2 = Pattern.compile("http(s)?://i[0-9]\\.go2yd\\.com/.*");

    /**
     * The same parsed mode is applied both to the loaded image and to the placeholder, so the two
     * scale alike.
     */
    @SetAttribute("contentMode")
    public void setScaleType(YdNetworkImageView view, String value, ScaleTypeValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withResponseScaleType(valueParser.apply(value));
            view.withPlaceHolderScaleType(valueParser.apply(value));
        }
    }

    @SetAttribute("placeholder")
    public void setPlaceHolder(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withPlaceHolderImageDrawable(valueParser.apply(value));
        }
    }

    /**
     * Each corner setter reads the value as whole dp, converts it to pixels, and passes it to
     * withRadius with its own corner code from 0 to 8; for example "5" on a density-2 screen gives
     * radius 10 with code 0.
     */
    @SetAttribute("cornerRadiusAll")
    @SuppressLint("WrongConstant")
    public void setCornerRadiusAll(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 0);
        }
    }

    @SetAttribute("showCornerRadiusBottom")
    @SuppressLint("WrongConstant")
    public void setShowCornerRadiusBottom(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 1);
        }
    }

    @SetAttribute("showCornerRadiusLeft")
    @SuppressLint("WrongConstant")
    public void setShowCornerRadiusLeft(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 2);
        }
    }

    @SetAttribute("showCornerRadiusTop")
    @SuppressLint("WrongConstant")
    public void setShowCornerRadiusTop(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 3);
        }
    }

    @SetAttribute("showCornerRadiusRight")
    @SuppressLint("WrongConstant")
    public void setShowCornerRadiusRight(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 4);
        }
    }

    @SetAttribute("cornerRadiusTopLeft")
    @SuppressLint("WrongConstant")
    public void setCornerRadiusTopLeft(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 5);
        }
    }

    @SetAttribute("cornerRadiusTopRight")
    @SuppressLint("WrongConstant")
    public void setCornerRadiusTopRight(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 6);
        }
    }

    @SetAttribute("cornerRadiusBottomLeft")
    @SuppressLint("WrongConstant")
    public void setCornerRadiusBottomLeft(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 7);
        }
    }

    @SetAttribute("cornerRadiusBottomRight")
    @SuppressLint("WrongConstant")
    public void setCornerRadiusBottomRight(YdNetworkImageView view, String value, ImageDrawableValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            view.withRadius(DensityUtil.dp2px(Integer.parseInt(value)), 8);
        }
    }

    /**
     * setParameters must run before build so the direct-URL and size options are in place when
     * loading starts.
     */
    @BindingData
    public void bindData(YdNetworkImageView view, String value, UrlValueParser valueParser) {
        if (valueParser.canAppliedTo(value)) {
            String url = valueParser.apply(value);
            setParameters(view, url);
            view.withImageUrl(url).build();
        }
    }

    private void setParameters(YdNetworkImageView view, String url) {
        boolean isInternalImg = isInternalPicServer(url);
        setInternalPicServer(view, isInternalImg);
        setCustomizedPicSize(view, isInternalImg);
    }

    private boolean isInternalPicServer(String url) {
        // 1、不是以http开头的都视为本地文件
        if (!url.startsWith("http") && !url.startsWith("https")) {
            return true;
        }
        // 2、符合内部图片服务器地址格式的视为内部图片
        return PATTERN_URL.matcher(url).matches() || PATTERN_URL2.matcher(url).matches();
    }

    private void setCustomizedPicSize(YdNetworkImageView imageView, boolean internalPicServer) {
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // Without layout params there is no size to request, so no custom size is set.
        if (lp == null) {
            return;
        }
        // 图片服务器可用、图片尺寸合法时，才进行定制化裁剪
        if (lp.width > 0 && lp.height > 0 && internalPicServer) {
            imageView.withImageSize(5).withCustomizedImageSize(lp.width, lp.height);
        }
    }

    private void setInternalPicServer(YdNetworkImageView imageView, boolean internalPicServer) {
        // Only URLs that are not internal are loaded directly; internal and local ones go through
        // the view's own handling.
        imageView.withDirectUrl(!internalPicServer);
    }

    @Override
    public YdNetworkImageView createView(Context context) {
        return new YdNetworkImageView(context);
    }

}
