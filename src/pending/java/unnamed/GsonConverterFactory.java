package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A Converter.Factory which uses Gson for JSON.
 * <p>
 * This converter assumes that it can handle all types. If you are mixing JSON serialization with something else (such as protocol buffers), install this Factory last.
 */
public class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory create2(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    /**
     * Create an instance using a default Gson instance with a {@link DefaultTypeAdapterFactory} for conversion.
     */
    public static GsonConverterFactory createDefault() {
        return create2(new GsonBuilder()
                .registerTypeAdapterFactory(new DefaultTypeAdapterFactory())
                .create());
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        // Rejects a null Gson here, so the converters never receive one later.
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Gson supplies an adapter for any type, so this factory never returns null. Factories
        // added after it are therefore never asked.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // As with responses, every request type is accepted.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
