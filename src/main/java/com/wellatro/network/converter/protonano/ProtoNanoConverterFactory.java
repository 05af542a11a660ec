package com.wellatro.network.converter.protonano;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts protobuf-nano messages to and from their binary form.
 */
public final class ProtoNanoConverterFactory extends Converter.Factory {

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/x-protobuf");

    public static ProtoNanoConverterFactory create() {
        return new ProtoNanoConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        final Class<?> messageClass = (Class<?>) type;
        return new Converter<ResponseBody, MessageNano>() {
            @Override
            public MessageNano convert(ResponseBody value) throws IOException {
                try {
                    MessageNano message = (MessageNano) messageClass.newInstance();
                    return MessageNano.mergeFrom(message, value.bytes());
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new IOException(e);
                } finally {
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (!(type instanceof Class) || !MessageNano.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<MessageNano, RequestBody>() {
            @Override
            public RequestBody convert(MessageNano value) {
                return RequestBody.create(MEDIA_TYPE, MessageNano.toByteArray(value));
            }
        };
    }
}
