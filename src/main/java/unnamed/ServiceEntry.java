/*
 * Describes a service by a name and an associated Class object.
 */
package unnamed;

public interface ServiceEntry {
    String name();

    Class getServiceClass();
}
