/*
 * Dagger factory with one shared instance, created at class load, whose get() returns a new
 * ProvidedInstance on every call, with no caching.
 */
package unnamed;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<ProvidedInstance>
{
    public static final InstanceProvider INSTANCE;
    
    @Override
    public ProvidedInstance get() {
        return newInstance();
    }
    
    public static ProvidedInstance newInstance() {
        return new ProvidedInstance();
    }
    
    public static InstanceProvider getInstance() {
        return InstanceProvider.INSTANCE;
    }
    
    static {
        INSTANCE = new InstanceProvider();
    }
}
