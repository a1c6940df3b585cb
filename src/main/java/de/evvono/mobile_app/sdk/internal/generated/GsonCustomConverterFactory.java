/*
 * Chooses, per declared type, how Retrofit converts bodies. String responses skip JSON. Every
 * other response type, and every request type, goes through one GsonConverterFactory wrapped
 * around the Gson passed to create.
 */
package de.evvono.mobile_app.sdk.internal.generated;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converts JSON bodies with the client's Gson. A String response is handed over as the raw body,
 * so a plain-text answer does not fail as malformed JSON.
 */
class GsonCustomConverterFactory extends Converter.Factory {
    /**
     * Built once per factory from the given Gson, so request and response conversion share that
     * Gson's adapters.
     */
    private final GsonConverterFactory gsonFactory;

    private GsonCustomConverterFactory(Gson gson) {
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    public static GsonCustomConverterFactory create(Gson gson) {
        return new GsonCustomConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only an exact String class matches; a parameterized type such as List<String> still goes
        // to Gson.
        if (type.equals(String.class)) {
            return ResponseBody::string;
        }
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies have no String exception, so a String parameter is written as a JSON
        // string literal.
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
