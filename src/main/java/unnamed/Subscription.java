/*
 * Declares cancel and a request operation taking a long count.
 */
package unnamed;

public interface Subscription
{
    void cancel();
    
    void request(final long n);
}
