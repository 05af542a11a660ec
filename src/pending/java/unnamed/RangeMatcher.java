/*
 * Matches two numbers joined by a hyphen, optionally in parentheses, and keeps the parsed pair in
 * one array reused across calls. apply ignores its argument and returns that array, so it must
 * follow a successful accepts call.
 */
package unnamed;

public class RangeMatcher implements StringParser<int[]> {
    public int[] bounds;
    public DimensionConverter numberParser;

    public RangeMatcher() {
        bounds = new int[2];
        this.numberParser = new DimensionConverter();
    }

    @Override
    public boolean accepts(String property) {
        property = property.replace("(", "");
        property = property.replace(")", "");
        // "(10-20)" becomes "10-20" and splits into two parts; "-5-3" gives three parts and is
        // rejected.
        String[] values = property.split("-");
        if (values.length != 2) {
            return false;
        }
        try {
            if (numberParser.accepts(values[0]) ) {
                bounds[0] = numberParser.apply(values[0]);
                if (numberParser.accepts(values[1]) ) {
                    bounds[1] = numberParser.apply(values[1]);
                    return true;
                }
            }
        } catch(Exception pe) {
            // ignore and continue
        }
        return false;
    }

    @Override
    public int[] apply(String property) {
        return bounds;
    }
}
