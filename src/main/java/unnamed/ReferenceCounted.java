/*
 * Contract for objects whose use is tracked by raising and lowering a reference count.
 */
package unnamed;

public interface ReferenceCounted {
    void decreaseRefCount();

    void increaseRefCount();
}
