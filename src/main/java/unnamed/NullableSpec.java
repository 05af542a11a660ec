/*
 * Single-method contract reporting whether something is nullable.
 */
package unnamed;

public interface NullableSpec {
    boolean isNullable();
}
