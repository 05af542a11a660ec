/*
 * Parses a shape XML element by sending it through an XmlProcessingChain made of the six processor
 * fields. It then exposes the string and string-array lists held by the StringPool.
 */
package unnamed;

import com.wellatro.chameleon.xml.XmlElement;

import java.util.List;

public class ShapeXmlParser implements XmlParser {

    public StringPool valueHolder;
    public StrokeParams sizeAttrs;
    public CornerParams colorAttrs;
    public ConstraintLayoutConverter gradientAttrs;
    public FlexboxTagConverter cornerAttrs;
    public SizeParams strokeAttrs;

    public ShapeXmlParser() {
        // This holder is reachable only through gradientAttrs.
        IntHolder drawableHolder = new IntHolder();
        valueHolder = new StringPool();
        sizeAttrs = new StrokeParams();
        colorAttrs = new CornerParams();
        gradientAttrs = new ConstraintLayoutConverter(drawableHolder);
        cornerAttrs = new FlexboxTagConverter();
        strokeAttrs = new SizeParams();
    }

    @Override
    public void parse(XmlElement xmlElement) {
        // A new chain is made for each call, but the same processor instances are reused every
        // time.
        XmlProcessingChain processingChain = new XmlProcessingChain(xmlElement);
        // The processors are handed to the chain in this order.
        processingChain.setProcessors(valueHolder, colorAttrs, sizeAttrs,
                gradientAttrs, cornerAttrs, strokeAttrs);
        processingChain.process();
    }

    /**
     * Returns the pool's own list object, not a copy.
     */
    public List<String[]> getStringArrays() {
        return valueHolder.stringArrays;
    }

    public List<String> getStrings() {
        return valueHolder.strings;
    }
}
