/*
 * Turns a script string into a resolved value of any type.
 */
package unnamed;

public interface Resolver {
    Object resolve(String script);
}
