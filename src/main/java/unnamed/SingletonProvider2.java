/*
 * Holds one eagerly created shared instance, returned by getInstance; the class has no other
 * state.
 */
package unnamed;

public class SingletonProvider2 {

    public static SingletonProvider2 INSTANCE = new SingletonProvider2();

    public static SingletonProvider2 getInstance() {
        return INSTANCE;
    }

}
