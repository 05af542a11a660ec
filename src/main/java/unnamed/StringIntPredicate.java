/*
 * Functional interface that tests a string together with an int.
 */
package unnamed;

public interface StringIntPredicate {
    boolean test(String t, int value);
}
