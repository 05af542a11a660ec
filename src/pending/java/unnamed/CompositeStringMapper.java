/*
 * Turns a string into an integer through whichever of two parsers accepts it, and keeps that
 * choice from accepts until apply.
 */
package unnamed;

public class CompositeStringMapper implements StringParser<Integer> {
    public DimensionConverter primaryMapper = new DimensionConverter();
    public SecondaryStringParser secondaryMapper = new SecondaryStringParser();
    public StringParser<Integer> delegate;

    @Override
    public boolean accepts(String s) {
        // Cleared first so that a rejected string makes apply return 0; the secondary parser wins
        // when both accept. Call accepts before apply on the same string.
        this.delegate = null;
        if (s == ParserTokens.DEFAULT_TOKEN) {
            return true;
        }
        if (this.secondaryMapper.accepts(s)) {
            this.delegate = this.secondaryMapper;
            return true;
        } else if (!this.primaryMapper.accepts(s)) {
            return false;
        } else {
            this.delegate = this.primaryMapper;
            return true;
        }
    }

    @Override
    public Integer apply(String s) {
        if (this.delegate != null) {
            return this.delegate.apply(s);
        }
        return Integer.valueOf(0);
    }
}
