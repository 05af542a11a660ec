package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.nightmode_widget.NMYdConstraintLayout;

/**
 * Night-mode parser of a ConstraintLayout container: background handling only.
 */
@ViewParserFactory(viewName = "ConstraintLayout", category = "NightMode")
public class NMConstraintLayoutViewParser extends NMBaseViewParser<NMYdConstraintLayout> {

    @Override
    public NMYdConstraintLayout createView(Context context) {
        return new NMYdConstraintLayout(context);
    }
}
