/*
 * Converts an AttributeHolder into a result object of any type.
 */
package unnamed;

public interface ResponseConverter {
    Object convert(AttributeHolder attributeHolder);
}
