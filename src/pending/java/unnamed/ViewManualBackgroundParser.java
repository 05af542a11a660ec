/*
 * Builds a view's background GradientDrawable from a JSON string. applyBackground parses the
 * string once with AttributeReader. The gradient, stroke, corner and color appliers then write
 * into a drawable cached on the view's tag, so repeated calls update the same drawable. The bind
 * methods pass state and event listeners to the reader and the stroke styler.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.wellatro.chameleon.R;
import com.wellatro.chameleon.annotation.ParserFactory;

@ParserFactory(name = "ViewManual", param = "bg")
public class ViewManualBackgroundParser implements StringParser<GradientDrawable> {

  public AttributeReader valueParser;
  public CornerRadiusApplier cornerParser;
  public ShapeStrokeStyler borderParser;
  public DrawableColorApplier sizeParser;
  public GradientApplier gradientParser;

  public ViewManualBackgroundParser() {
    this.valueParser = new AttributeReader();
    this.cornerParser = new CornerRadiusApplier();
    this.borderParser = new ShapeStrokeStyler();
    this.sizeParser = new DrawableColorApplier();
    this.gradientParser = new GradientApplier();
  }

  public GradientDrawable applyBackground(final View view, final String json) {
    // The "EMPTY_BG" marker, in any letter case, returns null before parsing and leaves the view's
    // cached drawable untouched.
    if ("EMPTY_BG".equalsIgnoreCase(json)) {
      return null;
    }
    // Parsing must come before the getValue calls below, which read the reader's parsed state; the
    // stroke step instead receives the raw json.
    valueParser.parse(json);
    GradientDrawable bg = getOrCreateBackground(view);
    gradientParser.applyGradient(bg, valueParser.getValue(valueParser.getGradientKey()));
    borderParser.applyStroke(bg, json);
    cornerParser.applyCorners(bg, valueParser.getValue(valueParser.getCornerKey()));
    sizeParser.setBackgroundColor(bg, valueParser.getValue(valueParser.getColorKey()));
    return bg;
  }

  public final GradientDrawable getOrCreateBackground(final View view) {
    // The drawable is stored under this tag key, so a tag of another type there is replaced by a
    // new drawable.
    int bg = R.id.dynamicui_view_bg;
    final Object tag = view.getTag(bg);
    if (tag instanceof GradientDrawable) {
      return (GradientDrawable) tag;
    }
    GradientDrawable gradientDrawable = new GradientDrawable();
    view.setTag(bg, gradientDrawable);
    return gradientDrawable;
  }

  public void bindStateListener(final DataPathParser listener) {
    valueParser.setStateListener(listener);
    borderParser.addWidthListener(listener);
  }

  public void bindEventListener(final ScriptExecutor listener) {
    valueParser.setEventListener(listener);
    borderParser.addColorListener(listener);
  }

  @Override
  public GradientDrawable apply(final String attributeValue) {
    // Always returns null; backgrounds are built only through applyBackground.
    return null;
  }
}
