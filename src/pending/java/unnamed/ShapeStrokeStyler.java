/*
 * Sets a GradientDrawable's stroke from a property string. attributeReader is pointed at the
 * property, and the width and colour attribute values are read from it. Each value is then checked
 * and converted by its own parser. The add*Listener methods only forward their processors to the
 * reader.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class ShapeStrokeStyler {
    public CompositeStringMapper widthParser;
    public CompositeResolver colorParser;
    public AttributeReader attributeReader;

    public ShapeStrokeStyler() {
        widthParser = new CompositeStringMapper();
        colorParser = new CompositeResolver();
        attributeReader = new AttributeReader();
    }

    public void addWidthListener(DataPathParser processor) {
        attributeReader.addWidthListener(processor);
    }

    public void addColorListener(ScriptExecutor processor) {
        attributeReader.addColorListener(processor);
    }

    public void applyStroke(GradientDrawable drawable, String property) {
        // setSource must come before the reads so that they use this property.
        attributeReader.setSource(property);
        String widthStr = attributeReader.read(attributeReader.getWidthAttr());
        String colorStr = attributeReader.read(attributeReader.getColorAttr());
        // Both values must be accepted. Otherwise setStroke(0, 0) still runs and replaces any
        // stroke the drawable already had.
        if (widthParser.accepts(widthStr) && colorParser.accepts(colorStr)) {
            drawable.setStroke(widthParser.apply(widthStr), colorParser.apply(colorStr));
        } else {
            drawable.setStroke(0, 0);
        }
    }
}
