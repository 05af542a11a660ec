/*
 * Contract for merging two input strings into one result string.
 */
package unnamed;

public interface StringCombiner {

    String combine(final String firstString, final String secondString);

}
