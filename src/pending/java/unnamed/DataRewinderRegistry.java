package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Allows registering custom {@link DataRewinder.Factory} instances for specific data classes. Data
 * without a matching factory gets a rewinder that returns it unchanged.
 */
public class DataRewinderRegistry {

  /**
   * Fallback used when no registered factory matches. It must never be passed to register, which
   * calls getDataClass and would throw.
   */
  @SuppressWarnings("rawtypes")
  public static final DataRewinder.Factory DEFAULT_FACTORY =
      new DataRewinder.Factory() {
        @NonNull
        @Override
        public DataRewinder build(@NonNull Object data) {
          return new DefaultRewinder(data);
        }

        @NonNull
        @Override
        public Class getDataClass() {
          throw new UnsupportedOperationException("Not implemented");
        }
      };

  public final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();

  @SuppressWarnings({"rawtypes", "unchecked"})
  @NonNull
  public synchronized <T> DataRewinder<T> rewinder(@NonNull T data) {
    Preconditions.checkNotNull(data);
    // An exact class match is tried first, then the first registered factory whose data class is a
    // supertype. With several supertype matches, HashMap order decides.
    DataRewinder.Factory result = factories.get(data.getClass());
    if (result == null) {
      for (DataRewinder.Factory<?> factory : factories.values()) {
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
  public synchronized void register(@NonNull DataRewinder.Factory<?> factory) {
    factories.put(factory.getDataClass(), factory);
  }

  public static final class DefaultRewinder implements DataRewinder<Object> {
    public final Object data;

    public DefaultRewinder(@NonNull Object data) {
      this.data = data;
    }

    @NonNull
    @Override
    public Object rewindAndGet() {
      // Returns the original object, so rewinding does not reset any read position.
      return data;
    }

    @Override
    public void cleanup() {
      // do nothing
    }
  }
}
