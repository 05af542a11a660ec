/*
 * Receives over-scroll positions of a list of type T, and scroll velocity.
 */
package unnamed;

public interface OverScrollListener<T> {
    void onOverScrolled(T list, int scrollX, boolean clampedX, int scrollY, int maxOverX, int maxOverY);
    void velocity(int velocity);
}
