/*
 * Dagger factory that supplies an Integer by reading the module's value on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class IntegerModuleFactory implements Factory<Integer> {
  public final ChannelModule3 module;

  public IntegerModuleFactory(ChannelModule3 module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideInteger(module);
  }

  public static IntegerModuleFactory create(ChannelModule3 module) {
    return new IntegerModuleFactory(module);
  }

  public static Integer provideInteger(ChannelModule3 instance) {
    // The int from the module is boxed here on return.
    return provideInt(instance);
  }

  public static int provideInt(ChannelModule3 instance) {
    return instance.getValue();
  }
}
