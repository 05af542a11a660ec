/*
 * Integer parser that asks two parsers in order and keeps the last one that accepted in
 * activeParser for apply.
 */
package unnamed;

public class IntegerParserChain implements StringParser<Integer> {
    public PrimaryIntParser primaryParser = new PrimaryIntParser();
    public FallbackIntParser fallbackParser = new FallbackIntParser();
    public StringParser<Integer> activeParser;

    @Override
    public boolean accept(String value) {
        if (primaryParser.accept(value)) {
            activeParser = primaryParser;
            return true;
        }

        if (fallbackParser.accept(value)) {
            activeParser = fallbackParser;
            return true;
        }

        return false;
    }

    @Override
    public Integer apply(String value) {
        // The primary parser is used before any accept succeeds; a failed accept leaves the
        // earlier choice in place.
        return activeParser != null ? activeParser.apply(value) : primaryParser.apply(value);
    }
}
