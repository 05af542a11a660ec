/*
 * Configures night-mode gallery views by delegation. createView builds an NMGalleryView, and the
 * inherited "bg" setter handles backgrounds. The cell, header and footer ids and sizes, the scroll
 * direction and the bound data all go unchanged, with their value parsers, to one
 * GalleryViewParser. Nothing is checked or converted here, so what counts as valid input for each
 * attribute is decided by the delegate and by the value parser type in each signature.
 */
package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.BindingData;
import com.wellatro.chameleon.annotation.SetAttribute;
import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.local.widget.GalleryViewParser;
import com.wellatro.nightmode_widget.NMGalleryView;

import com.wellatro.local.widget.StringToJSONObjectValueParser;
import com.wellatro.chameleon.value.base.IntegerValueParser;
import com.wellatro.local.widget.GalleryScrollDirectionValueParser;
import com.wellatro.local.widget.GalleryItemSizeValueParser;

@ViewParserFactory(category = "NightMode", viewName = "Gallery")
public class NMGalleryViewParser extends NMBaseViewParser<NMGalleryView> {

    /**
     * Shared by all views this parser configures. Each method below calls it one to one, with the
     * same view, string and value parser.
     */
    private GalleryViewParser delegateParser = new GalleryViewParser();

    @SetAttribute("cellId")
    public void setCellId(NMGalleryView galleryView, String attr, IntegerValueParser validator) {
        delegateParser.setCellId(galleryView, attr, validator);
    }

    /**
     * The Java name differs from the attribute key: "itemSize" reaches the delegate's setCellSize.
     */
    @SetAttribute("itemSize")
    public void setCellSize(NMGalleryView galleryView, String attr, GalleryItemSizeValueParser matcher) {
        delegateParser.setCellSize(galleryView, attr, matcher);
    }

    /**
     * This handles bound data rather than an attribute. projectName is passed in the place where
     * the setters pass attr, for the StringToJSONObjectValueParser to read.
     */
    @BindingData
    public void setData(NMGalleryView galleryView, String projectName, StringToJSONObjectValueParser dataMapper) {
        delegateParser.setData(galleryView, projectName, dataMapper);
    }

    @SetAttribute("direction")
    public void setDirection(NMGalleryView galleryView, String attr, GalleryScrollDirectionValueParser parser) {
        delegateParser.setDirection(galleryView, attr, parser);
    }

    @SetAttribute("footerId")
    public void setFooterId(NMGalleryView galleryView, String attr, IntegerValueParser validator) {
        delegateParser.setFooterId(galleryView, attr, validator);
    }

    @SetAttribute("footerSize")
    public void setFooterSize(NMGalleryView galleryView, String attr, GalleryItemSizeValueParser matcher) {
        delegateParser.setFooterSize(galleryView, attr, matcher);
    }

    /**
     * Header and footer each take an id and a size, and each pair uses the same value parser types
     * as the cell pair.
     */
    @SetAttribute("headerId")
    public void setHeaderId(NMGalleryView galleryView, String attr, IntegerValueParser validator) {
        delegateParser.setHeaderId(galleryView, attr, validator);
    }

    @SetAttribute("headerSize")
    public void setHeaderSize(NMGalleryView galleryView, String attr, GalleryItemSizeValueParser matcher) {
        delegateParser.setHeaderSize(galleryView, attr, matcher);
    }

    /**
     * Builds the night-mode gallery type that every delegated setter receives.
     */
    @Override
    public NMGalleryView createView(Context context) {
        return new NMGalleryView(context);
    }
}
