/*
 * Pairs a string test, accepts, with a conversion to Output, apply.
 */
package unnamed;

public interface StringParser<Output> {
    boolean accepts(String source);

    Output apply(String source);
}
