package unnamed;

import com.wellatro.chameleon.IViewParserFactory;
import com.wellatro.chameleon.annotation.Generated;
import com.wellatro.chameleon.parser.view.ConstraintLayoutParser;
import com.wellatro.chameleon.parser.view.DashLineViewParser;
import com.wellatro.chameleon.parser.view.FlexboxLayoutParser;
import com.wellatro.chameleon.parser.view.ImageViewParser;
import com.wellatro.chameleon.parser.view.TextViewParser;
import com.wellatro.chameleon.parser.view.ViewParser;

import javax.inject.Inject;

@Generated
public final class ViewParserFactory3 implements IViewParserFactory {

  @Inject
  public ViewParserFactory3() {
  }

  @Override
  public Object getViewParser(String name) {
    if ("DottedLine".equalsIgnoreCase(name)) {
      return new DashLineViewParser();
    }
    else if ("View".equalsIgnoreCase(name)) {
      return new ViewParser();
    }
    else if ("Image".equalsIgnoreCase(name)) {
      return new ImageViewParser();
    }
    else if ("Label".equalsIgnoreCase(name)) {
      return new TextViewParser();
    }
    else if ("ConstraintLayout".equalsIgnoreCase(name)) {
      return new ConstraintLayoutParser();
    }
    else if ("FlexboxLayout".equalsIgnoreCase(name)) {
      return new FlexboxLayoutParser();
    }
    return null;
  }
}
