package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Allows registering custom {@link Rewinder.Factory} instances for specific data classes. Data
 * without a matching factory gets a rewinder that returns it unchanged.
 */
public class DataRewinderRegistry {

  /**
   * Fallback used when no registered factory matches. It must never be passed to register, which
   * calls getDataClass and would throw.
   */
  @SuppressWarnings("rawtypes")
  public static final Rewinder.Factory DEFAULT_FACTORY =
      new Rewinder.Factory() {
        @NonNull
        @Override
        public Rewinder build(@NonNull Object data) {
          return new DefaultRewinder(data);
        }

        @NonNull
        @Override
        public Class getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  public final Map<Class<?>, Rewinder.Factory<?>> factories = new HashMap<>();

  @SuppressWarnings({"rawtypes", "unchecked"})
  @NonNull
  public synchronized <T> Rewinder<T> rewinder(@NonNull T data) {
    ObjectChecks.checkNotNull(data);
    // An exact class match is tried first, then the first registered factory whose data class is a
    // supertype. With several supertype matches, HashMap order decides.
    Rewinder.Factory result = factories.get(data.getClass());
    if (result == null) {
      for (Rewinder.Factory<?> factory : factories.values()) {
        if (factory.getDataClass().isAssignableFrom(data.getClass())) {
          result = factory;
          break;
        }
      }
    }
    if (result == null) {
      result = DEFAULT_FACTORY;
    }
    return result.build(data);
  }

  /**
   * Registers the given factory for the given data class. If an existing factory is already
   * registered for the given data class it will be overwritten.
   */
  public synchronized void register(@NonNull Rewinder.Factory<?> factory) {
    factories.put(factory.getDataClass(), factory);
  }

  public static final class DefaultRewinder implements Rewinder<Object> {
    public final Object data;

    public DefaultRewinder(@NonNull Object data) {
      this.data = data;
    }

    @NonNull
    @Override
    public Object rewind() {
      // Returns the original object, so rewinding does not reset any read position.
      return data;
    }

    @Override
    public void cleanup() {
      // do nothing
    }
  }
}
