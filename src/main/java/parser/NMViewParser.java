package parser;

import android.content.Context;

import com.wellatro.chameleon.annotation.ViewParserFactory;
import com.wellatro.nightmode_widget.NMYdView;

/**
 * Night-mode parser of a plain view: background handling only.
 */
@ViewParserFactory(viewName = "View", category = "NightMode")
public class NMViewParser extends NMBaseViewParser<NMYdView> {

    @Override
    public NMYdView createView(Context context) {
        return new NMYdView(context);
    }
}
