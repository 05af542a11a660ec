package unnamed;

import android.view.View;

import com.wellatro.chameleon.annotation.Generated;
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

@Generated
public final class ViewAttributeRegistry {
    public final Map<Class, List<AttributeBinding>> parserAttributes = new HashMap();
    
    public static class SingletonHolder {
        public static ViewAttributeRegistry INSTANCE = new ViewAttributeRegistry();
        
        public static ViewAttributeRegistry get() {
            return SingletonHolder.INSTANCE;
        }
    }
    
    public final List<AttributeBinding> createBaseAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setBackground", "bg", View.class, String.class, BackgroundConverter.class));
        return list;
    }
    public final List<AttributeBinding> createFlexboxAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setAlignItems", "alignItems", NMYdFlexboxLayout.class, String.class, AlignValueMapper.class));
        list.add(new AttributeBinding("setJustifyContent", "justifyContent", NMYdFlexboxLayout.class, String.class, JustifyContentMapper.class));
        list.add(new AttributeBinding("setFlexDirection", "flexDirection", NMYdFlexboxLayout.class, String.class, FlexDirectionMapper.class));
        return list;
    }
    public final List<AttributeBinding> createGalleryAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setDirection", "direction", NMGalleryView.class, String.class, OrientationParser.class));
        list.add(new AttributeBinding("setCellSize", "itemSize", NMGalleryView.class, String.class, RangeMatcher.class));
        list.add(new AttributeBinding("setFooterSize", "footerSize", NMGalleryView.class, String.class, RangeMatcher.class));
        list.add(new AttributeBinding("setHeaderSize", "headerSize", NMGalleryView.class, String.class, RangeMatcher.class));
        list.add(new AttributeBinding("setCellId", "cellId", NMGalleryView.class, String.class, IntegerValidator.class));
        list.add(new AttributeBinding("setFooterId", "footerId", NMGalleryView.class, String.class, IntegerValidator.class));
        list.add(new AttributeBinding("setHeaderId", "headerId", NMGalleryView.class, String.class, IntegerValidator.class));
        return list;
    }
    public final List<AttributeBinding> createGifAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setLoopCount", "loopCount", NMYdNetworkImageView.class, String.class, IntegerValidator.class));
        return list;
    }
    public final List<AttributeBinding> createImageAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setScaleType", "contentMode", NMYdImageView.class, String.class, ScaleTypeMapper.class));
        return list;
    }
    public final List<AttributeBinding> createLocalFileWebViewAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setPath", "path", NMLocalFileWebViewContainer.class, String.class, PathParser.class));
        list.add(new AttributeBinding("setZoom", "zoom", NMLocalFileWebViewContainer.class, String.class, IntegerValidator.class));
        return list;
    }
    public final List<AttributeBinding> createNetworkImageAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setScaleType", "contentMode", NMYdNetworkImageView.class, String.class, ScaleTypeMapper.class));
        list.add(new AttributeBinding("setPlaceHolder", "placeholder", NMYdNetworkImageView.class, String.class, PlaceholderConverter.class));
        list.add(new AttributeBinding("setCornerRadiusAll", "cornerRadiusAll", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setShowCornerRadiusBottom", "showCornerRadiusBottom", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setShowCornerRadiusLeft", "showCornerRadiusLeft", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setShowCornerRadiusTop", "showCornerRadiusTop", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setShowCornerRadiusRight", "showCornerRadiusRight", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setCornerRadiusTopLeft", "cornerRadiusTopLeft", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setCornerRadiusTopRight", "cornerRadiusTopRight", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setCornerRadiusBottomLeft", "cornerRadiusBottomLeft", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        list.add(new AttributeBinding("setCornerRadiusBottomRight", "cornerRadiusBottomRight", YdNetworkImageView.class, String.class, CornerRadiusParser.class));
        return list;
    }
    public final List<AttributeBinding> createTextAttributes() {
        List<AttributeBinding> list = new ArrayList();
        list.add(new AttributeBinding("setFontSize", "fontSize", NMYdTextView.class, String.class, CompositeStringMapper.class));
        list.add(new AttributeBinding("setTextColor", "textColor", NMYdTextView.class, String.class, TextColorConverter.class));
        list.add(new AttributeBinding("setAlignment", "alignment", NMYdTextView.class, String.class, TextAlignmentMapper.class));
        list.add(new AttributeBinding("setMaxLines", "maxLines", NMYdTextView.class, String.class, IntegerValidator.class));
        list.add(new AttributeBinding("setFontStyle", "fontStyle", NMYdTextView.class, String.class, FontStyleParser.class));
        list.add(new AttributeBinding("setEllipsize", "lineBreakMode", NMYdTextView.class, String.class, EllipsizeMapper.class));
        list.add(new AttributeBinding("setLineSpacing", "lineSpacing", NMYdTextView.class, String.class, FloatParser.class));
        return list;
    }
    public final void registerParsers() {
        parserAttributes.put(NMBaseViewParser.class, createBaseAttributes());
        parserAttributes.put(NMFlexboxLayoutViewParser.class, createFlexboxAttributes());
        parserAttributes.put(NMGifViewParser.class, createGifAttributes());
        parserAttributes.put(NMLocalFileWebViewViewParser.class, createLocalFileWebViewAttributes());
        parserAttributes.put(NMNetworkImageViewParser.class, createNetworkImageAttributes());
        parserAttributes.put(NMImageViewParser.class, createImageAttributes());
        parserAttributes.put(NMTextViewParser.class, createTextAttributes());
        parserAttributes.put(NMGalleryViewParser.class, createGalleryAttributes());
    }
    
    public ViewAttributeRegistry() {
        registerParsers();
    }
    
    public static ViewAttributeRegistry getInstance() {
        return SingletonHolder.get();
    }
    
    public Map<Class, List<AttributeBinding>> getParserAttributes() {
        return parserAttributes;
    }
}
