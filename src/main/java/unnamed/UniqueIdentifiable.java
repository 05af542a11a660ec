/*
 * Declares one method returning an object's unique identifier string.
 */
package unnamed;

public interface UniqueIdentifiable {

    String getUniqueIdentify();

}
