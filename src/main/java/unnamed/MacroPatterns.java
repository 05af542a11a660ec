package unnamed;

import java.util.regex.Pattern;

/** The macro tokens of ad URLs: a name of letters, digits and underscores between two "__". */
public class MacroPatterns {

    public static final Pattern MACRO_PATTERN = Pattern.compile("__[A-Za-z0-9_]+?__");

    public static final Pattern PATTERN = MACRO_PATTERN;
}
