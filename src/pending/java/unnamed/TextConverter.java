/*
 * Produces a String from a given Format through one method.
 */
package unnamed;

public interface TextConverter {
    String convert(Format inputFormat);
}
