/*
 * Retrofit request converter that serializes a nano protobuf message with MessageNano.toByteArray
 * and sends the bytes as an application/x-protobuf request body.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public final class ProtoRequestBodyConverter<T extends MessageNano> implements Converter<T, RequestBody> {
    public static final MediaType protobufMediaType =
            MediaType.parse("application/x-protobuf");

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] protoBytes = MessageNano.toByteArray(value);
        return RequestBody.create(protobufMediaType, protoBytes);
    }
}
